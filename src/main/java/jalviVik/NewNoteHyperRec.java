package jalviVik;

public class NewNoteHyperRec
{
	/**
	 * Positions are int here, unlike the short bounds in HyperInfoRec.
	 */
	public int startChar = 0; //absolute character position where this hyper starts
	public int stopChar = 0; //absolute character position where this hyper stops
	public short hyperType; //kind of hyperlink
	public short iFiller = (short)0; //--extra padding
	public int iIndex = 0; //--hyper index
	public int filler = 0; //--for future expansion
}
