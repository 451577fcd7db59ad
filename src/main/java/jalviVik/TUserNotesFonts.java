/*
 * Scans the style runs of every verse in a user-notes display, looks up the font name behind each
 * font code, and passes each code and name to AddNewUNFont together with this object. When
 * AddNewUNFont hands back a different code, or a negative code outside -1..-8 is converted, the
 * verse's style table is written back to the notes file. The constructor runs this pass only when
 * given a display. Free empties and drops both lists.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import zalviVan.TFile;

import p205Version.THelpStyleArray;

public class TUserNotesFonts extends TObject {

	public AcArrayList<Integer> fFontNum = new AcArrayList<Integer>();
	/**
	 * The font count comes only from fFontNum; fFontName is not consulted.
	 */
	public int getfNumFonts() { return fFontNum.size(); }
	
	/* to lookup the name of a font */
	public AcArrayList<byte[]> fFontName = new AcArrayList<byte[]>();
	
	public TUserNotesFonts(TUserDisplayList theDisplay) {
		
		// A null display leaves both lists empty.
		if (theDisplay != null) {
			
			updateTableFromUserNotes(theDisplay);
		}
	}
	
	void updateTableFromUserNotes(TUserDisplayList theDisplay) {
		
		TFile              	fTheFile = null;
		THelpStyleArray		theStyles = null;
		boolean   			hasError = false;
		int               	iVerse = 0;
		int               	iStyle = 0;
		int                 dummyFontNum=0;
		int               	nStyles = 0;
		boolean        		needToSave = false;
		String               theFontName;
		int               	aStyleFPos = 0;
		        		
		fTheFile = theDisplay.fFromNotes.fTheFile;
		theStyles = new THelpStyleArray();
		hasError = false;
		iVerse = 0;               // verse index
		theFontName = null;
		
		// iVerse is raised before use, so verses run 1..fNVerses; an error in any verse stops all
		// remaining verses.
		while ((iVerse < theDisplay.fNVerses) && !hasError) {
			
			iVerse += 1;
			// The VarParameter wrappers carry out-values, which are copied back into the locals
			// right after the call.
			VarParameter<Integer> nStylesRef = new VarParameter(nStyles);
			VarParameter<Boolean> hasErrorRef = new VarParameter(hasError);
			__Global.GetNotesStyleInfo(theDisplay, theStyles, iVerse, nStylesRef, false, hasErrorRef);
			nStyles = nStylesRef.Value;
			hasError = hasErrorRef.Value;
			
			if (!hasError) {
				
				needToSave = false;           // true = changed a font in list
				iStyle = 0;
				
				while ((iStyle < nStyles) && !hasError) { // changing the style table
					iStyle += 1;
					dummyFontNum = theStyles.FontCodeAtIndex(iStyle);  // get the style
					
					// A non-negative code is looked up and registered. If AddNewUNFont returns a
					// different number, the style takes that number and the verse is marked for
					// saving.
					if (dummyFontNum >= 0) {
						
						VarParameter<String> theFontNameRef = new VarParameter(theFontName);
						
						lanroRo.__Global.ClassicFontNumToName((short)dummyFontNum, theFontNameRef);
						
						theFontName = theFontNameRef.Value;

						// The code is kept in a copy so it can be compared with the value
						// AddNewUNFont writes back.
						int dummyFontNumRef = dummyFontNum;
						
						VarParameter<Integer> dummyFontNumRef1 = new VarParameter(dummyFontNumRef);
						
						__Global.AddNewUNFont(this, dummyFontNumRef1, theFontName);
						
						dummyFontNumRef = dummyFontNumRef1.Value;
						
						if (dummyFontNumRef != dummyFontNum) {
							
							dummyFontNum = dummyFontNumRef;
							needToSave = true;
						}
						
					} else  // negative font code
					{
						int absval = zenroVio.__Global.ABS(dummyFontNum);
						
						// Codes -1 through -8 are left exactly as stored.
						switch (absval) {
							
							case 1:case 2:case 3:case 4:case 5:case 6:case 7:case 8:
							
								break;
								
							default:
								
								if (!((absval == 1) || (absval == 2) || (absval == 3) || (absval == 4) || (absval == 5) || (absval == 6) || (absval == 7) || (absval == 8))) {
									
									VarParameter<String> theFontNameRef = new VarParameter(theFontName);
									
									lanroRo.__Global.ClassicFontNumToName((short)dummyFontNum,theFontNameRef);
									
									theFontName = theFontNameRef.Value;
									
									// For example, code -12 named "Lucida Grande" is registered as
									// "Arial" under 12, and the style then holds whatever number
									// comes back. Such a verse is always saved.
									if (Remobjects.Elements.System.__Global.op_Equality(theFontName, "")
										|| Remobjects.Elements.System.__Global.op_Equality(theFontName, "Lucida Grande")
										|| Remobjects.Elements.System.__Global.op_Equality(theFontName, "LucidaGrande"))
										theFontName = "Arial";
									   					    
									int ABSdummyFontNumRef = zenroVio.__Global.ABS(dummyFontNum);
									
									VarParameter<Integer> ABSdummyFontNumRef1 = new VarParameter(ABSdummyFontNumRef);
									
									__Global.AddNewUNFont(this, ABSdummyFontNumRef1, theFontName);
									
									ABSdummyFontNumRef = ABSdummyFontNumRef1.Value;
									
									dummyFontNum = ABSdummyFontNumRef;
									needToSave = true;
								}
								
						}
					}  // negative font code
					
					// Every style is written back into the in-memory table, changed or not; only
					// needToSave decides whether the file is touched.
					theStyles.SetFontCodeAtIndex(dummyFontNum, iStyle);  // set the style
				}              // Iterate over runs of text
				
				if (needToSave) {
					
					TFile   aFile = theDisplay.fFromNotes.fTheFile;
					// fStylePtrs is zero-based, hence iVerse - 1. The file position is fStyleFPos
					// + pointer * 12: pointer 5 with fStyleFPos 1000 gives 1060. A null pointer
					// gives position 0.
					Integer aStyleFPos0Ref = theDisplay.fStylePtrs.get(iVerse - 1);
					Integer aStyleFPos1Ref = null;
					
					
					if(aStyleFPos0Ref != null) {
						
						aStyleFPos0Ref = aStyleFPos0Ref * 12;
						aStyleFPos1Ref = aStyleFPos0Ref;
						
					}
					
					if (aStyleFPos1Ref != null) {
						
						int absval = aStyleFPos1Ref;
						absval = theDisplay.fStyleFPos + absval;
						aStyleFPos1Ref = absval;
					}
					
					aStyleFPos = aStyleFPos1Ref != null ? aStyleFPos1Ref : 0;
					VarParameter<Boolean> hasErrorRef1 = new VarParameter(hasError);
					theStyles.SaveStylesToFile(nStyles, aStyleFPos, aFile, hasErrorRef1);
					hasError = hasErrorRef1.Value;
					
				}
				
			}
		
		}       // of Main loop
		
		// The style array is freed once, after all verses or after the first error.
		theStyles.Free();
	}                // updateTableFromUserNotes
	
	@Override
	public void Free () {
		
		// After Free both lists are null, so getfNumFonts and the table must not be used again.
		if (fFontNum != null) {
			
			fFontNum.clear();
			fFontNum = null;
		}
		
		if (fFontName != null) {
			
			fFontName.clear();
			fFontName = null;
		}
		
		super.Free();
	}   // Free
	
	@Override
	public TObject.MetaClass GetMetaClass() {
		
		return MetaClass.Instance;
	}
	
	public static class MetaClass extends TObject.MetaClass {
		
		public static final MetaClass Instance = new MetaClass();
		
		protected MetaClass() {}
		@Override
		public java.lang.Class ActualType() { return TUserNotesFonts.class; } // of class 

		/**
		 * new_ passes the display straight to the constructor, so a null display creates an empty
		 * table.
		 */
		public	Object	new_(TUserDisplayList theDisplay) { return new TUserNotesFonts(theDisplay); }

	}
	
}
