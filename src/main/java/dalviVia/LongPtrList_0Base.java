/*
 * Record wrapping a private array of TLongIntArray; its constructor is private.
 */
package dalviVia;

import lanroRo.TLongIntArray;

//
// Record TLongPtrList_0Base
//
final class LongPtrList_0Base {
	private TLongIntArray[] items;

	private LongPtrList_0Base() {}
}
