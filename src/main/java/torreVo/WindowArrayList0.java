/*
 * Declares a private window list; the private constructor blocks outside instantiation.
 */
package torreVo;

import zenroVio.AcArrayList;

final class WindowArrayList0 {
	private AcArrayList<TWindow> alias;

	private WindowArrayList0() {}
}
