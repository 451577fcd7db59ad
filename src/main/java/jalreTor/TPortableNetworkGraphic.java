package jalreTor;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class TPortableNetworkGraphic extends TObject {

	// mimic in Android a Lazarus PortableNetworkGraphic Class, that is a kind of picture decoder engine

	public boolean Transparent;

	// functions, doing nothing at this moment

	public void LoadFromFile(String strFullName) {

	}

	public void GetSize(	@ValueTypeParameter	VarParameter<Integer> fPictW,
							@ValueTypeParameter VarParameter<Integer> fPictH) {
		// Always reports 0 by 0, whatever was loaded.
		fPictH.Value = fPictW.Value = 0;
	}

	public void ReleaseHandle() {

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
			return TPortableNetworkGraphic.class;
		}

		@Override
		public Object new__2() {
			// Gives a picture with Transparent false.
			return new TPortableNetworkGraphic();
		}

	}

}
