/*
 * Path object whose constructor gives fPathPoints a fresh placeholder Object. SetPathToRect builds
 * a rectangular outline by passing the rectangle's corners through StartNewPathAt, AddLineToPath
 * and CloseThePath, in that order.
 */
package lanroRo;

import ObjIntf.TObject;

import zenroVio.OTPoint;
import zenroVio.OTRect;
import zenroVio.Rect;

public class TPath extends TObject {

	public TPath() {
		super();
		fPathPoints = new Object();
	}

	@Override
	public void Free() {
		super.Free();
	}

	public void StartNewPathAt(float h, float v) {
	}

	public void AddLineToPath(float h, float v) {
	}

	public void CloseThePath() {
	}

	/**
	 * Creates the placeholder only when the field is null, so calling this again keeps an existing
	 * fPathPoints.
	 */
	public void InitThePath() {
		if (fPathPoints == null)
			fPathPoints = new Object();
	}

	public void DoOffsetPath(float dh, float dv) {
	}

	public OTRect GetPathBounds() {
		OTRect Result;
		Result = new OTRect();
		return Result;
	}

	public void DoCopyPathFrom(TPath fromPath) {
	}

	/**
	 * The OTRect is cloned before conversion and the resulting Rect is cloned again, so the
	 * caller's rectangle is not touched. The outline runs left-top, right-top, right-bottom,
	 * left-bottom, and is then closed.
	 */
	public void SetPathToRect(OTRect fromRect) {
		Rect rect;
		rect = new Rect();
		rect = __Global.RectFromOTRect((fromRect != null ? (OTRect) fromRect.clone() : fromRect));
		rect = (rect != null ? (Rect) rect.clone() : rect);
		StartNewPathAt(rect.getLeft(), rect.getTop());
		AddLineToPath(rect.getRight(), rect.getTop());
		AddLineToPath(rect.getRight(), rect.getBottom());
		AddLineToPath(rect.getLeft(), rect.getBottom());
		CloseThePath();
	}

	public void DoUnionPath(TPath fromPath) {
	}

	public boolean IsPointInPath(OTPoint thePt) {
		boolean Result;
		Result = false;
		return Result;
	}

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	public static class MetaClass extends TObject.MetaClass {
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass() {
		}

		@Override
		public Class ActualType() {
			return TPath.class;
		}

		@Override
		public Object new__2() {
			return new TPath();
		}
	}

	public Object fPathPoints;

}
