package jalreTor;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.graphics.Bitmap;

/**
 * Holds either an Android Bitmap or a TPortableNetworkGraphic reference. Neither Assign fills in
 * the other field.
 */
public class TBitmap extends TObject {

	// mimic in Android a Lazarus Bitmap Class, that is a kind of picture decoder engine
	// a Bitmap can be simulated in Android by getting a Picture (from a resource, for example) and
	// copying it to an Android bitmap

	public boolean Transparent;

	public Bitmap fBitmap = null;

	// mimic to convert to Android
	public void Assign(TPortableNetworkGraphic aPicture) {
		// Only stores the reference. fBitmap keeps whatever it held before.
		fPortableNetworkGraphic = aPicture;
	}

	public void ReleaseHandle() {
		// After this, GetSize throws NullPointerException until a bitmap is assigned again.
		fBitmap = null; // dereference
	}

	// mimic ...
	public void Assign(TBitmap aPicture) {
		// Shares the same Bitmap object, so recycling it through either TBitmap affects both.
		fBitmap = aPicture.fBitmap;
	}

	public TPortableNetworkGraphic fPortableNetworkGraphic = null;

	public void GetSize(@ValueTypeParameter	VarParameter<Integer> nW, @ValueTypeParameter VarParameter<Integer> nH ) {
		// Requires fBitmap to be non-null. A fresh or released TBitmap throws here.
		nW.Value = fBitmap.getWidth();
		nH.Value = fBitmap.getHeight();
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
			return TBitmap.class;
		}

		@Override
		public Object new__2() {
			// Gives a TBitmap with both fields null.
			return new TBitmap();
		}

	}

}
