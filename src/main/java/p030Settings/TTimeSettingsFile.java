/*
 * Lays out a fixed-offset settings file in the user preferences folder: a 255-character path
 * string starting at byte 4, a time default record, a layer default record, then a 4-byte region
 * count with 256 region slots, a 4-byte time count with 256 time group slots, and a custom time
 * count. ITTimeSettingsFile opens the file through the inherited initializer, derives each section
 * offset from record sizes, fills a newly created file with defaults and closes it. GetDataInfo
 * turns a data type code and index into a position and byte count, passing unknown codes to the
 * superclass. Failures travel through hasError, and each step after one is skipped.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

public class TTimeSettingsFile extends TSettingsFile 
{

	/**
	 * Byte offsets of each section, set once in ITTimeSettingsFile; GetDataInfo derives every
	 * position from them, so they must be computed before any data type is located.
	 */
	public int fDataFilePathNamePos;/*long*/
	public int fDefaultInfoPos;	/*long*/
	public int fDefaultLayerInfoPos;/*long*/
	public int fNumRegionsPos;	/*long*/
	public int fNumTimesPos;	/*long*/
	public int fNumCustomTimesPos;	/*long*/
	public void ITTimeSettingsFile(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		// These null locals are used only as arguments to GetRecordSize.
		TimeDefaultRec myTimeDefaultRec = null;
		LayerDefaultRec myLayerDefaultRec = null;
		RegionGroupRec myRegionGroupRec = null;
		TimeGroupRec myTimeGroupRec = null;
		TFile gUserPreferencesFolder = __Global.gUserPreferencesFolder;
		// The flag is copied into a temporary holder and copied back after the call, the pattern
		// used for every by-reference argument here.
		VarParameter<Boolean> tempVar = new VarParameter<>(hasError.Value);
		ITSettingsFile((short)7, gUserPreferencesFolder, 0, tempVar);
		hasError.Value = tempVar.Value;
		/*long*/ int recSize;
		fDataFilePathNamePos = 4;
		fDefaultInfoPos = 4 + jalreTor.__Global.SizeOfStr(255);
		fDefaultLayerInfoPos = fDefaultInfoPos + __Global.GetRecordSize(myTimeDefaultRec);
		fNumRegionsPos = fDefaultLayerInfoPos + __Global.GetRecordSize(myLayerDefaultRec);
		recSize = __Global.GetRecordSize(myRegionGroupRec);
		// Each table is a 4-byte count followed by 256 fixed slots; with a 20-byte region record,
		// for example, the time count sits 4 + 5120 = 5124 bytes after the region count.
		fNumTimesPos = fNumRegionsPos + 4 + recSize * 256;
		recSize = __Global.GetRecordSize(myTimeGroupRec);
		fNumCustomTimesPos = fNumTimesPos + 4 + recSize * 256;
		if (!hasError.Value)
		{
			// Only a freshly created file gets default content; an existing file keeps what it
			// holds.
			if (zalviVan.__Global.GetFileWasCreated(fTheFile))
			{
				VarParameter<Boolean> tempVar2 = new VarParameter<>(hasError.Value);
				FillInitialFile(tempVar2);
				hasError.Value = tempVar2.Value;
			}
		}
		// The file is closed whether or not an error occurred.
		zalviVan.__Global.CloseTFile(fTheFile, true);

	}
	/**
	 * Writes the default content of a new file section by section, stopping at the first failure;
	 * the offsets must already be set.
	 */
	void FillInitialFile(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		/*byte*/ int revNumber;
		/*long*/ int nZero = 0;
		TimeDefaultRec theDefault = new TimeDefaultRec();
		LayerDefaultRec theLayerDefault = new LayerDefaultRec();
		RegionGroupRec theRegionInfo = new RegionGroupRec();
		TimeGroupRec theGroupInfo = new TimeGroupRec();
		revNumber = GetRevNumber();
		VarParameter<Boolean> tempVar = new VarParameter<>(hasError.Value);
		WriteDataType((short)0, 0, jalreTor.__Global.ToByteBuffer(revNumber), false, tempVar);
		hasError.Value = tempVar.Value;
		if (!hasError.Value)
		{
			VarParameter<Boolean> tempVar1 = new VarParameter<>(hasError.Value);
			__Global.WriteBlanks(fTheFile, (short)(jalreTor.__Global.SizeOfStr(255) - 1), (short)1, fDataFilePathNamePos, tempVar1);
			hasError.Value = tempVar1.Value;
		}
		if (!hasError.Value)
		{
			VarParameter<Boolean> tempVar2 = new VarParameter<>(hasError.Value);
			WriteDataType((short)501, 0, __Global.GetByteBufferFromTimeDefaultRec(theDefault), false, tempVar2);
			hasError.Value = tempVar2.Value;
		}
		if (!hasError.Value)
		{
			VarParameter<Boolean> tempVar3 = new VarParameter<>(hasError.Value);
			WriteDataType((short)502, 0, __Global.GetByteBufferFromLayerDefaultRec(theLayerDefault), false, tempVar3);
			hasError.Value = tempVar3.Value;
		}
		if (!hasError.Value)
		{
			VarParameter<Boolean> tempVar4 = new VarParameter<>(hasError.Value);
			// Every count starts at zero, so the slot records written after it are blank defaults.
			WriteDataType((short)503, 0, jalreTor.__Global.ToByteBuffer(nZero), false, tempVar4);
			hasError.Value = tempVar4.Value;
		}
		if (!hasError.Value)
		{
			/* region records are written with indices 1..256 */
			int i = 0;
			// The loop ends after the first failed write as well as after slot 256.
			while (((i < 256) && !hasError.Value ? (byte)1 : (byte)0) != 0)
			{
				i += 1;
				VarParameter<Boolean> tempVar5 = new VarParameter<>(hasError.Value);
				WriteDataType((short)504, (int)i, __Global.GetByteBufferFromRegionGroupRec(theRegionInfo), false, tempVar5);
				hasError.Value = tempVar5.Value;
			}
		}
		if (!hasError.Value)
		{
			VarParameter<Boolean> tempVar6 = new VarParameter<>(hasError.Value);
			WriteDataType((short)505, 0, jalreTor.__Global.ToByteBuffer(nZero), false, tempVar6);
			hasError.Value = tempVar6.Value;
		}
		if (!hasError.Value)
		{
			/* time group records are written with indices 1..256 */
			int i = 0;
			while (((i < 256) && !hasError.Value ? (byte)1 : (byte)0) != 0)
			{
				i += 1;
				VarParameter<Boolean> tempVar7 = new VarParameter<>(hasError.Value);
				WriteDataType((short)506, (int)i, __Global.GetByteBufferFromTimeGroupRec(theGroupInfo), false, tempVar7);
				hasError.Value = tempVar7.Value;
			}
		}
		if (!hasError.Value)
		{
			VarParameter<Boolean> tempVar8 = new VarParameter<>(hasError.Value);
			WriteDataType((short)507, 0, jalreTor.__Global.ToByteBuffer(nZero), false, tempVar8);
			hasError.Value = tempVar8.Value;
		}
		if (!hasError.Value)
		{
			// The flush happens only after every write succeeded.
			zalviVan.__Global.FlushTFile(fTheFile);
		}

	}

	/*long*/
	@Override
	public int GetRevNumber()
	{
		// Written as data type 0 when the file is first filled.
		return 1;
	}

	@Override
	public void GetDataInfo(short dataType, int iData, /*var*/@ValueTypeParameter VarParameter<Integer> filePos,
			@ValueTypeParameter VarParameter<Integer> numBytes)
	{
		TimeDefaultRec myTimeDefaultRec = null;
		LayerDefaultRec myLayerDefaultRec = null;
		RegionGroupRec myRegionGroupRec = null;
		TimeGroupRec myTimeGroupRec = null;
		CustomTimeRec myCustomTimeRec = null;
		// Codes 508, 509 and 510 leave the position at -1 and report only a size.
		filePos.Value = -1;
		switch (dataType)
		{
			case 500:
				filePos.Value = fDataFilePathNamePos;
				numBytes.Value = jalreTor.__Global.SizeOfStr(255);
				break;
			case 501:
				filePos.Value = fDefaultInfoPos;
				numBytes.Value = __Global.GetRecordSize(myTimeDefaultRec);
				break;
			case 502:
				filePos.Value = fDefaultLayerInfoPos;
				numBytes.Value = __Global.GetRecordSize(myLayerDefaultRec);
				break;
			case 503:
				filePos.Value = fNumRegionsPos;
				numBytes.Value = 4;
				break;
			case 504:
				// The offset of region slot iData, counting slots from 1.
				numBytes.Value = __Global.GetRecordSize(myRegionGroupRec);
				// With iData 1 the slot starts right after the 4-byte count; slot 256 ends exactly
				// at fNumTimesPos.
				filePos.Value = fNumRegionsPos + 4 + (iData - 1) * numBytes.Value;
				break;
			case 505:
				filePos.Value = fNumTimesPos;
				numBytes.Value = 4;
				break;
			case 506:
				numBytes.Value = __Global.GetRecordSize(myTimeGroupRec);
				// Slots count from 1 as for regions, so slot 256 ends exactly at
				// fNumCustomTimesPos.
				filePos.Value = fNumTimesPos + 4 + (iData - 1) * numBytes.Value;
				break;
			case 507:
				filePos.Value = fNumCustomTimesPos;
				numBytes.Value = 4;
				break;
			case 508:
				numBytes.Value = __Global.GetRecordSize(myCustomTimeRec);
				break;
			case 509:
			case 510:
				numBytes.Value = 2;
				break;
			default:
				{
					// Codes not listed here are resolved by the superclass, with the results
					// copied back.
					VarParameter<Integer> tempVar = new VarParameter<>(filePos.Value);
					VarParameter<Integer> tempVar2 = new VarParameter<>(numBytes.Value);
					super.GetDataInfo(dataType, iData, tempVar, tempVar2);
					filePos.Value = tempVar.Value;
					numBytes.Value = tempVar2.Value;
				}
		}

	}


	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}
	/**
	 * Singleton metaclass that reports this type and creates instances for generic construction.
	 */
	public static class MetaClass extends TSettingsFile.MetaClass
	{
		public static final MetaClass Instance = new MetaClass();
		protected MetaClass ()
		{
		}
		@Override
		public Class ActualType ()
		{
			return TTimeSettingsFile.class;
		}
		@Override
		public Object new__2() {
			// The instance is returned without ITTimeSettingsFile having run, so its offsets stay
			// zero until it is called.
			return new TTimeSettingsFile();
		}
	}
}
