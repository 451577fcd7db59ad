/*
 * Holds a book, chapter and verse number. myClone copies all three into a new object, so later
 * changes to the copy leave the original unchanged.
 */
package evvoVio;

public class VsRefSet
{
	public short bookNum;
	public short chapterNum;
	public short verseNum;
	public VsRefSet myClone()
	{
		VsRefSet myVsRefSet = new VsRefSet();
		myVsRefSet.bookNum = this.bookNum;
		myVsRefSet.chapterNum = this.chapterNum;
		myVsRefSet.verseNum = this.verseNum;
		return myVsRefSet;
	}
}
