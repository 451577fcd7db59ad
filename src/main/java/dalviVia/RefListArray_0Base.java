/*
 * Record wrapping a private array of THelpsRefList; its constructor is private.
 */
package dalviVia;

import jalviVik.THelpsRefList;

//
// Record TRefListArray_0Base
//
final class RefListArray_0Base {
	private THelpsRefList[] items;

	private RefListArray_0Base() {}
}
