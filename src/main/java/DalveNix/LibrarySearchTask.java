package DalveNix;

/**
 * Background task that filters the library module list by the search string and
 * posts the filtered adapter back to the main thread.
 */
final class LibrarySearchTask {
	public LibraryFragment fragment;
	public int searchId;
	public String search;
	public int contentType;
	public TLibraryItemList moduleList;
	public TLibraryItemList searchHitsList;
	public LibraryFragment.LibraryAdapter theAdapter;

    /**
     * Compares searchId with fragment.fSearchId for each item, so once a newer search starts this
     * one returns without touching the adapter.
     */
    public void runSearch() {
        moduleList = new TLibraryItemList();
        searchHitsList = new TLibraryItemList();
        // The type codes match LibraryChoicesBuilder: 0–4 are tool folders, -4 is texts and -5 is
        // bookmarks. Any other value searches texts and tools together.
        switch (contentType) {
        case 2:
        case 0:
        case 1:
        case 3:
        case 4:
            moduleList.addAll(fragment.GetHelpsTypeModuleList(contentType, true));
            break;
        case -4:
            moduleList.addAll(fragment.GetTextModuleList(true));
            break;
        case -5:
            moduleList.addAll(fragment.GetAllBookmarks());
            break;
        default:
            moduleList.addAll(fragment.GetTextModuleList(true));
            moduleList.addAll(fragment.GetToolModuleList(true));
        }
        // Move all items that match the search to searchHitsList
        if (moduleList != null) {
            for (Object obj : moduleList) {
                TLibraryItem li = (TLibraryItem) obj;
                // A newer search has started; abandon this one
                if (searchId != fragment.fSearchId.get())
                    return;
                if (this.isSearchHit(li))
                    searchHitsList.add(li);
            }
        }

        // Repeated after the loop, so a search that was superseded after its last item, or whose
        // list was empty, never posts.
        if (searchId != fragment.fSearchId.get()) {
            return;
        }

        // Update on UI thread
        aldaLia.__Global.RunOnMainThread(() -> {
            if (theAdapter != null) {
                theAdapter.fItems = searchHitsList;
            }
            if (fragment.fLibraryRecyclerView != null) {
                fragment.fLibraryRecyclerView.setAdapter(theAdapter);
            }
        });

    }

    /**
     * Case-insensitive substring match against either the module name or the display title.
     */
    public boolean isSearchHit(TLibraryItem checkItem) {
        if (checkItem.GetModuleName().toUpperCase().contains(search.toUpperCase()))
            return true;
        if (checkItem.GetDisplayTitle().toUpperCase().contains(search.toUpperCase()))
            return true;
        return false;
    }

    public LibrarySearchTask() {}

}
