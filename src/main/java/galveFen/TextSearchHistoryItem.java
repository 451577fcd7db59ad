/*
 * A text search history entry that adds search scope, range and context to the base fields. It
 * saves itself as six newline-separated lines: search text, search type, scope number and scope
 * name joined by an underscore, range, context, and 1 or 0 for flex. For example, search grace
 * with type 0, scope 3 named X, range and context unset and flex on gives grace, 0, 3_X, -1, -1,
 * 1.
 */
package galveFen;

import lanroRo.__Extensions;

public class TextSearchHistoryItem extends SearchHistoryItem {

	/**
	 * Unset scope, range and context are kNotSet, which is saved as -1.
	 */
	public TextSearchHistoryItem() {
		this.search = "";
		this.searchType = kWordSearch;
		this.searchWithin = kNotSet;
		this.searchWithinName = "";
		this.searchRange = kNotSet;
		this.searchContext = kNotSet;
		this.isFlex = true;
	}

	public TextSearchHistoryItem(String theSearch, int theSearchType, int theSearchWithin, int theSearchRange,
			int theSearchContext, boolean theIsFlex) {
		this();
		this.search = theSearch;
		this.searchType = theSearchType;
		this.searchWithin = theSearchWithin;
		this.searchRange = theSearchRange;
		this.searchContext = theSearchContext;
		this.isFlex = theIsFlex;
	}

	public TextSearchHistoryItem(String theSerializedString) {
		this();
		// Deserialize the search history string
		if (Remobjects.Elements.System.__Global.op_Equality(theSerializedString, null)
				|| !__Extensions.isNotEmpty(theSerializedString)) {
			return;
		}
		String[] theEntries = theSerializedString.split("\n");
		// Any line count other than six leaves the defaults in place. A non-numeric value in a
		// number line makes parseInt throw NumberFormatException out of the constructor.
		if (!((theEntries != null) && (theEntries.length == 6))) {
			return;
		}
		this.search = theEntries[0];
		this.searchType = Integer.parseInt(theEntries[1]);
		String[] splitItem = theEntries[2].split("_");
		this.searchWithin = Integer.parseInt(splitItem[0]);
		// An empty scope name is saved as a bare trailing underscore, which split drops, so the
		// name stays empty.
		if (splitItem.length > 1) {
			this.searchWithinName = splitItem[1];
		}
		this.searchRange = Integer.parseInt(theEntries[3]);
		this.searchContext = Integer.parseInt(theEntries[4]);
		Integer theIsFlexStr = Integer.valueOf(Integer.parseInt(theEntries[5]));
		// Flex is on only when the sixth line parses to 1, so 01 counts as on and 2 as off.
		this.isFlex = theIsFlexStr.toString() != null ? theIsFlexStr.toString().equals("1") : false;
	}

	@Override
	public String toString() {
		StringBuilder theString = new StringBuilder();
		// Newlines in the search text become spaces, in the stored field as well, so the text
		// fills exactly the first line.
		this.search = this.search.replace('\n', ' ');
		theString.append(this.search);
		theString.append('\n');
		theString.append(Integer.toString(this.searchType));
		theString.append('\n');
		theString.append(Integer.toString(this.searchWithin));
		theString.append("_");
		theString.append(this.searchWithinName);
		theString.append('\n');
		theString.append(Integer.toString(this.searchRange));
		theString.append('\n');
		theString.append(Integer.toString(this.searchContext));
		theString.append('\n');
		if (this.isFlex) {
			theString.append("1");
		} else {
			theString.append("0");
		}
		return theString.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TextSearchHistoryItem)) {
			return false;
		}
		TextSearchHistoryItem other = (TextSearchHistoryItem) obj;
		// Two items are equal only when all six saved fields match, scope name included.
		return Remobjects.Elements.System.__Global.op_Equality(other.toString(), this.toString());
	}

	@Override
	public String GetDebugString() {
		StringBuilder theDebugString = new StringBuilder();
		this.search = this.search.replace('\n', ' ');
		theDebugString.append(this.search);
		theDebugString.append(" {");

		// The example item prints as grace {Words, 3, -1, -1, flex}. The scope name is not shown,
		// and an unknown type prints nothing before the first comma.
		switch (this.searchType) {
			case kWordSearch:
				theDebugString.append("Words");
				break;
			case kVerseSearch:
				theDebugString.append("Verses");
				break;
			default:
				break;
		}

		theDebugString.append(", ");
		theDebugString.append(Integer.toString(this.searchWithin));
		theDebugString.append(", ");
		theDebugString.append(Integer.toString(this.searchRange));
		theDebugString.append(", ");
		theDebugString.append(Integer.toString(this.searchContext));
		theDebugString.append(", ");
		theDebugString.append(this.isFlex ? "flex" : "not-flex");
		theDebugString.append("}");
		return theDebugString.toString();
	}

	public int searchWithin;
	public String searchWithinName;
	public int searchRange;
	public int searchContext;
}
