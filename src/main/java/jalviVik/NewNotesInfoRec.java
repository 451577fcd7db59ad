/*
 * Counts of notes, characters, styles, hyperlinks and formats, URL and picture items and their
 * chars or bytes, plus 32 reserved ints.
 */
package jalviVik;

public class NewNotesInfoRec
{
	public int numNotes = 0;
	public int numChars = 0;
	public int numStyles = 0;
	public int numHyper = 0;
	public int numFormat = 0;
	public int numURLItems = 0;
	public int numURLChars = 0;
	public int numPictItems = 0;
	public int numPictBytes = 0;
	public int[] filler_0Base = new int[32];
	
	public NewNotesInfoRec()
	{
	  // The loop counts 1 to 32 and writes to i-1, so every slot from 0 to 31 is set to zero.
	  for (int i=1; i<=32; i++)
	    filler_0Base[i-1] = 0;
	}
}
