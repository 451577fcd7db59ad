/*
 * Record wrapping a private short array; its one constructor is private.
 */
package dalviVia;

//
// Record TSyntaxIntArray0
//
final class SyntaxIntArray0 {
	private short[] items;

	private SyntaxIntArray0() {}
}
