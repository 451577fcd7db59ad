/*
 * For chars, styles and hyperlinks each, holds a file position, a count, a pre-byte count, a post
 * start position and a post-byte count.
 */
package jalviVik;

public class OldRecord2
{
	public int oldCharFPos;
	public int oldStyleFPos;
	public int oldHyperFilePos;
	
	public int oldNumChars;
	public int oldNumStyles;
	public int oldNumHyper;
	
	public int numPreChars;
	public int numPreStyleBytes;
	public int numPreHyperBytes;
	
	public int postCharsStartPos;
	public int postStylesStartPos;
	public int postHyperStartPos;
	
	public int numPostCharBytes;
	public int numPostStyleBytes;
	public int numPostHyperBytes;
}
