/*
 * Record wrapping a private int array; its one constructor is private.
 */
package dalviVia;

//
// Record TCommonWdArray_0Base
//
final class CommonWdArray_0Base {
	private int[] items;

	/**
	 * Private, so no code outside this class can create an instance.
	 */
	private CommonWdArray_0Base() {}
}
