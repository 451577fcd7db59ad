/*
 * Counts of characters, styles, hyperlinks, URLs, pictures, formats and notes, picture and URL
 * sizes, and counts before and after the char, style and hyperlink data.
 */
package jalviVik;

public class OldRecord
{
	public int oldNumChars;
	public int oldNumStyles;
	public int oldNumHyper;
	public int oldNumURL;
	public int oldNumPicture;
	public int oldNumFormat;
	public int oldNumNotes;
	public int oldPictSize;
	public int oldURLSize;
	
	public int numPreChars;
	public int numPostCharBytes;
	public int numPreStyleBytes;
	public int numPostStyleBytes;
	public int numPreHyperBytes;
	public int numPostHyperBytes;
}
