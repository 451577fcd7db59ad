/*
 * Runs a bottom sheet that shows details for one pane, with up to four response buttons under it.
 * Show stores the pane and the kind of details, fills the view through SetDetails, resets the
 * buttons to their first row and collapses the sheet. SetHeight turns the content height into the
 * sheet's peek height, capped at two fifths of the screen. A click either swaps in a second row of
 * buttons (kinds 2 and 3) or passes pane, row, button index and kind to RunInstantDetailsResponse,
 * then hides the sheet. BindViews must run before Show, SetHeight or the sheet callbacks, which
 * use the bound views without null checks.
 */
package com.braveria.accordance;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.braveria.lsb.AccordActivity;
import com.braveria.lsb.AccordanceApp;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import lanroRo.__Global;
import ixmeMex.TSingleVerse;

// Class that manages all the particulars of the InstantDetails, including what's shown
// in the view and what the buttons say.
public class InstantDetails
{
    AccordActivity fActivity;
    int fPaneNum;

    InstantDetailsView fIdView;
    TSingleVerse fDetails;
    TSingleVerse fExpandedDetails;

    RelativeLayout fBtnRow;
    Button fBtn1,fBtn2,fBtn3,fBtn4;

    View fDragHandle;
    View fTopShadow;
    
    int fDetailsType;  // kind of details shown. Not the same as the fCurResponse var below.
    int fCurResponse;  // which row of response buttons we're viewing.

    BottomSheetBehavior fSheetBehavior;
    /**
     * Cap on the peek height in pixels, set once in the constructor from the display height.
     */
    int fMaxHeight;
    /**
     * Last offset seen by onSlide, so the next call can tell whether the sheet is moving up.
     */
    float fSlideOffset;


    // Constructor
    public InstantDetails(AccordActivity forActivity, InstantDetailsView idView, BottomSheetBehavior behavior)
    {
        fActivity = forActivity;
        fIdView = idView;
        fSheetBehavior = behavior;

        DisplayMetrics theDisplayMetrics = new DisplayMetrics();
        fActivity.getWindowManager().getDefaultDisplay().getMetrics(theDisplayMetrics);
        // The multiply comes before the integer divide, so a 2000 px display gives 4000 / 5 = 800
        // and a 1999 px display gives 799.
        fMaxHeight = 2 * theDisplayMetrics.heightPixels / 5;

        // The sheet starts hidden, so IsVisible is false until Show collapses it.
        fSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        fSheetBehavior.setHideable(true);
        fSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
        {
            @Override
            public final void onSlide(View theBottomSheet, float slideOffset)
            {
                // hide the shadow while settling upwards near the top
                boolean shouldKill = (fSheetBehavior.getState() == BottomSheetBehavior.STATE_SETTLING);
                if (shouldKill)
                    shouldKill = (slideOffset > 0.8);
                if (shouldKill)
                    shouldKill = (slideOffset > fSlideOffset);
                if (shouldKill)
                    fTopShadow.setVisibility(View.GONE);
                // Recorded on every slide event, even those that leave the shadow alone, so the
                // comparison is always with the previous position.
                fSlideOffset = slideOffset;
            }

            @Override
            public final void onStateChanged(View theBottomSheet, int newState)
            {
                switch (newState)
                {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        fTopShadow.setVisibility(View.GONE);
                        // When fully expanded the handle fades out over 50 ms; it fades back in
                        // over 100 ms once a drag starts.
                        fDragHandle.animate().setDuration(50).alpha(0);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        fDragHandle.animate().setDuration(100).alpha(1);
                        if (!fIdView.IsScrollAtTop())
                        {
                            // content is scrolled, keep the sheet expanded
                            fSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            fTopShadow.setVisibility(View.GONE);
                        }
                        else
                            fTopShadow.setVisibility(View.VISIBLE);
                        break;
                }
                // Checked outside the switch so the button row also goes away when the user swipes
                // the sheet hidden, not only through Hide.
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    fBtnRow.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each button is wired to OnButtonClick with its 1-based number; OnButtonClick turns that into
     * a 0-based index for the response.
     */
    public void BindViews(RelativeLayout btnRow, Button btn1, Button btn2, Button btn3, Button btn4, View dragHandle, View topShadow)
    {
        fBtnRow = btnRow;
        fBtn1 = btn1;
        fBtn2 = btn2;
        fBtn3 = btn3;
        fBtn4 = btn4;
        fDragHandle = dragHandle;
        fTopShadow = topShadow;

        fBtn1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { OnButtonClick(1); }
        });
        fBtn2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { OnButtonClick(2); }
        });
        fBtn3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { OnButtonClick(3); }
        });
        fBtn4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) { OnButtonClick(4); }
        });
    }

    public void SetDetails(TSingleVerse details)
    {
        fDetails = details;
        fIdView.SetTText(details);
        // The sheet is resized to the height of the new content.
        SetHeight(fIdView.GetContentHeight());
    }

    public void SetExpandedDetails(TSingleVerse expandedDetails)
    {
        fExpandedDetails = expandedDetails;
        // Shows the base details with the expanded ones beneath, so SetDetails must have set
        // fDetails first.
        fIdView.SetTText(fDetails,expandedDetails);
        SetHeight(fIdView.GetContentHeight());
    }

    public void Clear()
    {
        fDetails = null;
        fExpandedDetails = null;
        if (fIdView != null)
            fIdView.Clear();
    }

    public void Show(int paneNum, int detailsType, TSingleVerse details)
    {
        fPaneNum = paneNum;
        fDetailsType = detailsType;
        // fDetails is set before the button row resets to row 0, so each Show starts from the
        // first row whatever was viewed before.
        SetDetails(details);
        fCurResponse = 0;
        SetupButtons();

        fBtnRow.setVisibility(View.VISIBLE);
        // Collapsed shows the sheet at the peek height that SetDetails just set.
        fSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void Hide()
    {
        fSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        fBtnRow.setVisibility(View.GONE);
    }

    public boolean IsVisible()
    {
        // Dragging, settling, collapsed and expanded all count as visible.
        return (fSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN);
    }

    // Set the height of this view, such that it will comfortably hold this much data
    public void SetHeight(int requestedHeightPx)
    {
        // Adds 70 dp of padding to the content, and the floor is 80 dp of content plus that
        // padding.
        int vPadding = __Global.DpToPx(20) + __Global.DpToPx(50);
        int minHeight = __Global.DpToPx(80) + vPadding;
        int heightPx = requestedHeightPx + vPadding;

        // The result is the padded height, cut to fMaxHeight and raised to minHeight. If the
        // padding came to 140 px, minHeight to 300 px and fMaxHeight were 800, a request of 100
        // gives 240 and is raised to 300, while a request of 1000 gives 1140 and is cut to 800.
        int maxHeight = heightPx;
        if (maxHeight > fMaxHeight)
            maxHeight = fMaxHeight;

        if (maxHeight == 0)
            maxHeight = fMaxHeight;
        if (maxHeight < minHeight)
            maxHeight = minHeight;

        if (fSheetBehavior != null)
        {
            // set this height
            // Must temporarily hide this view to make it animate.
            boolean needsAnimation = (( fSheetBehavior.getPeekHeight() > 0) &&
                    ( fSheetBehavior.getPeekHeight() < maxHeight) );

            // Only a sheet growing from a non-zero peek height is hidden and re-collapsed. A first
            // show or a shrink just takes the new height.
            if (needsAnimation)
                fSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            fSheetBehavior.setPeekHeight(maxHeight);
            if (needsAnimation)
                fSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // Uses the padded height before clamping, so scrolling inside the view is allowed only
        // once the content reaches the cap.
        if (heightPx < fMaxHeight)
        {
            if (fIdView != null)
                fIdView.fIsScrollAllowed = false;
        }
        else
        {
            if (fIdView != null)
                fIdView.fIsScrollAllowed = true;
        }

        fDragHandle.setVisibility(View.VISIBLE);

    }

    static void showButton(Button btn, String text)
    {
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
    }

    public void SetupButtons()
    {
        // All four buttons are hidden first so buttons from an earlier row don't linger when the
        // new row has fewer.
        fBtn1.setVisibility(View.GONE);
        fBtn2.setVisibility(View.GONE);
        fBtn3.setVisibility(View.GONE);
        fBtn4.setVisibility(View.GONE);

        switch (fDetailsType)
        {
            case 0:
                showButton(fBtn1,"Search");
                showButton(fBtn2,"Amplify");
                break;
            // Kinds 2 and 3 have two levels. Row 0 offers Search and Amplify, and OnButtonClick
            // moves to row 1 for Search or to row 2 for Amplify.
            case 2:
                switch (fCurResponse)
                {
                    case 0:
                        showButton(fBtn1,"Search");
                        showButton(fBtn2,"Amplify");
                        break;
                    case 1:
                        showButton(fBtn1,"Word");
                        showButton(fBtn2,"Key Number");
                        break;
                    case 2:
                        showButton(fBtn1,"Word");
                        showButton(fBtn2,"Key Number");
                        showButton(fBtn3,"Lexeme");
                        break;
                }
                break;
            case 3:
                switch (fCurResponse)
                {
                    case 0:
                        showButton(fBtn1,"Search");
                        showButton(fBtn2,"Amplify");
                        break;
                    case 1:
                        showButton(fBtn1,"Lexeme");
                        showButton(fBtn2,"Inflected");
                        showButton(fBtn3,"Root");
                        showButton(fBtn4,"Tagged");
                        break;
                    case 2:
                        showButton(fBtn1,"Lexeme");
                        showButton(fBtn2,"Inflected");
                        showButton(fBtn3,"Root");
                        break;
                }
                break;
            case 4:
                // no buttons for this type
                break;
            // Any kind not listed, such as 1 or 5 to 7, gets a single Go button.
            default:
                showButton(fBtn1, "Go");
                break;
        }
    }


    public void OnButtonClick(int btnNum)
    {
        switch (fDetailsType)
        {
            case 2:
            case 3:
                switch (fCurResponse)
                {
                    // For kinds 2 and 3 the first click only changes fCurResponse and redraws the
                    // buttons; the response runs on the second click.
                    case 0:
                        // show another row of buttons
                        if (btnNum == 1)
                        {
                            fCurResponse = 1;
                        }
                        else
                        {
                            fCurResponse = 2;
                        }
                        SetupButtons();
                        break;
                    case 1:
                        // that's the final click, run the specified choice
                        AccordanceApp.GetAccordActivity().RunInstantDetailsResponse(fPaneNum,0,btnNum-1,fDetailsType);
                        Hide();
                        break;
                    default:
                        // that's the final click, run the specified choice
                        AccordanceApp.GetAccordActivity().RunInstantDetailsResponse(fPaneNum,1,btnNum-1,fDetailsType);
                        Hide();
                        break;
                }
                break;
            case 5:
            case 6:
            case 7:
                // Kinds 5 to 7 send row argument 2 and index -1, so which button was pressed is
                // not passed.
                AccordanceApp.GetAccordActivity().RunInstantDetailsResponse(fPaneNum,2,-1,fDetailsType);
                Hide();
                break;
            default:
                // immediate action
                AccordanceApp.GetAccordActivity().RunInstantDetailsResponse(fPaneNum,0,-1,fDetailsType);
                Hide();
                break;
        }
    }
}
