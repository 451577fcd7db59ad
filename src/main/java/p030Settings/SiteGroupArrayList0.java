/*
 * Declares a private AcArrayList of SiteGroupRec; the private constructor blocks outside
 * instantiation.
 */
package p030Settings;

import zenroVio.AcArrayList;

// type alias holder
@SuppressWarnings("unused")
final class SiteGroupArrayList0 {
	private AcArrayList<SiteGroupRec> items;

	private SiteGroupArrayList0(){
	}
}
