/*
 * Forwards each touch on a row to LibraryAdapterBinder.onItemTouch and returns its result, which
 * is always true.
 */
package DalveNix;

import android.view.MotionEvent;
import android.view.View;

final class LibraryAdapterItemTouchListener implements View.OnTouchListener  {

	LibraryAdapterBinder binder;
	public LibraryAdapterItemTouchListener(LibraryAdapterBinder binder) {
		super();
		this.binder = binder;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return binder.onItemTouch(view, event);
	}

}
