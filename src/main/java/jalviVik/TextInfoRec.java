package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

/**
 * A change record holding either a deletion or an insertion. The counts are derived from the
 * arrays.
 */
public class TextInfoRec {
	
	/**
	 * On a deletion record the arrays are null, so these getters throw.
	 */
	public int getnTextChars() { return theChars.NumChars();};
	
	public int getnTextStyles() { return theStyles.size();}
	
	public int getnTextHyper() { return theHyper.size();}
	
	public TCharArray theChars;   
	
	/*  copy of text string          */
	/*The following should not contain the text info itself, just add info */
	/*to the string.  In particular, the first style element should not be */
	/*present implicitly                                                   */
	public AcArrayList<NewNoteStyleRec> theStyles;
	
	/* array of style records       */
	public AcArrayList<NewNoteHyperRec> theHyper;  
	
	/* array of hypertext records   */
	public boolean isDelete;
	public boolean isInsert;

	/*default constructor for a deletion                        */
	public TextInfoRec() 
	{
		theChars = null;
		theStyles = null;
		theHyper = null;		
		isDelete = true;
		isInsert = false;
	}
	/**
	 * Insertion record. It always clears hasError and starts with empty text, style and hypertext
	 * arrays.
	 */
	public TextInfoRec(@ValueTypeParameter VarParameter<Boolean> hasError) 
	{
		hasError.Value = false;
		theChars = new TCharArray(0);
		theStyles = new AcArrayList<NewNoteStyleRec>();
		theHyper = new AcArrayList<NewNoteHyperRec>();	
		isDelete = false;
		isInsert = true;
	};
};
