/*
 * Plain data record with two short flags, two sets of English, Hebrew and Greek hyperlink
 * defaults, an exception index and a modulo factor.
 */
package jalviVik;

public class HelpFormatRec
{
	public short showAllText;
	public short markHitsByArticle;
	public int hyperTextEnglishDefault;
	public int hyperTextHebrewDefault;
	public int hyperTextGreekDefault;
	public int hyperText2EnglishDefault;
	public int hyperText2HebrewDefault;
	public int hyperText2GreekDefault;
	public int exceptionIndex;
	public int moduloFactor;
}
