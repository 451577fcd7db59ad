/*
 * Record wrapping a private short array; its one constructor is private.
 */
package dalviVia;

//
// Record TPhraseArray_0Base
//
final class PhraseArray_0Base {
	private short[] items;

	private PhraseArray_0Base() {}
}
