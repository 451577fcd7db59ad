/*
 * A GridView that, when its height is wrap_content, measures itself against a very large AT_MOST
 * height, so it reports the full height of its content rather than a scrolling window.
 */
package DalveNix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NestedGridView extends GridView {
    public NestedGridView(final Context theContext) { super(theContext); }
    public NestedGridView(final Context theContext, final AttributeSet theAttrs) { super(theContext, theAttrs); }
    public NestedGridView(final Context theContext, final AttributeSet theAttrs, final int theDefStyleAttr) { super(theContext, theAttrs, theDefStyleAttr); }

    @Override
    public void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {

        int expandSpec = heightMeasureSpec;
        // MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec, whose top two bits hold the
        // mode.
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT)
            expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
