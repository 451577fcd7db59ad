/*
 * Lays out and opens a fixed-position binary settings file for map data: the data and altitude
 * file paths, up to 50 map records, 200 slots each for site groups, custom sites, routes and
 * regions, three overlay sets, map defaults and a default-layer array. ITMapSettingsFile opens the
 * file through the base class and computes each section's byte offset from record and string
 * sizes. It then either fills a new file through TMapSettingsFileLocals or checks the stored
 * version of an existing one, and closes the file. GetDataInfo turns a data-type code and a
 * 1-based index into a position and length from those offsets, so initialisation must run before
 * any read or write.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zalviVan.TFile;

public class TMapSettingsFile
        extends TSettingsFile
{
	/**
	 * Start offsets of the overlay sets. Only indices 1 to 3 are assigned, each theRecSize bytes
	 * after the previous one.
	 */
	public int[] fOverlaysPos_0Base = new int[4];
	/**
	 * Byte offsets set once in ITMapSettingsFile. Each count field (fNum...Pos) is a 4-byte value
	 * followed directly by its records.
	 */
	public int fDataFilePathNamePos;
	public int fNumMapsPos;
	public int fMapInfoPos;
	public int fNumSitesPos;
	public int fNumCustomSitesPos;
	public int fNumRoutesPos;
	public int fNumRegionsPos;
	public int fDefaultInfoPos;
	public int fDefaultLayerInfoPos;
	public int fAltitudeFilePathNamePos;

	/**
	 * Initialiser to call after construction, with hasError as an in/out flag. The layout is
	 * always computed and the file always closed, while filling or checking runs only if no error
	 * has occurred so far.
	 */
	public void ITMapSettingsFile(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		MapFileRec myMapFileRec = null;
		SiteGroupRec mySiteGroupRec = null;
		CustomSiteRec myCustomSiteRec = null;
		RouteDisplayRec myRouteDisplayRec = null;
		RegionDisplayRec myRegionDisplayRec = null;
		MapDefaultRec myMapDefaultRec = null;
		// locals reaches this object's offsets and file handle through its outer field.
		TMapSettingsFileLocals locals = new TMapSettingsFileLocals();
		locals.outer = this;
		// Each call gets a fresh VarParameter copied from hasError, and the result is copied back
		// afterwards so the callee's error reaches the caller's flag.
		VarParameter hasError3 = new VarParameter<>(hasError.Value.booleanValue());
		ITSettingsFile((short)6, __Global.gUserPreferencesFolder, 0, hasError3);
		hasError.Value = (boolean)hasError3.Value;
		// Layout: data file path, altitude file path, maps, site groups, custom sites, routes, regions,
		// three overlay sets, map defaults and default layers.
		fDataFilePathNamePos = 4;
		// Offsets are cumulative: each section starts where the previous one ends. Resizing or
		// reordering one section shifts every later offset and no longer matches files already
		// written.
		fAltitudeFilePathNamePos = fDataFilePathNamePos + jalreTor.__Global.SizeOfStr(255);
		fNumMapsPos = fAltitudeFilePathNamePos + jalreTor.__Global.SizeOfStr(255);
		fMapInfoPos = fNumMapsPos + 4;
		fNumSitesPos = fMapInfoPos + __Global.GetRecordSize(myMapFileRec) * 50;
		// Each 4-byte count precedes its 200 records, so custom sites start at fNumSitesPos + 4 +
		// 200 site-group records.
		fNumCustomSitesPos = fNumSitesPos + 4 + __Global.GetRecordSize(mySiteGroupRec) * 200;
		fNumRoutesPos = fNumCustomSitesPos + 4 + __Global.GetRecordSize(myCustomSiteRec) * 200;
		fNumRegionsPos = fNumRoutesPos + 4 + __Global.GetRecordSize(myRouteDisplayRec) * 200;
		fOverlaysPos_0Base[1] = fNumRegionsPos + 4 + __Global.GetRecordSize(myRegionDisplayRec) * 200;
		// One overlay set holds a 4-byte count, 300 strings of SizeOfStr(31) bytes (100 before the
		// shorts and 200 after) and 100 two-byte values. fillInitialFile writes exactly these
		// parts in that order.
		int theRecSize = (4 + jalreTor.__Global.SizeOfStr(31) * 300) + (2 * 100);
		fOverlaysPos_0Base[2] = fOverlaysPos_0Base[1] + theRecSize;
		fOverlaysPos_0Base[3] = fOverlaysPos_0Base[2] + theRecSize;
		fDefaultInfoPos = fOverlaysPos_0Base[3] + theRecSize;
		fDefaultLayerInfoPos = fDefaultInfoPos + __Global.GetRecordSize(myMapDefaultRec);
		if (!hasError.Value)
		{
			// A newly created file gets every section written; an existing one only has its
			// version checked.
			if (zalviVan.__Global.GetFileWasCreated(fTheFile))
			{
				VarParameter hasError4 = new VarParameter<>(hasError.Value.booleanValue());
				locals.fillInitialFile(hasError4);
				hasError.Value = (boolean)hasError4.Value;
			}
			else
			{
				VarParameter hasError5 = new VarParameter<>(hasError.Value.booleanValue());
				ITMapSettingsFile$CheckVersionNumber(hasError5);
				hasError.Value = (boolean)hasError5.Value;
			}
		}
		// Runs whether or not an error occurred.
		zalviVan.__Global.CloseTFile(fTheFile, true);

	}
	void ITMapSettingsFile$CheckVersionNumber(@ValueTypeParameter VarParameter<Boolean> hasError)
	{
		int offSet;
		int sngNum;
		ByteBuffer InfoHalf;
		int sizeOfInfo;
		sngNum = 0;
		sizeOfInfo = 0;
		InfoHalf = null;
		offSet = 0;
		VarParameter hasError2 = new VarParameter<>(hasError.Value.booleanValue());
		// Reads data type 0, the revision word that fillInitialFile writes from GetRevNumber, and
		// decodes it from buffer offset 0.
		ByteBuffer buffer = ReadDataType((short)0, 0, false, hasError2);
		hasError.Value = (boolean)hasError2.Value;
		VarParameter offSet2 = new VarParameter<>(offSet);
		VarParameter sngNum2 = new VarParameter<>(sngNum);
		ByteBufferReaderWriter.GetLongIntValue(buffer, offSet2, sngNum2);
		offSet = (int)offSet2.Value;
		sngNum = (int)sngNum2.Value;
		// A stored value of zero makes the whole file load into InfoHalf, which is then closed,
		// and the file is flushed. Any other value, including 1, leaves the file untouched.
		if (sngNum == 0 && !hasError.Value)
		{
			TFile theFile = fTheFile;
			VarParameter InfoHalf2 = new VarParameter<>(InfoHalf);
			VarParameter sizeOfInfo2 = new VarParameter<>(sizeOfInfo);
			VarParameter hasError3 = new VarParameter<>(hasError.Value.booleanValue());
			__Global.FillHandleFromEntireFile(theFile, InfoHalf2, sizeOfInfo2, hasError3);
			InfoHalf = (ByteBuffer)InfoHalf2.Value;
			sizeOfInfo = (int)sizeOfInfo2.Value;
			hasError.Value = (boolean)hasError3.Value;
			lanroRo.__Global.OTCloseByteBuffer(InfoHalf, "CheckVersionNumber-1");
			if (!hasError.Value)
				zalviVan.__Global.FlushTFile(fTheFile);
		}
	}
	@Override
	public int GetRevNumber()
	{
		// Written as the data-type-0 value of a new file by fillInitialFile.
		return 1;
	}
	
	@Override
	public void GetDataInfo(short tInfoType, int iData, @ValueTypeParameter VarParameter<Integer> filePos, @ValueTypeParameter VarParameter<Integer> numBytes)
	{
		MapFileRec myMapFileRec;
		SiteGroupRec mySiteGroupRec;
		CustomSiteRec myCustomSiteRec;
		RouteDisplayRec myRouteDisplayRec;
		RegionDisplayRec myRegionDisplayRec;
		MapDefaultRec myMapDefaultRec;
		byte[][] myMapDefaultLayerArray;
		
		myMapFileRec = null;
		mySiteGroupRec = null;
		myCustomSiteRec = null;
		myRouteDisplayRec = null;
		myRegionDisplayRec = null;
		myMapDefaultRec = null;
		myMapDefaultLayerArray = new byte[8][32];
		// -1 remains the position for any case that sets only numBytes.
		filePos.Value = -1;
		// Data types 400..418 belong to the map settings; all others are handled by the base class.
		switch (tInfoType)
		{
			case 400:
				filePos.Value = fDataFilePathNamePos;
				numBytes.Value = jalreTor.__Global.SizeOfStr(255);
				break;
			case 402:
				filePos.Value = fNumMapsPos;
				numBytes.Value = 4;
				break;
			case 403:
				// iData is 1-based, so for iData = 3 the position is fMapInfoPos + 2 × map record
				// size. Callers must keep iData within the 50 slots laid out.
				filePos.Value = fMapInfoPos + (iData - 1) * __Global.GetRecordSize(myMapFileRec);
				numBytes.Value = __Global.GetRecordSize(myMapFileRec);
				break;
			case 404:
				filePos.Value = fNumSitesPos;
				numBytes.Value = 4;
				break;
			case 405:
				// Site-group slots follow the 4-byte count, hence the extra + 4; the same holds
				// for codes 407, 409 and 411.
				filePos.Value = fNumSitesPos + 4 + (iData - 1) * __Global.GetRecordSize(mySiteGroupRec);
				numBytes.Value = __Global.GetRecordSize(mySiteGroupRec);
				break;
			case 406:
				filePos.Value = fNumCustomSitesPos;
				numBytes.Value = 4;
				break;
			case 407:
				filePos.Value = fNumCustomSitesPos + 4 + (iData - 1) * __Global.GetRecordSize(myCustomSiteRec);
				numBytes.Value = __Global.GetRecordSize(myCustomSiteRec);
				break;
			case 408:
				filePos.Value = fNumRoutesPos;
				numBytes.Value = 4;
				break;
			case 409:
				filePos.Value = fNumRoutesPos + 4 + (iData - 1) * __Global.GetRecordSize(myRouteDisplayRec);
				numBytes.Value = __Global.GetRecordSize(myRouteDisplayRec);
				break;
			case 410:
				filePos.Value = fNumRegionsPos;
				numBytes.Value = 4;
				break;
			case 411:
				filePos.Value = fNumRegionsPos + 4 + (iData - 1) * __Global.GetRecordSize(myRegionDisplayRec);
				numBytes.Value = __Global.GetRecordSize(myRegionDisplayRec);
				break;
			case 412:
				filePos.Value = fDefaultInfoPos;
				numBytes.Value = __Global.GetRecordSize(myMapDefaultRec);
				break;
			case 413:
				filePos.Value = fDefaultLayerInfoPos;
				numBytes.Value = __Global.GetArraySize(myMapDefaultLayerArray);
				break;
			case 401:
				filePos.Value = fAltitudeFilePathNamePos;
				numBytes.Value = jalreTor.__Global.SizeOfStr(255);
				break;
			case 414:
				// The path field of map record iData: SizeOfStr(255) bytes starting SizeOfStr(31)
				// bytes into that record.
				filePos.Value = fMapInfoPos + (iData - 1) * __Global.GetRecordSize(myMapFileRec) + jalreTor.__Global.SizeOfStr(31);
				numBytes.Value = jalreTor.__Global.SizeOfStr(255);
				break;
			// Codes 415 to 418 give only a length, and their lengths equal the count, string and
			// 2-byte parts of an overlay set.
			case 415:
				numBytes.Value = 4;
				break;
			case 416:
			case 418:
				numBytes.Value = jalreTor.__Global.SizeOfStr(31);
				break;
			case 417:
				numBytes.Value = 2;
				break;
			default:
				// Other codes go to TSettingsFile with the current values copied in and its
				// results copied back.
				VarParameter filePos3 = new VarParameter<>(filePos.Value.intValue());
				VarParameter numBytes3 = new VarParameter<>(numBytes.Value.intValue());
				super.GetDataInfo(tInfoType, iData, filePos3, numBytes3);
				filePos.Value = (int)filePos3.Value;
				numBytes.Value = (int)numBytes3.Value;
				break;
		}
	}
	@Override
	public TObject.MetaClass GetMetaClass()
	{
		// MetaClass.Instance is one shared instance.
		return TMapSettingsFile.MetaClass.Instance;
	}
	public static class MetaClass
			extends TSettingsFile.MetaClass
	{
		public static final MetaClass Instance = new MetaClass();
		@Override
		public Class ActualType()
		{
			return TMapSettingsFile.class;
		}
		@Override
		public Object new__2()
		{
			// Returns an instance with all offsets zero; ITMapSettingsFile must run before
			// GetDataInfo gives usable positions.
			TMapSettingsFile result = new TMapSettingsFile();
			return result;
		}
		protected MetaClass()
		{
		}
	}
}
