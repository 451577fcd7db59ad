/*
 * Group count, default pane count, a text-mixing setting and a hyperlink default.
 */
package jalviVik;

public class ParallelFormatRec
{
	public int numGroups;
	public int defaultNumPanes;
	public int canMixText;
	public int hyperTextDefault;
}
