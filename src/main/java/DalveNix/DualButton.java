package DalveNix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

// Class that offers to the user two buttons, of which one is selected at a time
public class DualButton extends LinearLayout {
    /**
     * Selection indices held in fSelected. UpdateSelection treats 0 as left and any other value as
     * right.
     */
    public static final int kLeftBtn = 0;
    public static final int kRightBtn = 1;
    /**
     * Button type values. kTextTypeBtn shares the value 1 with kRightBtn, so the two sets must not
     * be mixed.
     */
    public static final int kTextTypeBtn = 1; // two text buttons
    public static final int kImageTypeBtn = 2; // two image buttons

    DualButtonSelectionListener fListener;
    TextView fLeftBtn, fRightBtn;
    int fSelected;
    int fLeftImageId, fRightImageId; // ids of drawable ids to replace the button labels, thus creating image buttons
    int fBtnType;
    boolean fForceEqualSized; // toggles whether to make the two buttons equally wide
    Context fTheContext;

    public DualButton(Context theContext, AttributeSet theAttrSet) {
        super(theContext, theAttrSet);
        TypedArray aTypedArray = theContext.obtainStyledAttributes(theAttrSet, com.braveria.lsb.R.styleable.DualButton);
        inflate(theContext, com.braveria.lsb.R.layout.dual_button, this);
        fTheContext = theContext;
        // Buttons default to equal widths when the attribute is absent.
        fForceEqualSized = aTypedArray.getBoolean(0, true); // index 0: force equal sized
        fLeftBtn = (TextView)findViewById(com.braveria.lsb.R.id.dual_button_left);
        fRightBtn = (TextView)findViewById(com.braveria.lsb.R.id.dual_button_right);
        // Any value other than 0 selects the right button.
        fSelected = aTypedArray.getInt(5, kLeftBtn); // index 5: default button
        if (fSelected == kLeftBtn)
            fLeftBtn.setSelected(true);
        else
            fRightBtn.setSelected(true);

        // Determine the button type (indices 3 and 4: left and right icons):
        fLeftImageId = aTypedArray.getResourceId(3, -1);
        fRightImageId = aTypedArray.getResourceId(4, -1);
        // -1 is the default for a missing icon attribute, so only supplied icons are tinted white.
        if (fLeftImageId != -1) {
            Drawable aDrawable = ContextCompat.getDrawable(fTheContext, fLeftImageId);
            if (aDrawable != null)
                aDrawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP));
        } // end if we should set the left button image colour to be white
        if (fRightImageId != -1) {
            Drawable aDrawable = ContextCompat.getDrawable(fTheContext, fRightImageId);
            if (aDrawable != null)
                aDrawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP));
        } // end if we should set the right button image colour to be white

        // Image mode needs both icons. With only one, both buttons fall back to text and that icon
        // is not shown.
        if ((fLeftImageId != -1) && (fRightImageId != -1))
            fBtnType = kImageTypeBtn; // if we're here, the caller passed in drawable ids for both buttons
        else {
            fBtnType = kTextTypeBtn;
            // Indices 1 and 2: button texts, index 6: text size
            fLeftBtn.setText(aTypedArray.getString(1));
            fRightBtn.setText(aTypedArray.getString(2));
            // The default of 14 is in pixels, not sp, because the size is applied as
            // COMPLEX_UNIT_PX.
            float aTextSize = aTypedArray.getDimensionPixelSize(6, 14);
            fLeftBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, aTextSize);
            fRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, aTextSize);
        } // end if..else whether we need to programmatically put the image resources into the buttons


        fLeftBtn.setOnClickListener(view -> {
            // Tapping the already-selected button does nothing, so the listener fires only on a
            // real change.
            if (fSelected != kLeftBtn) {
                fSelected = kLeftBtn;
                fLeftBtn.setSelected(true);
                fRightBtn.setSelected(false);
                UpdateSelection();
                if (fListener != null)
                    fListener.OnItemSelected(kLeftBtn); // let the listener know
            } // end if we need to switch from the right button to the left button
        });
        fRightBtn.setOnClickListener(view -> {
            if (fSelected != kRightBtn) {
                fSelected = kRightBtn;
                fLeftBtn.setSelected(false);
                fRightBtn.setSelected(true);
                UpdateSelection();
                if (fListener != null)
                    fListener.OnItemSelected(kRightBtn); // let the listener know
            } // end if we need to switch from the left button to the right button
        });

        // Re-apply the selection (and icon sizes) whenever the layout changes:
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if ((bottom - top) != (oldBottom - oldTop))
                UpdateSelection();
        });

        // Make sure that the buttons themselves are equal-sized
        getViewTreeObserver().addOnGlobalLayoutListener(() -> AutoResize());
    } // end constructor


    /**
     * Re-syncs the selected states with fSelected. For image buttons it also sizes the icons from
     * the current button height.
     */
    void UpdateSelection() {
        if (fBtnType == kImageTypeBtn) {
            Drawable aLeftIcon = ContextCompat.getDrawable(fTheContext, fLeftImageId);
            Drawable aRightIcon = ContextCompat.getDrawable(fTheContext, fRightImageId);

            // Make the icon as large as the height of the button, with a buffer
            int aPxHeight = (4 * fLeftBtn.getMeasuredHeight()) / 5;
            aLeftIcon.setBounds(0, 0, aPxHeight, aPxHeight);
            aRightIcon.setBounds(0, 0, aPxHeight, aPxHeight);

            if (fSelected == 0) {
                fLeftBtn.setSelected(true);
                fRightBtn.setSelected(false);
            } else
                {
                fLeftBtn.setSelected(false);
                fRightBtn.setSelected(true);
             } // end if..else which button is selected
            // setCompoundDrawables draws using the bounds set above; without them the icons would
            // have empty bounds.
            fLeftBtn.setCompoundDrawables(aLeftIcon, null, null, null);
            fRightBtn.setCompoundDrawables(aRightIcon, null, null, null);
        } else
                if (fSelected == 0) {
                    fLeftBtn.setSelected(true);
                    fRightBtn.setSelected(false);
                } else
                    {
                    fLeftBtn.setSelected(false);
                    fRightBtn.setSelected(true);
                 } // end if..else which button is selected
    } // end UpdateSelection


    /**
     * Widens the narrower button to match the wider one. It runs on every global layout pass and
     * only ever grows a width.
     */
    public void AutoResize() {
        if (fForceEqualSized == true) {
            if (fRightBtn.getWidth() > fLeftBtn.getWidth())
                fLeftBtn.setWidth(fRightBtn.getWidth());
            else
                if (fLeftBtn.getWidth() > fRightBtn.getWidth())
                    fRightBtn.setWidth(fLeftBtn.getWidth());
       } // end if we should modify the width of one of the other buttons (depending on which might be larger than the other)
    } // end AutoResize


    public void SetListener(DualButtonSelectionListener theListener) {
        fListener = theListener;
    } // end SetListener


    /**
     * Unlike a tap, this does not notify the listener. There is no range check, so any non-zero
     * value shows the right button.
     */
    public void SetSelected(int theSelected) {
        fSelected = theSelected;
        UpdateSelection();
    } // end SetSelected


    public int GetSelected() { return fSelected; }

} // end class
