/*
 * Loads a user-notes file in the newer layout and serves the notes to the rest of the program. The
 * constructor reads a fixed-size header. loadAllNotes and loadAllCorpusNotes then read one block
 * per corpus and one per tool, in file order, into two lists addressed by 1-based position. Query
 * methods look up a corpus in fTextNotes. The edit methods turn a TText into stored character,
 * style and hyperlink records, splitting styles around spans of non-Latin script. The shared file
 * handle is opened when needed, and AddNewReference and DeleteEntireUserNote close it before
 * returning.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.RGBColor;
import zenroVio.TCharArray;

import zalviVan.TFile;

import p030Settings.ByteBufferReaderWriter;
import p030Settings.NotesDisplayRec;

import p100Text.StyleElem;
import p100Text.TText;
import p100Text.TUserText;

import evvoVio.TProtoVersion;

import p205Version.TAbsRefList;
import p205Version.TRefListInfoRec;
import p205Version.TVersion;

public class TNewUserNotes extends TProtoUserNotes{
	
	/**
	 * Each step runs only while hasError is still false, so one failed open, seek or read skips
	 * every later read. If the module number is not positive or the settings read fails, a freshly
	 * constructed NotesDisplayRec is kept as the default display.
	 */
	public TNewUserNotes(TFile aFile, VarParameter<Boolean> hasError) {
	      NewNotesFileHeaderRec theFileHeader=null; 
	      boolean doOpened;
	      ByteBuffer myBBG;
	      int numMod=0;
	      String pathName=null;
	      String theModName;
	      NotesDisplayRec notesDefaultDisplay;
	      ByteBuffer xxBuffer;
	      fIsNewNotesFormat= true;
	      fTheFile= aFile;
	      hasError.Value= false;
	      fTextNotes= null;
	      fToolNotes= null;

	      // The open state is checked first, so an already-open file is not reopened.
	      doOpened= zalviVan.__Global.FileIsOpen(fTheFile);
	     	if(!doOpened)
			   {
			zalviVan.__Global.OpenTFile(fTheFile,hasError);
	      	}
	      if(!hasError.Value)
			   {
			// The header sits at offset 0, so seeking there makes the following reads start at the
			// beginning whatever the file's current position.
			zalviVan.__Global.SetFilePosition(fTheFile,0,(short)-1,hasError);
	      	}
	      if(!hasError.Value)
			   {
			// theFileHeader is still null here; GetRecordSize only uses it to pick the header
			// record size.
			myBBG= ByteBuffer.allocate(__Global.GetRecordSize(theFileHeader));
			zalviVan.__Global.CheckSetEndianness(fTheFile,myBBG);
			fTheFile.PosReadFile(myBBG,-1,__Global.GetRecordSize(theFileHeader),true,hasError);
			myBBG.rewind();
			theFileHeader= __Global.GetFromByteBufferNewNotesFileHeaderRec(myBBG,0);
	      	}
	      if(!hasError.Value)
			   {
	      	// Byte order is taken from the header's endianFlag before any note block is read, so
	      	// every later CheckSetEndianness call decodes with the file's own order.
	      	__Global.SetEndianFromNewUserNotes(theFileHeader.endianFlag,fTheFile);
	      	loadAllNotes(new VarParameter<NewNotesFileHeaderRec>(theFileHeader),hasError);
	      	}
	      notesDefaultDisplay=new NotesDisplayRec();
	      if(!hasError.Value)
			   {
		 	theModName= zalviVan.__Global.GetFileName(fTheFile);
		 	VarParameter<Integer> numModParam=new VarParameter<Integer>(numMod);
		 	VarParameter<String> pathNameParam=new VarParameter<String>(pathName);
		 	// The module number found for this file name keys the display-settings lookup below.
		 	__Global.GetModulePathName((short)5,theModName,numModParam,pathNameParam,hasError);
		 	numMod=numModParam.Value;
		 	// the display settings are stored per module number
		 	if((numMod > 0)&&(!hasError.Value))
				   {
	     		// The buffer comes from the shared settings file, not from fTheFile, and is read
	     		// by module number.
	     		xxBuffer=p030Settings.__Global.gUserNotesSettingsFile.ReadDataType((short)203,numMod,true,hasError);
	       		notesDefaultDisplay= p030Settings.__Global.GetFromByteBufferNotesDisplayRec(xxBuffer,0);
	      		}
			}
	      fNotesDefaultDisplay=notesDefaultDisplay;
	      }

/**
 * Slots are filled by position, 1 to numCorpus, in file order; the list stays null when the header
 * reports no corpora.
 */
public AcArrayList<TNewUserNoteInfo> fTextNotes;
	public AcArrayList<TNewUserNoteInfo> fToolNotes;

/**
 * Returns 0 rather than failing when no corpus notes were loaded.
 */
public int getfNumCorpus(){ return fTextNotes == null ? 0 : fTextNotes.size();
}

public int getfNumTools(){ return fToolNotes.size();
}

/**
 * Builds an empty list and then fills it from the current file position, so it must run exactly
 * where the file stores the reference list.
 */
static void initAbsRefList(TFile aFile, VarParameter<TAbsRefList> absRefList, VarParameter<Boolean> hasError) {
absRefList.Value=new TAbsRefList();
absRefList.Value.ITAbsRefList();
	absRefList.Value.RecallAbsRefList(aFile,false,hasError);
  }
/**
 * Each item is read as a name or corpus number, then a reference list (corpus notes only), then a
 * NewNotesInfoRec. The reads follow one another in the file, so they must run in this order.
 * Loading stops at the first error, leaving the remaining slots null.
 */
void loadAllCorpusNotes(int numItems, boolean isToolNotes, VarParameter<Boolean> hasError) {
NewNotesInfoRec theNotesInfo=null; 
	ByteBuffer myBBG;
	int theCorpus=0; 
	TNewUserNoteInfo theNoteInfo;
	byte[] tempArrayOfByte=null; 
	// Corpus notes keep this empty 31-character name. For tool notes, the name from an earlier
	// item stays in use if a later name cannot be decoded.
	byte[] toolName=zenroVio.__Global.StrToByteArray("",31);
	int iIndex;
	TAbsRefList absList=null; 
    iIndex= 0;
       while (iIndex < numItems && !(hasError.Value)) {
          // iIndex is advanced first, so inside the loop it is the 1-based slot number and
          // iIndex-1 the list index.
          iIndex= iIndex + 1;
          if(isToolNotes)
			   {
			// tool notes start with the tool's short name
			myBBG= ByteBuffer.allocate(jalreTor.__Global.SizeOfStr(31));
			zalviVan.__Global.CheckSetEndianness(fTheFile,myBBG);
			fTheFile.PosReadFile(myBBG,-1,jalreTor.__Global.SizeOfStr(31),true,hasError);
			myBBG.rewind();
			VarParameter<Integer> offsetParam=new VarParameter<Integer>(0);
			VarParameter<byte[]> nameParam=new VarParameter<byte[]>(tempArrayOfByte);
			boolean gotName= ByteBufferReaderWriter.GetArrayOfByteValue(myBBG,offsetParam,jalreTor.__Global.SizeOfStr(31),nameParam);
			tempArrayOfByte= nameParam.Value;
			if(gotName)
				   {
				toolName= tempArrayOfByte;
			      }
	       	}
	       else
			{
	    	// For corpus notes the block starts with the corpus number; theCorpus stays 0 for tool
	    	// notes.
	    	theCorpus= zalviVan.__Global.ReadLongInt(fTheFile,hasError);
	     	}
	      if(!hasError.Value&&!isToolNotes)
			   {
			VarParameter<TAbsRefList> absListParam=new VarParameter<TAbsRefList>(absList);
			initAbsRefList(fTheFile,absListParam,hasError);
			absList=absListParam.Value;
	     	}
	     if(!hasError.Value)
			   {
			myBBG= ByteBuffer.allocate(__Global.GetRecordSize(theNotesInfo));
			zalviVan.__Global.CheckSetEndianness(fTheFile,myBBG);
			fTheFile.PosReadFile(myBBG,-1,__Global.GetRecordSize(theNotesInfo),true,hasError);
			myBBG.rewind();
			theNotesInfo= __Global.GetFromByteBufferNewNotesInfoRec(myBBG,0);
			}
	      if(!hasError.Value)
			   {
			VarParameter<NewNotesInfoRec> notesInfoParam=new VarParameter<NewNotesInfoRec>(theNotesInfo);
			// absList stays null for tool notes, so a tool note has no reference list to pass on.
			theNoteInfo= new TNewUserNoteInfo(this,theCorpus,toolName,absList,notesInfoParam,hasError);
			theNotesInfo=notesInfoParam.Value;
			if(isToolNotes)
				   {
				// set works only because loadAllNotes filled the list with null placeholders
				// first.
				fToolNotes.set(iIndex-1, theNoteInfo);
				}
				else
					{
				fTextNotes.set(iIndex- 1, theNoteInfo);
				}
			}
	     }
	}

  /**
   * Corpus blocks are read before tool blocks because they come first in the file. The tool list
   * is created only when the header reports tools, so fToolNotes stays null otherwise.
   */
  void loadAllNotes(VarParameter<NewNotesFileHeaderRec> theFileHeader,VarParameter<Boolean> hasError) {
	int iIndex;
	int numTools;
NewNotesFileHeaderRec inHeader; 
	inHeader=theFileHeader.Value;
	if((inHeader.numCorpus > 0))
		   {
		// Filling with nulls gives the list its full size up front, so loadAllCorpusNotes can
		// store each item with set by index.
		fTextNotes = new AcArrayList<TNewUserNoteInfo>();
		for (iIndex=1;iIndex<=inHeader.numCorpus;iIndex++) {
			fTextNotes.add(null); 
		}
	}
	if(inHeader.numCorpus > 0&&!hasError.Value)
		   {
		// numTools here just carries the item count to the loader.
		numTools= inHeader.numCorpus;
	    loadAllCorpusNotes(numTools, false,hasError);
	     }
	if((inHeader.numTools > 0)&&!hasError.Value)
		   {
		fToolNotes = new AcArrayList<TNewUserNoteInfo>();
		for (iIndex=1;iIndex<=inHeader.numTools;iIndex++) {
			fToolNotes.add(null); 
		}
		if(!hasError.Value)
			   {
			numTools= inHeader.numTools;
		    loadAllCorpusNotes(numTools,true,hasError);
		     }
	}

	  }
/**
 * Note infos are freed before the file is closed and disposed; a slot is skipped when loading
 * stopped early and left it null.
 */
@Override
public void Free() {
int iIndex;
	boolean doOpened;
	int numItems;

	if(fTextNotes != null)
			   {
		numItems= getfNumCorpus();
		for (iIndex=1;iIndex<=numItems;iIndex++) {
			if(fTextNotes.get(iIndex-1) != null)
				  fTextNotes.get(iIndex-1).Free(); 
		}
		fTextNotes.clear();
		fTextNotes= null;
	    }
	if(fToolNotes != null)
			   {
		numItems= getfNumTools();
		for (iIndex=1;iIndex<=numItems;iIndex++) {
			if(fToolNotes.get(iIndex-1) != null)
				  fToolNotes.get(iIndex-1).Free(); 
		}
		fToolNotes.clear();
		fToolNotes= null;
	    }

	doOpened= zalviVan.__Global.FileIsOpen(fTheFile);
		if(doOpened)
			   {
		// Closing happens only when the file is open, so a notes object that never opened its file
		// is disposed without a close call.
		zalviVan.__Global.CloseTFile(fTheFile,false);
	    }
	VarParameter<TFile> fileParam=new VarParameter<TFile>(fTheFile);
	zalviVan.__Global.DoDisposeTFile(fileParam);
	fTheFile=fileParam.Value;
	// The superclass is freed last, after this object's lists and file are released.
	super.Free();
	
	}
	/**
	 * Answers true when this object holds no corpus notes at all. Otherwise it answers whether
	 * GetTheNotesFromCorpus finds notes for theCorpus.
	 */
	@Override
	public boolean HasNotesForCorpus(int theCorpus) {
		boolean Result;
		TNewUserNoteInfo theNotes=null; 
		Result= getfNumCorpus() == 0;
		if(!Result)
			{
			VarParameter<TNewUserNoteInfo> notesParam=new VarParameter<TNewUserNoteInfo>(theNotes);
	     	__Global.GetTheNotesFromCorpus(this,theCorpus,notesParam);
	     	Result= !(notesParam.Value==null);
		}
		return Result;
	
	}
	/**
	 * Linear search that leaves iCorpus at the 1-based position of the match. For corpora [4, 9]
	 * and theCorpus 9 it returns true with iCorpus 2. When nothing matches, iCorpus ends equal to
	 * the corpus count, not 0, so callers must test the result first.
	 */
	@Override
	public boolean HasNotesCorpusInfo(int theCorpus, VarParameter<Integer> iCorpus) {
		boolean Result;
		iCorpus.Value= 0;
		Result= false;

		while (iCorpus.Value < getfNumCorpus() && !(Result)) {
			iCorpus.Value= iCorpus.Value + 1;
			Result= fTextNotes.get(iCorpus.Value-1).fTheCorpus == theCorpus;
		}
		return Result;
	
	}
	/**
	 * Stops at the first corpus of this object that the other notes object reports notes for. If
	 * the other object is a TNewUserNotes with no corpus notes, its HasNotesForCorpus answers
	 * true, so the first corpus here already matches.
	 */
	@Override
	public boolean HasCommonCorpus(TProtoUserNotes aProtoUserNote) {
		boolean Result;
		int iCorpus;
		int theCorpus; 

		iCorpus= 0;
		Result= false;
		while (iCorpus < getfNumCorpus() && !(Result)) {
			iCorpus= iCorpus+1;
			theCorpus=fTextNotes.get(iCorpus-1).fTheCorpus;
			Result= aProtoUserNote.HasNotesForCorpus(theCorpus);
		}
		return Result;
	
	}
	@Override
	public int NumNotesForVersion(TProtoVersion inVersion) {
		int Result;
		int theCorpus; 
		TNewUserNoteInfo theNotes=null; 
		int iCorpus;
		// A null version means all corpora, so the note counts of every corpus are added together.
		if(inVersion==null)
			   {
			Result= 0;
			iCorpus= 0;
			while (iCorpus < getfNumCorpus()) {
				iCorpus= iCorpus+1;
				Result= Result + fTextNotes.get(iCorpus-1).getfNumNotes();
			}
			}
			else
				{
			theCorpus= inVersion.fTheCorpus;
			VarParameter<TNewUserNoteInfo> notesParam=new VarParameter<TNewUserNoteInfo>(theNotes);
			// With a version, only that version's corpus is counted; a corpus without notes gives
			// 0.
			__Global.GetTheNotesFromCorpus(this,theCorpus,notesParam);
			theNotes=notesParam.Value;
			if(!(theNotes==null))
					   {
				Result= theNotes.getfNumNotes();
			    }
			 else
					{
				Result= 0;
			    }
		  }
		return Result;
	
	}
	/**
	 * noteDisplayIndex is 1-based into the corpus's fTheNotes; an unknown corpus yields 0.0
	 * instead of a time stamp.
	 */
	@Override
	public double ModDateForCorpusAtIndex(int theCorpus, int noteDisplayIndex) {
		double Result;
		int iCorpus;

		Result= 0.0;
		iCorpus= 0;
		VarParameter<Integer> iCorpusParam=new VarParameter<Integer>(iCorpus);
		boolean found=HasNotesCorpusInfo(theCorpus,iCorpusParam);
		iCorpus=iCorpusParam.Value;
		if(found)
				   {

			Result= fTextNotes.get(iCorpus- 1).fTheNotes.get(noteDisplayIndex-1).timeStamp;	
		}
		return Result;
	
	}
	@Override
	public boolean HasAbsVsNumAtCorpus(TProtoVersion inVersion, int theAbsVsNum, VarParameter<Integer> theAbsIndex) {
		boolean Result;
		int theCorpus; 
		TNewUserNoteInfo theNotes=null; 
		// theAbsIndex is reset first, so callers see 0 whenever the corpus has no notes or no
		// reference list.
		theAbsIndex.Value= 0;
		theCorpus= inVersion.fTheCorpus;
		Result= false;
		VarParameter<TNewUserNoteInfo> notesParam=new VarParameter<TNewUserNoteInfo>(theNotes);
		__Global.GetTheNotesFromCorpus(this,theCorpus,notesParam);
		theNotes=notesParam.Value;
		if(!(theNotes==null))
				   {

			Result= false;
			if(theNotes.fNotesRefList != null)
					   {
				Result= theNotes.fNotesRefList.HasAbsVsNum(theAbsVsNum,inVersion,theAbsIndex);
			}
		}
		return Result;
	
	}
	/**
	 * iCorpus is a 1-based position and must be at least 1. Positions past the end return corpus 0
	 * and a null list. The corpus number is narrowed to short.
	 */
	@Override
	public void GetICorpusInfo(int iCorpus, VarParameter<Short> theCorpus, VarParameter<TAbsRefList> theNotesRefList) {
		theCorpus.Value= (short)0;
		theNotesRefList.Value=null;
		if(iCorpus <= getfNumCorpus())
				   {
			theCorpus.Value= (short)fTextNotes.get(iCorpus- 1).fTheCorpus;
			theNotesRefList.Value= fTextNotes.get(iCorpus- 1).fNotesRefList;
		}
	}
	@Override
	public void AddNewReference(short absVsNum, TVersion inVersion, TText theText, VarParameter<Boolean> newItemAdded, VarParameter<Boolean> hasError) {
		int theCorpus=0; 
		TNewUserNoteInfo theNotes=null; 
		boolean doOpened;
		newItemAdded.Value= false;
		doOpened= zalviVan.__Global.FileIsOpen(fTheFile);
		if(!doOpened)
			   {
	     	zalviVan.__Global.OpenTFile(fTheFile,hasError);
		}
		VarParameter<Integer> corpusParam=new VarParameter<Integer>(theCorpus);
		VarParameter<TNewUserNoteInfo> notesParam=new VarParameter<TNewUserNoteInfo>(theNotes);
		__Global.GetCorpusNotesFromVersion(inVersion,this,corpusParam,notesParam,hasError);
		theCorpus=corpusParam.Value;
		theNotes=notesParam.Value;
		if(!hasError.Value)
		   {
			addNoteToCorpus(absVsNum,theCorpus,inVersion,theText,theNotes,newItemAdded,hasError);
		}
	     zalviVan.__Global.CloseTFile(fTheFile,false);
	     }
	 /**
	  * Builds one style record per text run, for the first numStyles runs. A run starts where the
	  * previous run ended, and the first run starts at 0. For runs ending at 5 and 12, the start
	  * characters are 0 and 5.
	  */
	 static void fillStylesFromText(TText theText, int numStyles, AcArrayList <NewNoteStyleRec> theStyles) {
		int iIndex;
		NewNoteStyleRec myNewNoteStyleRec;
		StyleElem source;
		RGBColor stColor;
		for (iIndex=1;iIndex<=numStyles;iIndex++) {
			myNewNoteStyleRec=new NewNoteStyleRec();
			// sIndex in the run picks that run's entry from the style table.
			source=theText.fStyleTable.get(theText.fTheRuns.get(iIndex-1).sIndex);
			if(iIndex == 1)
					myNewNoteStyleRec.startChar=0;
				else
					{
				myNewNoteStyleRec.startChar= theText.fTheRuns.get(iIndex-1-1).endCPos;
			    }
			zenroVio.__Global.ArrayCopy(source.stFontName,myNewNoteStyleRec.fontName);
			myNewNoteStyleRec.fontSize=(short)source.stSize;
			// The run's face bits are converted into the stored style-parameter form;
			// FillUserTextFromUserNoteIndex converts them back.
			myNewNoteStyleRec.fontFace=(short)lanroRo.__Global.StyleToStyleParameter((byte)source.stFace);
			myNewNoteStyleRec.fontSuperscript=(short)source.stSuperScript;
			stColor=source.stColor;
			if(stColor != null)
				stColor=(RGBColor)stColor.clone();
			myNewNoteStyleRec.color=stColor;
			myNewNoteStyleRec.useSmallCaps=source.stUseSmallCaps;
			theStyles.add(myNewNoteStyleRec);
		}
	}
	/**
	 * iStyle is a cursor shared across calls. It counts styles already passed and only moves
	 * forward, so each call must ask for a character at or after the previous one. The loop
	 * advances while the next style starts at or before theChar. For starts [0, 5, 12], theChar 7
	 * and iStyle 0, it stops at 2, giving the second style, which starts at 5.
	 */
	static void getStyleFromChar(short theChar,short numStyles, AcArrayList<NewNoteStyleRec> theStyles,VarParameter<Integer> iStyle, VarParameter<Integer> refIStyle ) {
		boolean foundLater; 
		foundLater= false;
		while (iStyle.Value < numStyles && !(foundLater)) {
			foundLater= theChar < theStyles.get(iStyle.Value+1-1).startChar;
			if(!foundLater)
					   {
				iStyle.Value= iStyle.Value+1;
			}
		}
		refIStyle.Value= iStyle.Value;
	
	}
	/**
	 * Marks the styles covering char1 up to char2 with a fixed font name and specialFontCode
	 * priorLanguage. Styles are split at either edge when the span does not line up with a style
	 * boundary. numStyles counts each added record, and addedStyle reports whether any split
	 * happened.
	 */
	static void fixNewLanguageStyles(short priorLanguage, short theLanguage, AcArrayList<NewNoteStyleRec> theStyles, int iStartStyle, int iStopStyle, int char1,int char2,int nChars, VarParameter<Integer> numStyles, VarParameter<Boolean> addedStyle, VarParameter<Boolean> hasError) {
		int iStyle;
		int finalStyleChar; 
		addedStyle.Value= false;

		// When the span begins exactly where the start style begins, that style is marked in place
		// without splitting.
		if(char1==theStyles.get(iStartStyle-1).startChar)
				   {
			theStyles.get(iStartStyle-1).fontName=(zenroVio.__Global.StrToByteArray("TimesNewRomanPSMT",27));
			theStyles.get(iStartStyle-1).specialFontCode=(short)priorLanguage;
			}
			else
				{
			// Splitting: the original style is copied before changes. The current record is moved
			// to start at char1 and marked, and the unchanged copy is inserted in front of it to
			// cover the text before char1.
			NewNoteStyleRec priorStyle= copyStyleRec(theStyles.get(iStartStyle-1));
			theStyles.get(iStartStyle-1).startChar=char1;
			theStyles.get(iStartStyle-1).fontName=(zenroVio.__Global.StrToByteArray("TimesNewRomanPSMT",27));

			theStyles.get(iStartStyle-1).specialFontCode=(short)priorLanguage;
			numStyles.Value= numStyles.Value+1;
			addedStyle.Value= true;
	
			// Both indices shift by one because a record is inserted ahead of them.
			iStartStyle=iStartStyle+1;
			iStopStyle=iStopStyle+1;
			theStyles.add(iStartStyle-2, priorStyle);
		}
			// Every style after the start style, up to the stop style, lies inside the span and is
			// marked whole.
			for (iStyle=iStartStyle+1;iStyle<=iStopStyle;iStyle++) {
				theStyles.get(iStyle-1).fontName=(zenroVio.__Global.StrToByteArray("TimesNewRomanPSMT",27));

				theStyles.get(iStyle-1).specialFontCode=(short)priorLanguage;
			}
			// finalStyleChar is where the stop style ends: nChars for the last style, otherwise
			// the start of the next style.
			if(iStopStyle >= numStyles.Value)
					finalStyleChar= nChars;
				else
					{
				finalStyleChar= theStyles.get(iStopStyle+1-1).startChar;
			    }
			// The stop style is split only when at least two characters remain after char2. With
			// finalStyleChar 20, char2 18 splits; char2 19 does not.
			if(char2 < finalStyleChar-1)
					   {
				// The copy keeps the marked font and covers up to char2. The record that follows
				// starts at char2 and carries theLanguage.
				NewNoteStyleRec stopStyle= copyStyleRec(theStyles.get(iStopStyle-1));
					theStyles.get(iStopStyle-1).startChar=char2;
				theStyles.get(iStopStyle-1).specialFontCode=(short)theLanguage;	

				numStyles.Value= numStyles.Value+1;
				iStopStyle=iStopStyle+1;
				addedStyle.Value= true;
						theStyles.add(iStopStyle-2, stopStyle);
			}

	}
	/**
	 * Walks the UTF-8 bytes one character at a time and gives each code point a language code by
	 * its Unicode block. When a span of non-zero codes ends, it asks fixNewLanguageStyles to mark
	 * that span's styles. A switch straight from one non-zero code to another is not a transition,
	 * so the whole span keeps the code of its first character.
	 */
	void fixStylesForOriginalLanguage(int nChars, TCharArray theChars, VarParameter<Integer> numStyles, AcArrayList<NewNoteStyleRec> theStyles, VarParameter<Boolean> hasError) {
		int iChar;
		int saveIChar; 
		char theChar;
		short theLanguage=0; 
		int uniChar; 
		short utf8Size;
		boolean isLanguage,isNewLanguage,isPunct; 
		int iStyle,iStopStyle,iStartStyle,startIChar; 
		boolean addedStyle; 
		short	priorLanguage;
		VarParameter<Integer> iStyleParam;
		VarParameter<Integer> styleIndexParam;
		VarParameter<Boolean> addedStyleParam;
		iStartStyle= 0;
		iStopStyle= 0;
		addedStyle= false;
		hasError.Value= false;
		iStyle= 0;
		startIChar= 0;
		priorLanguage= 0;
		isNewLanguage= false;

		iChar= 0;
		while (iChar < nChars && !(hasError.Value)) {
			theChar= (char)theChars.CharAtIndex(iChar);
			saveIChar=iChar;
			iChar=iChar+1;
			VarParameter<Integer> iCharParam=new VarParameter<Integer>(iChar);
			// Decodes from the lead byte and moves iChar past any continuation bytes, so saveIChar
			// keeps the start byte of the character.
			uniChar= p100Text.__Global.GetUTF16FromUTF8((byte)theChar,iCharParam,theChars);
			iChar=iCharParam.Value;
			// Greek and Coptic.
			if(uniChar >= 0x370 && uniChar <= 0x3FF)
					   {
					theLanguage=2;
					}
			else if(uniChar >= 0x590 && uniChar <= 0x5FF)
					   {
					theLanguage=3;
					}
			else if(uniChar>=0x600 && uniChar <=0x6FF)
					   {
					theLanguage=7;
					}
			else if(uniChar>=0x700 && uniChar <=0x74F)
					   {
					theLanguage=6;
					}
			else if(uniChar>=0x1F00 && uniChar <=0x1FFF)
					   {
					theLanguage=2;
					}
			else if(uniChar>=0x2C80 && uniChar <=0x2CFF)
					   {
					theLanguage=10;
					}
			else if(uniChar>=0xFB50 && uniChar <=0xFDFF)
					   {
					theLanguage=7;
					}
				else
					   {
					// spaces and punctuation keep the current language
					isPunct=Remobjects.Elements.System.__Global.op_Equality(Character.toString(theChar),' ');
					if(!isPunct)
						   {
						// The byte length comes from the lead byte, so a multi-byte punctuation
						// mark is tested as one whole character.
						utf8Size= p100Text.__Global.GetUnicodeByteSize(UnsignedByte.valueOf((byte)theChar));
						VarParameter<String> utf8Char=new VarParameter<String>(theChars.CharArrayToString(saveIChar,utf8Size));
						isPunct= __Global.IsUnicodePunctuation(utf8Char);
						}
					if(!isPunct)
							   {
						// Only a non-punctuation character outside the listed blocks ends a
						// language span; spaces and punctuation leave theLanguage unchanged.
						theLanguage=0;
						}
					}
			isLanguage=theLanguage>0;

		// Acts only on a change between language and no language: entering records the start byte
		// and code, leaving marks the span up to saveIChar.
		if(isLanguage!=isNewLanguage)
				   {
			if(!isNewLanguage)
					   {
				startIChar=saveIChar;
				isNewLanguage=true;
				priorLanguage=theLanguage;
			}
			else
					   {
				isNewLanguage=false;
				iStyleParam=new VarParameter<Integer>(iStyle);
				styleIndexParam=new VarParameter<Integer>(iStartStyle);
				// Both lookups share iStyleParam, so the stop search continues from where the
				// start search ended.
				getStyleFromChar((short)startIChar, (short)numStyles.Value.intValue(), theStyles,iStyleParam,styleIndexParam);
				iStartStyle=styleIndexParam.Value;
				styleIndexParam=new VarParameter<Integer>(iStopStyle);
				getStyleFromChar((short)saveIChar, (short)numStyles.Value.intValue(), theStyles, iStyleParam,styleIndexParam);
				iStyle=iStyleParam.Value;
				iStopStyle=styleIndexParam.Value;
				addedStyleParam=new VarParameter<Boolean>(addedStyle);
				fixNewLanguageStyles(priorLanguage,theLanguage,theStyles,iStartStyle,iStopStyle,startIChar,saveIChar,nChars,numStyles,addedStyleParam,hasError);
				addedStyle=addedStyleParam.Value;
				}		
			}
		}
			// A span still open at the end of the text is closed at nChars, with the last byte
			// nChars-1 as its stop character.
			if(isNewLanguage)
				   {
			iStyleParam=new VarParameter<Integer>(iStyle);
			styleIndexParam=new VarParameter<Integer>(iStartStyle);
			getStyleFromChar((short)startIChar, (short)numStyles.Value.intValue(), theStyles, iStyleParam,styleIndexParam);
			iStartStyle=styleIndexParam.Value;
			styleIndexParam=new VarParameter<Integer>(iStopStyle);
			getStyleFromChar((short)nChars, (short)numStyles.Value.intValue(), theStyles, iStyleParam,styleIndexParam);
			iStopStyle=styleIndexParam.Value;
			addedStyleParam=new VarParameter<Boolean>(addedStyle);
			fixNewLanguageStyles(priorLanguage,theLanguage,theStyles,iStartStyle,iStopStyle,startIChar,nChars-1,nChars,numStyles,addedStyleParam,hasError);
	    }
	}
	/**
	 * Copies fontName and color instead of sharing them, so changing one half of a split style
	 * leaves the other unchanged.
	 */
	private static NewNoteStyleRec copyStyleRec(NewNoteStyleRec source) {
		NewNoteStyleRec copy=new NewNoteStyleRec();
		copy.startChar=source.startChar;
		copy.fontName=source.fontName.clone();
		copy.fontSize=source.fontSize;
		copy.fontFace=source.fontFace;
		copy.fontSuperscript=source.fontSuperscript;
		copy.color=source.color != null ? (RGBColor)source.color.clone() : null;
		copy.useSmallCaps=source.useSmallCaps;
		copy.specialFontCode=source.specialFontCode;
		return copy;
	}
	/**
	 * A run counts as a hyperlink only if its face includes style item 4 and its colour maps to
	 * reference colour index 5.
	 */
	static boolean isHyperStyle(int iIndex, TText theText) {
		boolean Result;
		OTColor	oTColor=new OTColor();
		StyleElem source;
		short sss=0; 
		OTColor theColor;
		RGBColor stColor;
		Result= false;
		source=theText.fStyleTable.get(theText.fTheRuns.get(iIndex-1).sIndex);
		if(lanroRo.__Global.StyleItemInStyle((byte)4,(byte)source.stFace))
				   {
			stColor=source.stColor;
			// The colour is cloned before conversion so the run's own colour object is not passed
			// on.
			oTColor=lanroRo.__Global.RGBColorToOT(stColor != null ? (RGBColor)stColor.clone() : stColor);
			theColor=oTColor != null ? (OTColor)oTColor.clone() : oTColor;
			VarParameter<OTColor> colorParam=new VarParameter<OTColor>(theColor);
			VarParameter<Short> colorIndexParam=new VarParameter<Short>(sss);
			lanroRo.__Global.ColorToRefColor(colorParam, colorIndexParam);
			Result= colorIndexParam.Value == 5;
		}
		return Result;
	
	}
	/**
	 * Counts the runs that isHyperStyle accepts; runs are 1-based.
	 */
	int getNumHyperFromText(TText theText) {
		int Result;
		int iRun;
		int numRuns;
		Result= 0;
		numRuns= theText.getfNumRuns();
		for (iRun=1;iRun<=numRuns;iRun++) {
			if(isHyperStyle(iRun,theText))
					  Result= Result+1; 
		}
		return Result;
	
	}
	/**
	 * Adds one record per hyperlink run, running from the previous run's end to this run's end. A
	 * third run ending at 40 after a second run ending at 25 gives 25 to 40.
	 */
	void fillHyperFromText(TText theText, AcArrayList<NewNoteHyperRec> theHyper) {
			NewNoteHyperRec	myNewNoteHyperRec;
			int iRun;
		int numRuns;
		numRuns= theText.getfNumRuns();
		for (iRun=1;iRun<=numRuns;iRun++) {
			if(isHyperStyle(iRun,theText))
					   {
				myNewNoteHyperRec=new NewNoteHyperRec();
				if(iRun==1)
						   {
					myNewNoteHyperRec.startChar=0;
			    }
			 else
					{
					myNewNoteHyperRec.startChar= theText.fTheRuns.get(iRun-1-1).endCPos;
					}

		myNewNoteHyperRec.stopChar= theText.fTheRuns.get(iRun-1).endCPos;
			theHyper.add(myNewNoteHyperRec);

		    }
		
		}
	}
	/**
	 * textInfo.Value must already hold a record, which is filled in place. Characters are copied
	 * first, then styles are built and adjusted for script spans, and hyperlinks are added only if
	 * that adjustment reported no error.
	 */
	void initTextInfoFromText(TText theText, boolean newItemAdded, VarParameter<TextInfoRec> textInfo, VarParameter<Boolean> hasError) {
		hasError.Value= false;
		TextInfoRec rec = textInfo.Value;
		rec.theChars=new TCharArray( theText.fLength);
		sybeVik.__Global.MoveCharArray(theText.fTextH,0,0,theText.fLength,rec.theChars);
		rec.theStyles=new AcArrayList<NewNoteStyleRec>();
		fillStylesFromText(theText,rec.getnTextStyles(),rec.theStyles);
	
		fixStylesForOriginalLanguage(rec.getnTextChars(),rec.theChars,new VarParameter<Integer>(rec.getnTextStyles()),rec.theStyles,hasError);
	
		rec.theHyper= new AcArrayList<NewNoteHyperRec>();
		if(!hasError.Value)
				   {
			fillHyperFromText(theText,rec.theHyper);
		}
		rec.isDelete= false;
		// isInsert records whether the reference was new, so the stored entry is flagged as an
		// insertion rather than a replacement.
		rec.isInsert= newItemAdded;
	
	}

	/**
	 * Does nothing when the corpus has no reference list. Otherwise it adds the reference and
	 * looks up its absolute index, then stores the converted text at that index. The temporary
	 * text info is disposed even when the insert fails.
	 */
	void addNoteToCorpus(short absVsNum, int theCorpus, TVersion inVersion, TText theText, TNewUserNoteInfo theNotes, VarParameter<Boolean> newItemAdded, VarParameter<Boolean> hasError) {
	TRefListInfoRec refListItem;
		TAbsRefList notesRefList;
		boolean ok; 
		int theAbsIndex;
		TextInfoRec textInfo; 
		theAbsIndex= 0;
		notesRefList= theNotes.fNotesRefList;
		if(!(notesRefList==null))
				   {
			refListItem= new TRefListInfoRec();
			refListItem.ITRefListInfoRec();
			VarParameter<TRefListInfoRec> refParam=new VarParameter<TRefListInfoRec>(refListItem);
	     	notesRefList.GetRefInfo(absVsNum,inVersion,refParam);
	     	refListItem=refParam.Value;
			// Sets newItemAdded, which later decides the insert flag of the stored text.
			notesRefList.AddNewReferenceItem(inVersion,refListItem,refListItem,newItemAdded);
	      	if(!hasError.Value)
				   {
			    VarParameter<Integer> absIndexParam=new VarParameter<Integer>(theAbsIndex);
			    // The absolute index is found after the add, so a newly created reference already
			    // has its place in the list.
			    ok=notesRefList.RefListFound(new VarParameter<TRefListInfoRec>(refListItem),absIndexParam);
			    theAbsIndex=absIndexParam.Value;
			    if(ok)
					   {
			    	textInfo=new TextInfoRec();
			    	VarParameter<TextInfoRec> textInfoParam=new VarParameter<TextInfoRec>(textInfo);
				 	     initTextInfoFromText(theText,newItemAdded.Value,textInfoParam,hasError);
			     	if(!hasError.Value)
						   {
		     		__Global.InsertNewTextInfo(theAbsIndex,theCorpus,textInfoParam,this,hasError);
				}
				__Global.DisposeNewTextInfo(textInfoParam);
		     	}
		     }
		}
	}

	@Override
	public void DeleteEntireUserNote(short absVsNum, TVersion inVersion, VarParameter<Boolean> itemFound, VarParameter<Boolean> itemDeleted, VarParameter<Boolean> hasError) {
		int theCorpus; 
		TNewUserNoteInfo theNotes=null; 
		int insertPos;
		
		TRefListInfoRec		refListItem; 
	boolean doOpened;
		TextInfoRec textInfo;

		theCorpus= 0;
		insertPos= 0;
		itemDeleted.Value= false;
		doOpened= zalviVan.__Global.FileIsOpen(fTheFile);
		if(!doOpened)
			   {
	     	zalviVan.__Global.OpenTFile(fTheFile,hasError);
		}
		VarParameter<Integer> corpusParam=new VarParameter<Integer>(theCorpus);
		VarParameter<TNewUserNoteInfo> notesParam=new VarParameter<TNewUserNoteInfo>(theNotes);
		__Global.GetCorpusNotesFromVersion(inVersion,this,corpusParam,notesParam,hasError);
		theCorpus=corpusParam.Value;
		theNotes=notesParam.Value;
		if(!hasError.Value)
				   {
			refListItem=new TRefListInfoRec();
			refListItem.ITRefListInfoRec();

			theNotes.fNotesRefList.GetRefInfo(absVsNum,inVersion,new VarParameter<TRefListInfoRec>(refListItem));
			if(itemFound.Value)
					   {
		  		theNotes.fNotesRefList.DeleteReference(absVsNum,inVersion,itemDeleted,hasError);
		     		 textInfo=new TextInfoRec();
					__Global.InsertNewTextInfo(insertPos,theCorpus,new VarParameter<TextInfoRec>(textInfo),this,hasError);
		   	 }
		   }
	     
	     zalviVan.__Global.CloseTFile(fTheFile,false);}

	@Override
	public void FillUserTextFromUserNoteIndex(int theIndex, int inCorpus, TUserText aText) {
		int nChars, nStyles, nHyper=0; 
		TCharArray theChars; 
		AcArrayList<NewNoteStyleRec> newStyleInfo; 
		boolean hasError; 
		int iStyle,theEnd;
		OTColor theColor=new OTColor(); 
		String fontName=null; 
		short fontSize=0; 
		boolean rtlFlag; 
		if(!(aText==null))
				   {
			hasError= false;
			if(!zalviVan.__Global.FileIsOpen(fTheFile))
					   {
				VarParameter<Boolean> openErrorParam=new VarParameter<Boolean>(hasError);
		     	// This path opens the file with OpenFileWithOptions and option 4, not with
		     	// OpenTFile as the other methods do.
		     	zalviVan.__Global.OpenFileWithOptions(fTheFile,4,openErrorParam);
		     	hasError=openErrorParam.Value;
			}
			nChars= 0;
			nStyles= 0;
			theChars=new TCharArray(0);
			newStyleInfo=new AcArrayList<NewNoteStyleRec>();
			if(!hasError)
					   {
				VarParameter<Integer> nCharsParam=new VarParameter<Integer>(nChars);
				VarParameter<Integer> nStylesParam=new VarParameter<Integer>(nStyles);
				VarParameter<Integer> nHyperParam=new VarParameter<Integer>(nHyper);
				VarParameter<Boolean> errorParam=new VarParameter<Boolean>(hasError);
				 __Global.GetNewNotesInfoForCorpus(theIndex,inCorpus,this,nCharsParam,nStylesParam,nHyperParam,theChars,newStyleInfo,null,errorParam);
				nChars=nCharsParam.Value;
				nStyles=nStylesParam.Value;
				hasError=errorParam.Value;
				} 
			if(!hasError)
					   {
				// The text is set with nChars-2 as its end argument, while the styles below run up
				// to nChars.
				aText.fAText.SetText(theChars,0,nChars-2,false);
				// Each style runs from its own start to the next style's start, and the last style
				// runs to nChars.
				for (iStyle=1;iStyle<=nStyles;iStyle++) {
					if(iStyle==nStyles)
							   {
						theEnd=nChars;
				    }
				else
					   {
						theEnd= newStyleInfo.get(iStyle+1-1).startChar;
					}
					rtlFlag=false;
					VarParameter<String> fontNameParam=new VarParameter<String>(fontName);
					VarParameter<Short> fontSizeParam=new VarParameter<Short>(fontSize);
					VarParameter<OTColor> colorParam=new VarParameter<OTColor>(theColor);
					__Global.NewUserNoteStyleToStyleInfo(newStyleInfo.get(iStyle-1),fontNameParam,fontSizeParam,colorParam);
					fontName=fontNameParam.Value;
					fontSize=fontSizeParam.Value;
					newStyleInfo.set(iStyle-1, newStyleInfo.get(iStyle-1));
					// The font name is read from the record's byte array with a 127-byte limit,
					// and the face is converted back from the stored style parameter.
					aText.fAText.SetStyle(newStyleInfo.get(iStyle-1).startChar,theEnd,zenroVio.__Global.StrXXTypeToString(newStyleInfo.get(iStyle-1).fontName,127),(short)newStyleInfo.get(iStyle-1).fontSize,(byte)lanroRo.__Global.StyleParameterToStyle(newStyleInfo.get(iStyle-1).fontFace),colorParam,(short)newStyleInfo.get(iStyle-1).fontSuperscript,newStyleInfo.get(iStyle-1).useSmallCaps,rtlFlag,false);
					theColor=colorParam.Value;
				}
				aText.fAText.ConsolidateRuns(1,aText.fAText.getfNumRuns());
				aText.fAText.DoFullTextCal();
				}
				// The character buffer and style list are released even when reading failed.
				sybeVik.__Global.DoDisposeObject(new VarParameter<TCharArray>(theChars));
			newStyleInfo.clear();
			aText.fAText.SetSelect(aText.fAText.fLength,aText.fAText.fLength);
		  	aText.SetScrollBarRange(true);
			p100Text.__Global.UserTextScrollToLine(aText,1);	
			}
		
}

	/**
	 * fromProtoNotes must be a TNewUserNotes, since fromUserNotes is dereferenced below. A
	 * currentIndex of 0 starts a new sync, which builds the per-corpus boolean handles through
	 * DoInitialSync. A later call resumes at iToCorpus and copies one note in the direction that
	 * useFromNotesInResume selects. CheckNotesForConflict then updates the three index parameters
	 * for the next call.
	 */
	@Override
	public void SyncUserNotes(TProtoUserNotes fromProtoNotes, double priorSyncTime, boolean useFromNotesInResume, VarParameter<Integer> iToCorpus, VarParameter<Integer> currentIndex, VarParameter<Integer> fromNotesIndex, VarParameter<Boolean> hasConflict, VarParameter<Boolean> hasError) {
	int iCorpus,iFromCorpus;
	boolean isInitialPass;
	
	// Up to 20 handle lists are kept, one per corpus slot, and each starts as null.
	AcArrayList<Boolean>[] theBHandles=new AcArrayList[20];
	VarParameter<AcArrayList<Boolean>[]> handlesParam;
	TNewUserNotes fromUserNotes; 
		iFromCorpus= 0;
		fromUserNotes= !(fromProtoNotes instanceof TNewUserNotes) ? null : (TNewUserNotes)fromProtoNotes;
		hasConflict.Value= false;
		hasError.Value= false;
		for (iCorpus=1;iCorpus<=20;iCorpus++) {
			theBHandles[iCorpus-1]=null;
		}

		isInitialPass= currentIndex.Value==0;
		if(isInitialPass)
			   {
			fromNotesIndex.Value= 0;
			handlesParam=new VarParameter<AcArrayList<Boolean>[]>(theBHandles);
			__Global.DoInitialSync(fromUserNotes,this,priorSyncTime,handlesParam,hasError);
			theBHandles=handlesParam.Value;
			}
			else
				   {
			// iToCorpus is a 1-based position in this object's fTextNotes; its corpus number is
			// then looked up in the source notes.
			iCorpus=fTextNotes.get(iToCorpus.Value-1).fTheCorpus;
			VarParameter<Integer> fromCorpusParam=new VarParameter<Integer>(iFromCorpus);
			boolean found=fromUserNotes.HasNotesCorpusInfo(iCorpus,fromCorpusParam);
			iFromCorpus=fromCorpusParam.Value;
			if(found)
					   {
				// When true, the source note overwrites this object's note; otherwise the copy
				// goes the other way, with all indices swapped to match.
				if(useFromNotesInResume)
						   {
					__Global.ReplaceNewNote(fromUserNotes,this,iFromCorpus,iToCorpus.Value,fromNotesIndex.Value,currentIndex.Value,hasError);
		    	}
			else
				   {
					__Global.ReplaceNewNote(this,fromUserNotes,iToCorpus.Value,iFromCorpus,currentIndex.Value,fromNotesIndex.Value,hasError);
					}
			}
		}	
		handlesParam=new VarParameter<AcArrayList<Boolean>[]>(theBHandles);
		__Global.CheckNotesForConflict(isInitialPass,fromUserNotes,this,priorSyncTime,iToCorpus,currentIndex,fromNotesIndex,handlesParam,hasConflict,hasError);
		theBHandles=handlesParam.Value;

		// The handles are disposed using the source object's corpus count.
		__Global.DisposeBooleanHandles(fromUserNotes.getfNumCorpus(),new VarParameter<AcArrayList<Boolean>[]>(theBHandles));
	}
	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}
	/**
	 * Singleton metaclass that lets code holding only a class reference create a TNewUserNotes
	 * through new_, which runs the file-reading constructor.
	 */
	public static class MetaClass  extends TProtoUserNotes.MetaClass {
		public static final MetaClass Instance = new MetaClass();
		protected MetaClass()
		{
		}
		@Override
		public Class ActualType() {
			return TNewUserNotes.class;

		}
		public Object new_(TFile aFile,VarParameter<Boolean> hasError) {
			Object Result;
			Result=new TNewUserNotes(aFile,hasError);
			return Result;
			
		}
	}
}
