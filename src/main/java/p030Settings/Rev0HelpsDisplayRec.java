/*
 * Allocates two 32-byte name buffers and ten reserved ints; the shorts and bytes start at zero.
 */
package p030Settings;

public class Rev0HelpsDisplayRec {

public short fHyperColor,fTextColor,fHitsColor,fFontSize,
       fHyperPictDisplay,iFiller2;

public byte []fFontName,fDefaultHyperName;
public byte fHitsStyle,fHyperStyle;
public int[] fReserved_0Base;

public Rev0HelpsDisplayRec(){
	fFontName = new byte[32];
	fDefaultHyperName = new byte[32];
	fReserved_0Base = new int[10];
}

}
