package elleNo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.Rect;
import zenroVio.TCharArray;
import lanroRo.TAccordModel;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import lanroRo.TRender;

import torreVo.TDocument;
import torreVo.TDocumentList;

import evvoVio.TProtoVersion;

import p205Version.SyntaxWdRec;
import p205Version.THelpStyleArray;
import p205Version.TVersion;

public class TTagParseManager extends TObject {
	public int fLastVsNum;
	public int fNumTestWords;
	public int fNumOriginalWords;
	public int fNumOriginalInflect;
	public int fNumOriginalInflectChars;
	public int fNumOriginalStyles;
	public int fNumOriginalSyntaxWds;
	public TLongIntArray fTestWords;
	public TLongIntArray fTestStrongs;
	public TIntArray fTestInflectInfo;
	public TProtoPaneDoc fLastDocument;
	public TProtoPane fLastPane;
	public TLongIntArray fOriginalLexH;
	public TLongIntArray fOriginalTagH;
	public TIntArray fOriginalInflectInfo;
	public TIntArray fOriginalStrongsH;
	public TCharArray fOriginalInflectChars;
	public THelpStyleArray fOriginalStyleInfo;
	public AcArrayList<SyntaxWdRec> fOriginalSyntaxInfo;
	public boolean fOriginalHasSyntax;
	
	
	/**
	 * Loads the key-text data for verse fLastVsNum into the fOriginal* fields. hasError comes back
	 * true when the verse cannot be placed in keyVersion or when any load fails.
	 */
	void UpdateParseText$UpdateKeyHandles(TVersion keyVersion, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int corrVsNum = 0;
		TProtoVersion verseSourceVersion = null;
		// Starts false, so if no source version is found below, the verse counts as not in the
		// text and nothing is loaded.
		boolean isInText = false;
		
		corrVsNum = fLastVsNum;
		// Type 7 documents take their version from the pane, and the pane corrects the verse
		// number first. Other paned documents use the document's own version without that
		// correction.
		if (fLastPane.fInDoc.DocumentType() == 7)
		{
			verseSourceVersion = __Global.GetPaneVersionOK(fLastPane);
			isInText = (verseSourceVersion != null);
			{ VarParameter<Integer> tempRef_corrVsNum = new VarParameter<Integer>(corrVsNum);
				VarParameter<Boolean> tempRef_isInText = new VarParameter<Boolean>(isInText);
				fLastPane.CorrectVsNum(tempRef_corrVsNum, tempRef_isInText);
			corrVsNum = tempRef_corrVsNum.Value;
			isInText = tempRef_isInText.Value;
			}
		}
		else if (fLastPane.fInDoc.HasPanes())
		{
			TObject object = fLastPane.fInDoc.GetDocVersion();
			verseSourceVersion = (!(object instanceof TProtoVersion) ? null : ((TProtoVersion) object));
		}
		
		// Maps corrVsNum into keyVersion's verse numbering. FixVsNum also decides the final
		// isInText.
		if (verseSourceVersion != null)
		{
				{ VarParameter<Integer> tempRef_corrVsNum2 = new VarParameter<Integer>(corrVsNum);
					VarParameter<Boolean> tempRef_isInText2 = new VarParameter<Boolean>(isInText);
					verseSourceVersion.fVsMatch.FixVsNum(tempRef_corrVsNum2,keyVersion,keyVersion.fVsTable,keyVersion.fVsMatch,tempRef_isInText2);
				corrVsNum = tempRef_corrVsNum2.Value;
				isInText = tempRef_isInText2.Value;
				}
		}
		
		// A verse outside the text is reported as an error, so all of the loads below are skipped.
		hasError.Value = !isInText;
		// now we fill in the handles...
		if (fOriginalLexH == null) fOriginalLexH = new TLongIntArray();
		if (fOriginalTagH == null) fOriginalTagH = new TLongIntArray();
		if (fOriginalInflectInfo == null) fOriginalInflectInfo = new TIntArray();
		if (fOriginalStrongsH == null) fOriginalStrongsH = new TIntArray();
		if (fOriginalInflectChars == null) fOriginalInflectChars = new TCharArray(0);
		if (fOriginalStyleInfo == null) fOriginalStyleInfo = new THelpStyleArray();
		if (fOriginalSyntaxInfo == null) fOriginalSyntaxInfo = new AcArrayList<SyntaxWdRec>();
		// Each load runs only if every earlier one succeeded. After a failure, the counts from
		// earlier steps keep their new values, and later fields keep whatever they held before.
		if (!hasError.Value)
		{
			int numWords = 0;
			{ VarParameter<Integer> tempRef_numWords2 = new VarParameter<Integer>(numWords);
				VarParameter<Boolean> tempRef_hasError = new VarParameter<Boolean>(hasError.Value);
				keyVersion.fTextList.GetTextUnit(corrVsNum, true, (short)2,
					fOriginalLexH, tempRef_numWords2, tempRef_hasError);
			numWords = tempRef_numWords2.Value;
			hasError.Value = tempRef_hasError.Value;
			}
			fNumOriginalWords = numWords;
		}
		if (!hasError.Value)
		{
			int numWords = 0;
			{ VarParameter<Integer> tempRef_numWords22 = new VarParameter<Integer>(numWords);
				VarParameter<Boolean> tempRef_hasError2 = new VarParameter<Boolean>(hasError.Value);
				keyVersion.fTextList.GetTextUnit(corrVsNum, true, (short)1,
					fOriginalTagH, tempRef_numWords22, tempRef_hasError2);
			numWords = tempRef_numWords22.Value;
			hasError.Value = tempRef_hasError2.Value;
			}
		}
		if (!hasError.Value)
		{
			int numInflect = 0;
				{ VarParameter<TIntArray> tempRef_inflectInfo = new VarParameter<TIntArray>(fOriginalInflectInfo);
					VarParameter<Integer> tempRef_numInflect2 = new VarParameter<Integer>(numInflect);
					VarParameter<Boolean> tempRef_hasError3 = new VarParameter<Boolean>(hasError.Value);
					// The lookup key is corrVsNum offset by 32766. For example, verse 5 gives
					// 32771.
					keyVersion.fTheDisplay.GetWdInfo(tempRef_inflectInfo, 32767 - 1 + corrVsNum,tempRef_numInflect2,tempRef_hasError3);
				numInflect = tempRef_numInflect2.Value;
				hasError.Value = tempRef_hasError3.Value;
				}
				fNumOriginalInflect = numInflect;
		}
		if (!hasError.Value)
		{
			int numInflectChars = 0;
			{ VarParameter<Integer> tempRef_numInflectChars2 = new VarParameter<Integer>(numInflectChars);
				VarParameter<Boolean> tempRef_hasError4 = new VarParameter<Boolean>(hasError.Value);
				keyVersion.fTheDisplay.GetSingleVerse(corrVsNum,
					fOriginalInflectChars, tempRef_numInflectChars2,
					tempRef_hasError4);
			numInflectChars = tempRef_numInflectChars2.Value;
			hasError.Value = tempRef_hasError4.Value;
			}
			fNumOriginalInflectChars = numInflectChars;
		}
		if (!hasError.Value)
		{
			int numStyles = 0;
			{ VarParameter<Integer> tempRef_numStyles2 = new VarParameter<Integer>(numStyles);
				VarParameter<Boolean> tempRef_hasError5 = new VarParameter<Boolean>(hasError.Value);
				keyVersion.fTheDisplay.GetStyleInfo(fOriginalStyleInfo, corrVsNum,
					tempRef_numStyles2, false, tempRef_hasError5);
			numStyles = tempRef_numStyles2.Value;
			hasError.Value = tempRef_hasError5.Value;
			}
			fNumOriginalStyles = numStyles;
		}
		// The syntax state is reset only when every load succeeded.
		if (!hasError.Value)
		{
		fOriginalHasSyntax = false;
		fNumOriginalSyntaxWds = 0;
		}
	}
	
	/**
	 * Language codes 2 and 10 share a font. Unlisted codes fall back to the system default font.
	 */
	static void UpdateParseText$GetFontFromLanguage(short iLanguage, VarParameter<String> sFont)
	{
		switch (iLanguage)
		{
			case 2:
			case 10:
				sFont.Value = "Helena";
				break;
			case 3:
				sFont.Value = "Yehudit";
				break;
			case 4:
				sFont.Value = "Rosetta";
				break;
			case 6:
				sFont.Value = "Peshitta";
				break;
			case 7:
				sFont.Value = "Salaam";
				break;
			case 8:
				sFont.Value = "Lakhish";
				break;
			default:
				{ VarParameter<String> tempRef_sFont = new VarParameter<String>(sFont.Value);
					lanroRo.__Global.GetSystemDefaultFont(tempRef_sFont);
				sFont.Value = tempRef_sFont.Value;
				}
		};
	}
	
	/**
	 * These codes are numbered differently from the language codes above, for example 1 here
	 * matches language 2. Do not pass one kind where the other is expected.
	 */
	static void UpdateParseText$GetFontFromFontCode(short fontCode, String defaultFont, VarParameter<String> sFont)
	{
		switch (fontCode)
		{
			case 1:
				sFont.Value = "Helena";
				break;
			case 2:
				sFont.Value = "Yehudit";
				break;
			case 3:
				sFont.Value = "Rosetta";
				break;
			case 4:
				sFont.Value = "MSS";
				break;
			case 5:
				sFont.Value = "Sylvanus";
				break;
			case 6:
				sFont.Value = "Peshitta";
				break;
			case 7:
				sFont.Value = "Salaam";
				break;
			case 8:
				sFont.Value = "Lakhish";
				break;
			default:
				sFont.Value = defaultFont;
		};
	}
	
	/**
	 * Clears cross-highlight rectangles in every pane of every open document. Both the document
	 * list and the model indexes are 1-based.
	 */
	public void EraseAllRectangles()
	{
		int iDoc;
		int iIndex;
		TDocumentList theDocs = null;
		TProtoPaneDoc theProtoPaneDoc;
		TDocument theDocument;
		TAccordModel model;
		TProtoPane aPane;
		{ VarParameter<TDocumentList> tempRef_theDocs = new VarParameter<TDocumentList>(theDocs);
			torreVo.__Global.GetAllDocuments(tempRef_theDocs);
		theDocs = tempRef_theDocs.Value;
		}
		int numDocs = theDocs.NumDocs();
		for (iDoc = 1; iDoc <= numDocs; iDoc++)
		{
			theDocument = theDocs.GetDocument(iDoc);
			if (theDocument.HasPanes())
			{
				theProtoPaneDoc = (!(theDocument instanceof TProtoPaneDoc) ? null : ((TProtoPaneDoc) theDocument));
				int numPanes = theProtoPaneDoc.fSubModels.GetNumModels();
				for (iIndex = 1; iIndex <= numPanes; iIndex++)
				{
					model = theProtoPaneDoc.fSubModels.GetAccordModel(iIndex);
					aPane = (!(model instanceof TProtoPane) ? null : ((TProtoPane) model));
					if (aPane != null)
					{
						if (aPane.fText != null)
						{
							// Checked before clearing, so a redraw is requested only when
							// something was actually drawn.
							boolean invalView = aPane.fText.fTheCrossHilitePrimaryList.NumLongInts() > 0
								|| aPane.fText.fTheCrossHiliteRectList.NumRects() > 0;
							if (invalView)
								torreVo.__Global.ViewControlNeedsDisplay(aPane.GetAccordView(),0x208);
							aPane.fText.fTheCrossHiliteRectList.Clear();
							aPane.fText.fTheCrossHilitePrimaryList.Clear();
						}
						else
						{
							boolean invalView2 = aPane.fTheCrossHilitePrimaryList.NumLongInts() > 0
								|| aPane.fTheCrossHiliteRectList.NumRects() > 0;
							if (invalView2)
								aPane.GetAccordView().ViewNeedsDisplay();
						}
						// The pane's own lists are cleared in both branches.
						aPane.fTheCrossHiliteRectList.Clear();
						aPane.fTheCrossHilitePrimaryList.Clear();
						aPane.fLastCrossHiliteWdNum = 0;
					}
				}
			}
		}
		// The list from GetAllDocuments is freed here.
		theDocs.Free();
	}
	
	public void EraseAllAddUserNotesIcons()
	{
		int iDoc;
		int iIndex;
		TDocumentList theDocs = null;
		TProtoPaneDoc theProtoPaneDoc;
		TDocument theDocument;
		TAccordModel model;
		TProtoPane aPane;
		{ VarParameter<TDocumentList> tempRef_theDocs = new VarParameter<TDocumentList>(theDocs);
			torreVo.__Global.GetAllDocuments(tempRef_theDocs);
		theDocs = tempRef_theDocs.Value;
		}
		int numDocs = theDocs.NumDocs();
		for (iDoc = 1; iDoc <= numDocs; iDoc++)
		{
			theDocument = theDocs.GetDocument(iDoc);
			if (theDocument.HasPanes())
			{
				theProtoPaneDoc = (!(theDocument instanceof TProtoPaneDoc) ? null : ((TProtoPaneDoc) theDocument));
				int numPanes = theProtoPaneDoc.fSubModels.GetNumModels();
				for (iIndex = 1; iIndex <= numPanes; iIndex++)
				{
					model = theProtoPaneDoc.fSubModels.GetAccordModel(iIndex);
					aPane = (!(model instanceof TProtoPane) ? null : ((TProtoPane) model));
					if (aPane != null)
					{
						// Marks are invalidated only when an icon was showing.
						if (aPane.fAddNoteIconIndex > 0)
							theProtoPaneDoc.InvalAllMarks();
						aPane.fAddNoteIconIndex = 0;
						aPane.fAddNoteAlpha = (float)0.000000E+000;
					}
				}
			}
		}
		theDocs.Free();
	}
	
	/**
	 * Fills fTestWords, and for key text with enhanced Strongs also fTestInflectInfo and
	 * fTestStrongs. Returns false if any load fails.
	 */
	boolean DoCrossWordHiliting$LoadVerseInfoOK(int corrVsNum, TVersion toVersion, boolean toKeyText)
	{
		boolean result = false;
		short theType = 0;
		// Key text reads unit type 1, other text reads type 2.
		theType = (short)((toKeyText) ? 1 : 2);
		boolean hasError = false;
		int numWords = 0;
		{ VarParameter<Integer> tempRef_numWords3 = new VarParameter<Integer>(numWords);
			VarParameter<Boolean> tempRef_hasError6 = new VarParameter<Boolean>(hasError);
			toVersion.fTextList.GetTextUnit(corrVsNum, true, (short)theType, fTestWords,tempRef_numWords3, tempRef_hasError6);
		numWords = tempRef_numWords3.Value;
		hasError = tempRef_hasError6.Value;
		}
		// Set even when the load failed.
		fNumTestWords = numWords;
		if ((toVersion.fUseEnhancedStrongs) && (toKeyText))
		{
			numWords = 0;
			if (!hasError)
			{
				{ VarParameter<TIntArray> tempRef_inflectInfo3 = new VarParameter<TIntArray>(fTestInflectInfo);
					VarParameter<Integer> tempRef_numInflect3 = new VarParameter<Integer>(numWords);
					VarParameter<Boolean> tempRef_hasError7 = new VarParameter<Boolean>(hasError);
						// Uses the same 32766 offset as UpdateKeyHandles, so verse 5 gives key
						// 32771.
						toVersion.fTheDisplay.GetWdInfo(tempRef_inflectInfo3,
						32767 - 1 + corrVsNum, tempRef_numInflect3, tempRef_hasError7);
				numWords = tempRef_numInflect3.Value;
				hasError = tempRef_hasError7.Value;
				}
			}
			// Reset so the Strongs load starts from zero rather than from the inflection count.
			numWords = 0;
			if (!hasError)
			{
			{ VarParameter<Integer> tempRef_numWords4 = new VarParameter<Integer>(numWords);
				VarParameter<Boolean> tempRef_hasError8 = new VarParameter<Boolean>(hasError);
				toVersion.fTextList.GetTextUnit(corrVsNum, true, (short)2,
					fTestStrongs, tempRef_numWords4, tempRef_hasError8);
			numWords = tempRef_numWords4.Value;
			hasError = tempRef_hasError8.Value;
			}
			}
		}
		result = !hasError;
		return result;
	}
	
	
	/**
	 * Saves the render state. Every call must be paired with DisposeOverlay, which restores it.
	 * inRender is the same object as lastRender.
	 */
	void DoCrossWordHiliting$InitOverlay(VarParameter<TRender> lastRender, VarParameter<TRender> inRender)
	{
		
		lastRender.Value = fLastDocument.GetRenderFromView();
		lastRender.Value.SaveRenderState();
		inRender.Value = lastRender.Value;
	}
	
	static void DoCrossWordHiliting$DisposeOverlay(VarParameter<TRender> lastRender, VarParameter<TRender> inRender)
	{
		lastRender.Value.RestoreRenderState();
	}
	
	static void DoCrossWordHiliting$AddHiliteRect(Rect theRect, Rect viewRect, TProtoPane inPane, boolean isFrame, TRender lastRender, TRender inRender)
	{
	}
}
