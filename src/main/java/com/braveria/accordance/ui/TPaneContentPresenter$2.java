package com.braveria.accordance.ui;

import com.braveria.lsb.AccordanceApp;

/**
 * Nested functions used in tracking dragging TextSelectionOverlays that stay on screen when scrolled
 */
final class TPaneContentPresenter$2 {
    public int viewHeight;
    public boolean isTopSelector;
    public TPaneContentPresenter $self;
    public int toY;
    public TextSelectorModel otherSelector;

    /**
     * The threshold is half the other selector's height. With a height of 40, the top selector
     * trips below y 20, and the bottom one trips above viewHeight minus 20.
     */
    public boolean OnTextSelectorDragged$WasDraggedBeyondBounds( ) {
        // check whether the dragging selector is at the limit - if it hasn't been dragged up/down far enough,
        // then don't scroll yet
        if( isTopSelector ) {
            return toY < otherSelector.GetHeight() / 2;
        } else {
            return toY > viewHeight - otherSelector.GetHeight() / 2;
        }
    }

    public void OnTextSelectorDragged$ScrollForDragBeyondBounds( ) {
        float rowHeight;
        int miScrolled;
        rowHeight = $self.GetTextLineHeight();
        if( isTopSelector ) {
            // The top selector scrolls by one rounded row height and the bottom selector by its
            // negative. For example, a 18.6 row height gives 19 or -19.
            $self.DoScroll( Math.round( rowHeight ) );
        } else {
            $self.DoScroll( Math.round( 0 - rowHeight ) );
        }

        miScrolled = AccordanceApp.miScrolled;
        // The other selector moves against the scroll amount so it stays on the same text.
        if( miScrolled != 0 ) {
            // shift the other selector by the scrolled amount
            otherSelector.SetLocation( otherSelector.GetLocX(), otherSelector.GetLocY() - miScrolled );
        }

    }
    public TPaneContentPresenter$2(){

    }

}
