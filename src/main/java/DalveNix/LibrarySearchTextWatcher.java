/*
 * Reacts to each edit of the library search field by storing the text in LibraryFragment's
 * mSearchString and switching the fragment's lists to match. Non-empty text runs a search through
 * SetLibraryAdapter, while empty text restores the browsing view for the current level in
 * mAdapterList. A trailing newline from the Enter key is stripped, the field is rewritten and the
 * keyboard is hidden. Both public fields must be assigned before the first edit.
 */
package DalveNix;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import galveFen.SettingsManager;

public class LibrarySearchTextWatcher implements TextWatcher {
    public LibraryFragment myLibraryFragment;
    public EditText myEditText;

    @Override
    public void beforeTextChanged(CharSequence chars, int i1, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence chars, int i1, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        boolean ok = false;
        String temp;

        if (editable.length() > 0) {
            // Only the last character is checked, so Enter counts only when typed at the end. For
            // example, "abc\n" becomes "abc", a search for "abc" runs, and the keyboard closes.
            temp = Character.toString(editable.charAt(editable.length() - 1));
            if (temp.equals("\n")) {
                temp = editable.toString().substring(0, editable.length() - 1);
                // If this watcher is attached to myEditText, setText calls afterTextChanged again
                // with the stripped text, which then takes the else branch below.
                myEditText.setText(temp);
                myEditText.setSelection(temp.length());
                ok = true;

                // Pressing Enter in an otherwise empty field clears the search instead of
                // searching for an empty string.
                if (temp.length() > 0) {
                    myLibraryFragment.mSearchString = new String(temp);
                }
                else
                    myLibraryFragment.mSearchString = null;
            }
            else {
                // Animate the close button to a back arrow if the search string was previously empty
                boolean animatedVectorDrawable = myLibraryFragment.mSearchString == null || myLibraryFragment.mSearchString.length() == 0;
                // The close-to-back-arrow animation plays only at the top level, and only on the
                // first character of a new search.
                animatedVectorDrawable = animatedVectorDrawable && myLibraryFragment.miLevel == 0;
                if (animatedVectorDrawable) {
                    myLibraryFragment.fBackBtn.setImageResource(com.braveria.lsb.R.drawable.close_to_back_arrow);
                    if (myLibraryFragment.fBackBtn.getDrawable() instanceof AnimatedVectorDrawableCompat) {
                        AnimatedVectorDrawableCompat avd = (AnimatedVectorDrawableCompat) myLibraryFragment.fBackBtn.getDrawable();
                        avd.start();
                    } else if (myLibraryFragment.fBackBtn.getDrawable() instanceof AnimatedVectorDrawable) {
                        AnimatedVectorDrawable avd = (AnimatedVectorDrawable) myLibraryFragment.fBackBtn.getDrawable();
                        avd.start();
                    }

                }
                temp = editable.toString();
                myLibraryFragment.mSearchString = new String(temp);
            }
        } else {
            myLibraryFragment.mSearchString = null;
        }


        // No search text: the title and list go back to the adapter for the current level.
        if (myLibraryFragment.mSearchString == null) {
            myLibraryFragment.fTitleView.setText(myLibraryFragment.mAdapterList.get(myLibraryFragment.miLevel).mBackString);
            if (myLibraryFragment.miLevel == 0) {
                // rebuild recent list
                myLibraryFragment.fShowAllRecents = false;

                // The "show all recents" button appears only when more recents are stored than the
                // default number shown.
                if (SettingsManager.GetInstance().GetNumberOfRecents() > myLibraryFragment.GetNumRecentsDefault()) {
                    myLibraryFragment.fBtnShowAllRecents.setVisibility(View.VISIBLE);
                }
                else {
                    myLibraryFragment.fBtnShowAllRecents.setVisibility(View.GONE);
                }
                myLibraryFragment.SetRecentsAdapter();

                myLibraryFragment.fRecentsContainer.setVisibility(View.VISIBLE);
                myLibraryFragment.fLibraryFoldersRecyclerView.setAdapter((LibraryFragment.LibraryAdapter) myLibraryFragment.mAdapterList.get(myLibraryFragment.miLevel));
                myLibraryFragment.fLibraryRecyclerView.setVisibility(View.GONE);
                myLibraryFragment.fLibraryFoldersRecyclerView.setVisibility(View.VISIBLE);
                myLibraryFragment.fLibraryScroller.setVisibility(View.VISIBLE);

                // This reverses the animation started when the search began.
                myLibraryFragment.fBackBtn.setImageResource(com.braveria.lsb.R.drawable.back_arrow_to_close);
                if (myLibraryFragment.fBackBtn.getDrawable() instanceof AnimatedVectorDrawableCompat) {
                    AnimatedVectorDrawableCompat avd = ((AnimatedVectorDrawableCompat) myLibraryFragment.fBackBtn.getDrawable());
                    avd.start();
                }
                else if (myLibraryFragment.fBackBtn.getDrawable() instanceof AnimatedVectorDrawable) {
                    AnimatedVectorDrawable avd = ((AnimatedVectorDrawable) myLibraryFragment.fBackBtn.getDrawable());
                    avd.start();
                }
            }
            else {
                // At deeper levels only the main list's adapter is restored; the recents and
                // folder views are left as they are.
                myLibraryFragment.fLibraryRecyclerView.setAdapter((LibraryFragment.LibraryAdapter) myLibraryFragment.mAdapterList.get(myLibraryFragment.miLevel));
            }
        }
        else {
            // At level 0, -1 is passed; deeper levels pass the content type of the current level's
            // adapter.
            int iContainerType = -1;

            if (myLibraryFragment.miLevel > 0) {
                iContainerType = myLibraryFragment.mAdapterList.get(myLibraryFragment.miLevel).miContentType;
            }

            // fSearchId is reset to -1 before each new search is built.
            myLibraryFragment.fSearchId.set(-1);
            myLibraryFragment.SetLibraryAdapter(false, iContainerType, "Search");
        }

        // The keyboard is hidden only when Enter ended the edit.
        if (ok)
            aldaLia.__Global.HideKeyboard(myLibraryFragment.getActivity(), myLibraryFragment.getView());
    }
}
