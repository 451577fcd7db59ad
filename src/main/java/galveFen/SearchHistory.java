/*
 * Keeps an ordered list of search history items, newest first. It converts that list to and from
 * one string with entries separated by carriage returns. The module type decides how each entry is
 * parsed: 0 builds text items and 1 builds tool items.
 */
package galveFen;

import java.util.ArrayList;

import lanroRo.__Extensions;

public class SearchHistory {

	public SearchHistory(int theType) {
		this.moduleType = theType;
	}

	/**
	 * A null or empty string leaves the history empty. Because split drops trailing empty entries,
	 * a string that ends in a carriage return adds no blank item.
	 */
	public SearchHistory(int theType, String theSerializedString) {
		this(theType);
		// Deserialize the search history string
		if (Remobjects.Elements.System.__Global.op_Equality(theSerializedString, null)
				|| !__Extensions.isNotEmpty(theSerializedString)) {
			return;
		}
		String[] theEntries = theSerializedString.split("\r");
		if (!((theEntries != null) && (theEntries.length > 0))) {
			return;
		}
		SearchHistoryItem theItem = null;
		if (theEntries != null) {
			for (int i = 0; i < theEntries.length; i++) {
				String theEntry = theEntries[i];
				switch (theType) {
					case 0:
						theItem = new TextSearchHistoryItem(theEntry);
						break;
					case 1:
						theItem = new ToolSearchHistoryItem(theEntry);
						break;
					default:
						break;
				}
				items.add(theItem);
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder theSearch = new StringBuilder();
		int theIndex = 0;
		if (this.items != null) {
			for (SearchHistoryItem item : this.items) {
				String s1 = item.toString();
				String s2 = Character.toString('\r');
				// Carriage returns inside an item's own serialized form are removed so that item
				// cannot split in two on reload. For items a and b the result is a, a carriage
				// return, then b, with no trailing separator.
				s1 = s1.replace(s2, "");
				theSearch.append(s1);
				if (theIndex < this.items.size() - 1) {
					theSearch.append('\r');
				}
				theIndex++;
			}
		}
		return theSearch.toString();
	}

	public void AddItem(SearchHistoryItem theItem) {
		if (theItem == null) {
			return;
		}
		// Inserting at index 0 keeps the newest item first, which is the order toString writes
		// out.
		this.items.add(0, theItem);
	}

	public SearchHistoryItem GetItem(int theIndex) {
		// Zero-based:
		if ((theIndex < 0) || (theIndex >= this.items.size()))
			return null;
		return this.items.get(theIndex);
	}

	public void RemoveItem(int theIndex) {
		// Zero-based:
		if ((theIndex < 0) || (theIndex >= this.items.size()))
			return;
		SearchHistoryItem theRet = this.items.remove(theIndex);
	}

	/**
	 * Returns the list itself, so changes made by the caller change this history.
	 */
	public ArrayList<SearchHistoryItem> GetItems() {
		return this.items;
	}

	public int GetCount() {
		return this.items != null ? this.items.size() : 0;
	}

	public String GetDebugString() {
		StringBuilder theDebugString = new StringBuilder();
		if (this.items != null) {
			int theIndex = 0;
			for (SearchHistoryItem item : this.items) {
				theDebugString.append(theIndex);
				theDebugString.append(". ");
				theDebugString.append(item.GetDebugString());
				theDebugString.append(System.lineSeparator());
				theIndex++;
			}
		}
		theDebugString.append(System.lineSeparator());
		return theDebugString.toString();
	}

	public int moduleType;
	ArrayList<SearchHistoryItem> items = new ArrayList<>();
}
