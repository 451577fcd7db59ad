/*
 * Describes one text style run that starts at a character position: font name, special code, size,
 * face, superscript, colour, small caps and padding. The constructor sets the numbers to zero and
 * the flags to false, and sets the colour from colour reference 1.
 */
package jalviVik;

import Remobjects.Elements.System.VarParameter;

import zenroVio.OTColor;
import zenroVio.RGBColor;

public class NewNoteStyleRec
{
	public int startChar = 0;
	public byte[] fontName = new byte[128];
	public short specialFontCode;
	public short fontSize;
	public short fontFace;
	public short fontSuperscript;
	public RGBColor color = new RGBColor();
	public short iFiller1; //--for 4-byte alignment
	public short iFiller2; //--more alignment
	public boolean useSmallCaps;
	public boolean bFiller; //--also for 4-byte alignment
	public int filler; //--for future expansion
	
	public NewNoteStyleRec()
	{
    OTColor initColor = new OTColor();
		startChar = 0;
		fontName = zenroVio.__Global.StrToByteArray("",27);
		fontSize = fontFace = fontSuperscript = specialFontCode = (short)0;
    // The colour is passed inside a VarParameter so the called routine can replace it, and it is
    // read back from parameter.Value before the RGB conversion overwrites the field's initial
    // colour.
    VarParameter parameter = new VarParameter<OTColor>(initColor);
    lanroRo.__Global.ColorRefToColor$SN15java$lang$ShortN35RemObjects$Elements$System$SmallIntN12MacTypes$INTBN23p000TargetTypes$OTColor((short)1,parameter);
    initColor = (OTColor)parameter.Value;
	  color = lanroRo.__Global.OTColorToRGB(initColor);
    iFiller1 = iFiller2 = (short)0;
    useSmallCaps = false;
    bFiller = false;
    filler = 0;
	}		
}
