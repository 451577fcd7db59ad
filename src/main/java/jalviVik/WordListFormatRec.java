package jalviVik;

public class WordListFormatRec {
	
	public int language;  // which language code
	/**
	 * A new 32-byte buffer is allocated with every instance.
	 */
	public byte[] groupName = new byte[32];  // holds group name
}
