package jalviVik;

public class ToolsRangeRec {
	
	//  record to hold the range of article indices defined in one
	//  vreference number in the help list
	public int firstArticle;   // index of first article
	/**
	 * Nothing here checks that firstArticle does not exceed lastArticle.
	 */
	public int lastArticle;   // index of last article
}
