/*
 * Reads per-verse diagram pictures from a file handled by the TProtoSyntax base. After the base
 * constructor runs, the constructor reads a reference list and records two file regions: the count
 * and position of a table of picture offsets, and the byte size and start of the picture data.
 * DiagramDataFromIndex loads the offset table on its first call. It then uses the table to copy
 * one picture's bytes into the caller's buffer.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TByteBuffer;
import lanroRo.TLongIntArray;

import zalviVan.TFile;

public class TDiagram extends TProtoSyntax
{
	///////
	// Fields
	public TLongIntArray fThePictPtrs;
	public int fNumVerses;
	public int fPictPtrsFPos;
	public boolean fPictPtrsLoaded, fDoEndianSwap;
	public int fNPictBytes, fPictFPos;
	public TAbsRefList fRefList;
	
	public TDiagram(TFile aDiagramFile, TVersion inVersion, @ValueTypeParameter VarParameter<Boolean> error)
	{
		super(aDiagramFile, inVersion, error);
		VarParameter<Integer> n, fPos;
		fRefList = null;
		if (!error.Value)
			initAbsRefList(aDiagramFile, error);
		fThePictPtrs = new TLongIntArray();
		n = new VarParameter<>(0); fPos = new VarParameter<>(0);
		// Each load is skipped once an earlier step has set error; n and fPos then stay 0 for the
		// fields assigned below.
		if (!error.Value)
			zalviVan.__Global.DoTFileLoadAdvance(aDiagramFile, (short) 4, n, fPos, error);
		fNumVerses = n.Value;
		fPictPtrsFPos = fPos.Value;
		fPictPtrsLoaded = false;
		fDoEndianSwap = zalviVan.__Global.DoEndianSwap(aDiagramFile);
		if (!error.Value)
			zalviVan.__Global.DoTFileLoadAdvance(aDiagramFile, (short) 1, n, fPos, error);
		fNPictBytes = n.Value;
		fPictFPos = fPos.Value;
	}
	
	//
	// initAbsRefList
	//
	void initAbsRefList(TFile aDiagramFile, @ValueTypeParameter VarParameter<Boolean> error)
	{
		fRefList = new TAbsRefList();
		fRefList.ITAbsRefList();
		fRefList.RecallAbsRefList(aDiagramFile, false, error);
	}
	
	//
	// Free
	//
	public/*override*/void Free()
	{
		if (fThePictPtrs != null)
		{
			fThePictPtrs.Clear(); fThePictPtrs = null;
		}
		if (fRefList != null)
			fRefList.Free();
		super.Free();
	}
	
	//
	// DiagramDataFromIndex
	//
	public void DiagramDataFromIndex(int diagramIndex, TByteBuffer theData, @ValueTypeParameter VarParameter<Integer> nBytes,
			@ValueTypeParameter VarParameter<Boolean> error)
	{
		int fPos;
		// the picture pointer table is loaded on first use
		if (!fPictPtrsLoaded)
		{
			nBytes.Value = fNumVerses * 4;
			if (!error.Value)
				zalviVan.__Global.SetPositionMode(fTheSyntaxFile, (short) -1);
			if (!error.Value)
				zalviVan.__Global.FillLongIntArrayFromFile(fTheSyntaxFile, fThePictPtrs, fPictPtrsFPos, 1, fNumVerses, error);
			// The table is marked loaded only when the read succeeds, so a failed read is retried
			// on the next call.
			fPictPtrsLoaded = !error.Value;
		}
		nBytes.Value = 0; fPos = 0;
		if (!error.Value)
		{
			// Offsets are relative to the picture data. A picture's size is the next offset minus
			// its own, and the last picture runs to fNPictBytes. With offsets 0, 120, 300, three
			// verses and 500 picture bytes, index 2 gives 180 bytes and index 3 gives 200. An
			// index above fNumVerses gives 0 bytes and no read.
			if (diagramIndex <= fNumVerses)
			{
				fPos = fThePictPtrs.LongIntAtIndex(diagramIndex);
				if (diagramIndex == fNumVerses)
					nBytes.Value = fNPictBytes - fPos;
				else
					nBytes.Value = fThePictPtrs.LongIntAtIndex(diagramIndex + 1) - fPos;
			}
			theData.ResizeArray(nBytes.Value);
		}
		if ((nBytes.Value > 0) && !error.Value)
		{
			// Adding fPictFPos turns the relative offset into a position in the file.
			fPos += fPictFPos;
			zalviVan.__Global.SetPositionMode(fTheSyntaxFile, (short) -1);
			fTheSyntaxFile.PosReadBytes(theData, fPos, nBytes.Value, true, error);
		}
	}
	
	public/*override*/TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}
	
	
	static public class MetaClass extends TProtoSyntax.MetaClass
	{
		static public final MetaClass Instance = new MetaClass();
	
		public java.lang.Class ActualType() {
			return TDiagram.class;
		}
	
		public Object new_(TFile aDiagramFile, TVersion inVersion, @ValueTypeParameter VarParameter<Boolean> error) {
			return new TDiagram(aDiagramFile, inVersion, error);
		}
	
		protected MetaClass() {}
	}
}
