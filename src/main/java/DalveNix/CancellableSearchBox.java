/*
 * Wraps a SearchBox and a cancel label in one layout and keeps the label's visibility in step with
 * the text. A tap on the box's right-hand drawable clears the text, the cancel label clears it and
 * hides the keyboard, and a text watcher shows the label only while text is present. The public
 * methods pass straight through to the inner SearchBox.
 */
package DalveNix;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aldaLia.__Global;

public class CancellableSearchBox extends RelativeLayout {
    SearchBox fSearchBox;
    TextView fCancelBtn;
    public CancellableSearchBox(Context theContext, AttributeSet theAttrSet) {
        super(theContext, theAttrSet);
        inflate(theContext, com.braveria.lsb.R.layout.cancellable_searchbox, this);
        fSearchBox = (SearchBox) findViewById(com.braveria.lsb.R.id.cancellable_searchbox_searchbox);
        fCancelBtn = (TextView)findViewById(com.braveria.lsb.R.id.cancellable_searchbox_button);

        fSearchBox.setOnTouchListener((v, event) -> {
            // Any touch on the box shows the cancel label, even before anything is typed.
            fCancelBtn.setVisibility(View.VISIBLE);
            // Index 2 of getCompoundDrawables is the right-hand drawable.
            if ((event.getAction() == MotionEvent.ACTION_DOWN) && (fSearchBox.getCompoundDrawables()[2] != null)) {
                // Hit test: with width 400, drawable 48 and right padding 16, x = 330 gives 346 <
                // 352 and falls through to normal handling, while x = 340 gives 356 and counts as
                // a tap on the drawable.
                if (event.getX() + fSearchBox.getPaddingRight() < fSearchBox.getWidth() - fSearchBox.getCompoundDrawables()[2].getBounds().width())
                    return false;

                // Drawable was clicked
                fSearchBox.setText("");
                // Returning true consumes the touch so the box does not handle it as well.
                return true;
            }
            return false;
        });

        fSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            } // end beforeTextChanged


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            } // end onTextChanged

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text through setText("") also runs this watcher, so the label is
                // hidden whenever the box becomes empty.
                boolean anIsSearching = (fSearchBox.getText() != null) && (fSearchBox.getText().toString().length() > 0);
                if (anIsSearching == true)
                    fCancelBtn.setVisibility(View.VISIBLE);
                else
                    fCancelBtn.setVisibility(View.GONE);
            } // end afterTextChanged
        }); // end addTextChangedListener


         // When "Cancel" is tapped, clear the search text and hide the keyboard
        fCancelBtn.setOnClickListener(view -> {
            fSearchBox.setText("");
            fCancelBtn.setVisibility(View.GONE);
            __Global.HideKeyboard(theContext, this);
        }); // end setOnClickListener
    } // end constructor


    public String getText() {
        CharSequence aText = fSearchBox.getText();
        // Returns null rather than throwing when the inner box has no text object.
        return (aText == null) ? null : aText.toString();
    } // end getText

    
    public void setText(CharSequence theText) {
        fSearchBox.setText(theText);
    } // end setText
    

    /**
     * Watchers added here run alongside the internal one that toggles the cancel label.
     */
    public void addTextChangedListener(TextWatcher theTextWatcher) {
        fSearchBox.addTextChangedListener(theTextWatcher);
    } // end addTextChangedListener
} // end class
