/*
 * Wraps a TGroup of sub-models, giving typed access by index and index lookup by model; Free
 * releases the group before the base class.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

public class TAccordModelList extends TObject
{
   public TGroup fTheModels;

   public TAccordModelList()
   {
      fTheModels = new TGroup();
   }

   @Override
   public void Free()
   {
      if (fTheModels != null) 
         fTheModels.Free(); 
      super.Free();
   }

   public int GetNumModels()
   {
      return fTheModels.getNumObjects();
   }

   /**
    * Returns null when the object at theIndex is null or is not a TAccordModel.
    */
   public TAccordModel GetAccordModel(int theIndex)
   {
      TAccordModel accordModel;
      TObject theSubModel;

      theSubModel = fTheModels.GetObject(theIndex);

      if (!(theSubModel instanceof TAccordModel))
         accordModel = null;
      else
         accordModel = (TAccordModel) theSubModel;

      return accordModel;
   }

   /**
    * The index comes back through a short out value that starts at 0 and is widened to int on
    * return.
    */
   public int GetAccordModelIndex(TAccordModel theAccordModel)
   {
      short theIndex;

      theIndex = 0;
      VarParameter<Short> parameter = new VarParameter<>(Short.valueOf(theIndex));
      fTheModels.GetIndexFromObject(theAccordModel, parameter);
      theIndex = parameter.Value;

      return theIndex;
   }

   public void SetAccordModel(int theIndex, TAccordModel theAccordModel)
   {
      fTheModels.SetObject(theIndex, theAccordModel);
   }

   /**
    * Shared metaclass returned by GetMetaClass; new__2 builds an empty list.
    */
   public static class MetaClass extends TObject.MetaClass
   {
      public static final MetaClass Instance = new MetaClass();

      protected MetaClass()
      { }

      @Override
      public Class ActualType()
      {
         return TAccordModelList.class;
      }

      @Override
      public Object new__2()
      {
         return new TAccordModelList();
      }
   }

   @Override
   public TObject.MetaClass GetMetaClass()
   {
      return (MetaClass) TAccordModelList.MetaClass.Instance;
   }
}
