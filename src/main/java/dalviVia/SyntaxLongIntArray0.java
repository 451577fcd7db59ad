/*
 * Record wrapping a private int array; its one constructor is private.
 */
package dalviVia;

//
// Record TSyntaxLongIntArray0
//
final class SyntaxLongIntArray0 {
	private int[] items;

	private SyntaxLongIntArray0() {}
}
