/*
 * File header with tool and corpus counts, an endian flag, a revision number and 32 reserved ints.
 */
package jalviVik;

public class NewNotesFileHeaderRec
{
	public int numTools;
	public int numCorpus;
	public int endianFlag;
	public int revNumber;
	public int[] filler_0Base = new int[32];
}
