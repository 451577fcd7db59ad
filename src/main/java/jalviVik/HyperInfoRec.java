/*
 * One hyperlink span: start and stop characters, an index, a group and a range count.
 */
package jalviVik;

public class HyperInfoRec
{
	public short hStartChar;
	public short hStopChar;
	public int hTheIndex;
	public short hIndexGroup;
	public short hNumRange;
}
