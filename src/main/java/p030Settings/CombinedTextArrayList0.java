/*
 * Only this class can construct itself; its private constructor merely sets the alias list to
 * null.
 */
package p030Settings;

import zenroVio.AcArrayList;

final class CombinedTextArrayList0 {
	private CombinedTextArrayList0() {
		alias = null;
	}

	private AcArrayList<CombinedTextRec> alias;
}
