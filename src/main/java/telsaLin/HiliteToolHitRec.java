/*
 * Value record with two lists and word, index, paragraph and style numbers. clone builds a new
 * record through the copy constructor.
 */
package telsaLin;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import zenroVio.AcArrayList;

@RecordType
public final class HiliteToolHitRec implements Cloneable {

	/**
	 * Copies the list references rather than the lists, so a clone shares wdInfo and theChars with
	 * its source.
	 */
	public HiliteToolHitRec(HiliteToolHitRec value) {
		this.wdInfo = value.wdInfo;
		this.theChars = value.theChars;
		this.wordNum = value.wordNum;
		this.index = value.index;
		this.paragraphNum = value.paragraphNum;
		this.styleNum = value.styleNum;
	}
	
	public HiliteToolHitRec() {
		
	}

	@Override
	@ReadOnlyMethod
	public Object clone() {
		return new HiliteToolHitRec(this);
	}
	
	public AcArrayList<Integer> wdInfo;
	public AcArrayList<Character> theChars;
    public int wordNum;
    public int index;
    public int paragraphNum;
    public short styleNum;
}
