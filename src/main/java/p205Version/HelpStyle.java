/*
 * Style defaults: size 12, colour code 1, and a face byte read from GetStyleParameter(0) per
 * instance.
 */
package p205Version;

/*	formatting info for help book*/
	
public class HelpStyle
{
	public int
		stHStartChar = 0,
		stHFontCode = 0,
		stHSize = 12,
		stHSuperScript = 0,
		stHColorCode = 1;
	public byte stHFace =(byte) lanroRo.__Global.GetStyleParameter(0);
	public boolean stHUseSmallCaps = false;
}
