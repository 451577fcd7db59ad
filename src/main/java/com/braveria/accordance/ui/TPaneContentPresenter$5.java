/*
 * Applies formatting spans to the range iStart to iEnd of selectedSpannable, all three of which
 * the caller must set first. GetSelectedText$SetSpan maps a style code from 0 to 7 to one span,
 * and GetSelectedText$SetColorSpan applies a foreground color to the same range.
 */
package com.braveria.accordance.ui;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

final class TPaneContentPresenter$5{
    public int iStart;
    public int iEnd;
    public SpannableString selectedSpannable;

    public void GetSelectedText$SetSpan( int which ) {
        ParcelableSpan theSpan;
        // Codes outside 0 to 7 add nothing. Example: code 5 first recurses with 4, adding a 0.75
        // relative size span, then adds a superscript span, so the range carries two spans.
        switch( which ) {
            case 0:
                theSpan = new StyleSpan( Typeface.BOLD );
                break;
            case 1:
                theSpan = new StyleSpan( Typeface.ITALIC );
                break;
            case 2:
                theSpan = new StyleSpan( Typeface.BOLD_ITALIC );
                break;
            case 3:
                theSpan = new UnderlineSpan();
                break;
            case 4:
                // smaller text
                theSpan = new RelativeSizeSpan( (float) 0.75 );
                break;
            case 5:
                GetSelectedText$SetSpan( 4 );
                theSpan = new SuperscriptSpan();
                break;
            case 6:
                GetSelectedText$SetSpan( 4 );
                theSpan = new SubscriptSpan();
                break;
            case 7:
                theSpan = new AlignmentSpan.Standard( Layout.Alignment.ALIGN_OPPOSITE );
                break;
            default:
                return;
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either boundary from taking on the
        // span.
        selectedSpannable.setSpan( theSpan, iStart, iEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
    }

    public void GetSelectedText$SetColorSpan( int theColor ) {
        ForegroundColorSpan theSpan = new ForegroundColorSpan( theColor );
        selectedSpannable.setSpan( theSpan, iStart, iEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
    }
    public TPaneContentPresenter$5(){

    }
}
