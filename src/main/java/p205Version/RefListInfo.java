package p205Version;

	/*	this book and verse needs to store 32 bits. Can do that with shorts!*/
	
public class RefListInfo
{
	/**
	 * Both fields are shorts, so values above 32767 wrap negative.
	 */
	public short fBkNum;
	public short fBkVerse;
}
