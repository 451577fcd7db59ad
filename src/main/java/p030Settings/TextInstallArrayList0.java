/*
 * Holds a private AcArrayList of TextDefaultRec named items; its only constructor is private.
 */
package p030Settings;

import zenroVio.AcArrayList;

final class TextInstallArrayList0 {
    private AcArrayList<TextDefaultRec> items;

	private TextInstallArrayList0() {
	}
}
