/*
 * Places the floating text-selection bar, fFloatAppBarTextSelection, above the selection in a
 * pane. If that would reach the top bars, it places the bar below the selection instead, and shows
 * the matching arrow aimed at the text. pane, activity, panePresenter, paneLocX and paneLocY must
 * be set before positionTextSelectionMenu runs. It runs from TextSelectionMenuLayoutListener, once
 * layout has happened, and derives the bar's margins from the pane's position within its
 * containers plus the selection point.
 */
package com.braveria.lsb;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braveria.accordance.ui.TPaneContentPresenter;
import com.braveria.accordance.ui.TPaneContentView;

// Positioner for the text selection menu.
final class TextSelectionMenuPositioner {
    public int pane;
    public AccordActivity activity;
    public TPaneContentPresenter panePresenter;
    public View theParentView;
    public TPaneContentView contentView;
    public ConstraintLayout.LayoutParams theParams;
    public LinearLayout.LayoutParams theArrowParams;
    public View textSelectBarArrowTop;
    public View textSelectBarArrowBottom;
    public View textSelectBarArrowActive;
    public int paneContentVertOffset;
    public int paneContentHorizOffset;
    public int textSelectBarMargin;
    public int textSelectBarHeight;
    public int textSelectBarArowHeight;
    public int lineHeight;
    public int topBarHeight;
    public int vertOffset;
    public int horizOffset;
    public int paneLocX;
    public int paneLocY;
    public boolean isMeasuredFromRight;
    public boolean showBelowText;
    public boolean hasDoneLayout;

    public TextSelectionMenuPositioner() {}

    public void positionTextSelectionMenu() {
        // An extra event may fire. Do just the first layout, not subsequent ones.
        if (hasDoneLayout) {return;}
        hasDoneLayout = true;

        ViewGroup.LayoutParams layoutParams = activity.fFloatAppBarTextSelection.getLayoutParams();
        theParams = (layoutParams instanceof ConstraintLayout.LayoutParams)
                ? (ConstraintLayout.LayoutParams) layoutParams : null;
        // Pinning the left, right and top edges to the parent with zero biases makes the margins
        // set below act as offsets from the parent's top-left corner.
        theParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        theParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        theParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        theParams.verticalBias = 0f;
        theParams.horizontalBias = 0f;

        contentView = activity.GetContentViewForPane(pane);
        ViewParent parent = contentView.getParent();
        theParentView = (parent instanceof View) ? (View) parent : null;
        // The pane's offset is the content view's position plus its parent's. For pane > 0, the
        // grandparent's position is added as well, because those panes sit one container deeper.
        paneContentVertOffset = contentView.getTop() + theParentView.getTop();
        paneContentHorizOffset = contentView.getLeft() + theParentView.getLeft();
        if (pane > 0) {
            ViewParent grandParent = theParentView.getParent();
            paneContentVertOffset += ((grandParent instanceof View) ? (View) grandParent : null).getTop();
            paneContentHorizOffset += ((grandParent instanceof View) ? (View) grandParent : null).getLeft();
        }
        // Shifts the selection point from pane coordinates into the coordinates of the bar's
        // parent.
        vertOffset = paneContentVertOffset + paneLocY;
        horizOffset = paneContentHorizOffset + paneLocX;

        // In reading mode no top bars take up space, so the bar may rise to the top edge.
        if (activity.fIsReadingMode) {
            topBarHeight = 0;
        } else {
            topBarHeight = caltaNex.__Global.RoundToL(activity.getResources().getDimensionPixelSize(R.dimen.accord_activity_topbar_height)
                    + activity.getResources().getDimensionPixelSize(R.dimen.pane_bar_height));
        }
        textSelectBarHeight = caltaNex.__Global.RoundToL(activity.getResources().getDimensionPixelSize(R.dimen.text_select_menu_height));
        textSelectBarMargin = lanroRo.__Global.DpToPx(8);
        textSelectBarArowHeight = lanroRo.__Global.DpToPx(24);
        // Tentatively places the bar above the text, raised by the margin, bar height and arrow
        // height. For example, a selection at 300 px with sizes of 8, 48 and 24 px gives a
        // vertOffset of 220.
        vertOffset -= (textSelectBarMargin + textSelectBarHeight + textSelectBarArowHeight);

        textSelectBarArrowTop = activity.findViewById(R.id.text_select_bar_arrow_top);
        textSelectBarArrowBottom = activity.findViewById(R.id.text_select_bar_arrow_bottom);

		// First make sure offset is not above top menu bar.
		showBelowText = (vertOffset <= topBarHeight);
		// Flipping below undoes that raise and adds 1.5 line heights to clear the selected line;
		// for example, a lineHeight of 20 adds 30. The top arrow is then used and the bottom one
		// hidden.
		if (showBelowText) {
		    lineHeight = caltaNex.__Global.RoundToL(lanroRo.__Global.PxToDp(panePresenter.GetTextLineHeight()));
		    vertOffset += textSelectBarMargin + textSelectBarHeight + textSelectBarArowHeight;
		    vertOffset += caltaNex.__Global.RoundToL(1.5 * (double) lineHeight);
            textSelectBarArrowActive = textSelectBarArrowTop;
		    textSelectBarArrowBottom.setVisibility(View.GONE);
		} else {
		    textSelectBarArrowActive = textSelectBarArrowBottom;
		    textSelectBarArrowTop.setVisibility(View.GONE);
		}
		//if okay check height again. ensure floating menu is visible.
		if (vertOffset < 0) {vertOffset = 0;}
		// medium- if needed, adjust floating app bar Left or Right pos so whole menu is within pane.
		if (activity.fFloatAppBarTextSelection.getMeasuredWidth() > activity.fRootContainer.getMeasuredWidth()) {
		    horizOffset = 0;
		} else if ((horizOffset + activity.fFloatAppBarTextSelection.getWidth()) > activity.fMainContainer.getRight()) {
		    horizOffset = activity.fMainContainer.getRight() - activity.fFloatAppBarTextSelection.getWidth();
		    isMeasuredFromRight = true;
		}

        // apply layout params
		theParams.topMargin = vertOffset;
		// The same horizOffset is used for both the left and right margins.
		theParams.leftMargin = horizOffset;
		theParams.rightMargin = horizOffset;
		activity.fFloatAppBarTextSelection.setLayoutParams(theParams);

		// position text select arrow
		textSelectBarArrowActive.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams arrowLayoutParams = textSelectBarArrowActive.getLayoutParams();
		theArrowParams = (arrowLayoutParams instanceof LinearLayout.LayoutParams)
		        ? (LinearLayout.LayoutParams) arrowLayoutParams : null;
		// When the bar was moved left from the right edge, the arrow is right-aligned. Its right
		// margin runs from contentView's right edge back to the selection x plus one line height,
		// less the pane offset. Otherwise the arrow is left-aligned, with a left margin of PxToDp
		// of the line height.
		if (isMeasuredFromRight) {
			// align arrow with right edge of text
			theArrowParams.gravity = Gravity.RIGHT;
			theArrowParams.rightMargin = contentView.getRight()
			        - (paneLocX + (int) panePresenter.GetTextLineHeight())
			        - paneContentHorizOffset;
		} else {
			theArrowParams.gravity = Gravity.LEFT;
			theArrowParams.leftMargin = (int) lanroRo.__Global.PxToDp(panePresenter.GetTextLineHeight());
		}
		textSelectBarArrowActive.setLayoutParams(theArrowParams);
    }
}
