/*
 * Describes a pen highlight as a record of shorts, ints and floats, plus a custom colour and two
 * arrow records. The default constructor allocates the three nested objects and zeros the scalars.
 * The copy constructor copies the scalars and clones each nested object, and clone() returns such
 * a copy. Changing a clone's arrows therefore leaves the source's arrows untouched.
 */
package p030Settings;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import zenroVio.RGBColor;

@RecordType
public final class PenHiliteRec implements Cloneable {
	public short		hiliteType;
	public short		startArrowType;
	public short		endArrowType;
	public int			startChar;
	public int			endChar;
	public int			deltaRef;
	public float		startVOffset;
	public float		endVOffset;
	public float		startHOffset;
	public float		endHOffset;
	public float		normalRatio;
	public int			penColorIndex;
	public int			penSizeIndex;
	public RGBColor		customPenColor;
	public PenArrowRec	startArrow;
	public PenArrowRec	endArrow;

	public PenHiliteRec(){

		this.customPenColor = new RGBColor();
		this.startArrow = new PenArrowRec();
		this.endArrow = new PenArrowRec();

		this.hiliteType = 0;
		this.startArrowType = 0;
		this.endArrowType = 0;
		this.startChar = 0;
		this.endChar = 0;
		this.deltaRef = 0;
		this.startVOffset = 0;
		this.endVOffset = 0;
		this.startHOffset = 0;
		this.endHOffset = 0;
		this.normalRatio = 0;
		this.penColorIndex = 0;
		this.penSizeIndex = 0;

	}

	/**
	 * value must be non-null, since every field is read from it.
	 */
	public PenHiliteRec(PenHiliteRec value){

		this.hiliteType = value.hiliteType;
		this.startArrowType = value.startArrowType;
		this.endArrowType = value.endArrowType;
		this.startChar = value.startChar;
		this.endChar = value.endChar;
		this.deltaRef = value.deltaRef;
		this.startVOffset = value.startVOffset;
		this.endVOffset = value.endVOffset;
		this.startHOffset = value.startHOffset;
		this.endHOffset = value.endHOffset;
		this.normalRatio = value.normalRatio;
		this.penColorIndex = value.penColorIndex;
		this.penSizeIndex = value.penSizeIndex;
		// Nested objects are cloned rather than shared; a null field in value stays null in the
		// copy.
		this.customPenColor = value.customPenColor != null ? (RGBColor)value.customPenColor.clone() : null;
		this.startArrow = value.startArrow != null ? (PenArrowRec)value.startArrow.clone() : null;
		this.endArrow = value.endArrow != null ? (PenArrowRec)value.endArrow.clone() : null;
	}

	@Override
	@ReadOnlyMethod
	public Object clone(){
		return new PenHiliteRec(this);
	}
}
