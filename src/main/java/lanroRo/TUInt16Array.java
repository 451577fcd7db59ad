/*
 * Stores 16-bit values as UnsignedShort objects in an OTArrayList and exposes them as Java shorts,
 * with equality from OTEqualUInt16s. Values are boxed with UnsignedShort.valueOf on the way in and
 * turned back into short on the way out. ToUString reads the backing fArray directly to build a
 * String with one char per stored entry.
 */
package lanroRo;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedShort;

import java.util.ArrayList;

public class TUInt16Array extends OTArrayList<UnsignedShort> {

    public TUInt16Array () {
        this(0);
    }

    public TUInt16Array (int blockIncrement) {
        super(blockIncrement, new TEqualFunction<UnsignedShort>() {
            @Override
            public boolean Invoke(UnsignedShort item1, UnsignedShort item2,
                                  int options) {
                return __Global.OTEqualUInt16s (item1, item2, options);
            }
        });
    }

    public int NumUInt16s() {
        return Count();
    }

    public void AddUInt16(short inUInt16) {
        AddItem(UnsignedShort.valueOf(inUInt16));
    }

    public short UInt16AtIndex(int iIndex) {
        UnsignedShort theUInt16 = ItemAtIndex(iIndex);

        // A null entry reads as 0. Otherwise the stored bits come back as a short, so the value
        // 65535 is returned as -1.
        return (theUInt16 == null ? 0 : (short)(theUInt16.shortValue() & 0xFFFF));
    }

    public void SetUInt16AtIndex(short inUInt16, int iIndex) {
        SetItemAtIndex(UnsignedShort.valueOf(inUInt16), iIndex);
    }

    public void CopyFrom(TUInt16Array inArray, int numItems) {
        // CopyFrom uses the plain CopyFromList, not the NoMemMove variant the string arrays use.
        CopyFromList(inArray, numItems);
    }

    public void CopyFrom(TUInt16Array inArray, int inOffset,
                         int selfOffset, int numItems) {
        CopyFromList(inArray, inOffset, selfOffset, numItems);
    }

    public String ToUString(int numChars) {
        // Clip to Count(). ??? make sure we get a '\0' terminator.
        if (numChars > Count()) {
            numChars = Count();
        }

        char[] theChars = new char[numChars];
        int pos;

        for (pos = 0; pos < numChars; pos++) {
            UnsignedShort theUInt16 = (UnsignedShort) ((ArrayList) fArray).get(pos);

            // Masking to 16 bits keeps the unsigned value, so a stored short of -1 becomes the
            // char U+FFFF.
            theChars[pos] = (char)(theUInt16.shortValue() & 0xFFFF);
        }

        String theUStr = (String)new String(theChars);

        return theUStr;
    }

    // System.

    @Override
    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    public static class MetaClass extends OTArrayList.MetaClass<UnsignedShort> {

        public static final MetaClass Instance = new MetaClass ();

        protected MetaClass () { }

        @Override
        public Class ActualType() {
            return TUInt16Array.class;
        }

        @Override
        public Object new__2() {  // elements-specific
            return new TUInt16Array ();
        }

        public Object new__4(int blockIncrement) {  // elements-specific
            return new TUInt16Array(blockIncrement);
        }
    }
}
