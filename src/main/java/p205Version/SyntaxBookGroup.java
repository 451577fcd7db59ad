/*
 * Pairs a book offset with a book count, both held as shorts.
 */
package p205Version;

public class SyntaxBookGroup {
	public short bookOffset, numBooks;
	
	public SyntaxBookGroup(short mybookOffset, short mynumBooks) {
		bookOffset=(short)mybookOffset;
		numBooks=(short)mynumBooks;
	}
}
