package jalviVik;

import evvoVio.TProtoWordList;

public class HelpWdListInfo
{
	public boolean wdGroupIsScripture; /* True if this word list is actually a verse list */
	/**
	 * Fixed 32-byte buffer, zero-filled here; this class never writes a name into it.
	 */
	public byte[] wdGroupName = new byte[32]; /* Name of this list */
	public short wdGroupLanguage; /* Language of this list */
	public boolean filler; /* Padding */
	public TProtoWordList wdGroupList = null; /* List of words in this group */
	/**
	 * Starts null; the constructor creates only wdGroupList.
	 */
	public THelpsIndexList wdGroupIndex; /* our private recorded indices */

	public HelpWdListInfo()
	{
	  wdGroupList = new TProtoWordList();
	}
}
