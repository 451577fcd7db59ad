/*
 * Forms a tree of models. Each model may point to a parent, owns a list of sub-models and, unless
 * built with the no-argument constructor, owns one view. The three-argument constructor builds the
 * view, nesting it in the parent's view when one is given and otherwise attaching it to the
 * window. The other constructors either feed it or skip view creation. Sub-models are reached by
 * 1-based index through the list, and MoveSubModel reorders them in place. Free releases the view
 * and the sub-model list before the base class.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import zenroVio.Rect;

import p001Global.AccordEvent;

public class TAccordModel extends TObject
{
   public TAccordView fTheView;
   public TRender fTRenderCanvas;
   public TAccordModel fSuperAccordModel;
   public TAccordModelList fSubModels;
   public String fAccordModelTitle;

   // public methods
   public TAccordModel()
   {
      fSubModels = new TAccordModelList();
   }


   /**
    * Takes the view and window from the parent, passing null for either when the parent or its
    * view is missing.
    */
   public TAccordModel(TAccordModel theSuperAccordModel)
   {
      this(theSuperAccordModel,
           (theSuperAccordModel == null) ? null : theSuperAccordModel.fTheView,
           ((theSuperAccordModel == null) || (theSuperAccordModel.fTheView == null)) ? null : theSuperAccordModel.fTheView.fFromWindow);
   }

   /**
    * The parent is only recorded here; the model is not added to the parent's sub-model list. The
    * view receives a clone of the frame rect set through OTSetRect with 0, 0, 10, 10.
    */
   public TAccordModel(TAccordModel theSuperAccordModel, TAccordView theSuperView, TAccordWindow fromWindow)
   {
      Rect frameBounds;
      frameBounds = new Rect();
      fSuperAccordModel = theSuperAccordModel;
      fSubModels = new TAccordModelList();

      VarParameter<Rect> parameter = new VarParameter<>(frameBounds);
      __Global.OTSetRect(parameter, (short) 0, (short) 0, (short) 10, (short) 10);
      frameBounds = parameter.Value;

      // A given parent view takes precedence, and fromWindow is then ignored.
      if (theSuperView == null)
         fTheView = new TAccordView(fromWindow, (frameBounds != null) ? (Rect) frameBounds.clone() : frameBounds, this);
      else
         fTheView = new TAccordView(theSuperView, (frameBounds != null) ? (Rect) frameBounds.clone() : frameBounds, this);

      fAccordModelTitle = " ";
   }

   public TAccordModel(TAccordWindow fromWindow)
   {
      this(null, null, fromWindow);
   }

   @Override
   public void Free()
   {
      if (fTheView != null)
         fTheView.Free();
      if (fSubModels != null)
         fSubModels.Free();
      super.Free();
   }

   public TAccordView GetAccordView()
   {
      return fTheView;
   }

   /**
    * Returns fTRenderCanvas as stored, which may be null; the view is not consulted.
    */
   public TRender GetRenderFromView()
   {
      TRender aRender;
      aRender = null;
      if (fTRenderCanvas != null)
         aRender = fTRenderCanvas;
      return aRender;
   }

   /**
    * The arguments reach the group in swapped order, object first.
    */
   public void AddSubAccordModelAtIndex(int theIndex, TAccordModel theSubAccordModel)
   {
      fSubModels.fTheModels.AddObjectAtIndex(theSubAccordModel, theIndex);
   }

   public void RemoveSubAccordModelAtIndex(int theIndex)
   {
      fSubModels.fTheModels.RemoveObjectAtIndex(theIndex);
   }

   /**
    * Moves the sub-model at 1-based fromIndex to toIndex and shifts the ones between by one place;
    * equal or out-of-range indices do nothing. Moving 2 to 4 copies 3 into 2 and 4 into 3, then
    * puts the saved model at 4.
    */
   public void MoveSubModel(int fromIndex, int toIndex)
   {
      TAccordModel saveModel, theModel;
      int numIndices, iIndex;
      boolean isOK;

      isOK = fromIndex != toIndex;
      numIndices = 0;
      if (isOK)
      {
         numIndices = fSubModels.GetNumModels();
         isOK = fromIndex > 0 && fromIndex <= numIndices;
      }

      if (isOK)
         isOK = toIndex > 0 && toIndex <= numIndices;

      if (isOK)
      {
         saveModel = fSubModels.GetAccordModel(fromIndex);

         if (fromIndex < toIndex)
         {
            for (iIndex = fromIndex + 1; iIndex <= toIndex; iIndex++)
            {
               theModel = fSubModels.GetAccordModel(iIndex);
               fSubModels.SetAccordModel(iIndex - 1, theModel);
            }
         }
         else
         {
            for (iIndex = fromIndex - 1; iIndex >= toIndex; iIndex--)
            {
               theModel = fSubModels.GetAccordModel(iIndex);
               fSubModels.SetAccordModel(iIndex + 1, theModel);
            }
         }
         fSubModels.SetAccordModel(toIndex, saveModel);
      }
   }

   /**
    * Empty in this class.
    */
   public void UpdateAfterViewAction(int theViewItemNumber, AccordEvent accEvent)
   {
   }


   /**
    * Shared metaclass returned by GetMetaClass; each factory method forwards to the constructor
    * with matching parameters.
    */
   public static class MetaClass extends TObject.MetaClass
   {
      public static final MetaClass Instance = new MetaClass();

      protected MetaClass()
      { }

      @Override
      public Class ActualType()
      {
         return TAccordModel.class;
      }

      @Override
      public Object new__2()
      {
         return new TAccordModel();
      }

      public Object new__3(TAccordModel model)
      {
         return new TAccordModel(model);
      }

      public Object new_(TAccordModel model, TAccordView view, TAccordWindow window)
      {
         return new TAccordModel(model, view, window);
      }

      public Object new__4(TAccordWindow window)
      {
         return new TAccordModel(window);
      }
   }

   @Override
   public TObject.MetaClass GetMetaClass()
   {
      return (MetaClass) TAccordModel.MetaClass.Instance;
   }
}
