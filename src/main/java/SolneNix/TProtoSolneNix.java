/*
 * Base document for the install and update documents. It holds the fragment that subclasses
 * forward actions to, always reports itself visible, and supplies a metaclass that builds
 * instances with or without a model.
 */
package SolneNix;

import ObjIntf.TObject;

import com.braveria.lsb.TProtoEasyInstallUpdatesFragment;

import lanroRo.TAccordModel;

import branoRel.TTargetDocument;

  // --------------------------------------------------------------------------------
  // TProtoSolneNix
  // --------------------------------------------------------------------------------

  public class TProtoSolneNix extends TTargetDocument {

    /**
     * Assigned from outside this class; while it is null, subclasses drop the actions they would
     * forward.
     */
    public TProtoEasyInstallUpdatesFragment fProtoEasyInstallUpdatesFragment;

    @Override
    public boolean DocumentIsVisible() { return true; };

    public TProtoSolneNix() {}

    public TProtoSolneNix(TAccordModel model) {
      super(model);
    }
    
    @Override
    public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }
  
    public static class MetaClass extends TTargetDocument.MetaClass {
      
      protected MetaClass() { super(); }
  
      public static final MetaClass Instance = new MetaClass();
      
      @Override
      public java.lang.Class ActualType() {
        return TProtoSolneNix.class;
      }
  
      @Override
      public Object new__2() {
        return new TProtoSolneNix();
      }		
      
      @Override
      public Object new__3(TAccordModel model){
        return new TProtoSolneNix(model);
      }
    }
  }
