/*
 * Mutable record of seven selection flags and four int counters or positions, with no behaviour.
 */
package p100Text;

public class ClickSelectRec
{
	public boolean isFromDrag; // Boolean
	public boolean extend; // Boolean
	public boolean isContinue; // Boolean
	public boolean selectWd; // Boolean
	public boolean escapeOK; // Boolean
	public boolean escapedBefore; // Boolean
	public boolean inEntryBox; // Boolean
	public int refBlink;	  
	public int lastSelect;	  
	public int bStart;	  
	public int numClicks;	  	
}
