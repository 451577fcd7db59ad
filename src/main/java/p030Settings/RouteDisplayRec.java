/*
 * Holds route display settings: a 32-byte name, four reserved ints and four detail records.
 */
package p030Settings;

public class RouteDisplayRec {

public byte[] routeDisplayName;
public int numDetails,routeGroup,routeItem;
public boolean showArrows;
public boolean showSites;
public boolean showAnimation;
public boolean bRtFiller;
public RouteDisplayDetailRec []details;
public int[] reserved_0Base;

public RouteDisplayRec(){
	routeDisplayName = new byte[32];
	details = new RouteDisplayDetailRec[4];
	reserved_0Base = new int[4];
        {
		int
			ii = 0;
		// Fills all four detail slots, with ii running from 0 to 3, so details holds no nulls
		// after construction.
		if(ii <= (4-1))
		do {
				details[ii] = new RouteDisplayDetailRec();
		} while(ii++ != (4-1));
	}
}
}
