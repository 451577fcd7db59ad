/*
 * Loads a word list file into five word lists held as fields. The constructor rewinds the file,
 * reads its version record through getVersionInfo, then calls loadAllData twice, first for the
 * lemma lists and then for the root lists, and finally closes the file. Each step reads
 * sequentially from the current file position, so the call order fixes the order in which the
 * lists must appear in the file. Errors travel through the shared hasError flag, and later steps
 * are skipped once it is set.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import zalviVan.TFile;

import p030Settings.VersionInfoRec;

import evvoVio.TGkHebWordList;
import evvoVio.TWordList;

public class TRoot extends TObject
{

	/**
	 * Language code passed to every word list constructor; set by getVersionInfo, and left at 1
	 * when the version record could not be read.
	 */
	public short						fLanguage;
	public TWordList					fLemmaList;
	public TWordList					fLemmaRoots;
	public TWordList					fRootList;
	public TWordList					fRootLemmas;
	public TWordList					fTheRoots;
	/**
	 * Kept so Free can release it, although the constructor has already closed it.
	 */
	public TFile						fTheRootFile;

public TRoot(TFile aRootFile,
	@ValueTypeParameter VarParameter<Boolean> hasError)
{
	fLemmaList = null;
	fLemmaRoots = null;
	fRootList = null;
	fRootLemmas = null;
	fTheRoots = null;
	VarParameter<Boolean> vDummy;
	fTheRootFile = aRootFile;
	// Each call gets a fresh VarParameter seeded with the current flag, and the result is copied
	// back afterwards, so an earlier error reaches the callee.
	vDummy = new VarParameter<Boolean>(hasError.Value);
	zalviVan.__Global.SetFilePosition(aRootFile, 0, (short) -1, vDummy);
	hasError.Value = vDummy.Value;
	vDummy = new VarParameter<Boolean>(hasError.Value);
	getVersionInfo(aRootFile, vDummy);
	hasError.Value = vDummy.Value;
	if ( !hasError.Value )
	{
		vDummy = new VarParameter<Boolean>(hasError.Value);
		loadAllData(aRootFile, false, vDummy);
		hasError.Value = vDummy.Value;
	}
	// The root lists follow the lemma lists in the file, so this second pass must run after the
	// first.
	if ( !hasError.Value )
	{
		vDummy = new VarParameter<Boolean>(hasError.Value);
		loadAllData(aRootFile, true, vDummy);
		hasError.Value = vDummy.Value;
	}
	// Runs whatever the error flag says, so the file is closed after both a failed and a
	// successful load.
	zalviVan.__Global.CloseTFile(aRootFile, (boolean) false);
}
/**
 * Reads the file header in order: a fixed-length string record, the version record, then the
 * program's own version code. The file is rejected when the record's minimum version is higher
 * than that code; for example fMinVersion 5 against a code of 4 sets hasError and shows an error
 * naming the file. The minor code is read but never compared.
 */
void getVersionInfo(TFile aRootFile,
		@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		byte[] sTemp = new byte[256] ;
		short versionCode = 0;
		short versionMinorCode = 0;
		VersionInfoRec versionInfo = null;
		VarParameter<Boolean> vDummy;
		if ( !hasError.Value )
		{
			// Read past the leading string record
			ByteBuffer myBBG = ByteBuffer.allocate(jalreTor.__Global.SizeOfStr(255));
			zalviVan.__Global.CheckSetEndianness(aRootFile, myBBG);
			vDummy = new VarParameter<Boolean>(hasError.Value);
			aRootFile.PosReadFile(myBBG, -1, jalreTor.__Global.SizeOfStr(255), true, vDummy);
			hasError.Value = vDummy.Value;
			((Buffer) myBBG).position(0);
			myBBG.get(sTemp, 0, myBBG.capacity());
		}
		if ( !hasError.Value )
		{
			VarParameter<VersionInfoRec> versionInfoTemp = new VarParameter<VersionInfoRec>(versionInfo);
			vDummy = new VarParameter<Boolean>(hasError.Value);
			evvoVio.__Global.ReadVersionInfoRec(aRootFile, versionInfoTemp, vDummy);
			versionInfo = versionInfoTemp.Value;
			hasError.Value = vDummy.Value;
		}
		if ( !hasError.Value )
		{
			VarParameter<Short> versionCodeTemp = new VarParameter<Short>(versionCode);
			VarParameter<Short> versionMinorCodeTemp = new VarParameter<Short>(versionMinorCode);
			vDummy = new VarParameter<Boolean>(hasError.Value);
			lanroRo.__Global.GetVersionCode(versionCodeTemp, versionMinorCodeTemp, vDummy);
			versionCode = versionCodeTemp.Value;
			versionMinorCode = versionMinorCodeTemp.Value;
			hasError.Value = vDummy.Value;
		}
		// Assigned before the error check so fLanguage holds a value even when the record read
		// failed.
		fLanguage = 1;
		if ( !hasError.Value )
		{
			fLanguage = (short) versionInfo.fLang;
		}
		if ( !hasError.Value )
		{
			hasError.Value = versionInfo.fMinVersion > versionCode;
			if ( hasError.Value )
			{
				p060Access.__Global.ShowError((short) 7500, (short) 12, zalviVan.__Global.GetFileName(aRootFile));
			}
		}
	}
/**
 * Reads consecutive word lists. With isRootData false it fills fLemmaList and then fLemmaRoots;
 * with true it fills fRootList, fRootLemmas and then fTheRoots. The first list is read without
 * checking hasError, so callers must check it first, as the constructor does.
 */
void loadAllData(TFile aRootFile, boolean isRootData,
		@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		VarParameter<Boolean> vDummy;
		if (isRootData)
		{
			TGkHebWordList aWdList;
			vDummy = new VarParameter<Boolean>(hasError.Value);
			aWdList = new TGkHebWordList(aRootFile, fLanguage, null, false, false, false, false, false, vDummy);
			hasError.Value = vDummy.Value;
			fRootList = aWdList;
		}
		else
		{
			TGkHebWordList aWdList;
			vDummy = new VarParameter<Boolean>(hasError.Value);
			aWdList = new TGkHebWordList(aRootFile, fLanguage, null, false, false, false, false, false, vDummy);
			hasError.Value = vDummy.Value;
			fLemmaList = aWdList;
		}
		if ( !hasError.Value )
		{
			if (isRootData)
			{
				TWordList aWdList;
				vDummy = new VarParameter<Boolean>(hasError.Value);
				aWdList = new TWordList(aRootFile, fLanguage, null, false, false, false, false, false, vDummy);
				hasError.Value = vDummy.Value;
				fRootLemmas = aWdList;
			}
			else
			{
				TWordList aWdList;
				vDummy = new VarParameter<Boolean>(hasError.Value);
				aWdList = new TWordList(aRootFile, fLanguage, null, false, false, false, false, false, vDummy);
				hasError.Value = vDummy.Value;
				fLemmaRoots = aWdList;
			}
		}
		// This third list exists only in the root section of the file.
		if (isRootData && !hasError.Value)
		{
			TGkHebWordList aWdList;
			vDummy = new VarParameter<Boolean>(hasError.Value);
			aWdList = new TGkHebWordList(aRootFile, fLanguage, null, false, false, false, false, false, vDummy);
			hasError.Value = vDummy.Value;
			fTheRoots = aWdList;
		}
	}
/**
 * Loading can stop at an error and leave later lists null, hence the null checks.
 */
@Override
	public void Free()
	{
		{
		if(fTheRootFile != null) fTheRootFile.Free(); }
		{
		if(fLemmaList != null) fLemmaList.Free(); }
		{
		if(fLemmaRoots != null) fLemmaRoots.Free(); }
		{
		if(fRootList != null) fRootList.Free(); }
		{
		if(fRootLemmas != null) fRootLemmas.Free(); }
		{
		if(fTheRoots != null) fTheRoots.Free(); }
		super.Free();
	}



public static class MetaClass extends TObject.MetaClass
{
    public static final MetaClass Instance = new MetaClass();

	protected MetaClass()
	{
		super();
	}

	@Override
	public Class ActualType()
	{
		return TRoot.class;
	}

	/**
	 * Factory used through the metaclass; it forwards the error flag to the constructor and copies
	 * the result back.
	 */
	public Object new_(TFile aRootFile,
		@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		VarParameter<Boolean> vDummy = new VarParameter<Boolean>(hasError.Value);
		TRoot result = new TRoot(aRootFile, vDummy);
		hasError.Value = vDummy.Value;
		return result;
	}
};


@Override
	public TObject.MetaClass GetMetaClass()
	{
		return TRoot.MetaClass.Instance;
	}
}
