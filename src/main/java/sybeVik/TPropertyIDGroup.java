/*
 * Stores the contents of a list control as one typed array per column, plus per-item side arrays
 * for levels, container sizes and icon table indices, and a list of icon bitmaps. The constructor
 * reads the group type and the column content types from the control info record and creates one
 * empty array per column. Group type 2010 creates one array for each configured column, and 2000
 * creates a single Str31 column. Each accessor sends positive property IDs through GetArrayOK to
 * reach a column array, then switches on the stored content type to cast it and call the matching
 * typed method. IDs below 1 go straight to the side arrays. RebuildMixedCheckboxContainerInfo
 * keeps a tri-state checkbox column consistent between containers and the items they hold.
 */
package sybeVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.graphics.Bitmap;

import zenroVio.AcArrayList;

import p001Global.ControlItemInfoRec;

import lanroRo.TBooleanArray;
import lanroRo.TGroup;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import lanroRo.TStr255Array;
import lanroRo.TStr31Array;
import lanroRo.TUStrArray;

public class TPropertyIDGroup extends TObject {
    /**
     * Group kind: 2010 is multi-column with a content type per column, and 2000 is a single Str31
     * column. Any other value creates no column arrays, so NumItems returns 0 and positive
     * property IDs change nothing.
     */
    public int fPropertyIDGroupType;
    // Column content types: 1 = Str31, 2 = Str255, 3/5 = boolean, 4 = int (mixed checkbox),
    // 6 = long int, 7/8 = unicode string
    public short[] fDataTypes_0Base;
    /**
     * Column k (1-based) is object k in this group, and its content type is fDataTypes_0Base[k-1].
     * Free releases each member and then the group.
     */
    public TGroup fTheData;
    /**
     * One long int per item. RebuildMixedCheckboxContainerInfo treats a value above 0 as the count
     * of following items that belong to that item as their container.
     */
    public TLongIntArray fContainerInfo;
    /**
     * Per-item long ints reached through property ID -1. They are stored and returned unchanged by
     * this class.
     */
    public TLongIntArray fItemIDLevels;
    /**
     * Reached through property ID -4. GetItem returns 0 for an itemID past its end instead of
     * reading it.
     */
    public TLongIntArray fIconTableIndices;
    /**
     * Reached through property ID -3. GetItem maps the 1-based itemID onto this 0-based list, and
     * SetNumItems empties it.
     */
    public AcArrayList<Bitmap> fTheIcons;
    /**
     * When false, RebuildMixedCheckboxContainerInfo returns without touching any array.
     */
    public boolean fHasContainers;
    /**
     * Copied from the control info record and not read by any method of this class.
     */
    public int fIconAndTextColumn;

    /**
     * Counts only the bitmaps added through property ID -3. GetItem uses it as the upper bound for
     * icon lookups.
     */
    public int getfNumIconRefs() {
        return fTheIcons.size();
    }

    public TPropertyIDGroup(ControlItemInfoRec controlInfo) {
        // Ten slots, so the 2010 branch can record at most ten column types.
        fDataTypes_0Base = new short[10];
        {
            // A content type of 0 matches no case in any switch below, so unused slots are skipped
            // by every dispatch on type.
            int _end_ = 10;
            for (int i = 1; i <= _end_; i++) {
                fDataTypes_0Base[i-1] = 0;
            }
        }
        // The group type is read before the switch further down, which uses it to choose between
        // building several typed columns and one Str31 column.
        fPropertyIDGroupType = controlInfo.ListControlInfo.propertyIDGroupType;
        fIconAndTextColumn = controlInfo.ListControlInfo.iconAndTextColumn;
        fTheIcons = new AcArrayList<Bitmap>();
        fTheData = new TGroup();
        // The side arrays start empty and grow only through AddItem and InsertItemAtIndex with
        // property IDs below 1.
        fItemIDLevels = new TLongIntArray(0);
        fContainerInfo = new TLongIntArray(0);
        fIconTableIndices = new TLongIntArray(0);
        fHasContainers = controlInfo.ListControlInfo.hasContainers;
        // Column arrays are created in column order, so AddObject gives column k the object index
        // k that GetArrayOK later uses.
        switch (fPropertyIDGroupType) {
            case 2010: {
                int _end_ = controlInfo.ListControlInfo.numColumns;
                for (int ixProperty = 1; ixProperty <= _end_; ixProperty++) {
                    // The content type is recorded before the array is created, and every later
                    // method switches on this slot to know which array class to cast to.
                    fDataTypes_0Base[ixProperty-1] = controlInfo.ListControlInfo.columnInfo_0Base[ixProperty-1].contentType;
                    // Types 3 and 5 share a boolean store, and types 7 and 8 share a unicode
                    // string store. The difference stays only in fDataTypes_0Base, where
                    // GetIsActiveColumn looks for 5.
                    switch (fDataTypes_0Base[ixProperty-1]) {
                        case 1: {
                            TStr31Array tempStr31Array = new TStr31Array(0);
                            fTheData.AddObject(tempStr31Array);
                            break; }
                        case 2: {
                            TStr255Array tempStr255Array = new TStr255Array(0);
                            fTheData.AddObject(tempStr255Array);
                            break; }
                        case 3:
                        case 5: {
                            TBooleanArray tempBooleanArray = new TBooleanArray(0);
                            fTheData.AddObject(tempBooleanArray);
                            break; }
                        case 4: {
                            TIntArray tempIntArray = new TIntArray(0);
                            fTheData.AddObject(tempIntArray);
                            break; }
                        case 6: {
                            TLongIntArray tempLongIntArray = new TLongIntArray(0);
                            fTheData.AddObject(tempLongIntArray);
                            break; }
                        case 7:
                        case 8: {
                            TUStrArray tempUStrArray = new TUStrArray(0);
                            fTheData.AddObject(tempUStrArray);
                            break; }
                    }
                }
                break; }
            // Type 2000 leaves every fDataTypes_0Base slot at zero. Its branches elsewhere always
            // use column 1 as a Str31 array without checking a type.
            case 2000: {
                TStr31Array tempStr31Array = new TStr31Array(0);
                fTheData.AddObject(tempStr31Array);
                break; }
        }
    }

    @Override
    public void Free() {
        int i;
        if (fTheData != null) {
            {
                // GetObject is 1-based here, matching the indices that AddObject assigned in the
                // constructor.
                int _end_ = fTheData.getNumObjects();
                for (i = 1; i <= _end_; i++) {
                    TObject theObject = fTheData.GetObject(i);
                    theObject.Free();
                }
            }
            fTheData.Free();
        }
        fItemIDLevels.Free();
        fContainerInfo.Free();
        fIconTableIndices.Free();
        super.Free();
    }

    /**
     * Takes the item count from column 1 only, so all columns are expected to hold the same number
     * of entries. For example, a 2010 group whose column 1 has type 2 and holds 5 strings returns
     * 5. The result is 0 if column 1 cannot be found or its type matches no case.
     */
    public int NumItems() {
        int Result = 0;
        int numArrayItems = 0;
        TObject theArray = null;
        switch (fPropertyIDGroupType) {
            case 2010: {
                // VarParameter acts as an out parameter. It is seeded with the null local, and
                // GetArrayOK overwrites Value whether or not it succeeds.
                VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                if (GetArrayOK(1, theArrayVar)) {
                    theArray = theArrayVar.Value;
                    // Only the type of the first column decides which count method is called.
                    switch (fDataTypes_0Base[0]) {
                        case 1: {
                            numArrayItems = (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).NumStrings();
                            break; }
                        case 2: {
                            numArrayItems = (theArray instanceof TStr255Array ? (TStr255Array) theArray : null).NumStrings();
                            break; }
                        case 3:
                        case 5: {
                            numArrayItems = (theArray instanceof TBooleanArray ? (TBooleanArray) theArray : null).NumBooleans();
                            break; }
                        case 4: {
                            numArrayItems = (theArray instanceof TIntArray ? (TIntArray) theArray : null).NumInts();
                            break; }
                        case 6: {
                            numArrayItems = (theArray instanceof TLongIntArray ? (TLongIntArray) theArray : null).NumLongInts();
                            break; }
                        case 7:
                        case 8: {
                            numArrayItems = (theArray instanceof TUStrArray ? (TUStrArray) theArray : null).NumStrings();
                            break; }
                    }
                }
                break; }
            case 2000: {
                VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                if (GetArrayOK(1, theArrayVar)) {
                    theArray = theArrayVar.Value;
                    numArrayItems = (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).NumStrings();
                }
                break; }
        }
        Result = numArrayItems;
        return Result;
    }

    /**
     * Empties the icon list and every column array, so NumItems returns 0 afterwards.
     * fItemIDLevels, fContainerInfo and fIconTableIndices keep their contents.
     */
    public void SetNumItems(int newNumItems) {
        TObject theArray = null;
        if (fTheIcons != null) {
            fTheIcons.clear();
        }
        switch (fPropertyIDGroupType) {
            case 2010: {
                // The column count comes from fTheData rather than the control info, so only
                // arrays the constructor actually created are visited.
                int _end_ = (short) fTheData.getNumObjects();
                for (int ixProperty = 1; ixProperty <= _end_; ixProperty++) {
                    VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                    // A column that GetArrayOK cannot resolve is skipped, and the loop moves on to
                    // the next column.
                    if (GetArrayOK(ixProperty, theArrayVar)) {
                        theArray = theArrayVar.Value;
                        switch (fDataTypes_0Base[ixProperty-1]) {
                            case 1: {
                                (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).Clear();
                                break; }
                            case 2: {
                                (theArray instanceof TStr255Array ? (TStr255Array) theArray : null).Clear();
                                break; }
                            case 3:
                            case 5: {
                                (theArray instanceof TBooleanArray ? (TBooleanArray) theArray : null).Clear();
                                break; }
                            case 4: {
                                (theArray instanceof TIntArray ? (TIntArray) theArray : null).Clear();
                                break; }
                            case 6: {
                                (theArray instanceof TLongIntArray ? (TLongIntArray) theArray : null).Clear();
                                break; }
                            case 7:
                            case 8: {
                                (theArray instanceof TUStrArray ? (TUStrArray) theArray : null).Clear();
                                break; }
                        }
                    }
                }
                break; }
            case 2000: {
                VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                if (GetArrayOK(1, theArrayVar)) {
                    theArray = theArrayVar.Value;
                    (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).Clear();
                }
                break; }
        }
    }

    // Property IDs below 1: -1 item levels, -2 container info, -3 icons, -4 icon table indices
    public boolean GetArrayOK(int propertyID, VarParameter<TObject> theArray) {
        // Positive IDs resolve to column arrays in fTheData, and -1 and -2 resolve to
        // fItemIDLevels and fContainerInfo. Any other ID leaves Value null and returns false, and
        // callers skip their typed call when it does.
        boolean Result = false;
        // Value is cleared first so that an unmatched ID reports false instead of returning
        // whatever the caller seeded.
        theArray.Value = null;
        if (propertyID > 0) {
            theArray.Value = fTheData.GetObject(propertyID);
        } else {
            switch (propertyID) {
                case -1: {
                    theArray.Value = fItemIDLevels;
                    break; }
                case -2: {
                    theArray.Value = fContainerInfo;
                    break; }
            }
        }
        // Success means only that an object was found. The caller still casts it by content type.
        Result = theArray.Value != null;
        return Result;
    }

    /**
     * Appends one value to one array, so a caller keeping items aligned must add to every column
     * and side array in turn. For positive IDs, theItem must match the column type: byte[] for
     * types 1, 2 and group 2000, Boolean for 3 and 5, Short for 4, Integer for 6, and String for 7
     * and 8. A wrong boxed type throws ClassCastException on the Boolean, Short and Integer casts,
     * while a wrong type for byte[] or String passes null on.
     */
    public void AddItem(int propertyID, Object theItem) {
        TObject theArray = null;
        if (propertyID < 1) {
            switch (propertyID) {
                case -4: {
                    // The (int) cast on an Object unboxes an Integer, so theItem must be a boxed
                    // Integer here and for IDs -1 and -2.
                    fIconTableIndices.AddLongInt((int) theItem);
                    break; }
                case -3: {
                    // A non-Bitmap item is stored as a null entry, which still counts toward
                    // getfNumIconRefs.
                    fTheIcons.add(theItem instanceof Bitmap ? (Bitmap) theItem : null);
                    break; }
                case -1: {
                    fItemIDLevels.AddLongInt((int) theItem);
                    break; }
                case -2: {
                    fContainerInfo.AddLongInt((int) theItem);
                    break; }
            }
        } else {
            switch (fPropertyIDGroupType) {
                case 2010: {
                    // propertyID-1 indexes the ten-slot type table, so an ID above 10 throws
                    // ArrayIndexOutOfBoundsException before any lookup.
                    switch (fDataTypes_0Base[propertyID-1]) {
                        case 1: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).AddString(theItem instanceof byte[] ? (byte[]) theItem : null);
                            }
                            break; }
                        case 2: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TStr255Array ? (TStr255Array) theArray : null).AddString(theItem instanceof byte[] ? (byte[]) theItem : null);
                            }
                            break; }
                        case 3:
                        case 5: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TBooleanArray ? (TBooleanArray) theArray : null).AddBoolean((boolean) theItem);
                            }
                            break; }
                        case 4: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TIntArray ? (TIntArray) theArray : null).AddInt(((Short) theItem).shortValue());
                            }
                            break; }
                        case 6: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TLongIntArray ? (TLongIntArray) theArray : null).AddLongInt((int) theItem);
                            }
                            break; }
                        case 7:
                        case 8: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TUStrArray ? (TUStrArray) theArray : null).AddString(theItem instanceof String ? (String) theItem : null);
                            }
                            break; }
                    }
                    break; }
                case 2000: {
                    VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                    // Group 2000 ignores propertyID and always appends to column 1.
                    if (GetArrayOK(1, theArrayVar)) {
                        theArray = theArrayVar.Value;
                        (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).AddString(theItem instanceof byte[] ? (byte[]) theItem : null);
                    }
                    break; }
            }
        }
    }

    /**
     * Follows the same typing rules as AddItem, with the value passed before the index to the
     * typed insert calls. Among IDs below 1 only -1 and -2 are handled, and other non-positive IDs
     * change nothing.
     */
    public void InsertItemAtIndex(int propertyID, int itemID, Object theItem) {
        TObject theArray = null;
        if (propertyID < 1) {
            switch (propertyID) {
                case -1: {
                    // Here the value comes first and the 1-based position second, which is the
                    // reverse of this method's own parameter order.
                    fItemIDLevels.InsertLongIntAtIndex((int) theItem, itemID);
                    break; }
                case -2: {
                    fContainerInfo.InsertLongIntAtIndex((int) theItem, itemID);
                    break; }
            }
        } else {
            switch (fPropertyIDGroupType) {
                case 2010: {
                    switch (fDataTypes_0Base[propertyID-1]) {
                        case 1: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).InsertStringAtIndex(theItem instanceof byte[] ? (byte[]) theItem : null, itemID);
                            }
                            break; }
                        case 2: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TStr255Array ? (TStr255Array) theArray : null).InsertStringAtIndex(theItem instanceof byte[] ? (byte[]) theItem : null, itemID);
                            }
                            break; }
                        case 3:
                        case 5: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TBooleanArray ? (TBooleanArray) theArray : null).InsertBooleanAtIndex((boolean) theItem, itemID);
                            }
                            break; }
                        case 4: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TIntArray ? (TIntArray) theArray : null).InsertIntAtIndex(((Short) theItem).shortValue(), itemID);
                            }
                            break; }
                        case 6: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TLongIntArray ? (TLongIntArray) theArray : null).InsertLongIntAtIndex((int) theItem, itemID);
                            }
                            break; }
                        case 7:
                        case 8: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TUStrArray ? (TUStrArray) theArray : null).InsertStringAtIndex(theItem instanceof String ? (String) theItem : null, itemID);
                            }
                            break; }
                    }
                    break; }
                case 2000: {
                    VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                    if (GetArrayOK(1, theArrayVar)) {
                        theArray = theArrayVar.Value;
                        (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).InsertStringAtIndex(theItem instanceof byte[] ? (byte[]) theItem : null, itemID);
                    }
                    break; }
            }
        }
    }

    /**
     * Removes the entry at a 1-based itemID from one array only. Among IDs below 1, -1 and -2 are
     * handled, and other non-positive IDs change nothing.
     */
    public void RemoveItemAtIndex(int propertyID, int itemID) {
        TObject theArray = null;
        if (propertyID < 1) {
            switch (propertyID) {
                case -1: {
                    fItemIDLevels.RemoveLongIntAtIndex(itemID);
                    break; }
                case -2: {
                    fContainerInfo.RemoveLongIntAtIndex(itemID);
                    break; }
            }
        } else {
            switch (fPropertyIDGroupType) {
                case 2010: {
                    switch (fDataTypes_0Base[propertyID-1]) {
                        case 1: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            // If the column cannot be resolved, nothing is removed and the other
                            // columns keep their length.
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).RemoveStringAtIndex(itemID);
                            }
                            break; }
                        case 2: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TStr255Array ? (TStr255Array) theArray : null).RemoveStringAtIndex(itemID);
                            }
                            break; }
                        case 3:
                        case 5: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TBooleanArray ? (TBooleanArray) theArray : null).RemoveBooleanAtIndex(itemID);
                            }
                            break; }
                        case 4: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TIntArray ? (TIntArray) theArray : null).RemoveIntAtIndex(itemID);
                            }
                            break; }
                        case 6: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TLongIntArray ? (TLongIntArray) theArray : null).RemoveLongIntAtIndex(itemID);
                            }
                            break; }
                        case 7:
                        case 8: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                (theArray instanceof TUStrArray ? (TUStrArray) theArray : null).RemoveStringAtIndex(itemID);
                            }
                            break; }
                    }
                    break; }
                case 2000: {
                    VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                    if (GetArrayOK(1, theArrayVar)) {
                        theArray = theArrayVar.Value;
                        (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).RemoveStringAtIndex(itemID);
                    }
                    break; }
            }
        }
    }

    /**
     * Returns a boxed value whose type mirrors what AddItem accepts for that column: byte[],
     * Boolean, Short, Integer or String. It returns null when the column lookup fails or the ID or
     * type matches no case.
     */
    public Object GetItem(int propertyID, int itemID) {
        Object Result = null;
        TObject theArray = null;
        if (propertyID < 1) {
            switch (propertyID) {
                case -2: {
                    // Long ints come back boxed as Integer, matching what AddItem unboxes for the
                    // side arrays.
                    Result = (int) fContainerInfo.LongIntAtIndex(itemID);
                    break; }
                case -1: {
                    Result = (int) fItemIDLevels.LongIntAtIndex(itemID);
                    break; }
                case -3: {
                    // Only the upper bound is checked. For example, with 3 icons itemID 4 yields
                    // null, and itemID 2 yields fTheIcons.get(1).
                    if (itemID <= getfNumIconRefs()) {
                        Result = fTheIcons.get(itemID - 1);
                    }
                    break; }
                case -4: {
                    // Reading past the end yields 0 rather than failing. For example, with 2
                    // stored indices itemID 5 returns 0.
                    if (itemID <= fIconTableIndices.NumLongInts()) {
                        Result = (int) fIconTableIndices.LongIntAtIndex(itemID);
                    } else {
                        Result = 0;
                    }
                    break; }
            }
        } else {
            switch (fPropertyIDGroupType) {
                case 2010: {
                    switch (fDataTypes_0Base[propertyID-1]) {
                        case 1: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                Result = (byte[]) (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).StringAtIndex(itemID);
                            }
                            break; }
                        case 2: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                Result = (byte[]) (theArray instanceof TStr255Array ? (TStr255Array) theArray : null).StringAtIndex(itemID);
                            }
                            break; }
                        case 3:
                        case 5: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                Result = (boolean) (theArray instanceof TBooleanArray ? (TBooleanArray) theArray : null).BooleanAtIndex(itemID);
                            }
                            break; }
                        case 4: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                // Boxed as Short, so a value read here can be passed straight back
                                // to AddItem or InsertItemAtIndex for a type 4 column.
                                Result = (short) (theArray instanceof TIntArray ? (TIntArray) theArray : null).IntAtIndex(itemID);
                            }
                            break; }
                        case 6: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                Result = (int) (theArray instanceof TLongIntArray ? (TLongIntArray) theArray : null).LongIntAtIndex(itemID);
                            }
                            break; }
                        case 7:
                        case 8: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                Result = (String) (theArray instanceof TUStrArray ? (TUStrArray) theArray : null).StringAtIndex(itemID);
                            }
                            break; }
                    }
                    break; }
                case 2000: {
                    VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                    if (GetArrayOK(1, theArrayVar)) {
                        theArray = theArrayVar.Value;
                        Result = (byte[]) (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).StringAtIndex(itemID);
                    }
                    break; }
            }
        }

        return Result;
    }

    /**
     * Reports a byte size for fixed-width values and an element count for strings. For example, a
     * 12-byte Str255 entry reports 12. IDs and types with no case leave theLength unchanged, so
     * the caller should seed it.
     */
    public void GetItemLength(int propertyID, int itemID, @ValueTypeParameter VarParameter<Integer> theLength) {
        TObject theArray = null;
        if (propertyID < 1) {
            switch (propertyID) {
                case -1:
                case -2:
                case -4: {
                    // Side arrays of long ints report 4 bytes per entry, and no index check is
                    // made.
                    theLength.Value = 4;
                    break; }
                case -3: {
                    // Bitmaps have no fixed size, so -1 is reported.
                    theLength.Value = -1;
                    break; }
            }
        } else {
            switch (fPropertyIDGroupType) {
                case 2010: {
                    switch (fDataTypes_0Base[propertyID-1]) {
                        case 1: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                // Reports the length of the stored byte array for this entry.
                                theLength.Value = (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).StringAtIndex(itemID).length;
                            }
                            break; }
                        case 2: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                theLength.Value = (theArray instanceof TStr255Array ? (TStr255Array) theArray : null).StringAtIndex(itemID).length;
                            }
                            break; }
                        case 3:
                        case 5: {
                            // Booleans report 1, type 4 reports 2 as a 16-bit short, and type 6
                            // reports 4, all without reading the array.
                            theLength.Value = 1;
                            break; }
                        case 4: {
                            theLength.Value = 2;
                            break; }
                        case 6: {
                            theLength.Value = 4;
                            break; }
                        case 7:
                        case 8: {
                            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                            if (GetArrayOK(propertyID, theArrayVar)) {
                                theArray = theArrayVar.Value;
                                // String.length counts UTF-16 code units, not bytes.
                                theLength.Value = (theArray instanceof TUStrArray ? (TUStrArray) theArray : null).StringAtIndex(itemID).length();
                            }
                            break; }
                    }
                    break; }
                case 2000: {
                    VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
                    if (GetArrayOK(1, theArrayVar)) {
                        theArray = theArrayVar.Value;
                        theLength.Value = (theArray instanceof TStr31Array ? (TStr31Array) theArray : null).StringAtIndex(itemID).length;
                    }
                    break; }
            }
        }
    }

    /**
     * Returns the 1-based column of the first string-typed column (1, 2, 7 or 8), or 0 if there is
     * none. For example, types 3, 4, 2 make the loop test i=1 and i=2 without a match and stop at
     * i=3, which is returned. Group 2000 always returns 1.
     */
    public short GetFirstStringColumn() {
        short Result = 0;
        int i;
        boolean firstStringColumnFound = false;
        switch (fPropertyIDGroupType) {
            case 2010: {
                i = 0;
                firstStringColumnFound = false;
                // i is increased before the type test, so when the loop stops on a match i is
                // already the 1-based column number.
                while (i < fTheData.getNumObjects() && !firstStringColumnFound) {
                    i += 1;
                    switch (fDataTypes_0Base[i-1]) {
                        case 1:
                        case 2:
                        case 7:
                        case 8: {
                            firstStringColumnFound = true;
                            break; }
                    }
                }
                // Without this reset, a search with no match would return the column count instead
                // of 0.
                if (!firstStringColumnFound) {
                    i = 0;
                }
                break; }
            case 2000: {
                i = 1;
                break; }
            default: {
                i = 0;
                break; }
        }
        Result = (short) i;
        return Result;
    }

    /**
     * Returns the 1-based column of the first type 5 column, or 0. Types 3 and 5 share boolean
     * storage, so only this type value marks such a column.
     */
    public short GetIsActiveColumn() {
        short Result = 0;
        int i;
        boolean isActiveColumnFound = false;
        switch (fPropertyIDGroupType) {
            case 2010: {
                i = 0;
                isActiveColumnFound = false;
                while (i < fTheData.getNumObjects() && !isActiveColumnFound) {
                    i += 1;
                    switch (fDataTypes_0Base[i-1]) {
                        case 5: {
                            isActiveColumnFound = true;
                            break; }
                    }
                }
                break; }
            default: {
                i = 0;
                break; }
            case 2000: {
                i = 0;
                break; }
        }

        // This reset covers every branch: a 2010 search with no match would otherwise leave i at
        // the column count.
        if (!isActiveColumnFound) {
            i = 0;
        }
        Result = (short) i;
        return Result;
    }

    /**
     * Works on the first type 4 column as tri-state checkboxes, and does nothing unless
     * fHasContainers is set and such a column exists. If the updated item is a container, its
     * state is copied down to its items, and updatedItemContainer returns its ID. Otherwise each
     * container holding the updated item is set to 2 when its items differ, or to their common
     * state, and updatedItemContainer stays 0.
     */
    public void RebuildMixedCheckboxContainerInfo(int updatedItemID, @ValueTypeParameter VarParameter<Integer> updatedItemContainer) {
        int i = 0;
        int j;
        TObject theArray = null;
        TIntArray checkboxArray = null;
        boolean updatedItemIsContainer = false;
        boolean mixedContainers = false;
        int itemsInContainer = 0;
        short containerState = 0;
        short firstStateInContainer = 0;

        // Zero is the result for every path except the one that propagates a container's state.
        updatedItemContainer.Value = 0;

        mixedContainers = false;
        if (fHasContainers) {
            i = 0;
            mixedContainers = false;
            // The loop leaves i at the first type 4 column. That i is used as the property ID at
            // GetArrayOK below, so it must not be changed in between.
            while (i < fTheData.getNumObjects() && !mixedContainers) {
                i += 1;
                mixedContainers = fDataTypes_0Base[i-1] == 4;
            }
        }

        if (!mixedContainers) {
            return;
        } else {
            // An itemID of 0 or below is never a container and goes straight to the recompute
            // branch.
            updatedItemIsContainer = updatedItemID > 0;
            if (updatedItemIsContainer) {
                updatedItemIsContainer = (fContainerInfo.LongIntAtIndex(updatedItemID)) > 0;
            }
            VarParameter<TObject> theArrayVar = new VarParameter<>(theArray);
            // A checkbox column that cannot be resolved leaves every array as it is.
            if (GetArrayOK(i, theArrayVar)) {
                theArray = theArrayVar.Value;
                checkboxArray = (theArray instanceof TIntArray ? (TIntArray) theArray : null);
                if (updatedItemIsContainer) {
                    // Propagate the container's state to all of its items
                    updatedItemContainer.Value = updatedItemID;
                    itemsInContainer = (int) fContainerInfo.LongIntAtIndex(updatedItemID);
                    containerState = (short) checkboxArray.IntAtIndex(updatedItemID);
                    j = 0;
                    // The items are the next itemsInContainer positions after the container,
                    // stopping at the end of the array. For example, updatedItemID 3 with 2 items
                    // writes positions 4 and 5. If NumInts is 4, it writes only position 4.
                    while (j < itemsInContainer && (updatedItemID + j) < checkboxArray.NumInts()) {
                        j += 1;
                        checkboxArray.SetIntAtIndex(containerState, updatedItemID + j);
                    }
                } else {
                    // Recompute the state of the container holding the updated item
                    i = 0;
                    // Walks fContainerInfo in item order. Each pass moves one item forward, plus
                    // the container's size when it holds items that fit in the array.
                    while (i < fContainerInfo.NumLongInts()) {
                        i += 1;
                        itemsInContainer = (int) fContainerInfo.LongIntAtIndex(i);
                        // Containers whose items would run past the end of the checkbox array are
                        // not examined or skipped over.
                        if ((itemsInContainer > 0) && (i + itemsInContainer <= checkboxArray.NumInts())) {
                            // A container at i with n items covers positions i+1 to i+n. For
                            // example, a container at 2 holding 3 items covers 3 to 5, so
                            // updatedItemID 4 matches.
                            updatedItemIsContainer = (updatedItemID > i) && (updatedItemID <= i + itemsInContainer);
                            if (updatedItemIsContainer) {
                                mixedContainers = false;
                                j = 1;
                                // The first item's state is the reference, and the loop stops at
                                // the first item that differs from it.
                                firstStateInContainer = (short) checkboxArray.IntAtIndex(i + j);
                                while (!mixedContainers && (j < itemsInContainer)) {
                                    j += 1;
                                    containerState = (short) checkboxArray.IntAtIndex(i + j);
                                    mixedContainers = firstStateInContainer != containerState;
                                }

                                if (mixedContainers) {
                                    // State 2 marks the container as mixed. For example, item
                                    // states 1, 1, 0 set the container to 2, and 1, 1, 1 set it to
                                    // 1.
                                    checkboxArray.SetIntAtIndex((short) 2, i);
                                } else {
                                    checkboxArray.SetIntAtIndex((short) firstStateInContainer, i);
                                }
                            }

                            // Jumps past this container's items, so containers nested inside it
                            // are not visited on their own in this scan.
                            i += itemsInContainer;
                        }
                    }
                }
            }
        }
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        // Every instance returns the same shared metaclass object.
        return MetaClass.Instance;
    }

    public static class MetaClass extends TObject.MetaClass {
        /**
         * Single shared metaclass, and the protected constructor keeps other code from creating
         * more.
         */
        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {}

        /**
         * Lets code that holds only the metaclass build a group from a control info record, going
         * through the same constructor.
         */
        public Object new_(ControlItemInfoRec controlInfo) {
            return new TPropertyIDGroup(controlInfo);
        }

        @Override
        public Class ActualType() {
            return TPropertyIDGroup.class;
        }
    }
}
