/*
 * Holds four floats as a record that copies by value. The copy constructor duplicates every field
 * and clone() delegates to it, so a clone shares no state with its source.
 */
package p030Settings;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class PenArrowRec implements Cloneable {
	public float		angle;
	public float		length;
	public float		filler1;
	public float		filler2;

	public PenArrowRec(){

		this.angle = 0;
		this.length = 0;
		this.filler1 = 0;
		this.filler2 = 0;
	}

	/**
	 * value must be non-null, since each field is read from it.
	 */
	public PenArrowRec(PenArrowRec value){

		this.angle = value.angle;
		this.length = value.length;
		this.filler1 = value.filler1;
		this.filler2 = value.filler2;
	}

	@Override
	@ReadOnlyMethod
	public Object clone(){
		return new PenArrowRec(this);
	}
}
