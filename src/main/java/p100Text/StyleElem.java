/*
 * Style record of metrics, face and flags, with a 32-byte font-name buffer and a colour allocated
 * per instance.
 */
package p100Text;

import zenroVio.RGBColor;

public class StyleElem
{	
	public short stAscent;
	public short stHeight;
	public short stSize;
	public byte [] stFontName = new byte [32];
	public RGBColor stColor = new RGBColor(); 
	public byte stFace;  
	public short stSuperScript;
	public boolean	stRev; // Boolean
	public boolean	stUseSmallCaps; // Boolean
}
