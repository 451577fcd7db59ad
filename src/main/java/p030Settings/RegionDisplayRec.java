/*
 * Holds region display settings: a 32-byte name, four reserved ints and a fixed table of 16 detail
 * records.
 */
package p030Settings;

public class RegionDisplayRec {

public byte[] regionDisplayName;
public short numDetails,lineSize,
	lineColor,regionGroup,
	regionItem, iFiller;

public boolean showLabels,showBorders,showFill;
public boolean bRgnFiller;
public RegionDisplayDetailRec []regionDetails;
public int[] reserved_0Base;

	public RegionDisplayRec(){
		regionDisplayName = new byte[32];
		regionDetails = new RegionDisplayDetailRec[16];
		reserved_0Base = new int[4];
		{ 
		int ii = 0;
			// Fills all 16 slots with fresh RegionDisplayDetailRec objects, with ii running from 0
			// to 15, so regionDetails holds no nulls after construction.
			if(ii <= (16 - 1)) 	 
			do { 
					regionDetails[ii] = new RegionDisplayDetailRec();

			} while(ii++ != (16 - 1)); 
		}

	}
}
