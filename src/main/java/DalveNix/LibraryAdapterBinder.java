/*
 * Holds the state of one row in the library list and carries out what that row does when it is
 * drawn, clicked, long-clicked or touched. The listener classes forward their view events to the
 * methods here, and each method reads the public fields, so those fields must be set first. A
 * click either goes one level deeper through the fragment's miLevel and SetLibraryAdapter, opens a
 * bookmark folder, jumps to a bookmark, or calls RunGoto. A long click shows either a delete
 * confirmation for bookmarks or an about dialog that may block deletion. A touch down starts a
 * drag.
 */
package DalveNix;

import AppContext.AppContext_2;

import Remobjects.Elements.System.VarParameter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.braveria.accordance.ui.AccordDrawableCompat;

/**
 * RecyclerView ViewHolder binding and interaction logic extracted from
 * LibraryAdapter.onBindViewHolder(). Handles folder icon selection,
 * item click navigation, item long-click delete and about dialogs,
 * drag-start touches and bookmark deletion.
 */
final class LibraryAdapterBinder {
    /**
     * Source of the item list and of the owning fragment that every method works through.
     */
    public LibraryFragment.LibraryAdapter libraryAdapter;
    public LibraryItemViewHolder holder;
    /**
     * Set by onItemClick to the adapter of the level being left, before the fragment switches to a
     * new one.
     */
    public LibraryFragment.LibraryAdapter curAdapter;
    /**
     * The row's item; bookmark rows are told apart by an instanceof TBookmarkItem test.
     */
    public TLibraryItem item;
    /**
     * Read only for bookmark rows: a divider does nothing on click.
     */
    public boolean isBookmarkDivider ;
    /**
     * Read only for bookmark rows: a folder opens one level deeper with content type -5.
     */
    public boolean isBookmarkFolder;
    /**
     * Index into libraryAdapter.fItems, read only by setFolderIcon.
     */
    public int position;
    /**
     * Overwritten with the live adapter position on each click.
     */
    public int pos;
    /**
     * Content type passed to SetLibraryAdapter when going one level deeper.
     */
    public int iType;

	/**
	 * Picks an icon by exact match of the item's title against seven fixed folder names; any other
	 * title leaves the image view as it is.
	 */
	public void setFolderIcon() {
        String TheTitle = libraryAdapter.fItems.get(position).GetDisplayTitle();
        // -1 means no match, so no icon or tint is applied.
        int CorrectDrawableId = -1;
        if (TheTitle.equals("Texts")) {
            CorrectDrawableId = com.braveria.lsb.R.drawable.icon_texts;
        } else if (TheTitle.equals("English Tools")) {
            CorrectDrawableId = com.braveria.lsb.R.drawable.icon_english_tools;
        } else if (TheTitle.equals("Greek Tools")) {
            CorrectDrawableId = com.braveria.lsb.R.drawable.icon_greek_tools;
        } else if (TheTitle.equals("Hebrew Tools")) {
            CorrectDrawableId = com.braveria.lsb.R.drawable.icon_hebrew_tools;
        } else if (TheTitle.equals("Reference Tools")) {
            CorrectDrawableId = com.braveria.lsb.R.drawable.icon_reference_tools;
        } else if (TheTitle.equals("General Tools")) {
            CorrectDrawableId = com.braveria.lsb.R.drawable.icon_general_tools;
        } else if (TheTitle.equals("My Bookmarks")) {
            CorrectDrawableId = com.braveria.lsb.R.drawable.icon_bookmarks;
        }
        if (CorrectDrawableId != -1) {
            holder.fGraphicView.setImageResource(CorrectDrawableId);
            Drawable selectedDrawable = holder.fGraphicView.getDrawable();
            // mutate() lets the accent-colour filter change only this drawable, not others that
            // share its state.
            AccordDrawableCompat.setColorFilter(selectedDrawable.mutate(),
                    __Global.GetThemeAttrColor((libraryAdapter.fLibraryFragment).getActivity(), com.braveria.lsb.R.attr.themeAccentColor));
        }

    }
	/**
	 * The branches are tried in order: the recents list first, then descending a folder level,
	 * then bookmark rows, then any other item.
	 */
	public void onItemClick(View actionView) {
    	// The position is read at click time, so the tap goes to the row's current index.
    	pos = holder.getAdapterPosition();
    	LibraryFragment fragment = libraryAdapter.fLibraryFragment;
        // Recent items jump straight to their target with RunGoto(pos, true).
        if (libraryAdapter.fIsRecents) {
            fragment.RunGoto(pos, true);
        } else {
            // Descends only when no search string is set and the current level is a folder list.
            if (Remobjects.Elements.System.__Global.op_Equality(fragment.mSearchString, null) && fragment.mAdapterList.get(fragment.miLevel).mIsFolder) {
                // The tapped row is stored on the current level before miLevel is raised.
                fragment.mAdapterList.get(fragment.miLevel).miLastSelection = pos;
                fragment.miLevel++;
                // miLevel - 1 is the level that was tapped, because miLevel was just raised.
                curAdapter = fragment.mAdapterList.get(fragment.miLevel - 1);
                if (fragment.miLevel == 1) {
                    // At level one the type comes from the list built by LibraryChoicesBuilder.
                    // For example, with the rows Texts and Greek Tools, row 0 gives -4 and row 1
                    // gives 0. A null entry falls back to 0.
                    Integer contentTypeValue = fragment.mMainContentType.get(pos);
                    iType = contentTypeValue == null ? 0 : contentTypeValue.intValue();
                } else {
                    // Deeper levels inherit the content type of the adapter that was tapped.
                    iType = curAdapter.miContentType;
                }
                fragment.SetLibraryAdapter(false, iType, curAdapter.fItems.get(pos).GetDisplayTitle());
            } else {
                if (item instanceof TBookmarkItem) {
                    if (isBookmarkFolder) {
                        fragment.fCurrentBookmarkFolder = (item instanceof TBookmarkItem) ? (TBookmarkItem) item : null;
                        fragment.mAdapterList.get(fragment.miLevel).miLastSelection = pos;
                        fragment.miLevel++;
                        // -5 is the same type code that LibraryChoicesBuilder stores for My
                        // Bookmarks.
                        fragment.SetLibraryAdapter(false, -5, fragment.fCurrentBookmarkFolder.GetDisplayTitle());
                    } else if (!(isBookmarkDivider)) {
                        fragment.GotoBookmark((item instanceof TBookmarkItem) ? (TBookmarkItem) item : null);
                    }
                } else {
                    // Plain items at a non-folder level, or any item while searching, go through
                    // RunGoto(pos, false).
                    fragment.RunGoto(pos, false);
                }
            }
        }


    }
	/**
	 * The long click is reported as consumed only when a dialog is shown. Bookmarks get a
	 * delete confirmation; other items get the about dialog.
	 */
	public boolean onItemLongClick(View actionView) {
    	boolean Result = false;
    	LibraryFragment fragment = libraryAdapter.fLibraryFragment;
        // The bookmark path returns before the settings saves below, so those saves run only for
        // non-bookmark items.
        if (this.item instanceof TBookmarkItem) {
            final LibraryFragment fragment1 = fragment;
            String aTitle;
            String aMessage;

            if (((item instanceof TBookmarkItem) ? (TBookmarkItem) item : null).IsDivider()) {
                aTitle = "Delete Divider";
                aMessage = "Do you want to delete this divider?";
            } else {
                aTitle = "Delete Bookmark";
                // The message is laid out as the question, a blank line, the bookmark title, then
                // its snippet on the next line.
                aMessage = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition("Do you want to delete this bookmark?", System.lineSeparator()), System.lineSeparator()), this.item.GetDisplayTitle()), System.lineSeparator());
                aMessage = Remobjects.Elements.System.__Global.op_Addition(aMessage, ((item instanceof TBookmarkItem) ? (TBookmarkItem) item : null).GetSnippet());
            }

            new AlertDialog.Builder(AppContext_2.GetUIContext())
                    .setTitle(aTitle)
                    .setMessage(aMessage)
                    .setPositiveButton("Yes, delete", (dialog, which) -> {
                        // The position is read when Yes is tapped, not when the dialog opens. The
                        // global bookmark store is indexed at the row position plus one.
                        torreVo.__Global.gBookmarks.RemoveItemAtIndex(holder.getAdapterPosition() + 1);
                        elleNo.__Global.SaveBookmarks();
                        // Clearing the cache makes the next bookmark lookup rebuild it from the
                        // store.
                        fragment1.fCachedBookmarksList = null; // force re-read of bookmarks
                        RecyclerView.Adapter genAdapter = fragment1.fLibraryRecyclerView.getAdapter();
                        // The adapter shown at confirm time is used, and the same row is removed
                        // from its items so the list matches the store.
                        LibraryFragment.LibraryAdapter adapter = (genAdapter instanceof LibraryFragment.LibraryAdapter) ? (LibraryFragment.LibraryAdapter) genAdapter : null;
                        TLibraryItem removedItem = adapter.fItems.remove(holder.getAdapterPosition());
                        adapter.notifyDataSetChanged();
                    })
                    .setNegativeButton("No", null)
                    .show();
            return true;
        }
        // Pending text and tool settings are saved before the about dialog opens.
        if (fragment.fNeedToSaveTextSettings){
            fragment.DoSaveTextSettings();
        }
        if (fragment.fNeedToSaveToolSettings){
            fragment.DoSaveToolSettings();
        }

        // Reset so that a name left over from an earlier long click cannot be reused.
        fragment.mDocNameToDelete = null;
        String preventMsg = "";

        // While searching, the module name comes from the item shown in the current adapter.
        if (!Remobjects.Elements.System.__Global.op_Equality(fragment.mSearchString, null)) { // we're in searching mode
            fragment.mDocNameToDelete = ((fragment.fLibraryRecyclerView.getAdapter() instanceof LibraryFragment.LibraryAdapter) ? (LibraryFragment.LibraryAdapter) fragment.fLibraryRecyclerView.getAdapter() : null).fItems.get(holder.getAdapterPosition()).GetModuleName();
        } else if (!fragment.mAdapterList.get(fragment.miLevel).mIsFolder) {
            fragment.mDocNameToDelete = fragment.GetDocName(holder.getAdapterPosition());
        }   // end if we're not in searching mode

        if (!Remobjects.Elements.System.__Global.op_Equality(fragment.mDocNameToDelete, null)) {
            boolean isOpen = false;
            // A linear scan for an exact match (compareTo == 0) against the names of open content.
            for (int iCntr = 0, loopTo = fragment.mContentOpen.size() - 1; iCntr <= loopTo; iCntr++) {
                if (fragment.mDocNameToDelete.compareTo(fragment.mContentOpen.get(iCntr)) == 0) {
                    isOpen = true;
                    break;
                }
            }

            if (isOpen) {
                // The message reads: the sorry string, the name and the isOpen string, joined by
                // spaces.
                preventMsg = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(fragment.getResources().getString(com.braveria.lsb.R.string.sorryComma), " "), fragment.mDocNameToDelete), " "), fragment.getResources().getString(com.braveria.lsb.R.string.isOpen));
            }

            // This runs only when there is exactly one entry in gVersions. The lookup fills three
            // out-parameters, and only the content type is used.
            if (p001Global.__Global.gVersions.size() == 1) {
                int iContentType = 0; int tempInt = 0; int tempInt2 = 0;
                VarParameter iContentTypeVar = new VarParameter(iContentType);
                VarParameter tempIntVar = new VarParameter(tempInt);
                VarParameter tempInt2Var = new VarParameter(tempInt2);
                galveFen.__Global.GetTextOrToolTypeAndOffset(fragment.mDocNameToDelete, iContentTypeVar, tempIntVar, tempInt2Var);
                iContentType = (int)iContentTypeVar.Value; tempInt = (int)tempIntVar.Value; tempInt2 = (int)tempInt2Var.Value;

                if (iContentType == 0) {
                    // Content type 0 replaces any isOpen message with the isOnlyInstalled one.
                    preventMsg = Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(Remobjects.Elements.System.__Global.op_Addition(fragment.getResources().getString(com.braveria.lsb.R.string.sorryComma), " "), fragment.mDocNameToDelete), " "), fragment.getResources().getString(com.braveria.lsb.R.string.isOnlyInstalled));
                }
            }

            // Records the row, presumably for removal after a deletion from the dialog.
            fragment.mListItemToRemove = holder.getAdapterPosition();
            Bitmap modBitmap = null;
            // The row's icon is passed to the dialog only when it is a BitmapDrawable; anything
            // else, including a thrown error, passes null.
            try {
                Drawable origDrawable = holder.fGraphicView.getDrawable();
                modBitmap = (origDrawable instanceof BitmapDrawable) ? ((BitmapDrawable) origDrawable).getBitmap() : null;
            } catch (java.lang.Throwable ex) {
            }
            LibraryAboutItemDialog aboutItem = new LibraryAboutItemDialog(fragment.mDocNameToDelete,modBitmap,libraryAdapter.fLibraryFragment);
            // An empty message means deletion is allowed.
            if (!(preventMsg.isEmpty())) {
                aboutItem.PreventModuleDeletion(preventMsg);
            }

            aboutItem.show(libraryAdapter.fLibraryFragment.getFragmentManager(), "LibraryAboutDialog");
            Result = true;
            
        }


        return Result;
    }
	public boolean onItemTouch(View v, MotionEvent theEvent){
    	// 0 is MotionEvent.ACTION_DOWN, so a drag starts as soon as a finger touches the row.
    	if (theEvent.getActionMasked() ==0) {
    		libraryAdapter.fDragStartListener.OnStartDrag(holder);
    	}
        // Every event is reported as consumed, not only the down event.
        return true;
    }

	public LibraryAdapterBinder() {}
}
