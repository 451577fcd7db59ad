/*
 * Allocates two 32-byte name buffers and nine reserved ints; every short and boolean field keeps
 * its Java default of zero or false.
 */
package p030Settings;

//MARK: == RECORD OldVerseDisplayRec ==
public class OldVerseDisplayRec {

	public byte	[]fFontName0,fRefFontName0;
	public int []fReserved0_0Base;
	public short fVerseDisplay0,
				fFontSize0,fRefDisplay0,fTextColor0,
				fHitsColor0,fRefColor0,fRefFontSize0,
				fPaneColor0,fRefSuperScriptOffset0,fIFiller0;
	public boolean fRefStyle0,fHitsStyle0,fShowTextInRef0,fShowBkAbbrev0;


	public OldVerseDisplayRec(){
		fFontName0 = new byte[32];
		fRefFontName0 = new byte[32];
		fReserved0_0Base = new int[9];
	}

}
