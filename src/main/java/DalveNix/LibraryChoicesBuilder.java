/*
 * Rebuilds the top-level library list with Texts first, then one entry for each available tool
 * type in a fixed order, then My Bookmarks if any exist. Row i of libraryItemList matches entry i
 * of fragment.mMainContentType, which onItemClick reads at level one.
 */
package DalveNix;

/**
 * Builder encapsulating the set of main "choices" shown in the Library (Texts, Tools, etc.).
 */
final class LibraryChoicesBuilder {
	public LibraryFragment fragment;
	public TLibraryItemList libraryItemList;

	public void buildLibraryChoices() {
    	fragment.fCategory = 0;
    	
        // Both lists start empty here and gain one entry each at every step, which keeps their
        // rows aligned.
        fragment.mMainContentType.clear();
        libraryItemList = new TLibraryItemList();
        libraryItemList.add(new TLibraryItem("Texts"));
        // -4 marks Texts; tool rows store their tool type, and bookmarks store -5.
        fragment.mMainContentType.add(-4);
        
        if (galveFen.__Global.HasToolType(2)) {
        	libraryItemList.add(new TLibraryItem("English Tools"));
            fragment.mMainContentType.add(2);
        }
        if (galveFen.__Global.HasToolType(0)) {
        	libraryItemList.add(new TLibraryItem("Greek Tools"));
            fragment.mMainContentType.add(0);
        }
        if (galveFen.__Global.HasToolType(1)) {
        	libraryItemList.add(new TLibraryItem("Hebrew Tools"));
            fragment.mMainContentType.add(1);
        }
        if (galveFen.__Global.HasToolType(3)) {
        	libraryItemList.add(new TLibraryItem("Reference Tools"));
            fragment.mMainContentType.add(3);
        }
        if (galveFen.__Global.HasToolType(4)) {
        	libraryItemList.add(new TLibraryItem("General Tools"));
            fragment.mMainContentType.add(4);
        }
        if (galveFen.__Global.HasBookmarks()) {
        	libraryItemList.add(new TLibraryItem("My Bookmarks"));
        	fragment.mMainContentType.add(-5);
        }
	}

	public LibraryChoicesBuilder() {}

}
