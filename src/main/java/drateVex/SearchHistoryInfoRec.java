/*
 * Mutable record describing one saved search: character and style counts, entry language, group
 * number, four int fillers, and flags for word search, scripture group, Unicode content and a
 * filler. clone calls the copy constructor, which gives a new record with every field copied, so
 * the copy can be edited on its own.
 */
package drateVex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class SearchHistoryInfoRec /* SearchHistoryInfoRec, SearchHistoryInfoArrayList0 */ implements Cloneable
{
	public int numSearchTextChars;
	public int numSearchTextStyles;
	public short entryLanguage;
	public short theWDGroup;
	public int iFiller1;
	public int iFiller2;
	public int iFiller3;
	public int iFiller4;
	public boolean isWordSearch;
	public boolean wdGroupIsScripture;
	public boolean hasUnicodeChars;
	public boolean bFiller3;

	@ReadOnlyMethod
	public Object clone()
	{
		return new SearchHistoryInfoRec(this);
	}

	/**
	 * Copies all twelve fields; reading value.numSearchTextChars throws NullPointerException if
	 * value is null.
	 */
	public SearchHistoryInfoRec(SearchHistoryInfoRec value)
	{
		numSearchTextChars = value.numSearchTextChars;
		numSearchTextStyles = value.numSearchTextStyles;
		entryLanguage = (short)value.entryLanguage;
		theWDGroup = (short)value.theWDGroup;
		iFiller1 = value.iFiller1;
		iFiller2 = value.iFiller2;
		iFiller3 = value.iFiller3;
		iFiller4 = value.iFiller4;
		isWordSearch = value.isWordSearch;
		wdGroupIsScripture = value.wdGroupIsScripture;
		hasUnicodeChars = value.hasUnicodeChars;
		bFiller3 = value.bFiller3;
	}

	public SearchHistoryInfoRec()
	{
	}
}
