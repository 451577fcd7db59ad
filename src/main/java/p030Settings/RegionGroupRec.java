/*
 * Builds default settings for a group of regions in its constructor. It sets sixteen visibility
 * flags and their colour codes, takes the font from the system default, and assigns fixed size,
 * colour and style values. Loops run over 1-based counters and subtract one to index the 0-based
 * arrays.
 */
package p030Settings;

import Remobjects.Elements.System.VarParameter;

public class RegionGroupRec {

public byte[]  regionGroupName,theFont;
public boolean []displayRegions;
public short   []displayRegionColors;
public short   theSize,theColor,thePoliticalColor, iFiller1;
public byte    theStyle;
public boolean showPolitical,usePoliticalRegion;
public int []reserved_0Base;

public RegionGroupRec(){
		regionGroupName = new byte[32];
		displayRegions = new boolean[16];
		displayRegionColors = new short[16];
		theFont = new byte[32];
		reserved_0Base = new int[16];

		int
		ii = 1;
		zenroVio.__Global.SetByteArrayEmpty(regionGroupName, 31);
		// ii runs from 1 to 3, so entries 0 to 2 are shown; the next loop hides entries 3 to 8.
		if(ii <= 3)
		do {
				displayRegions[ii - 1] = true;
		} while(ii++ != 3);
	  	{
			int
				ii1 = 4;
			if(ii1 <= 9)
			do {
			  		displayRegions[ii1 - 1] = false;
    		} while(ii1++ != 9);
    	}
	  	displayRegionColors[0] = 6;
	  	displayRegionColors[1] = 8;
	  	displayRegionColors[2] = 11;
	  	displayRegionColors[3] = 5;
	  	displayRegionColors[4] = 4;
	  	displayRegionColors[5] = 12;
	  	displayRegionColors[6] = 7;
	  	displayRegionColors[7] = 3;
	  	{ 
			int
				ii2 = 10;
			// Hides indices 9 to 15 and gives each colour code 1.
			if(ii2 <= 16)
			do {
			  		displayRegions[ii2 - 1] = false;
			  		displayRegionColors[ii2 - 1] = 1;
	    		} while(ii2++ != 16);
		}
		{
			VarParameter<String> fontHolder = new VarParameter<String>(null);
			lanroRo.__Global.GetSystemDefaultFont(fontHolder);
			// Replaces the 32-byte theFont buffer allocated above with the converted system font
			// name.
			theFont = zenroVio.__Global.StrToByteArray(fontHolder.Value,31);
		}
		theSize = 5;
		theColor = 1;
		// The int result is narrowed to byte, which keeps only its low eight bits.
		theStyle = (byte)lanroRo.__Global.GetStyleParameter(0);
		thePoliticalColor = 5;
		showPolitical = true;
		usePoliticalRegion = true;
		iFiller1 = 0;

	  	{
			int
				ii3 = 1;
			// Zeroes all 16 reserved slots.
			if(ii3 <= 16)
			do {
			 		reserved_0Base[ii3 - 1] = 0;
    			} while(ii3++ != 16);
	  	}

	}
}
