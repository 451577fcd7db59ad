package evviVel;

import zenroVio.AcArrayList;

// Type alias holder for a list of Unicode font runs.
final class UnicodeFontArrayList0 {
	private AcArrayList<UnicodeFontRec> $Alias;

	/**
	 * Private, so no code outside this class can create an instance.
	 */
	private UnicodeFontArrayList0() {
	}
}
