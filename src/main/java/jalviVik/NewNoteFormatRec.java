package jalviVik;

public class NewNoteFormatRec
{
	/**
	 * Java already fills the 32 ints with zero, so no constructor is needed.
	 */
	public int[] filler_0Base = new int[32]; //-- for future expansion
}
