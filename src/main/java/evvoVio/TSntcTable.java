/*
 * Verse table subclass whose overrides do no table work of their own. Setup goes through the
 * TVsTable constructor, IExceptTable leaves no exception data, AbsVsToStrRef yields book 0 and an
 * empty reference, and both Fix methods leave their outputs as the caller passed them. The
 * MetaClass lets code create the table through its class reference.
 */
package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

public class TSntcTable extends TVsTable
{
	/**
	 * hasError ends up holding what the base class reported.
	 */
	public TSntcTable(TFile aFile, int nBooks, boolean useVerseChapterString, boolean needExactBookEntry, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		super(aFile,nBooks,useVerseChapterString,needExactBookEntry,hasError);
	}
	/**
	 * Ignores the file, the chapter count and hasError; it only resets the exception pointers,
	 * entries and count to empty.
	 */
	@Override()
	public void IExceptTable(TFile aFile, int nChaps, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		fChapXPtrs = null;
		fChapX = null;
		fNumX = 0;
	}
	@Override()
	public void AbsVsToStrRef(short absVsNum, boolean verseOnly, boolean useDecimalDivider, @ValueTypeParameter VarParameter<Short> bkNum, VarParameter<String> ref)
	{
		bkNum.Value = (short)0;
		ref.Value = "";
	}
	/**
	 * Empty, so chNum and vsNum keep whatever values the caller put in; FixRealToRefVs below does
	 * the same with vsNum.
	 */
	@Override()
	public void FixRefToRealVs(short absChNum, @ValueTypeParameter VarParameter<Short> chNum, @ValueTypeParameter VarParameter<Short> vsNum)
	{
	}
	@Override()
	public void FixRealToRefVs(short bkNum, short absChNum, @ValueTypeParameter VarParameter<Short> vsNum)
	{
	}
	@Override()
	public TObject.MetaClass GetMetaClass()
	{
		return TSntcTable.MetaClass.Instance;
	}
	public static class MetaClass extends TVsTable.MetaClass
	{
		public static final TSntcTable.MetaClass Instance = new MetaClass();
		protected MetaClass()
		{
		}
		@Override()
		public Class ActualType()
		{
			return TSntcTable.class;
		}
		/**
		 * Passes hasError through a separate holder and copies the outcome back once the table is
		 * built.
		 */
		@Override()
		public Object new_(TFile aFile, int nBooks, boolean useVerseChapterString, boolean needExactBookEntry, @ValueTypeParameter VarParameter<Boolean> hasError)
		{
			VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value.booleanValue());
			TSntcTable _result = new TSntcTable(aFile,nBooks,useVerseChapterString,needExactBookEntry,errorParam);
			hasError.Value = errorParam.Value.booleanValue();
			return _result;
		}
	}
}
