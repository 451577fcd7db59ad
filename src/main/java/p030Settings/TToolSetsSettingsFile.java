/*
 * Keeps tool set settings in a file in the user preferences folder. The file holds 100 zeroed long
 * ints, ten records of ten strings, a tool-set count, and then per-tool-set names, records, 2-byte
 * item sums and item names. The init method opens the file through the superclass and fixes the
 * offsets of the leading blocks. It then either writes a blank layout, if the file was just
 * created, or loads every block into the list fields, and closes the file. GetDataInfo maps data
 * type numbers 350 to 356 to a byte position and length.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import zalviVan.TFile;

public class TToolSetsSettingsFile extends TSettingsFile
{
/**
 * One ToolSetRec per tool set, read from data type 354; null when the count is zero.
 */
public AcArrayList<ToolSetRec> fToolSetInfo;
/**
 * Read from type 355 as 2-byte values; the last entry is used as the total number of item names to
 * read.
 */
public AcArrayList<Integer> fToolSetItemSum;
public AcArrayList<byte[]> fToolSetItemNames;
public AcArrayList<byte[]> fToolSetNames;
/**
 * Offset of the ten string records: 4 + 100 * 4 = 404, right after the long ints.
 */
public int fStringFillerPos;
public int fLongIntFillerPos;
/**
 * Offset of the 4-byte tool-set count, placed after all 100 string slots.
 */
public int fToolSettingsPos;
public int fNumToolSets;

public void ITToolSetsSettingsFile(short resID)
{
	boolean anError;
	
	anError = false;
	
	// anError is a local primitive wrapped in a new VarParameter, so an error set inside the
	// superclass init does not change it; the same holds for the calls below.
	super.ITSettingsFile((short)(resID), __Global.gUserPreferencesFolder, 0, new VarParameter<Boolean>(anError));
	
	// 100 long ints, followed by 10 records of 10 strings each
	fLongIntFillerPos = 4;
	fStringFillerPos = fLongIntFillerPos + 100 * 4;
	fToolSettingsPos = fStringFillerPos + 10 * 10 * (int) jalreTor.__Global.SizeOfStr(255);
	
	anError = false;
	
	// Starts from an empty state so a new file, or a file whose count is zero, leaves every list
	// null.
	fNumToolSets = 0;
	fToolSetNames = null;
	fToolSetItemNames = null;
	fToolSetItemSum = null;
	fToolSetInfo = null;
	 if (!anError)
	 {	
		 if ((boolean)zalviVan.__Global.GetFileWasCreated(fTheFile))
		 {
			ITToolSetsSettingsFile$FillInitialFile(new VarParameter<Boolean>(anError));
			
		 }else{
				ITToolSetsSettingsFile$UpdateToolSetsInfo(new VarParameter<Boolean>(anError));
			
		 }		
	 }
	
	// Runs after either branch, so the file is closed whether the data was written or read.
	zalviVan.__Global.CloseTFile((TFile)(fTheFile) , true);
}

/**
 * Writes the revision number as type 0, then the zeroed long ints, ten blank string records and a
 * count of zero, and stops at the first error; the file is flushed only on success.
 */
void ITToolSetsSettingsFile$FillInitialFile(@ValueTypeParameter VarParameter<Boolean> anErr)
{
	byte[] sBlank = new byte[256];
	int[] longIntInfo = new int[100];
	byte[][] stringInfo = (byte[][]) Array.newInstance(byte.class, 10,256);
	int i;
	int recCntr;
	int revNum;
	ByteBuffer bufHndl;
	short theDataType;
	
		
	revNum = GetRevNumber();
	bufHndl = jalreTor.__Global.ToByteBuffer(revNum);
	
	
	// Type 0 is not among this class's own cases, so GetDataInfo passes its position and size to
	// the superclass.
	WriteDataType((short)(0), 0, bufHndl, false, anErr);
	
	if (!anErr.Value.booleanValue())
	{		
	for ( i=1; i <= 100 ; i++)
		longIntInfo[i-1] = 0;
		
		theDataType = (short)(350);
		bufHndl = jalreTor.__Global.ToByteBuffer(longIntInfo);
		WriteDataType(theDataType, 0, bufHndl, false, anErr);
		
		if (!anErr.Value.booleanValue())
		{
			//  The string info
			for ( i=0; i <= (int) jalreTor.__Global.SizeOfStr(255) - 1 ; i++)
				sBlank[i] = (byte)0;
			
			for ( i=0; i <= 10 - 1 ; i++)
				zenroVio.__Global.ArrayCopy(sBlank, stringInfo[i],(int) jalreTor.__Global.SizeOfStr(255));
			
			recCntr = 0;
			// recCntr is raised before each write, so iData runs from 1 to 10, matching the (iData
			// - 1) offset in GetDataInfo.
			while (!(recCntr >= 10 || anErr.Value.booleanValue()))
			{
				recCntr += 1;
				bufHndl = jalreTor.__Global.ToByteBuffer(stringInfo);
				WriteDataType((short)(351), recCntr, bufHndl, false, anErr);
			}
		}
		if (!anErr.Value.booleanValue())
		{
			recCntr = 0;
			// A stored count of zero makes a later load skip every tool-set block.
			bufHndl = jalreTor.__Global.ToByteBuffer(recCntr);
			WriteDataType((short)(352), 0, bufHndl, false, anErr);
		}
	}
	if (!anErr.Value.booleanValue())
		zalviVan.__Global.FlushTFile((TFile)(fTheFile));
}

void ITToolSetsSettingsFile$UpdateToolSetsInfo(@ValueTypeParameter VarParameter<Boolean> anErr)
{
 ByteBuffer bufHndl;
 ByteBuffer dataHndl = null;
 int itemLoc;
 byte[] tempFullStr = null;
 int iCntr;
 int toolSetCntr;
 boolean gotStr;
 VarParameter<Integer> locParam;
 VarParameter<Integer> countParam;
 VarParameter<byte[]> strParam;
 VarParameter sumParam;
	anErr.Value = false;
	
	itemLoc = 0;
	// Next the number of tool sets
	bufHndl = (ByteBuffer)ReadDataType((short)(352), 0, false, anErr);
	locParam = new VarParameter<Integer>(itemLoc);
	countParam = new VarParameter<Integer>(fNumToolSets);
	// The count is parsed from position 0 of the buffer before the read error is checked.
	ByteBufferReaderWriter.GetLongIntValue(bufHndl, locParam, countParam);
	fNumToolSets = countParam.Value;
	
	if (!anErr.Value.booleanValue())
	{
		if (fNumToolSets > 0)
		{
			dataHndl = ByteBuffer.allocate(fNumToolSets * (int) jalreTor.__Global.SizeOfStr(31));
			__Global.FillDataTypeH(this,(short)(353), dataHndl, false, fNumToolSets, anErr);
			dataHndl.position(0);
			
			itemLoc = 0;
			fToolSetNames = new AcArrayList<>();
			for ( iCntr = 0; iCntr <= fNumToolSets - 1 ; iCntr++)
			{
				locParam = new VarParameter<Integer>(itemLoc);
				strParam = new VarParameter<byte[]>(tempFullStr);
				// Each name takes 32 bytes; a name that fails to parse is skipped, so the list can
				// end up shorter than fNumToolSets.
				gotStr = ByteBufferReaderWriter.GetArrayOfByteValue(dataHndl, locParam, 32, strParam);
				itemLoc = locParam.Value;
				tempFullStr = strParam.Value;
				if (gotStr)
				{
					fToolSetNames.add(tempFullStr);
				}
			}
			dataHndl = null;
		}else{
				fToolSetNames = null;
			
		}
	}
	if (!anErr.Value.booleanValue())
	{
		if (fNumToolSets > 0)
		{
			dataHndl = ByteBuffer.allocate(fNumToolSets * __Global.GetRecordSize((ToolSetRec) null));
			__Global.FillDataTypeH(this,(short)(354), dataHndl, false, fNumToolSets, anErr);
			dataHndl.position(0);
			itemLoc = 0;
			fToolSetInfo = new AcArrayList<>();
			for ( toolSetCntr = 0; toolSetCntr <= fNumToolSets - 1 ; toolSetCntr++)
			{
				fToolSetInfo.add(__Global.GetFromByteBufferToolSetRec(dataHndl,itemLoc));
				// Records sit back to back, so the offset advances by one record size each time.
				itemLoc += __Global.GetRecordSize((ToolSetRec) null);
			}
			dataHndl = null;
		}else{
				fToolSetInfo = null;
			
		}
	}
	if (!anErr.Value.booleanValue())
	{
		if (fNumToolSets > 0)
		{
			dataHndl = ByteBuffer.allocate(fNumToolSets * 2);
			__Global.FillDataTypeH(this,(short)(355), dataHndl, false, fNumToolSets, anErr);
			dataHndl.position(0);
			itemLoc = 0;
			sumParam = new VarParameter<>(fToolSetItemSum);
			// itemLoc goes in a fresh wrapper and is not read back, since nothing follows in this
			// buffer.
			ByteBufferReaderWriter.GetArrayListOfIntValue(dataHndl,new VarParameter<Integer>(itemLoc),fNumToolSets,sumParam);
			fToolSetItemSum = (AcArrayList<Integer>) sumParam.Value;
			dataHndl = null;
		}else{
				fToolSetItemSum = null;
			
		}
	}
	if (!anErr.Value.booleanValue())
	{
		if (fNumToolSets > 0)
		{
			// The last sum is the total number of item names across all tool sets; for sums 3, 5,
			// 9 the buffer holds 9 names.
			dataHndl = ByteBuffer.allocate(fToolSetItemSum.get(fNumToolSets - 1).intValue() * (int) jalreTor.__Global.SizeOfStr(31));
			__Global.FillDataTypeH(this,(short)(356), dataHndl, false, fToolSetItemSum.get(fNumToolSets - 1).intValue(), anErr);
			dataHndl.position(0);
			itemLoc = 0;
			fToolSetItemNames = new AcArrayList<>();
			for ( iCntr = 0; iCntr <= (fToolSetItemSum.get(fNumToolSets - 1)) - 1 ; iCntr++)
			{
				locParam = new VarParameter<Integer>(itemLoc);
				strParam = new VarParameter<byte[]>(tempFullStr);
				gotStr = ByteBufferReaderWriter.GetArrayOfByteValue(dataHndl, locParam, 32, strParam);
				itemLoc = locParam.Value;
				tempFullStr = strParam.Value;
				if (gotStr)
				{
					fToolSetItemNames.add(tempFullStr);
				}
			}
		}else{
				fToolSetItemNames = null;
			
		}
	}
	
	zalviVan.__Global.CloseTFile((TFile)(fTheFile), true);
}

@Override
public void Free()
{
	fToolSetNames = null;
	fToolSetItemNames = null;
	fToolSetItemSum = null;
	fToolSetInfo = null;
	super.Free();
}

/**
 * Types 353 to 356 set only numBytes and leave filePos at -1.
 */
@Override
public void GetDataInfo(short dataType, int iData, @ValueTypeParameter VarParameter<Integer> filePos, @ValueTypeParameter VarParameter<Integer> numBytes)
{
	ToolSetRec myToolSetRec = null;
	VarParameter<Integer> posParam;
	VarParameter<Integer> lenParam;
	filePos.Value = -1;
	switch (dataType - 350)
	{
		case 0:
			// The long int info
			filePos.Value = fLongIntFillerPos;
			numBytes.Value = 100;
			numBytes.Value = numBytes.Value * 4;
			break;
		case 1:
			// one record of 10 strings
			numBytes.Value = 10;
			numBytes.Value = numBytes.Value *(int) ((int) jalreTor.__Global.SizeOfStr(255));
			// iData 1 maps to fStringFillerPos and iData 3 lies two records further on.
			filePos.Value = fStringFillerPos + (iData -1) * numBytes.Value.intValue();
			break;
		case 2:
			filePos.Value = fToolSettingsPos;
			numBytes.Value = 4;
			break;
		case 3:
		// Tool-set names and item names share the same string size.
		case 6:
			numBytes.Value = (int) jalreTor.__Global.SizeOfStr(31);
			break;
		case 4:
			numBytes.Value = __Global.GetRecordSize(myToolSetRec);
			break;
		case 5:
			numBytes.Value = 2;
			break;
		default:
			posParam = new VarParameter<Integer>(filePos.Value);
			lenParam = new VarParameter<Integer>(numBytes.Value);
			super.GetDataInfo(dataType, iData, posParam, lenParam);
			filePos.Value = posParam.Value;
			numBytes.Value = lenParam.Value;
			break;
	}
}
@Override
public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }

public static class MetaClass extends TSettingsFile.MetaClass {
	public static final MetaClass Instance = new MetaClass();
	
	protected MetaClass() {
		
	}
	
	@Override
	public Class ActualType() {
		return TToolSetsSettingsFile.class;
	}
	
	@Override
	public Object new__2() {
		return new TToolSetsSettingsFile();
	}
}
}
