/*
 * Extends TMultiText with two verse hooks and the fUsesPaneIndex flag. It supplies a MetaClass
 * whose factories create it with or without a TUserTextGrp, so code holding only the metaclass
 * gets this type. In this class neither hook produces data: FillSingleVerse changes nothing and
 * GetUnicodeVerses hands back null.
 */
package ixmeMex;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import p100Text.TMultiText;
import p100Text.TUserTextGrp;

public class TMultiFillText extends TMultiText
{
	
	/**
	 * Leaves useEntireVerse and hasError exactly as the caller set them, so callers must
	 * initialise both before the call.
	 */
	public void FillSingleVerse(int iIndex,
	                         TSingleVerse singleVerse,
	                         boolean doClearVerse,
	                         boolean useAbsoluteIndex,
	                         boolean canSeparateWds,
	                         @ValueTypeParameter VarParameter <Boolean> useEntireVerse,
	                         @ValueTypeParameter VarParameter <Boolean> hasError)
	{
	}
	
	/**
	 * Always sets the out list to null, so callers must check for null before reading it.
	 */
	public void GetUnicodeVerses(VarParameter <AcArrayList<Boolean>> theUnicodeVerses)
	{
		theUnicodeVerses.Value = null;
	}
	public boolean fUsesPaneIndex;
	
	public TMultiFillText()
	{
		super();
	}
	public TMultiFillText(TUserTextGrp theGrp)
	{
		super(theGrp);
	}
	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}
	/**
	 * new_ is the factory taking a text group, and new__2 is the one taking none.
	 */
	public static class MetaClass extends TMultiText.MetaClass
	{
		public static final MetaClass Instance = new MetaClass();
		
		protected MetaClass()
		{
			super();
		}
		
		@Override
		public Class ActualType()
		{
			return TMultiFillText.class;
		}
		
		@Override
		public Object new__2()
		{
			return new TMultiFillText();
		}
		
		@Override
		public Object new_(TUserTextGrp theGrp)
		{
			return new TMultiFillText(theGrp);
		}
	}
}
