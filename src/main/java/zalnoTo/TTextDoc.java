/*
 * A text document built on TTargetDocument, and TTextViewController extends it in turn. Its
 * MetaClass overrides both factories, so creating through the metaclass yields a TTextDoc.
 */
package zalnoTo;

import ObjIntf.TObject;

import Remobjects.Elements.System.VarParameter;

import lanroRo.TAccordModel;

import branoRel.TTargetDocument;

public class TTextDoc extends TTargetDocument
{
	
	public TTextDoc()
	{
		super();
	}
	public TTextDoc(TAccordModel theDocModel)
	{
		super(theDocModel);
	}
	/**
	 * Always answers an empty string, never null, through sText.
	 */
	public void GetTextAbbrev(VarParameter <String> sText)
	{
		sText.Value = "";
	}
	
	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}
	/**
	 * ActualType and both factories name TTextDoc, so metaclass-driven creation never falls back
	 * to TTargetDocument.
	 */
	public static class MetaClass extends TTargetDocument.MetaClass
	{
		public static final MetaClass Instance = new MetaClass();
		
		protected MetaClass()
		{}
		
		@Override
		public Class ActualType()
		{
			return TTextDoc.class;
		}
		
		@Override
		public Object new__2()
		{
			return new TTextDoc();
		}
		
		@Override
		public Object new__3(TAccordModel model)
		{
			return new TTextDoc(model);
		}
	}
	
}
