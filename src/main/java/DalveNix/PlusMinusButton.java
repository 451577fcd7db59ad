package DalveNix;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Custom control that displays a minus, value, and plus button, for icreasing decreasing some setting value via a click
// There are 2 modes:
//    Incrementing mode - Increments the value by a set amount.
//    Array mode - Jumps to the next element in an int[] array
public class PlusMinusButton extends RelativeLayout {

    /**
     * fMode is chosen only in the constructor, so these values never change after construction.
     */
    public final static int kModeIncrement = 1;
    public final static int kModeArray = 2;
    int fMode;
    String fPostfix;
    int fCurValue, fCurIndex, fIncrement, fMinValue, fMaxValue;
    int[] fArray;

    TextView fPlusBtn, fMinusBtn, fTextView;

    // Load the xml layout and get references to its sub-components
    public PlusMinusButton(Context theContext, AttributeSet attrs) {
        super(theContext, attrs);

        TypedArray a = theContext.obtainStyledAttributes(attrs, com.braveria.lsb.R.styleable.PlusMinusButton);

        // Initialize view
        inflate(theContext, com.braveria.lsb.R.layout.plus_minus_button, this);

        // Init data members
        fMode = kModeIncrement;
        // These defaults are overwritten by the attribute reads below. Any attribute left out of
        // the XML reads as 0, not as these values.
        fCurValue = 12;
        fIncrement = 2;
        fMinValue = 6;
        fMaxValue = 18;

        // Get custom attributes from the attribute set
        fCurValue = a.getInt(0, 0);
        // The indices are positions in the PlusMinusButton styleable. Reordering its attributes
        // changes which value each read gets.
        fIncrement = a.getInt(3, 0);
        fMinValue = a.getInt(1, 0);
        fMaxValue = a.getInt(2, 0);
        // Index 5 is an integer-array resource. Zero means none was given, so increment mode is
        // kept.
        int arrayID = a.getResourceId(5, 0);
        fPostfix = a.getString(4);
        if (fPostfix == null)
            fPostfix = "";

        // If an array is specified, use array mode, and set the intial settings
        if (arrayID != 0) {
            Resources resources = theContext.getResources();
            fArray = resources.getIntArray(arrayID);
        }

        // Array mode ignores the value attribute and starts at index 3, so the array needs at
        // least four elements.
        if (fArray != null) {
            fMode = kModeArray;
            fCurIndex = 3; // start at the element with index 3
            fCurValue = fArray[3];
        }

        // Get references to controls
        View minusView = findViewById(com.braveria.lsb.R.id.plus_minus_button_minus);
        fMinusBtn = minusView instanceof TextView ? (TextView) minusView : null;
        View plusView = findViewById(com.braveria.lsb.R.id.plus_minus_button_plus);
        fPlusBtn = plusView instanceof TextView ? (TextView) plusView : null;
        View textView = findViewById(com.braveria.lsb.R.id.plus_minus_button_text);
        fTextView = textView instanceof TextView ? (TextView) textView : null;

        // Set initial text view value
        RefreshValue();

        // Add minus button handler. Depending on the fMode of this instance, either decrement or move backwards in the array
        fMinusBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // In Array mode, move back in the array if possible
                switch (fMode) {
                    // The value clamps rather than wraps. For example, value 7, increment 2 and
                    // minimum 6 gives 5, which becomes 6.
                    case kModeIncrement:
                        fCurValue -= fIncrement;
                        if (fCurValue < fMinValue)
                            fCurValue = fMinValue;
                        break;
                    case kModeArray:
                        // At the first element, minus does nothing.
                        if (fCurIndex >= 1) {
                            fCurIndex -= 1;
                            fCurValue = fArray[fCurIndex];
                        }
                        break;
                }

                // Refresh view
                RefreshValue();
            }
        });


        // Add plus button handler. Depending on the fMode of this instance, either increment or move forwards in the array
        fPlusBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                switch (fMode) {
                    case kModeIncrement:
                        fCurValue += fIncrement;
                        if (fCurValue > fMaxValue)
                            fCurValue = fMaxValue;
                        break;
                    case kModeArray:
                        // At the last element, plus does nothing.
                        if (fCurIndex < (fArray.length - 1)) {
                            fCurIndex += 1;
                            fCurValue = fArray[fCurIndex];
                        }
                        break;
                }

                // Refresh
                RefreshValue();
            }
        });


        // Recycling happens after every attribute read, since the TypedArray can't be used
        // afterwards.
        a.recycle();
    }

    void RefreshValue() {
        // Uses the default locale. For example, value 14 with postfix " px" shows "14 px".
        fTextView.setText(String.format("%d%s", fCurValue, fPostfix));
    }

    public int GetValue() {
        return fCurValue;
    }

    /**
     * The current value is not re-clamped or redrawn. New limits apply from the next click.
     */
    public void SetMinMax(int minVal, int maxVal) {
        fMinValue = minVal;
        fMaxValue = maxVal;
    }

    public void SetIncrement(int inc) {
        fIncrement = inc;
    }

    /**
     * Neither fCurValue nor the text is updated, and there is no bounds check. The next click
     * moves to a neighbour of this index.
     */
    public void SetCurrentIndex(int i) {
        fCurIndex = i;
    }

    /**
     * This does not switch modes. The array is only used if the constructor already entered array
     * mode.
     */
    public void SetArray(int[] theArray) {
        fArray = theArray;
    }

}
