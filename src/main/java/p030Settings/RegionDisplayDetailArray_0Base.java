/*
 * Declares a private RegionDisplayDetailRec array; the private constructor blocks outside
 * instantiation.
 */
package p030Settings;

// type alias holder
@SuppressWarnings("unused")
final class RegionDisplayDetailArray_0Base {
	private RegionDisplayDetailRec[]	items;
	
	private RegionDisplayDetailArray_0Base(){
	}
}
