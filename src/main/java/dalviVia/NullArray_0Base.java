/*
 * Record wrapping a private byte array; its one constructor is private.
 */
package dalviVia;

//
// Record TNullArray_0Base
//
final class NullArray_0Base {
	private byte[] items;

	private NullArray_0Base() {}
}
