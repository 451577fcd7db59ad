/*
 * Mutable record of direction flags, a ClickIndex allocated with each instance, short start and
 * end indexes, and int selection and text bounds.
 */
package p100Text;

public class ArrowRec
 {
	public boolean isDown; // Boolean
	public boolean isUp; // Boolean
	public boolean isRight; // Boolean
	public boolean isLeft; // Boolean
	public boolean isVert; // Boolean
	public boolean isRightArrow; // Boolean
	public boolean setToEnd; // Boolean
	public boolean toBottom; // Boolean
	public ClickIndex saveArrowClick = new ClickIndex(); 
	public short iStartIndex;
	public short iEndIndex;
	public int iStartSel; // SInt32
	public int iEndSel; // SInt32
	public int iStartText;	 
	public int iEndText;	 
}
