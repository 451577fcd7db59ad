/*
 * Describes a rectangle by two Point corners. Top and left read and write topLeft.v and topLeft.h,
 * and bottom and right use botRight.v and botRight.h. Copying clones each corner, so a copy shares
 * no Point with its source.
 */
package zenroVio;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class Rect implements Cloneable {
	//two corners of a rectangle
	public Point topLeft;
	public Point botRight;

	public Rect(Rect value) {
		Point topLeft_tmp = value.topLeft;
		// A null corner is copied as null, and the getters would then throw NullPointerException.
		topLeft = topLeft_tmp != null ? (Point) topLeft_tmp.clone() : topLeft_tmp;
		Point botRight_tmp = value.botRight;
		botRight = botRight_tmp != null ? (Point) botRight_tmp.clone() : botRight_tmp;
	}

	public Rect() {
		topLeft = new Point();
		botRight = new Point();
	}

	public int getTop() {
		return topLeft.v;
	}

	public void setTop(int value) {
		topLeft.v = value;
	}

	public int getLeft() {
		return topLeft.h;
	}

	public void setLeft(int value) {
		topLeft.h = value;
	}

	public int getBottom() {
		return botRight.v;
	}

	public void setBottom(int value) {
		botRight.v = value;
	}

	public int getRight() {
		return botRight.h;
	}

	public void setRight(int value) {
		botRight.h = value;
	}

	@Override
	@ReadOnlyMethod
	public Object clone() {
		return new Rect(this);
	}

}
