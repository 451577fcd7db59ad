/*
 * Builds a single-line search field that styles itself from theme attributes, draws a tinted
 * search icon on the left and a tinted clear icon on the right only while it holds text, and
 * reports two events to optional callbacks. The icons are created in a layout listener, and the
 * text watcher and SetClearIconVisible then swap the right-hand icon as text appears or empties. A
 * tap on the clear icon empties the text and fires OnSearch, while any other tap fires OnActive
 * and focuses the field. The keyboard's search action or an Enter key press fires OnSearch, drops
 * focus and hides the keyboard.
 */
package DalveNix;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.braveria.lsb.R;
import androidx.core.content.ContextCompat;

public class SearchBox extends EditText {
    /**
     * Both icons stay null until the first layout pass whose height differs from fLastHeight, and
     * until then SetClearIconVisible passes null drawables.
     */
    Drawable fSearchIcon;
    Drawable fClearIcon;
    /**
     * Starts at 0, so the first layout with a nonzero height builds the icons, and later layouts
     * rebuild them only when the height changes.
     */
    int fLastHeight;
    OnSearchListener fSearchListener;
    OnActiveListener fActiveListener;

    public void SetOnSearchListener(OnSearchListener theCallback) {
        fSearchListener = theCallback;
    }

    public void SetOnActiveListener(OnActiveListener theCallback) {
        fActiveListener = theCallback;
    }

    public SearchBox(Context theContext, AttributeSet attrs) {
        super(theContext, attrs);

        TypedValue aTypedValue = new TypedValue();
        theContext.getTheme().resolveAttribute(R.attr.themeAccentColor, aTypedValue, true);
        // Resolved once here and captured by the layout listener, which tints both icons with it.
        final int anAccentColor = aTypedValue.data;

        setBackgroundResource(R.drawable.searchbox);
        setGravity(Gravity.CENTER_VERTICAL);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setMinLines(1);
        setMaxLines(1);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        fLastHeight = 0;
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (fLastHeight != getHeight()) {
                    fLastHeight = getHeight();
                    int aSearchIconSize = lanroRo.__Global.DpToPx(22);
                    int aDeleteIconSize = lanroRo.__Global.DpToPx(18);
                    fSearchIcon = ContextCompat.getDrawable(theContext, R.drawable.ic_search);
                    // setCompoundDrawables draws with the bounds already on the drawable, so each
                    // icon needs explicit bounds: a DpToPx(22) square for search and a DpToPx(18)
                    // square for clear.
                    fSearchIcon.setBounds(0,0,aSearchIconSize,aSearchIconSize);
                    // mutate() gives this drawable its own state, so the color filter does not
                    // tint other uses of the same resource.
                    fSearchIcon.mutate().setColorFilter(new PorterDuffColorFilter(anAccentColor, PorterDuff.Mode.SRC_ATOP));

                    fClearIcon = ContextCompat.getDrawable(theContext, R.drawable.close);
                    fClearIcon.setBounds(0,0,aDeleteIconSize,aDeleteIconSize);
                    fClearIcon.mutate().setColorFilter(new PorterDuffColorFilter(anAccentColor, PorterDuff.Mode.SRC_ATOP));

                    setCompoundDrawablePadding(16);

                    // Rebuilding replaces both drawables, so the visible set is applied again to
                    // match the current text.
                    boolean aUseClearIcon = getText().toString().length() > 0;
                    SetClearIconVisible(aUseClearIcon);
                }
            }
        });



        aTypedValue = new TypedValue();
        theContext.getTheme().resolveAttribute(R.attr.contentTextColor, aTypedValue, true);
        setTextColor(aTypedValue.data);
        setHintTextColor(Color.parseColor("#DBDBDB"));
        setHint("Search");

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    SetClearIconVisible(false);
                } else {
                    SetClearIconVisible(true);
                }
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    boolean isClearTextBtn = false;
                    // Index 2 of getCompoundDrawables is the right-hand drawable, which is present
                    // only while the clear icon is shown.
                    if (getCompoundDrawables()[2] != null) {
                        // A tap counts as a clear when it falls within the icon's width of the
                        // right edge, after adding the right padding. With getWidth() 500, padding
                        // 10 and icon width 54: x 440 gives 450 < 446, which is false, so it
                        // clears; x 430 gives 440 < 446, so it does not.
                        boolean aTappedX = ((event.getX() + getPaddingRight() < (getWidth() - getCompoundDrawables()[2].getBounds().width())));
                        // clear button
                        isClearTextBtn = !aTappedX;
                    }

                    if (isClearTextBtn) {
                        setText("");

                        if (fSearchListener != null) fSearchListener.OnSearch();
                        // Returning true consumes the press, so the field does not handle it
                        // further.
                        return true;
                    } else {
                        if (fActiveListener != null) fActiveListener.OnActive();

                        requestFocus();
                        // Returning false lets the field handle the press normally, such as
                        // placing the cursor.
                        return false;
                    }
                }
                return false;
            }
        });

        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent theKeyEvent) {
                boolean isSearch = actionId == EditorInfo.IME_ACTION_SEARCH;

                if (!isSearch) {
                    // Covers keyboards that send an Enter key press instead of the search action;
                    // the event can be null, so it is checked first.
                    final boolean isDone = theKeyEvent != null && theKeyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && theKeyEvent.getAction() == KeyEvent.ACTION_DOWN;
                    if (isDone) isSearch = true;
                }

                if (isSearch) {
                    if (fSearchListener != null) fSearchListener.OnSearch();

                    clearFocus();
                    aldaLia.__Global.HideKeyboard(theContext, SearchBox.this);
                    return true;
                }
                // Other actions go back to the field's default handling.
                return false;
            }
        });
    }

    /**
     * The search icon always stays on the left; only the right slot toggles between fClearIcon and
     * null.
     */
    void SetClearIconVisible(boolean isVisible) {
        if (isVisible) {
            setCompoundDrawables(fSearchIcon, null, fClearIcon, null);
        } else {
            setCompoundDrawables(fSearchIcon, null, null, null);
        }
    }

    public interface OnSearchListener {
        void OnSearch();
    }

    public interface OnActiveListener {
        void OnActive();
    }
}
