/*
 * Mutable record of line measurements. Every field starts at zero or false except isNewParagraph,
 * which starts true. pixelWidth is a float, while savePixelWidth is an int.
 */
package p100Text;

public class LineInfoRec
{
	public boolean isNewParagraph = true; // Boolean
	public boolean doBreak = false; // Boolean
	public boolean hasTabChar = false; // Boolean
	public int savePixelWidth = 0;	  
	public int numParagraphs = 0;	  
	public int theParagraphType = 0;	  
	public int theTabSpace = 0;	  
	public int lastBlank = 0;	  
	public int totalHeight = 0;	  
	public int maxHeight = 0;	  
	public int maxAscent = 0;	  
	public int nChar = 0;	  
	public int lastAscent = 0;
	public int lastHeight = 0;
	public float pixelWidth = 0.0f;		
}
