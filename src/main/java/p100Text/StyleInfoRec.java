/*
 * Holds the same style fields as StyleElem in a different order, plus a stIsRef flag and an int
 * start-character index.
 */
package p100Text;

import zenroVio.RGBColor;

public class StyleInfoRec
{	
	public short stAscent;
	public short stHeight;
	public short stSize;
	public byte [] stFontName = new byte [32];
	public RGBColor stColor = new RGBColor();
	public boolean stRev; // Boolean
	public boolean stUseSmallCaps; // Boolean
	public byte stFace;  
	public short stSuperScript;
	public boolean	stIsRef; // Boolean
	public int		stStartChar;
}
