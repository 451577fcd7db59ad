/*
 * Record wrapping a private int array; its one constructor is private.
 */
package dalviVia;

//
// Record TLongIntList_0Base
//
final class LongIntList_0Base {
	private int[] items;

	private LongIntList_0Base() {}
}
