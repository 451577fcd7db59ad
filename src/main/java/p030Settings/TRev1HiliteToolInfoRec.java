/*
 * Holds a tool-info record of a name and two counts, with reset, copy and reading from a byte
 * buffer. ITRev1HiliteToolInfoRec clears the fields, and CloneObj makes an initialized copy and
 * transfers each field. GetFromByteBuffer consumes a string of length 32 and then five long
 * integers from a shared in/out baseOffset. It keeps only toolName and the first two longs.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;

// type declaration: TRev1HiliteToolInfoRec

public class TRev1HiliteToolInfoRec extends TRecord 
{
	// ***** Fields *****

	public String toolName;
	public int numPointers;
	public int numHilite;
	
	// ***** Methods *****

	public void ITRev1HiliteToolInfoRec() 
	{
		// Base record setup comes before this class's own field reset.
		ITRecord();
		
		toolName = "";
		numPointers = 0;
		numHilite = 0;
	}

	/**
	 * The clone is initialized first, then all three fields are copied over.
	 */
	public TRecord CloneObj() 
	{
		TRecord result;
		TRev1HiliteToolInfoRec newRec;

		newRec = new TRev1HiliteToolInfoRec();
		newRec.ITRev1HiliteToolInfoRec();
		newRec.toolName = toolName;
		newRec.numPointers = numPointers;
		newRec.numHilite = numHilite;
		result = newRec;
		return result;
	}

	/**
	 * Each helper receives the buffer as a TByteBuffer, or null if it is some other type. Every
	 * call passes the same baseOffset, so the order of the calls fixes which bytes land in which
	 * field.
	 */
	public void GetFromByteBuffer( TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian ) 
	{
		int value;
		String name;
		boolean ok;
		VarParameter<String> nameParam;
		VarParameter<Integer> valueParam;
		
		value = 0;
		name = null;
		
		// name starts as null, and toolName takes its value only if the read reports success.
		nameParam = new VarParameter<String>( name );
		ok = __Global.GetStrValueOK$SN29p010TargetUtility$TByteBufferN17java$lang$IntegerN34RemObjects$Elements$System$LongIntBN16java$lang$StringN33RemObjects$Elements$System$StringN12MacTypes$StrBN17java$lang$IntegerN34RemObjects$Elements$System$LongInt( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, 32, nameParam, baseOffset );
		name = nameParam.Value;
		if ( ok )
			toolName = name;
		valueParam = new VarParameter<Integer>( value );
		ok = __Global.GetLongIntValueOK( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, doEndian, valueParam, baseOffset );
		value = valueParam.Value;
		// On a failed read numPointers keeps its earlier value. The same holds for numHilite
		// below.
		if ( ok )
			numPointers = value;
		valueParam = new VarParameter<Integer>( value );
		ok = __Global.GetLongIntValueOK( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, doEndian, valueParam, baseOffset );
		value = valueParam.Value;
		if ( ok )
			numHilite = value;
		// the three trailing long fields are read past and not kept
		valueParam = new VarParameter<Integer>( value );
		// The success flag is ignored here because these values are never stored. The read is
		// still made with baseOffset.
		__Global.GetLongIntValueOK( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, doEndian, valueParam, baseOffset );
		value = valueParam.Value;
		valueParam = new VarParameter<Integer>( value );
		__Global.GetLongIntValueOK( !(myRecordByteBuffer instanceof TByteBuffer) ? null : (TByteBuffer)myRecordByteBuffer, doEndian, valueParam, baseOffset );
		value = valueParam.Value;
		valueParam = new VarParameter<Integer>( value );
		// The cast test is written the other way round, but it selects the buffer the same way.
		__Global.GetLongIntValueOK( (myRecordByteBuffer instanceof TByteBuffer) ? (TByteBuffer)myRecordByteBuffer : null, doEndian, valueParam, baseOffset );
	}

	// ***** Class Stuff *****
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}

	public static class MetaClass extends TRecord.MetaClass
	{ 
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass()
		{
		}

		public Class ActualType()
		{
			return TRev1HiliteToolInfoRec.class;
		}

		public Object new__2()
		{
			return new TRev1HiliteToolInfoRec();
		}
	}
}
