/*
 * Base for records that read and write themselves in a byte buffer from an offset carried in a
 * VarParameter. Subclasses override GetFromByteBuffer and SetToByteBuffer, and the reversed-buffer
 * variants and the size calculation all go through those two. ITRecord fixes the size once by
 * running the writer, or failing that the reader, against a null buffer.
 */
package caltaNex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class TRecord extends TObjectDebug {

	//-- Var члены --//
	public int	fObjSize;

	public void ITRecord(){
		InitDebug();
		fObjSize = 0;
		CalculateSize();
	}

	public TRecord CloneObj(){
		return null;
	}

	public int SizeOfRec(){
		int tResult = 0;
		tResult = fObjSize;
		return tResult;
	}

	// The size is the offset reached by writing the record, or else by reading it
	public void CalculateSize(){
		// Overrides must accept a null buffer and still advance the offset, or the size stays 0. A
		// writer that ends at offset 6 gives fObjSize 6.
		VarParameter<Integer> tPos = new VarParameter<Integer>(0);
		SetToByteBuffer(null, tPos, false);
		fObjSize = tPos.Value;
		if (fObjSize == 0){
			VarParameter<Integer> tempVar = new VarParameter<Integer>(0);
			GetFromByteBuffer(null, tempVar, false);
			tPos.Value = tempVar.Value;
			 fObjSize = tPos.Value;
		}
	}

	// The base record has no fields to read
	public void GetFromByteBuffer(TObject myRecordByteBuffer, 
			@ValueTypeParameter VarParameter<Integer> VarBaseOffset, boolean doEndian){
	
	}

	// The base record has no fields to write
	public void SetToByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> VarBaseOffset, boolean doEndian) {

	}
	
	public void GetFromRevByteBuffer (TObject myRecordByteBuffer, int revInBuff, 
			@ValueTypeParameter VarParameter<Integer> VarBaseOffset, boolean doEndian){
		// The caller's VarBaseOffset ends where the forward reader stopped.
		VarParameter<Integer> tempVar = new VarParameter<Integer>(VarBaseOffset.Value);
		GetFromByteBuffer(myRecordByteBuffer, tempVar, doEndian);
		VarBaseOffset.Value = tempVar.Value;
	}

	public void SetToRevByteBuffer(TObject myRecordByteBuffer, int revInBuff, 
			@ValueTypeParameter VarParameter<Integer> VarBaseOffset, boolean doEndian)  {
		VarParameter<Integer> tempVar = new VarParameter<Integer>(VarBaseOffset.Value);
		SetToByteBuffer(myRecordByteBuffer, tempVar, doEndian);
		VarBaseOffset.Value = tempVar.Value;
	}

	public boolean IsEqualTo(TRecord inRecord){
		boolean Result = false;
		// Compares references only, so separate records with equal contents are unequal.
		Result = (this == inRecord);
		return Result;
	}
	
	public TObject.MetaClass GetMetaClass() {
		return TRecord.MetaClass.Instance;
	}

	public static class MetaClass extends TObjectDebug.MetaClass {
		public final static TRecord.MetaClass Instance = new TRecord.MetaClass();
		protected MetaClass () {
		}

		public Class ActualType(){
			return TRecord.class;
		}
		public Object new__2(){
			return new  TRecord();
		}
	}
}
