package evvoVio;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import com.braveria.lsb.AccordanceApp;

import java.io.IOException;
import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import lanroRo.TDictionary;
import lanroRo.TStrArray;

import zalviVan.TFile;

import p030Settings.ConcordDisplayRec;
import p030Settings.GraphicsDisplayRec;
import p030Settings.StatisticsDisplayRec;
import p030Settings.VersionInfoRec;
import p030Settings.WdFreqDisplayRec;

import p100Text.TError;

public class TProtoVersion extends TObject
{
	public String fVersionName;
	public short fTheCorpus;
	public boolean fHasTags;
	public boolean fHasDisplay;
	public boolean fIsHelps;
	public boolean fIsParallel;
	public boolean fHasResourcesFolder;
	public ByteBuffer fCopyrt;
  public TFile fTheFile;
  public int fTheDocNum;
  /**
   * Defaults to 1, which is the only value for which reference parsing is given the native
   * book-name table.
   */
  public short       fLanguage;
  public TDictionary fExtraInfo;
public TFile fTheResourcesFolder;
public TVsTable fNonBiblicalVsTable;
	public TVsTable fVsTable;

  public String fVersionAbbr;
  public boolean fSameAsBkAbbrev;
//  use CDRom is checked to see whether corpora use a CD rom
  public boolean fUseCDRom;
  public boolean fUseNewTables;
public TVsMatch fVsMatch;
public TVsMatch fNonBiblicalVsMatch;
public boolean fUseGroupUnlocking;
/**
 * Book count from LoadBookInfo; it sizes every book-name and abbreviation array, so LoadBookInfo
 * must run before LoadNativeBookNames and NewFillAbbrev.
 */
public short fNBks;
  // number of books;
public TStrArray fBookAbbr;
// book names
public TStrArray fBookNames;
public TStrArray fNativeBookNames;
public StatisticsDisplayRec fStatisticsDocDisplay;
public GraphicsDisplayRec fGraphicsDocDisplay;
public WdFreqDisplayRec fWdFreqDocDisplay;
public ConcordDisplayRec fConcordDocDisplay;
public boolean fUsePointedForms;
public boolean fIntroWasShown;
public boolean fUseVerseChapterString;
public boolean fHasNativeBookName;
public boolean fUseKeyNumber;
public boolean fUseMorphSeparator;
public boolean fHasLargeTabTable;
public boolean fHasLongAbbreviations;
public boolean fUseNewCopticSorting;
public boolean fIsUserBible;
public boolean fIsUnicodeText;
public boolean fUseUnicodeIndexing;
public boolean fUseUnicodeCharForWd;
public boolean fUseEnhancedStrongs;
  public boolean fUseLongIntText;

	public TProtoVersion( TFile aFile, short docNum,
		@ValueTypeParameter VarParameter<Boolean> hasError )
	{
  this.InitAllVariables(aFile, (short) docNum);

  	hasError.Value = false;

  zalviVan.__Global.SetPositionMode( aFile, (short) 0 );
  {
  // Each out-parameter is copied into a fresh VarParameter, passed to the callee, and copied back,
  // so the callee's result reaches the caller's hasError.
  VarParameter<Boolean> tmpVar = new VarParameter<>(hasError.Value);
  zalviVan.__Global.SetFilePosition( aFile, 0, (short) -1, tmpVar );
  hasError.Value = tmpVar.Value;
  }
	if ( !hasError.Value )
		{
  	{
  	  VarParameter<Boolean> tmpVar = new VarParameter<>(hasError.Value);
  	  GetVersionInfo( aFile, tmpVar );
  	  hasError.Value = tmpVar.Value;
  	}
		}

	if ( !hasError.Value )
		{
	{
	  VarParameter<Boolean> tmpVar = new VarParameter<>(hasError.Value);
	  GetCopyRightInfo( aFile, tmpVar );
	  hasError.Value = tmpVar.Value;
	}
		}
	// Open files are pruned only after the header has been read without error.
	if ( !hasError.Value )
  AccordanceApp.CloseUnusedOpenFiles( this, false );

	if ( !hasError.Value )
  	{
  	{
  	  VarParameter<Boolean> tmpVar = new VarParameter<>(hasError.Value);
  	  LoadRemainingFiles( aFile, tmpVar );
  	  hasError.Value = tmpVar.Value;
  	}
  	}
// Logged whether or not loading failed, so failed creations also show up in the memory log.
AndroidLogger_2.Log(0, "accord-memory",
		Remobjects.Elements.System.__Global.op_Addition("** Creating ", this.fVersionAbbr));
	}

	
	/**
	 * Reads the version header and rejects modules whose required minimum version is higher than
	 * the running version code. The first read also sets the file's byte order from the full
	 * module name, and every later multi-byte read depends on that.
	 */
	void GetVersionInfo( TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError )
	{
	  VersionInfoRec versionParms = null;
	  byte[] sTemp = new byte[256];
	  
	if ( !hasError.Value )
	{
      VarParameter<byte[]> tmpVar0 = new VarParameter<>(sTemp);
      VarParameter<Boolean> tmpVar1 = new VarParameter<>(hasError.Value);
    zalviVan.__Global.SetEndianFlagByFullModuleName( aFile, tmpVar0, tmpVar1 );
    sTemp = tmpVar0.Value;
    hasError.Value = tmpVar1.Value;
	}

	if ( !hasError.Value )
		{
  // The 256-byte buffer holds at most 255 name bytes.
  this.fVersionName = zenroVio.__Global.StrXXTypeToString( sTemp, 255 );
  	{
  	  VarParameter<VersionInfoRec> tmpVar = new VarParameter<>(versionParms);
    	  VarParameter<Boolean> tmpVar2 = new VarParameter<>(hasError.Value);
  	  __Global.ReadVersionInfoRec( aFile, tmpVar, tmpVar2 );
  	  versionParms = tmpVar.Value;
  	  hasError.Value = tmpVar2.Value;
  	}
		}
	
  {
	VarParameter<VersionInfoRec> tmpVar = new VarParameter<>(versionParms);
	// Runs even when hasError is set, with the flag passed in so the callee can skip setting flags
	// from a record that was not read.
	this.InitVersionFlags( tmpVar, hasError.Value );
	versionParms = tmpVar.Value;
  }

	short versionCode = 0;
	short minorVersion = 0;
	if ( !hasError.Value )
		{
 	{
 	  VarParameter<Short> tmpVar = new VarParameter<>(versionCode);
 	  VarParameter<Short> tmpVar2 = new VarParameter<>(minorVersion);
 	  VarParameter<Boolean> tmpVar3 = new VarParameter<>(hasError.Value);
 	  lanroRo.__Global.GetVersionCode( tmpVar, tmpVar2, tmpVar3 );
 	  versionCode = tmpVar.Value;
 	  minorVersion = tmpVar2.Value;
 	  hasError.Value = tmpVar3.Value;
 	}
		}
	if ( !hasError.Value )
		{
		// For example, a record with fMinVersion 5 fails against version code 4, and error 7500 is
		// shown with the abbreviation, truncated to 255 bytes by the round trip through a byte
		// array.
		hasError.Value = versionParms.fMinVersion > versionCode;

		if ( hasError.Value )
			{
  		sTemp = zenroVio.__Global.StrToByteArray( this.fVersionAbbr, 255 );
  		
     p060Access.__Global.ShowError( (short) 7500, (short) 12, zenroVio.__Global.StrXXTypeToString(sTemp, 255) );
			}
		}


	// the following long values are read and discarded
	if ( ( this.fUseCDRom || this.fUseGroupUnlocking ) && !hasError.Value )
		{
		{
		  VarParameter<Boolean> tmpVar = new VarParameter<>(hasError.Value);
		  // Zero, one or two long values are skipped: one when either the CD or group-unlocking
		  // flag is set, and a second only for group unlocking, which keeps the file position
		  // aligned for GetCopyRightInfo.
		  zalviVan.__Global.ReadLongInt( aFile, tmpVar );
		  hasError.Value = tmpVar.Value;
		}
		}

	if ( this.fUseGroupUnlocking && !hasError.Value )
  	{
		{
		  VarParameter<Boolean> tmpVar2 = new VarParameter<>(hasError.Value);
		  zalviVan.__Global.ReadLongInt( aFile, tmpVar2 );
		  hasError.Value = tmpVar2.Value;
		}
		
  	}
		}

	/**
	 * Has an empty body in this class, so the version flags keep the defaults from
	 * InitAllVariables unless a subclass overrides this method.
	 */
	public void InitVersionFlags( VarParameter<VersionInfoRec> versionInfo, boolean hasError )
	{
	}

	/**
	 * Copies extra module information only when the resources-folder flag is set, otherwise clears
	 * it. The hasError flag is not changed here.
	 */
	public void LoadRemainingFiles( TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError )
	{
	if ( this.fHasResourcesFolder )
		{
  this.fExtraInfo = aldaLia.__Global.CopyExtraInfoForModule( aFile );
		}
	else
		{
  this.fExtraInfo = null;
		}
	}

	/**
	 * Reads the book count and then one fixed-size name record per book. fBookAbbr is only
	 * allocated here and is filled later by NewFillAbbrev.
	 */
	public void LoadBookInfo( TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError )
	{
	int nBooks;
	  int nTemp;

	  {
	    VarParameter<Boolean> tmpVar = new VarParameter<>(hasError.Value);
	    nTemp = zalviVan.__Global.ReadLongInt( aFile, tmpVar );
	    hasError.Value = tmpVar.Value;
	  }
	nBooks = nTemp;

  // Rejects counts that would not fit the short fNBks, for example 40000, which would wrap to a
  // negative value when cast.
  if ( nBooks < 0 || nBooks > Short.MAX_VALUE )
  	{
  	hasError.Value = true;
  	return;
  	}

  this.fNBks = (short) nBooks;

	/* this procedure fills the books table from the file */
  this.fBookNames = new TStrArray( nBooks );

	{
	  VarParameter<TStrArray> tmpVar = new VarParameter<>(this.fBookNames);
  	  VarParameter<Boolean> tmpVar2 = new VarParameter<>(hasError.Value);
	  zalviVan.__Global.FillStrArrayFromFile( aFile, tmpVar, -1, nBooks, jalreTor.__Global.SizeOfStr( 31 ), tmpVar2 );
	  this.fBookNames = tmpVar.Value;
	  hasError.Value = tmpVar2.Value;
	}

  this.fBookAbbr = new TStrArray( nBooks );

	}

	/**
	 * Reads a second table of fNBks fixed-size name records, using the same record size as
	 * fBookNames, from the current file position.
	 */
	public void LoadNativeBookNames( TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError )
	{
  this.fNativeBookNames = new TStrArray( this.fNBks );

	{
	  VarParameter<TStrArray> tmpVar = new VarParameter<>(this.fNativeBookNames);
  	  VarParameter<Boolean> tmpVar2 = new VarParameter<>(hasError.Value);
	  zalviVan.__Global.FillStrArrayFromFile( aFile, tmpVar, -1, this.fNBks, jalreTor.__Global.SizeOfStr( 31 ), tmpVar2 );
	  this.fNativeBookNames = tmpVar.Value;
	  hasError.Value = tmpVar2.Value;
	}
	}

	/**
	 * With long abbreviations, fills fBookAbbr directly from 31-size records. Otherwise it reads
	 * 7-size records into a temporary array and copies them into the bkAbbr argument, so only that
	 * branch writes to bkAbbr.
	 */
	public void NewFillAbbrev( TFile aFile, TStrArray bkAbbr, @ValueTypeParameter VarParameter<Boolean> hasError )
	{
  	{
	  if ( this.fHasLongAbbreviations )
		{
  	  VarParameter<TStrArray> tmpVar = new VarParameter<>(this.fBookAbbr);
    	  VarParameter<Boolean> tmpVar2 = new VarParameter<>(hasError.Value);
		  zalviVan.__Global.FillStrArrayFromFile( aFile, tmpVar, -1, this.fNBks, jalreTor.__Global.SizeOfStr( 31 ), tmpVar2 );
		  this.fBookAbbr = tmpVar.Value;
		  hasError.Value = tmpVar2.Value;
		}
	  else
		{
		TStrArray tempBkAbbr;
		  tempBkAbbr = new TStrArray( this.fNBks );
  	  {
    	  VarParameter<TStrArray> tmpVar3 = new VarParameter<>(tempBkAbbr);
      	  VarParameter<Boolean> tmpVar4 = new VarParameter<>(hasError.Value);
  	    zalviVan.__Global.FillStrArrayFromFile( aFile, tmpVar3, -1, this.fNBks, jalreTor.__Global.SizeOfStr( 7 ), tmpVar4 );
  	    tempBkAbbr = tmpVar3.Value;
  	    hasError.Value = tmpVar4.Value;
  	  }
		  // bkAbbr is cleared first so that the copied entries take indices starting from its
		  // first slot.
		  bkAbbr.Clear();
		  {
		  int firstIndex = 1;
		  int lastIndex = this.fNBks;
		  if ( ((firstIndex) <= (lastIndex)) )
		  {
		  int nArrayEntry = firstIndex;
		  // Runs through indices 1 to fNBks inclusive, so with fNBks 3 it copies entries 1, 2 and
		  // 3. The guard above skips the loop when fNBks is 0.
		  do {
  		  bkAbbr.AddString( tempBkAbbr.StringAtIndex( nArrayEntry ) );
		  } while ( ( nArrayEntry++ != lastIndex ) );
		  }
		  }
  		tempBkAbbr.Clear();
		}
  	}

	}

	/**
	 * Builds the verse table from the current file position. On a prior error the table is set to
	 * null, so callers must check hasError before using fVsTable.
	 */
	public void GetVerseTable( boolean needExactBookEntry, TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError )
	{
  if ( !hasError.Value )
		{
  	{
  	  VarParameter<Boolean> tmpVar2 = new VarParameter<>(hasError.Value);
  	this.fVsTable = new TVsTable( aFile, 0, this.fUseVerseChapterString, needExactBookEntry, tmpVar2 );
  	hasError.Value = tmpVar2.Value;
  	}
  // If the matching table was built before this table existed, it is given this table as its
  // source.
  if ( (this.fVsMatch != null) && (this.fVsMatch.fFromTable == null) )
  	this.fVsMatch.fFromTable = this.fVsTable;
		}
  else
  	this.fVsTable = null;
	}

	/**
	 * Builds the verse-matching table against fVsTable as it stands now, which may still be null
	 * when this runs before GetVerseTable.
	 */
	public void GetVsMatchingTable( boolean useNewTables, TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError )
	{
  if ( !hasError.Value )
	  {
  	{
  	  VarParameter<Boolean> tmpVar2 = new VarParameter<>(hasError.Value);
  	  this.fVsMatch = new TVsMatch( aFile, this, this.fVsTable, useNewTables, tmpVar2 );
  	  hasError.Value = tmpVar2.Value;
  	}
	  }
  else
  	this.fVsMatch = null;
	}

	/**
	 * Converts an absolute verse number into the book number and a numeric reference string, then
	 * prefixes the book abbreviation. For example, abbreviation "Gen" and reference "1:1" give
	 * "Gen 1:1". Requires fVsTable to be loaded.
	 */
	public void GetStdRefString( short absVsNum,
  	                             VarParameter<String> sRef )
	{
	String bkAbbr = null;
	short bkNum = 0;
	String sRefNum = null;
  {
	VarParameter<Short> tmpVar2 = new VarParameter<>(bkNum);
	VarParameter<String> tmpVar3 = new VarParameter<>(sRefNum);
    this.fVsTable.AbsVsToStrRef( (short) absVsNum, false, false, tmpVar2, tmpVar3 );
    bkNum = tmpVar2.Value;
    sRefNum = tmpVar3.Value;
  }

  bkAbbr = __Global.GetBkAbbreviation( (short) bkNum, this );

  sRef.Value = zenroVio.__Global.CONCAT( new String[]{ bkAbbr, " ", sRefNum } );
	}

	/**
	 * Returns the stored name as is when names double as abbreviations; otherwise the name first
	 * goes through SetToProperName.
	 */
	public void GetBkName( short bookNum, VarParameter<String> bookName )
	{
	String testName;
  testName= this.fBookNames.StringAtIndex(bookNum);
  if ( !this.fSameAsBkAbbrev )
		{
		VarParameter<String> tmpVar = new VarParameter<>(testName);
  	caltaNex.__Global.SetToProperName(tmpVar);
  	testName = tmpVar.Value;
		}

  bookName.Value = testName;
	}

	/**
	 * Parses a single reference into an absolute verse number using the loaded book and verse
	 * tables. sRef is written back because the parser may change the text.
	 */
	public void SimpleRefToAbsVerse( VarParameter<String> sRef, @ValueTypeParameter VarParameter<Short> absVsNum,
		TError errorMessage )
	{
	TStrArray nativeBkNames;
  // native book names are only offered for language 1
  if ( this.fLanguage == 1 )
  	nativeBkNames = this.fNativeBookNames;
  else
  	nativeBkNames = null;
  {
	VarParameter<String> tmpVar = new VarParameter<>(sRef.Value);
	VarParameter<Short> tmpVar2 = new VarParameter<>(absVsNum.Value);
    __Global.GenSimpleRefToAbsVerse( this, this.fVsTable, this.fVsMatch, this.fBookNames, nativeBkNames,
    	this.fSameAsBkAbbrev, tmpVar, tmpVar2, errorMessage );
    sRef.Value = tmpVar.Value;
    absVsNum.Value = tmpVar2.Value;
  }
	}

	/**
	 * Parses a reference that may cover several ranges into theVGroup, returning the group count
	 * in nVGroup. sortMerge and doAccumulate are passed through unchanged to the shared parser.
	 */
	public void RefToVerseGroup( VarParameter<String> sRef, AcArrayList<VerseGroup> theVGroup,
		@ValueTypeParameter VarParameter<Short> nVGroup, TError errorMessage, boolean sortMerge,
		boolean doAccumulate, @ValueTypeParameter VarParameter<Boolean> hasError )
	{
	TStrArray nativeBkNames;
  // native book names are only offered for language 1
  if ( this.fLanguage == 1 )
  	nativeBkNames = this.fNativeBookNames;
  else
  	nativeBkNames = null;
  {
	VarParameter<String> tmpVar = new VarParameter<>(sRef.Value);
	VarParameter<Short> tmpVar2 = new VarParameter<>(nVGroup.Value);
	VarParameter<Boolean> tmpVar3 = new VarParameter<>(hasError.Value);
    __Global.GenRefToVerseGroup( this, this.fVsTable, this.fVsMatch, this.fBookNames, nativeBkNames,
    	this.fSameAsBkAbbrev, tmpVar, theVGroup, tmpVar2, errorMessage, sortMerge, doAccumulate, tmpVar3 );
    sRef.Value = tmpVar.Value;
    nVGroup.Value = tmpVar2.Value;
    hasError.Value = tmpVar3.Value;
  }
	}

/**
 * Default answers for this base type: no display indices, no word lists to unload, no fonts and no
 * justification.
 */
public int GetNumDisplayIndices()
  {
  	return 0;
  }
public void UnloadAllWordLists()
  {
  }
public TDictionary GetExtraInfoForModule() { return this.fExtraInfo; }

public boolean VersionHasFont( short theFont )
	{
  return false;
  	}
public boolean VersionUseJustify(){ return false;}
	/**
	 * Resets every flag to false and every table to null before anything is read, so the reading
	 * code and Free can test for null safely. The four display records get their defaults, the
	 * statistics one from a freshly created version record.
	 */
	public void InitAllVariables( TFile aFile, short docNum )
	{
  this.fTheFile = aFile;
  this.fVersionName = "";
  this.fVersionAbbr = "";
  this.fCopyrt = null;
  this.fTheDocNum = docNum;
  this.fLanguage = 1;
  this.fTheCorpus = 0;
    this.fNBks = 0;
  this.fHasTags = false;
  this.fHasDisplay = false;
  this.fIsHelps = false;
  this.fIsParallel = false;
  this.fSameAsBkAbbrev = false;
  this.fUseCDRom = false;
  this.fUseNewTables = false;
  this.fUseGroupUnlocking = false;
  this.fUsePointedForms = false;
  this.fIntroWasShown = false;
  this.fUseVerseChapterString = false;
  this.fHasNativeBookName = false;
  this.fUseKeyNumber = false;
  this.fUseMorphSeparator = false;
  this.fHasLargeTabTable = false;
  this.fHasLongAbbreviations = false;
  this.fUseNewCopticSorting = false;
this.fIsUserBible = false;
this.fIsUnicodeText = false;
	this.fUseUnicodeIndexing = false;
this.fUseUnicodeCharForWd = false;
this.fUseEnhancedStrongs = false;

  this.fHasResourcesFolder = false;
  this.fUseLongIntText = false;
  this.fBookNames = null;
  this.fNativeBookNames = null;
  this.fBookAbbr = null;
  this.fVsTable = null;
  this.fNonBiblicalVsTable = null;
  this.fVsMatch = null;
  this.fNonBiblicalVsMatch = null;
  this.fTheResourcesFolder = null;
  
  {
    VersionInfoRec versionInfo = new VersionInfoRec();
    VarParameter<VersionInfoRec> tmpVar = new VarParameter<>(versionInfo);
    this.fStatisticsDocDisplay = p030Settings.__Global.GetDefaultStatisticsDisplayInfo(tmpVar);
  }
  this.fGraphicsDocDisplay = p030Settings.__Global.GetDefaultGraphicsDisplayInfo();
  this.fWdFreqDocDisplay = p030Settings.__Global.GetDefaultWdFreqDisplayInfo();
  this.fConcordDocDisplay = p030Settings.__Global.GetDefaultConcordDisplayInfo();

	}
	
	@Override
	public void Free()
	{
	AndroidLogger_2.Log(0, "accord-memory",
		Remobjects.Elements.System.__Global.op_Addition("***Freeing ", this.fVersionAbbr));
  if ( this.fExtraInfo != null )
  	this.fExtraInfo.Free();
  if ( this.fNonBiblicalVsTable != null )
  	this.fNonBiblicalVsTable.Free();
  if ( this.fNonBiblicalVsMatch != null )
  	this.fNonBiblicalVsMatch.Free();
  if ( this.fCopyrt != null )
  	this.fCopyrt.clear();
  if ( this.fBookNames != null )
  	{
    this.fBookNames.Clear();
  this.fBookNames = null;
  	}
  if ( this.fNativeBookNames != null )
  	{
    this.fNativeBookNames.Clear();
  this.fNativeBookNames = null;
  	}
  if ( this.fBookAbbr != null )
  	{
    this.fBookAbbr.Clear();
    this.fBookAbbr = null;
  	}

  this.fCopyrt = null;
  zalviVan.__Global.CloseTFile( this.fTheFile, false );
  {
    VarParameter<TFile> tmpVar = new VarParameter<>(this.fTheFile);
  zalviVan.__Global.DoDisposeTFile( tmpVar );
  this.fTheFile = tmpVar.Value;
  }
  super.Free();
	}
	/**
	 * Closes only the underlying stream and sets it to null, which lets RefreshFileHandle see that
	 * it must reopen it. The TFile itself is kept.
	 */
	public void CloseFileHandle() throws IOException
	{
		if(this.fTheFile.fFileRef != null)
		{
			this.fTheFile.fFileRef.close();
			this.fTheFile.fFileRef = null;
		}
	}

	/**
	 * Reopens the file with option 258 when it has no stream, for example after CloseFileHandle.
	 */
	public void RefreshFileHandle()
	{
		if(((this.fTheFile == null)? null: this.fTheFile.fFileRef) == null)
		{
			boolean hasError = false;

		{ VarParameter<Boolean> tmpVar2 = new VarParameter<>(hasError); zalviVan.__Global.OpenFileWithOptions(this.fTheFile, 258, tmpVar2);hasError = tmpVar2.Value;}
		}
	}
	
	public void GetCopyRightInfo( TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError )
	{
	int iLen;
  {
	  VarParameter<Boolean> tmpVar = new VarParameter<>(hasError.Value);
	  iLen = zalviVan.__Global.ReadLongInt( aFile, tmpVar );
	  hasError.Value = tmpVar.Value;
  }
  if ( iLen < 0 )
  	{
  	hasError.Value = true;
  	return;
  	}
  this.fCopyrt = ByteBuffer.allocate(iLen);
  // The buffer is given the file's byte order so that later multi-byte reads from it match the
  // file.
  zalviVan.__Global.CheckSetEndianness(aFile, this.fCopyrt);
  {
	  VarParameter<Boolean> tmpVar2 = new VarParameter<>(hasError.Value);
	  aFile.PosReadFile(this.fCopyrt, -1, iLen, true, tmpVar2 );
	  hasError.Value = tmpVar2.Value;
  }
    this.fCopyrt.position(0);
	}

	/**
	 * Class-reference object for the TObject hierarchy. Instance is the single shared copy, and
	 * new_ passes its arguments straight to the constructor.
	 */
	public static class MetaClass extends TObject.MetaClass
{
public static final TProtoVersion.MetaClass Instance = new TProtoVersion.MetaClass();

protected MetaClass() {}

@Override
public Class ActualType() { return TProtoVersion.class; }


public Object new_( TFile aFile, short docNum, @ValueTypeParameter VarParameter<Boolean> hasError )
  {
  TProtoVersion newObj = new TProtoVersion( aFile, (short) docNum,
  	hasError );
  return newObj;
  }
}

@Override
public TObject.MetaClass GetMetaClass() {
	return TProtoVersion.MetaClass.Instance;
}
}
