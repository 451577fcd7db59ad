/*
 * Declares a private RouteDisplayDetailRec array; the private constructor blocks outside
 * instantiation.
 */
package p030Settings;

// type alias holder
@SuppressWarnings("unused")
final class RouteDisplayDetailArray_0Base {
	private RouteDisplayDetailRec[] items;
	
	private RouteDisplayDetailArray_0Base(){
	}
}
