/*
 * Mutable record of menu-item fields: ints, a String, three Bitmaps and an untyped Object. Every
 * field defaults to zero or null, and nothing copies or checks them.
 */
package obveMex;

import android.graphics.Bitmap;

// structure used with inserting/removing/getting/setting menu items

public class MENUITEMINFOW {
    public int cbSize;
    public int fMask;
    public int fType;
    public int fState;
    public int wID;
    public Object hSubMenu;
    public Bitmap hbmpChecked;
    public Bitmap hbmpUnchecked;
    public int dwItemData;
    public String dwTypeData;
    public int cch;
    public Bitmap hbmpItem;
}
