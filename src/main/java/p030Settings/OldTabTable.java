/*
 * Pairs an int count with a ten-slot short array allocated at construction.
 */
package p030Settings;

public class OldTabTable {
	public int oldNumTabs;

	public short []oldTheTabs_0Base;

	public OldTabTable(){
		oldTheTabs_0Base = new short[10];
	}
}
