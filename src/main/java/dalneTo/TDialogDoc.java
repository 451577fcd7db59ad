/*
 * A text-view controller subclass that adds no behaviour of its own: one constructor passes a
 * document model to the parent, and a metaclass singleton offers factory methods that build
 * instances with or without that model.
 */
package dalneTo;

import ObjIntf.TObject;

import lanroRo.TAccordModel;

import p121TextView.TTextViewController;

public class TDialogDoc extends TTextViewController
{

    public TDialogDoc(){}
    public TDialogDoc(TAccordModel aDocModel)
    {
        super(aDocModel);
    }
    
    public TObject.MetaClass GetMetaClass(){return MetaClass.Instance;}
    /**
     * Each subclass overrides GetMetaClass to return its own Instance, so ActualType and the new__
     * factories always match the object's real class.
     */
    public static class MetaClass extends TTextViewController.MetaClass
    {
        public static final MetaClass Instance = new MetaClass();
        protected MetaClass(){}
         
        
        public Class ActualType()
        {
            return TDialogDoc.class;
        }                 
            
        public Object new__2(){return new TDialogDoc();}   
        
        public Object new__3(TAccordModel aDocModel){return new TDialogDoc(aDocModel);}
    }  

}
