/*
 * Plain field record with no constructor code, so every short starts at 0 and every boolean starts
 * false.
 */
package p030Settings;

public class RegionDisplayDetailRec {

	public short fillStyle;
	public short fillColor;
	public boolean hideRegion;
	public boolean hideRegionName;
	public boolean bFiller2;
	public boolean bFiller3;
	public short iFiller1;
	public short iFiller2;

}
