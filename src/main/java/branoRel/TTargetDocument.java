/*
 * A document type built on TUserDocument that adds no behaviour of its own. GetMetaClass returns a
 * singleton factory whose new__2 and new__3 build a TTargetDocument with or without a
 * TAccordModel.
 */
package branoRel;

import ObjIntf.TObject;

import lanroRo.TAccordModel;

import p100Text.TUserDocument;

public class TTargetDocument extends TUserDocument
{
	
	public TTargetDocument()
	{
		super();
	}
	public TTargetDocument(TAccordModel theDocModel)
	{
		super(theDocModel);
	}
	
	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}
	public static class MetaClass extends TUserDocument.MetaClass
	{
		/**
		 * There is one shared instance. GetMetaClass on a TTargetDocument returns it unless a
		 * subclass overrides GetMetaClass, as TTextDoc does.
		 */
		public static final MetaClass Instance = new MetaClass();
		
		protected MetaClass()
		{}
		
		@Override
		public Class ActualType()
		{
			return TTargetDocument.class;
		}
		
		@Override
		public Object new__2()
		{
			return new TTargetDocument();
		}
		
		@Override
		public Object new__3(TAccordModel model)
		{
			return new TTargetDocument(model);
		}
	}
	
}
