/*
 * Loads two word lists from a gloss file. The first, fWordList, takes its class and language from
 * the file's version record. The second, fGlossList, is always read with language 1. The
 * constructor closes the file once both lists are read, and Free later disposes of the file and
 * frees the lists. An error at any step leaves the lists not yet built as null.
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

public class TGloss extends TObject
{
	// Fields
	public TFile fTheGlossFile;
	public short fLanguage; // language from the file's version info
	/**
	 * Set from bit 0 of the version record's flags; when true, fWordList is created as a
	 * TGkHebWordList.
	 */
	public boolean fUsePointedLemmas;
	public TWordList fWordList;
	public TWordList fGlossList;
	
	//
	// Create
	//
	public TGloss(TFile aGlossFile, @ValueTypeParameter VarParameter<Boolean> error)
	{
		fTheGlossFile = aGlossFile;
		getVersionInfo(aGlossFile, error);
		if (!error.Value)
		{
			if (fUsePointedLemmas)
				fWordList = new TGkHebWordList(aGlossFile, fLanguage, null, false, false, false, false, false, error);
			else
				fWordList = new TWordList(aGlossFile, fLanguage, null, false, false, false, false, false, error);
		}
		else
			fWordList = null;
		if (!error.Value)
			fGlossList = new TWordList(aGlossFile, (short) 1, null, false, false, false, false, false, error);
		else
			fGlossList = null;
		// The file is closed here but stays in fTheGlossFile so that Free can dispose of it, even
		// when an error occurred.
		zalviVan.__Global.CloseTFile(aGlossFile, false);
	}
	
	//
	// getVersionInfo
	//
	void getVersionInfo(TFile aGlossFile, @ValueTypeParameter VarParameter<Boolean> error)
	{
		VersionInfoRec the_record;
		byte[] sTemp;
		short minVers, maxVers;
		
		the_record = null;
		minVers = 0; maxVers = 0;
		sTemp = new byte[256];
		zalviVan.__Global.SetFilePosition(aGlossFile, 0, (short) -1, error);
		if (!error.Value)
		{
			// Reads SizeOfStr(255) bytes from the start of the file into sTemp, with the buffer's
			// byte order set for this file, before the version record is read.
			ByteBuffer buffer = ByteBuffer.allocate(jalreTor.__Global.SizeOfStr(255));
			zalviVan.__Global.CheckSetEndianness(aGlossFile, buffer);
			aGlossFile.PosReadFile(buffer, -1, jalreTor.__Global.SizeOfStr(255), true, error);
			((Buffer) buffer).position(0);
			buffer.get(sTemp, 0, buffer.capacity());
		}
		if (!error.Value)
		{
			VarParameter<VersionInfoRec> recordRef = new VarParameter<>(the_record);
			evvoVio.__Global.ReadVersionInfoRec(aGlossFile, recordRef, error);
			the_record = recordRef.Value;
		}
		if (!error.Value)
		{
			VarParameter<Short> minVersRef = new VarParameter<>(minVers);
			VarParameter<Short> maxVersRef = new VarParameter<>(maxVers);
			lanroRo.__Global.GetVersionCode(minVersRef, maxVersRef, error);
			minVers = minVersRef.Value;
			maxVers = maxVersRef.Value;
		}
		// If any earlier step failed, the language falls back to 1 and pointed lemmas are off,
		// while error stays set for the caller.
		if (!error.Value)
		{
			fLanguage = (short) (the_record.fLang);
			fUsePointedLemmas = (the_record.fFlags & (1 << 0)) != 0;
		}
		else
		{
			fLanguage = 1;
			fUsePointedLemmas = false;
		}
		if (!error.Value)
		{
			// fLanguage has already been taken from the record. A file whose fMinVersion exceeds
			// the minVers from GetVersionCode is rejected, and message 7500/12 is shown with the
			// file name.
			error.Value = the_record.fMinVersion > minVers;
			if (error.Value)
				p060Access.__Global.ShowErrorU((short) 7500, (short) 12, zalviVan.__Global.GetFileNameWithExt(aGlossFile));
		}
	}
	
	//
	// Free
	//
	public/*override*/void Free()
	{
		// DoDisposeTFile takes the file through a VarParameter, and whatever value it leaves there
		// is written back to the field.
		VarParameter<TFile> fileRef = new VarParameter<>(fTheGlossFile);
		zalviVan.__Global.DoDisposeTFile(fileRef);
		fTheGlossFile = fileRef.Value;
		if (fWordList != null)
			fWordList.Free();
		if (fGlossList != null)
			fGlossList.Free();
		super.Free();
	}
	
	public/*override*/TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}
	
	
	static public class MetaClass extends TObject.MetaClass
	{
		static public final MetaClass Instance = new MetaClass();
	
		public java.lang.Class ActualType() {
			return TGloss.class;
		}
	
		public Object new_(TFile aGlossFile, @ValueTypeParameter VarParameter<Boolean> error) {
			return new TGloss(aGlossFile, error);
		}
	
		protected MetaClass() {}
	}
}
