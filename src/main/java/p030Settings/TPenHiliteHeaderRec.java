/*
 * Holds a header record made of one name string and five integer fields, with reset, copy and
 * byte-buffer read and write. ITPenHiliteHeaderRec puts every field back to empty or zero.
 * CloneObj builds a fresh record and copies each field into it. GetFromByteBuffer and
 * SetToByteBuffer share one field order: a string of length 32, then numPointers, numHilite,
 * moduleType, filler1 and filler2 as long integers. baseOffset is an in/out position passed to
 * every helper call, so reads and writes only line up while both methods keep that same order.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;

// type declaration: TPenHiliteHeaderRec


// ***** PenHilite *****

public class TPenHiliteHeaderRec extends TRecord 
{

	// ***** Fields *****

	public String moduleName;
	public int numPointers;
	public int numHilite;
	public int moduleType;
	public int filler1;
	public int filler2;

	// ***** Methods *****

	public void ITPenHiliteHeaderRec()
	{
		// Base record setup runs first, then this class resets its own fields on top of it.
		ITRecord();
		
		// moduleName starts as an empty string rather than null.
		moduleName = "";
		numPointers = 0;
		numHilite = 0;
		moduleType = 0;
		filler1 = 0;
		filler2 = 0;
	}

	/**
	 * The copy is initialized before any field is assigned, so every field ends up holding this
	 * record's value. The shared String reference is harmless because Java strings are immutable.
	 */
	public TRecord CloneObj()
	{
		TRecord result;
		TPenHiliteHeaderRec newRec;

		newRec = new TPenHiliteHeaderRec();
		newRec.ITPenHiliteHeaderRec();
		newRec.moduleName = moduleName;
		newRec.numPointers = numPointers;
		newRec.numHilite = numHilite;
		newRec.moduleType = moduleType;
		newRec.filler1 = filler1;
		newRec.filler2 = filler2;
		result = newRec;
		return result;
	}

	/**
	 * A myRecordByteBuffer that is not a TByteBuffer reaches every helper as null.
	 */
	public void GetFromByteBuffer( TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian )
	{
		// Reads a 32-byte string field, then five long values, in that order. The same baseOffset
		// is handed to each call, so the call order is the buffer's field order. A field is only
		// overwritten when its read reports success; otherwise it keeps its previous value.
		// The last two longs are read into filler1 and filler2.
		int value;
		String name;
		boolean ok;
		VarParameter<String> nameParam;
		VarParameter<Integer> valueParam;
		
		value = 0;
		name = null;
		
		nameParam = new VarParameter<String>( name );
		ok = __Global.GetStrValueOK$SN29p010TargetUtility$TByteBufferN17java$lang$IntegerN34RemObjects$Elements$System$LongIntBN16java$lang$StringN33RemObjects$Elements$System$StringN12MacTypes$StrBN17java$lang$IntegerN34RemObjects$Elements$System$LongInt( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, 32, nameParam, baseOffset );
		name = nameParam.Value;
		
		if ( ok )
			moduleName = name;
		// valueParam is seeded with the previous read's value. That seed never reaches a field,
		// because a field is assigned only when ok is true.
		valueParam = new VarParameter<Integer>( value );
		ok = __Global.GetLongIntValueOK( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, doEndian, valueParam, baseOffset );
		value = valueParam.Value;
		if ( ok )
			numPointers = value;
		valueParam = new VarParameter<Integer>( value );
		ok = __Global.GetLongIntValueOK( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, doEndian, valueParam, baseOffset );
		value = valueParam.Value;
		if ( ok )
			numHilite = value;
		valueParam = new VarParameter<Integer>( value );
		// The cast test is written the other way round here, but it gives the same result as the
		// other calls.
		ok = __Global.GetLongIntValueOK( (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null, doEndian, valueParam, baseOffset );
		value = valueParam.Value;
		if ( ok )
			moduleType = value;
		valueParam = new VarParameter<Integer>( value );
		ok = __Global.GetLongIntValueOK( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, doEndian, valueParam, baseOffset );
		value = valueParam.Value;
		if ( ok )
			filler1 = value;
		valueParam = new VarParameter<Integer>( value );
		ok = __Global.GetLongIntValueOK( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, doEndian, valueParam, baseOffset );
		value = valueParam.Value;
		if ( ok )
			filler2 = value;
	}

	/**
	 * Writes the fields in exactly the order GetFromByteBuffer reads them, so a record written
	 * here reads back into the same fields. No success result is checked on any write.
	 */
	public void SetToByteBuffer( TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian )
	{
		// The length 32 has to match the 32 used when the name is read back.
		__Global.SetStrValue( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, moduleName, 32, baseOffset );
		__Global.SetLongIntValue( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, numPointers, doEndian, baseOffset );
		__Global.SetLongIntValue( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, numHilite, doEndian, baseOffset );
		__Global.SetLongIntValue( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, moduleType, doEndian, baseOffset );
		__Global.SetLongIntValue( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, filler1, doEndian, baseOffset );
		__Global.SetLongIntValue( (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null, filler2, doEndian, baseOffset );
	} 

	// ***** Class Stuff *****
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}

	/**
	 * A single shared instance reports the concrete class and creates new records.
	 */
	public static class MetaClass extends TRecord.MetaClass
	{ 
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass()
		{
		}

		public Class ActualType()
		{
			return TPenHiliteHeaderRec.class;
		}

		public Object new__2()
		{
			// The object comes back without ITPenHiliteHeaderRec having run, so callers must
			// initialize it themselves.
			return new TPenHiliteHeaderRec();
		}
	}
}
