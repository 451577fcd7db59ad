package jalviVik;

public class NewNoteHeaderRec
{
	public int[] filler_0Base = new int[8]; //-- for future expansion
	public int bkNum = 0; //absolute bible book number
	public int vsNum = 0; //verse offset in book for kind of entry
	public int charNum = 0; //character offset for start of notes area for this header
	public int numExtraVerse = 0; //number of verses that follow this header in file
	/**
	 * Each start and count pair marks a range; for example, charStart 100 with nChars 20 covers 20
	 * positions starting at 100.
	 */
	public int charStart = 0; //start position of text chars for this note
	public int nChars = 0; //number of text characters for this note
	public int styleStart = 0; //start position of styles for this note
	public int nStyles = 0; //number of styles for this note
	public int hyperStart = 0; //start position of hyperlinks for this note
	public int nHyper = 0; //number of hyperlinks for this note
  public int formatStart = 0; //start position of formats for this note
	public int nFormat = 0; //number of formats for this note
  public int urlStart = 0; //start position of URLs for this note
	public int nUrl = 0; //number of URLs for this note
  public int pictStart = 0; //start position of pictures for this note
	public int nPict = 0; //number of pictures for this note
  /**
   * The only double field; it also defaults to zero.
   */
  public double timeStamp = 0; //timeStamp for this note
	
	public NewNoteHeaderRec()
	{
	  // Counts from 1 to 8 and writes i-1, filling slots 0 to 7; the bound must equal the array
	  // length.
	  for (int i=1; i<=8; i++)
	    filler_0Base[i-1] = 0;
	}
}
