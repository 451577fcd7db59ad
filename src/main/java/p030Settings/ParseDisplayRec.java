/*
 * Allocates a 14-entry flag array and eight reserved ints; the shorts and booleans start at zero
 * and false.
 */
package p030Settings;

public class ParseDisplayRec {

	public short
		fTextSize,fTagDisplay;

	public boolean[]  fParseItems_0Base;

	public boolean
	    fParseAll,fParseHitsOnly,fSuppressRoot,fSuppressSyntax,
	bFiller,
	    fShowTransliterate,
    	fShowNoTags,fShowNoLemma,fShowNoGloss,
	    bFiller1;

	public int[]
			fReserved_0Base;

	public ParseDisplayRec(){
		fParseItems_0Base = new boolean[14];
		fReserved_0Base = new int[8];
	}
}
