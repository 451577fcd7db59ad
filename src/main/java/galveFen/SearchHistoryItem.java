/*
 * Base for one saved search: its text, whether it is a word or verse search, and a flex flag. It
 * defaults to an empty word search with flex on. Subclasses supply the serialized form in
 * toString, and equals compares those strings.
 */
package galveFen;

public abstract class SearchHistoryItem {

	public static final int kWordSearch = 0;
	public static final int kVerseSearch = 1;
	public static final int kNotSet = -1;

	public SearchHistoryItem() {
		this.search = "";
		this.searchType = kWordSearch;
		this.isFlex = true;
	}

	public SearchHistoryItem(String theSearch, int theSearchType, boolean theIsFlex) {
		this.search = theSearch;
		this.searchType = theSearchType;
		this.isFlex = theIsFlex;
	}

	/**
	 * The serialized string is ignored here, and only the defaults are set.
	 */
	public SearchHistoryItem(String theSerializedString) {
		this();
	}

	@Override
	public String toString() {
		return "";
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SearchHistoryItem)) {
			return false;
		}
		SearchHistoryItem other = (SearchHistoryItem) obj;
		return Remobjects.Elements.System.__Global.op_Equality(other.toString(), this.toString());
	}

	public String GetDebugString() {
		return "";
	}

	public String search;
	public int searchType;
	public boolean isFlex;
}
