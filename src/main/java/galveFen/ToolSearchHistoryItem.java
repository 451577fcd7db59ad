/*
 * Holds one saved search (text, numeric word group, group name, flex flag) and converts it to and
 * from three lines: text, "group_name", then 1 or 0. The string constructor parses what toString()
 * writes, and equals() compares two items by that text.
 */
package galveFen;

import java.util.Objects;

import lanroRo.__Extensions;

public class ToolSearchHistoryItem extends SearchHistoryItem {
	public  int searchWdGroup;
	public String searchWdGroupName;
	
	public ToolSearchHistoryItem() {
		super();
		search = "";
		searchType = 0;
		searchWdGroup = -1;
		searchWdGroupName="";
		isFlex = true;
	}
	public ToolSearchHistoryItem(String theSearch, int  theSearchWdGroup, boolean  flex) {
		super(theSearch, theSearchWdGroup, flex);
		searchType = 0;
		search = theSearch;
		searchWdGroup = theSearchWdGroup;
		isFlex = flex;
	}
	// Parses the form written by toString(): search, "group_groupName" and flex flag on separate lines
	public ToolSearchHistoryItem(final String stringRepresent) {
		this();
		// Null or empty input keeps the defaults set by this().
		if (!Objects.equals(stringRepresent, null) && __Extensions.isNotEmpty(stringRepresent)) {
			String[] elements = stringRepresent.split("\n");
			boolean valid = (elements != null) && (elements.length == 3);
			if(valid) {
				search = elements[0];
				// Limit 2 keeps later underscores in the name: "7_A_B" gives group 7 and name
				// "A_B"; with no underscore the name stays empty.
				String[] grInfo = elements[1].split("_", 2);
				searchWdGroup = Integer.parseInt(grInfo[0]);
				if(grInfo.length > 1) {
					searchWdGroupName = grInfo[1];
				}
				// True only when the line parses to 1, so "01" also counts; non-numeric text
				// throws NumberFormatException.
				isFlex = (Integer.valueOf(Integer.parseInt(elements[2])).toString().equals("1"));
			}
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Newlines in the text are replaced in the field itself, so the output always stays three
		// lines.
		search = search.replace('\n', ' ');
		
		sb.append(search);
		sb.append('\n');
		sb.append(Integer.toString(searchWdGroup));
		sb.append("_");
		sb.append(searchWdGroupName);
		sb.append('\n');
		if (isFlex) {
			sb.append("1"); 
		}
		else {
			sb.append("0"); 
		}
		return sb.toString();
	}	

	@Override
	public boolean equals(final Object obj) {
		boolean result= false;
		if (obj instanceof ToolSearchHistoryItem ) { 
			// searchType is not written by toString(), so it has no effect on equality.
			result = Objects.equals(((ToolSearchHistoryItem)obj).toString(), this.toString());
		}
		return result;
	}

	@Override
	public String GetDebugString() {
		StringBuilder sb = new StringBuilder();
		search = search.replace('\n', ' ');
		sb.append(search);
		sb.append(" {");

		String typeStr;
		switch (searchType) {
		case 0:
			typeStr = "Words";
			break;
		case 1:
			typeStr = "Verses";
			break;
		default:
			typeStr = "";
		}
		
		sb.append(typeStr);
		sb.append(", ");
		sb.append(Integer.toString(searchWdGroup));
		sb.append(", ");
		sb.append(isFlex ? "flex" : "not-flex");
		sb.append("}" );
		
		return sb.toString();
	}
}
