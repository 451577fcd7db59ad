/*
 * Writes the initial contents of a newly created map settings file, using the section offsets
 * already computed in the outer TMapSettingsFile. fillInitialFile writes the revision number and
 * then, for each section, a zero count followed by blank slots. After that come the three overlay
 * sets, the default map record, the default layers and finally a reserved block written by
 * writeFiller. Each step runs only while hasError is still false, so the first failure stops all
 * later writes and the final flush.
 */
package p030Settings;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

final class TMapSettingsFileLocals {
	/**
	 * Set by ITMapSettingsFile before any method runs; every file position and the file handle
	 * come from it.
	 */
	public TMapSettingsFile outer;

	/**
	 * Writes 20 blocks of 30 ints right after the default-layer array, as the last section of the
	 * file.
	 */
	public void writeFiller(@ValueTypeParameter VarParameter<Boolean> hasError) {
		int[][] theReservedBlock = new int[20][30];
		int nBytes;
		int filePos;
		// Starts where data type 413 ends: fDefaultLayerInfoPos plus the byte size of an 8×32
		// layer array.
		filePos = outer.fDefaultLayerInfoPos + __Global.GetArraySize(myMapDefaultLayerArray);
		for (int i2 = 1; i2 <= 20; i2++) theReservedBlock[i2 - 1] = new int[30];
		// Length is one 30-int block's size times 20, the number of rows in theReservedBlock.
		nBytes = __Global.GetArraySize(myReservedBlock) * 20;
		VarParameter hasError4 = new VarParameter<>(hasError.Value.booleanValue());
		outer.fTheFile.PosWriteFile(jalreTor.__Global.ToByteBuffer(theReservedBlock), filePos, nBytes, false, hasError4);
		hasError.Value = (boolean) hasError4.Value;
	}

	public void fillInitialFile(@ValueTypeParameter VarParameter<Boolean> hasError) {
		byte[][] theDefaultLayer = new byte[8][32];
		MapFileRec myMapFileRec = null;
		SiteGroupRec mySiteGroupRec = null;
		CustomSiteRec myCustomSiteRec = null;
		RouteDisplayRec myRouteDisplayRec = null;
		RegionDisplayRec myRegionDisplayRec = null;
		int sngNum;
		int nZero;
		int i2;
		MapDefaultRec theDefault;
		int theFilePos;
		sngNum = outer.GetRevNumber();
		nZero = 0;
		// theDefault is written as constructed; only the layer array is filled by
		// InitMapDefaultLayerRec.
		theDefault = new MapDefaultRec();
		{
			VarParameter defaultLayerParam = new VarParameter(theDefaultLayer);
			__Global.InitMapDefaultLayerRec(defaultLayerParam);
			theDefaultLayer = (byte[][]) defaultLayerParam.Value;
		}
		;
		VarParameter hasError4 = new VarParameter<>(hasError.Value.booleanValue());
		// The revision word from GetRevNumber (1) goes first, and CheckVersionNumber later reads
		// it back.
		outer.WriteDataType((short) 0, 0, jalreTor.__Global.ToByteBuffer(sngNum), false, hasError4);
		hasError.Value = (boolean) hasError4.Value;
		if (!hasError.Value) {
			VarParameter hasError4a = new VarParameter<>(hasError.Value.booleanValue());
			// WriteBlanks gets an item size minus one, an item count and a start position. Here it
			// writes 2 path strings, the data and altitude paths, which lie back to back from
			// offset 4.
			__Global.WriteBlanks(outer.fTheFile, (short) (jalreTor.__Global.SizeOfStr(255) - 1), (short) 2, outer.fDataFilePathNamePos, hasError4a);
			hasError.Value = (boolean) hasError4a.Value;
		}
		if (!hasError.Value) {
			VarParameter hasError4b = new VarParameter<>(hasError.Value.booleanValue());
			outer.WriteDataType((short) 402, 0, jalreTor.__Global.ToByteBuffer(nZero), false, hasError4b);
			hasError.Value = (boolean) hasError4b.Value;
		}
		if (!hasError.Value) {
			VarParameter hasError4c = new VarParameter<>(hasError.Value.booleanValue());
			// 50 map slots, matching the 50 reserved in the layout; the count written just before
			// is zero.
			__Global.WriteBlanks(outer.fTheFile, (short) (__Global.GetRecordSize(myMapFileRec) - 1), (short) 50, outer.fMapInfoPos, hasError4c);
			hasError.Value = (boolean) hasError4c.Value;
		}
		if (!hasError.Value) {
			VarParameter hasError4d = new VarParameter<>(hasError.Value.booleanValue());
			outer.WriteDataType((short) 404, 0, jalreTor.__Global.ToByteBuffer(nZero), false, hasError4d);
			hasError.Value = (boolean) hasError4d.Value;
		}
		if (!hasError.Value) {
			VarParameter hasError4e = new VarParameter<>(hasError.Value.booleanValue());
			// Record slots start 4 bytes past the count, with 200 slots each for site groups,
			// custom sites, routes and regions.
			__Global.WriteBlanks(outer.fTheFile, (short) (__Global.GetRecordSize(mySiteGroupRec) - 1), (short) 200, outer.fNumSitesPos + 4, hasError4e);
			hasError.Value = (boolean) hasError4e.Value;
		}
		if (!hasError.Value) {
			VarParameter hasError4f = new VarParameter<>(hasError.Value.booleanValue());
			outer.WriteDataType((short) 406, 0, jalreTor.__Global.ToByteBuffer(nZero), false, hasError4f);
			hasError.Value = (boolean) hasError4f.Value;
		}
		if (!hasError.Value) {
			VarParameter hasError10 = new VarParameter<>(hasError.Value.booleanValue());
			__Global.WriteBlanks(outer.fTheFile, (short) (__Global.GetRecordSize(myCustomSiteRec) - 1), (short) 200, outer.fNumCustomSitesPos + 4, hasError10);
			hasError.Value = (boolean) hasError10.Value;
		}
		if (!hasError.Value) {
			VarParameter hasError11 = new VarParameter<>(hasError.Value.booleanValue());
			outer.WriteDataType((short) 408, 0, jalreTor.__Global.ToByteBuffer(nZero), false, hasError11);
			hasError.Value = (boolean) hasError11.Value;
		}
		if (!hasError.Value) {
			VarParameter hasError10a = new VarParameter<>(hasError.Value.booleanValue());
			__Global.WriteBlanks(outer.fTheFile, (short) (__Global.GetRecordSize(myRouteDisplayRec) - 1), (short) 200, outer.fNumRoutesPos + 4, hasError10a);
			hasError.Value = (boolean) hasError10a.Value;
		}
		if (!hasError.Value) {
			VarParameter hasError10b = new VarParameter<>(hasError.Value.booleanValue());
			outer.WriteDataType((short) 410, 0, jalreTor.__Global.ToByteBuffer(nZero), false, hasError10b);
			hasError.Value = (boolean) hasError10b.Value;
		}
		if (!hasError.Value) {
			VarParameter hasError10c = new VarParameter<>(hasError.Value.booleanValue());
			__Global.WriteBlanks(outer.fTheFile, (short) (__Global.GetRecordSize(myRegionDisplayRec) - 1), (short) 200, outer.fNumRegionsPos + 4, hasError10c);
			hasError.Value = (boolean) hasError10c.Value;
		}
		// Overlay sets are stored at positions 1..3
		for (i2 = 1; i2 < 4; i2++) {
			// After an error the loop keeps iterating but writes nothing.
			if (hasError.Value) continue;
			theFilePos = outer.fOverlaysPos_0Base[i2];
			VarParameter hasError10c1 = new VarParameter<>(hasError.Value.booleanValue());
			outer.fTheFile.PosWriteFile(jalreTor.__Global.ToByteBuffer(nZero), theFilePos, 4, false, hasError10c1);
			hasError.Value = (boolean) hasError10c1.Value;
			// theFilePos advances past each part, so the four writes cover exactly theRecSize
			// bytes: 4 + 100 strings + 100 two-byte values + 200 strings.
			theFilePos = theFilePos + 4;
			if (!hasError.Value) {
				VarParameter hasError10c1a = new VarParameter<>(hasError.Value.booleanValue());
				__Global.WriteBlanks(outer.fTheFile, (short) (jalreTor.__Global.SizeOfStr(31) - 1), (short) 100, theFilePos, hasError10c1a);
				hasError.Value = (boolean) hasError10c1a.Value;
			}
			theFilePos = theFilePos + jalreTor.__Global.SizeOfStr(31) * 100;
			if (!hasError.Value) {
				VarParameter hasError10c1b = new VarParameter<>(hasError.Value.booleanValue());
				// Item size 1 here stands for 2-byte values, since sizes are passed minus one.
				__Global.WriteBlanks(outer.fTheFile, (short) (1), (short) 100, theFilePos, hasError10c1b);
				hasError.Value = (boolean) hasError10c1b.Value;
			}
			theFilePos = theFilePos + 2 * 100;
			if (!hasError.Value) {
				VarParameter hasError10c1c = new VarParameter<>(hasError.Value.booleanValue());
				__Global.WriteBlanks(outer.fTheFile, (short) (jalreTor.__Global.SizeOfStr(31) - 1), (short) 200, theFilePos, hasError10c1c);
				hasError.Value = (boolean) hasError10c1c.Value;
			}
		}
		if (!hasError.Value) {
			VarParameter hasError10c1d = new VarParameter<>(hasError.Value.booleanValue());
			outer.WriteDataType((short) 412, 0, __Global.GetByteBufferFromMapDefaultRec(theDefault), false, hasError10c1d);
			hasError.Value = (boolean) hasError10c1d.Value;
		}
		if (!hasError.Value) {
			VarParameter hasError10c1e = new VarParameter<>(hasError.Value.booleanValue());
			outer.WriteDataType((short) 413, 0, __Global.GetByteBufferFromMapDefaultLayerArray_0Base(theDefaultLayer), false, hasError10c1e);
			hasError.Value = (boolean) hasError10c1e.Value;
		}
		if (!hasError.Value) {
			VarParameter hasError10d = new VarParameter<>(hasError.Value.booleanValue());
			// Written last, after data type 413, because writeFiller derives its position from
			// that section.
			writeFiller(hasError10d);
			hasError.Value = (boolean) hasError10d.Value;
		}
		if (!hasError.Value) zalviVan.__Global.FlushTFile(outer.fTheFile);
	}

	/**
	 * Both arrays serve only for their sizes: the layer array for writeFiller's start position and
	 * the reserved block for its length.
	 */
	public TMapSettingsFileLocals() {
		myMapDefaultLayerArray = new byte[8][32];
		myReservedBlock = new int[30];
	}

	private byte[][] myMapDefaultLayerArray;
	private int[] myReservedBlock;
}
