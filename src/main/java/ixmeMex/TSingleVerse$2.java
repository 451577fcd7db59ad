/*
 * Turns a clipboard style scrap into StyleInfoRec entries on the owning TSingleVerse ($self). Each
 * scrap element supplies the start offset, font name, size, face and colour, with height, ascent
 * and superscript zeroed. Once all entries are appended, the owner's list is consolidated. The
 * whole step is skipped while hasError is set.
 */
package ixmeMex;

import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.RGBColor;
import zenroVio.ScrpSTElement;

import p100Text.StyleInfoRec;

final class TSingleVerse$2
{
	public TSingleVerse $self;
	public boolean hasError;
	
	public void FillFromClip$ClipStyleToSingleVsStyle(int numStyles, AcArrayList<ScrpSTElement> styleScrap)
	{
		String tFontName = null;
		StyleInfoRec myStyleInfoRec = new StyleInfoRec();
		// With hasError true, neither fNumStyles nor fStyleInfo is touched.
		if(!hasError)
		{
			$self.fNumStyles = numStyles;
			// The count is 1-based, so numStyles 3 reads scrap elements 0, 1 and 2; styleScrap
			// must hold at least numStyles entries.
			for(int iStyle = 1;iStyle<=numStyles;iStyle = iStyle + 1)
			{
				ScrpSTElement tStyleElement = styleScrap.get(iStyle-1);
				myStyleInfoRec = new StyleInfoRec();
				myStyleInfoRec.stStartChar = tStyleElement.scrpStartChar;
				myStyleInfoRec.stHeight = 0;
				myStyleInfoRec.stAscent = 0;
				
				// The previous element's font name is passed in as the starting value, and the
				// lookup's result replaces it.
				VarParameter<String> tempFontNameElem = new VarParameter<String>(tFontName);
				lanroRo.__Global.ClassicFontNumToName((short)(tStyleElement.scrpFont), tempFontNameElem);
				tFontName = tempFontNameElem.Value;
				
				myStyleInfoRec.stFontName = zenroVio.__Global.StrToByteArray(tFontName,(32 - 1));
				
				myStyleInfoRec.stSize = (short)(tStyleElement.scrpSize);
				myStyleInfoRec.stFace = (byte)(tStyleElement.scrpFace);
				// right-to-left fonts
				myStyleInfoRec.stRev =  (Remobjects.Elements.System.__Global.op_Equality(tFontName,"Yehudit") || Remobjects.Elements.System.__Global.op_Equality(tFontName,"Peshitta") || Remobjects.Elements.System.__Global.op_Equality(tFontName,"Salaam")) ;
				myStyleInfoRec.stIsRef = false;
				RGBColor tColor = tStyleElement.scrpColor;
				myStyleInfoRec.stColor = tColor;
				// A non-null colour is replaced by its clone, and a null colour stays null.
				if(tColor!=null)
				{
					myStyleInfoRec.stColor = (RGBColor)((RGBColor)((Object)tColor)).clone();
				}
				myStyleInfoRec.stSuperScript = 0;
				myStyleInfoRec.stUseSmallCaps = false;
				
				$self.fStyleInfo.add((StyleInfoRec)((Object)myStyleInfoRec));
			}
			// Runs after all records are appended and covers the whole list, including any entries
			// fStyleInfo held before this call.
			$self.ConsolidateStyles();
		}
		
	}
}
