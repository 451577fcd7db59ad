/*
 * Holds one font run, a start position paired with a font value.
 */
package evviVel;

public class UnicodeFontRec {
	public int startPos;
	public int theFont;
}
