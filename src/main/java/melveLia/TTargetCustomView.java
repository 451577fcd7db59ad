/*
 * A TAccordView subclass that creates its own TRender at construction. When shown or hidden, it
 * passes the same flag on to ShowHideAllViewControls for this view. Free and DisposeTheAccordView
 * only forward to the superclass. Its MetaClass builds the view from a superview, frame and model.
 */
package melveLia;

import ObjIntf.TObject;

import zenroVio.Rect;

import lanroRo.TAccordModel;
import lanroRo.TAccordView;
import lanroRo.TRender;

import torreVo.__Global;

import p100Text.TUserText;

public class TTargetCustomView extends TAccordView
{
	
        public boolean fReceivedDragText = false;
	public TUserText fTheUserText = null;
	public int fCustomViewClickCount = 0;
	
	//public constructor/destructor
	public TTargetCustomView(TAccordView theSuperView, Rect
	                      frameBounds, TAccordModel accordModel)
	{
		// The superclass receives a clone of frameBounds, not the caller's Rect; a null frame is
		// passed through as null.
		super(theSuperView, (frameBounds!=null)?(Rect)frameBounds.clone():frameBounds, accordModel);
		// fViewRender is assigned only after the super constructor returns, so that constructor
		// worked with the field's earlier value.
		fViewRender = new TRender();
		fViewRender.ITRender();
	}
	@Override
	public void Free()
	{
		super.Free();
	}
	
	@Override
	public void ShowHideTheAccordView(boolean show)
	{
		// The superclass runs first, then the controls follow the same show flag.
		super.ShowHideTheAccordView(show);
		__Global.ShowHideAllViewControls(this, show, false);
	}
	
	
	@Override
	public void DisposeTheAccordView()
	{
		super.DisposeTheAccordView();
	}
	
	
	
	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}
	public static class MetaClass extends TAccordView.MetaClass
	{
		public static final MetaClass Instance = new MetaClass();
		
		protected MetaClass()
		{}
		
		@Override
		public Class ActualType()
		{
			return TTargetCustomView.class;
		}
		
		@Override
		public Object new_(TAccordView theSuperView, Rect
		                      frameBounds, TAccordModel accordModel)
		{
			// The frame is cloned here and again in the constructor, so the view receives a clone
			// of a clone.
			return new TTargetCustomView(theSuperView, (frameBounds!=null)?(Rect)frameBounds.clone():frameBounds, accordModel);
		}
	}
	
}
