/*
 * Declares a private AcArrayList of SearchAllSettingsRec; the private constructor blocks outside
 * instantiation.
 */
package p030Settings;

import zenroVio.AcArrayList;

// type alias holder
@SuppressWarnings("unused")
final class SearchAllSettingsArrayList0 {
	private AcArrayList<SearchAllSettingsRec> items;

	private SearchAllSettingsArrayList0(){
	}
}
