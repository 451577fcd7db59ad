/*
 * Holds one recent-module entry: a 32-byte name, a 256-byte search string, type codes, an index
 * and 100 reserved ints, all reset by the constructor.
 */
package p030Settings;

public class RecentModulesRec{
	public byte []modName;
	public byte []modSearchString;
	public short modType;
	public short modSearchField;
	public int modDisplayIndex;
	public int []reserved_0Base;

	public RecentModulesRec(){
		modName = new byte[32];
		modSearchString = new byte[256];
		reserved_0Base = new int[100];
		modType = modSearchField = 0;
		modDisplayIndex = 0;

    	zenroVio.__Global.SetByteArrayEmpty(modName, 31);
    	zenroVio.__Global.SetByteArrayEmpty(modSearchString, 31);
	  	{ 
			int
			ii = 1;
			// Runs for ii = 1 to 100, zeroing every reserved slot.
			if(ii <= 100)			
			do {
			 		reserved_0Base[ii - 1] = 0;
    			} while(ii++ != 100);
	  	}
	}
}
