/*
 * Key-to-string lookup object whose only lookup reports every key as missing: found becomes false
 * and sDest is cleared.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class TProtoStrings extends TObject {

	public TProtoStrings() {
		super();
	}

	/**
	 * Both out parameters are written before returning, so callers may read them without setting
	 * them first.
	 */
	public void GetStringFromKey(String sKey, VarParameter<String> sDest,
			@ValueTypeParameter VarParameter<Boolean> found) {
		sDest.Value = "";
		found.Value = false;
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
			return TProtoStrings.class;
		}

		@Override
		public Object new__2() {
			return new TProtoStrings();
		}
	}
}
