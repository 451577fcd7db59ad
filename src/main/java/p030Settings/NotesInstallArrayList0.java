/*
 * Declares a private AcArrayList of UserDefaultRec; the private constructor blocks outside
 * instantiation.
 */
package p030Settings;

import zenroVio.AcArrayList;

// type alias holder
@SuppressWarnings("unused")
final class NotesInstallArrayList0 {
	private AcArrayList<UserDefaultRec> items;

	private NotesInstallArrayList0(){
	}
}
