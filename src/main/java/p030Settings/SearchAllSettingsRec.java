/*
 * Holds a 32-byte group name and 50 text-name buffers of 32 bytes each; numTextNames starts at 0.
 */
package p030Settings;

public class SearchAllSettingsRec {
	
public int	numTextNames;
public byte []groupName;
public byte [][]textNames_0Base;

public SearchAllSettingsRec(){
	groupName = new byte[32];
	textNames_0Base = new byte[50][32];
}

}
