/*
 * Provides a view type that adds no behavior of its own to its base class. It copies the frame
 * rectangle before passing it on, and a singleton MetaClass creates instances through new_.
 */
package elleNo;

import ObjIntf.TObject;

import zenroVio.Rect;

import lanroRo.TAccordModel;
import lanroRo.TAccordView;

import melveLia.TTargetCustomView;

public class TProtoPaneView extends TTargetCustomView
{

	public TProtoPaneView(TAccordView theSuperView, Rect frameBounds, TAccordModel theModel)
	{
		// Cloning the frame keeps later edits to the caller's rectangle from reaching the view.
		super(theSuperView, frameBounds != null ? (Rect) frameBounds.clone() : frameBounds, theModel);
	}




	public static class MetaClass extends TTargetCustomView.MetaClass
	{
		protected MetaClass()
		{
		}


		public static final MetaClass Instance = new MetaClass();

		@Override
		public Class ActualType()
		{
			return TProtoPaneView.class;
		}


		@Override
		public Object new_(TAccordView theSuperView, Rect frameBounds, TAccordModel theModel)
		{
			return new TProtoPaneView(theSuperView, frameBounds != null ? (Rect) frameBounds.clone() : frameBounds, theModel);
		}

	}



	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}

}
