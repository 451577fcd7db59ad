/*
 * Keeps a growable list of items with 1-based positions on top of a java.util.ArrayList. The
 * ArrayList's size is the capacity and is padded with null slots, while fCount tracks how many
 * leading slots are in use. In-place growth goes through SetLength, which appends nulls in steps
 * of fBlockIncrement. Shrinking goes through ReduceCountTo, which also lowers the count. Linear
 * searches use the TEqualFunction given at construction, and binary searches over a sorted list
 * use a caller-supplied TCompareFunction. SortItems rebuilds the list by inserting each item at
 * its binary-searched position.
 */
package lanroRo;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedInteger;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.util.ArrayList;

public class OTArrayList<T> extends TObject
{
   /**
    * Only a return of exactly 1 is read as inValue1 sorting after inValue2, 0 as equal, and any
    * other value as sorting before.
    */
   public interface TCompareFunction<T> {
      int Invoke(T inValue1, T inValue2, int theOptions);
   }

   /**
    * Decides matches for the linear scans in ContainsItemAtIndex; theOptions receives the caller's
    * compareOpts.
    */
   public interface TEqualFunction<T> {
      boolean Invoke(T inValue1, T inValue2, int theOptions);
   }

   /**
    * Slots from 0-based index fCount to the end are unused and normally null; Capacity reports
    * this list's size, not its internal storage.
    */
   public ArrayList<T> fArray;
   public int fCount = 0;
   /**
    * Step by which the slot count grows in AddItem and the insert and set methods.
    */
   public int fBlockIncrement;
   public TEqualFunction<T> fEqualFunc;

   public OTArrayList(TEqualFunction<T> equalFunc)
   {
      this(10, equalFunc);
   }

   /**
    * A new list has internal storage for fBlockIncrement items but size 0, so Capacity() reports 0
    * until the first item is stored.
    */
   public OTArrayList(int blockIncrement, TEqualFunction<T> equalFunc)
   {
      // the block increment is treated as unsigned, so only 0 falls back to the default
      if (blockIncrement == 0)
         blockIncrement = 10;
      fBlockIncrement = blockIncrement;
      fEqualFunc = equalFunc;
      fArray = new ArrayList<>(fBlockIncrement);
   }

   /**
    * Empties the list and resets the count; unlike Clear it tolerates a null fArray.
    */
   @Override
   public void Free()
   {
      if (fArray != null)
         fArray.clear();

      fCount = 0;
   }

   public TUStrArray CopyMultiItemNames()
   {
      //Override this when we need to.
      return null;
   }

   /**
    * Routes to SetLength, so a smaller newSize also lowers the count through ReduceCountTo.
    */
   public void SetCapacity(int newSize)
   {
      SetLength(newSize);
   }

   public void Clear()
   {
      fArray.clear();
      fCount = 0;
   }

   /**
    * Caps fCount at newMax, then cuts fArray down to fCount rather than to newMax, so no spare
    * slots remain; size 20, count 5 and newMax 12 leave count 5 and size 5.
    */
   public void ReduceCountTo(int newMax)
   {
      // counts are compared as unsigned values
      if (Integer.compareUnsigned(fCount, newMax) > 0)
         fCount = newMax;

      if (fArray.size() > fCount)
      {
         fArray.subList(fCount, fArray.size()).clear();
         fArray.trimToSize();
      }
   }

   public void SetBlockIncrement(int blockIncrement)
   {
      fBlockIncrement = blockIncrement;
   }

   public int Count()
   {
      return fCount;
   }

   /**
    * Reports the number of slots, including unused null ones.
    */
   public int Capacity()
   {
      return fArray.size();
   }

   public int GetBlockIncrement()
   {
      return fBlockIncrement;
   }

   /**
    * Stores at 0-based slot fCount, the 1-based position fCount+1. When every slot is in use it
    * grows by one block: count 10 and size 10 with increment 10 gives size 20.
    */
   public void AddItem(T inValue)
   {
      int numItems = fCount + 1;

      if (numItems > fArray.size())
         SetLength(fArray.size() + fBlockIncrement);

      fArray.set(fCount, inValue);
      fCount = numItems;
   }

   /**
    * Removes only the first item that fEqualFunc matches; with no match nothing changes.
    */
   public void RemoveItem(T inValue)
   {
      boolean result;
      int index = 0;

      VarParameter<Integer> parameter = new VarParameter<>(Integer.valueOf(index));
      result = ContainsItemAtIndex(inValue, 0, parameter);
      index = parameter.Value;
      if (result && index >= 0)
         RemoveItemAtIndex(index);
   }

   /**
    * theIndex is 1-based and at least 1, and items from theIndex to fCount move up one slot. The
    * first loop grows capacity in whole blocks until it reaches theIndex. The extra block added
    * when the count equals the capacity leaves room for the shifted last item.
    */
   public void InsertItemAtIndex(T inValue, int theIndex)
   {
      int count;
      int arrayLen;
      int loopIndex;

      count = fCount;
      arrayLen = fArray.size();

      // make room
      while (arrayLen < theIndex)
         arrayLen += fBlockIncrement;
      if (count == arrayLen)
         arrayLen += fBlockIncrement;
      if (arrayLen != fArray.size())
         SetLength(arrayLen);

      // insert item
      for (loopIndex = fCount; loopIndex >= theIndex; loopIndex--)
         fArray.set(loopIndex, fArray.get(loopIndex - 1));

      // setup new entry
      fArray.set(theIndex - 1, inValue);
      fCount++;
   }

   /**
    * Same as InsertItemAtIndex; there is no separate code path.
    */
   public void InsertItemAtIndexNoMemMove(T inValue, int theIndex)
   {
      InsertItemAtIndex(inValue, theIndex);
   }

   /**
    * Writes the items at consecutive 1-based positions starting at theIndex, overwriting what is
    * there. It raises the count only when the last written position lies past it, so count 2 with
    * three items at index 2 ends with count 4. An empty array changes nothing.
    */
   public void SetItemsAtIndex(T[] inValues, int theIndex)
   {
      int numNewItems = inValues.length;
      int count;
      int arrayLen;

      if (numNewItems > 0)
      {
         count = fCount;
         if (numNewItems - 1 + theIndex > count)
            count = numNewItems -1 + theIndex;
         arrayLen = fArray.size();

         // make room
         while (arrayLen < count)
            arrayLen += fBlockIncrement;
         if (arrayLen != fArray.size())
            SetLength(arrayLen);

         // set items
         for (int i = 0; i < numNewItems; i++)
            fArray.set(theIndex -1 + i, inValues[i]);
         fCount = count;
      }
   }

   public void RemoveItemAtIndex(int theIndex)
   {
      RemoveItemsAtIndex(theIndex, 1);
   }

   /**
    * Removes nDelete items starting at 1-based theIndex, provided the range lies inside 1..fCount;
    * otherwise it logs at level 3 and leaves the list unchanged.
    */
   public void RemoveItemsAtIndex(int theIndex, int nDelete)
   {
      boolean isOK;
      int nIndex, nFrom, nTo;

      // guarantee that indices are OK.
      isOK = theIndex >= 1;
      if (isOK)
         isOK = (theIndex + nDelete -1) <= fCount;

      if (isOK)
      {
         // Each item after the removed range moves down nDelete slots: count 5 with 2 removed at
         // index 2 moves 0-based slot 3 to 1 and slot 4 to 2, giving count 3.
         for (nIndex = theIndex + nDelete; nIndex <= fCount; nIndex++)
         {
            // Each moved item's old slot is nulled, and the nDelete slots past the new count are
            // cleared after the shift, so they hold null.
            nFrom = nIndex - 1;
            nTo = nIndex - nDelete -1;
            fArray.set(nTo, fArray.get(nFrom));
            fArray.set(nFrom, null);
         }

         fCount = fCount - nDelete;
         for (nIndex = fCount; nIndex < fCount + nDelete; nIndex++)
            fArray.set(nIndex, null);
         // When more than one block of unused slots remains the list shrinks, and because
         // SetLength shrinks through ReduceCountTo, every unused slot is dropped, not just one
         // block.
         if (fArray.size() > fCount + fBlockIncrement)
         {
            SetLength(fArray.size() - fBlockIncrement);
         }
      }
      else
      {
         AndroidLogger_2.Log(3, "accord-debug", String.format("Error in OTArrayList.RemoveItemsAtIndex: cannot delete %d items at index %d with array size ",
                                                          nDelete, theIndex) + UnsignedInteger.valueOf(fCount));
      }
   }

   public void RemoveItemAtIndexNoMemMove(int theIndex)
   {
      RemoveItemAtIndex(theIndex);
   }

   /**
    * Places the item at 1-based theIndex, growing capacity in whole blocks to reach it; if
    * theIndex is past the count, the count jumps to theIndex and the skipped slots stay null.
    */
   public void SetItemAtIndex(T inValue, int theIndex)
   {
      int count;
      int arrayLen;

      count = theIndex;
      arrayLen = fArray.size();

      // make room
      while (arrayLen < count)
         arrayLen += fBlockIncrement;
      if (arrayLen != fArray.size())
         SetLength(arrayLen);

      fArray.set(theIndex -1, inValue);
      if (theIndex > fCount)
         fCount = theIndex;
   }

   /**
    * Valid positions are 1..fCount; any other position logs at level 3 and returns null, so a null
    * result can be a stored null or a bad index.
    */
   public T ItemAtIndex(int theIndex)
   {
      boolean isOK = theIndex > 0 && theIndex <= fCount;
      if (isOK)
      {
         return fArray.get(theIndex-1);
      }
      else
      {
         AndroidLogger_2.Log(3, "accord-debug", "OTArrayList: bad index. Size: " + UnsignedInteger.valueOf(fCount) + ", Requested: " + theIndex);
         return null;
      }
   }

   public T LastItem()
   {
      if (fCount > 0)
         return (fArray.get(fCount - 1));
      else
         return null; 
   }

   /**
    * Returns the 1-based position of the first match, or 0 when absent.
    */
   public int IndexOfItem(T inValue)
   {
      boolean result;
      int index = 0;

      // check that we actually have the item.
      VarParameter<Integer> parameter = new VarParameter<>(Integer.valueOf(index));
      result = ContainsItemAtIndex(inValue, 0, parameter);
      index = parameter.Value;

      if (result)
         return index;
      else
         return 0;
   }

   public boolean ContainsItem(T inValue)
   {
      int index = 0;
      boolean result;

      VarParameter<Integer> parameter = new VarParameter<>(Integer.valueOf(index));
      result = ContainsItemAtIndex(inValue, 0, parameter);
      index = parameter.Value;
      return result;
   }

   /**
    * Searches with compare options 0; whatever outIndex holds on entry is replaced.
    */
   public boolean ContainsItemAtIndex(T inValue, int exceptIndex, @ValueTypeParameter VarParameter<Integer> outIndex)
   {
      boolean result;
      int index = outIndex.Value;
      VarParameter<Integer> parameter = new VarParameter<>(Integer.valueOf(index));
      result = ContainsItemAtIndex(inValue, exceptIndex, 0, parameter);
      index = parameter.Value;

      // set output value
      outIndex.Value = index;
      return result;
   }

   /**
    * Scans slots 0..fCount-1 in order and stops at the first match, skipping 1-based position
    * exceptIndex; exceptIndex 0 skips nothing. outIndex stays 0 unless a match is found.
    */
   public boolean ContainsItemAtIndex(T inValue, int exceptIndex, int compareOpts,
                                                 @ValueTypeParameter VarParameter<Integer> outIndex)
   {
      boolean result;
      int iCount, curIndex;
      T aValue;

      curIndex = 0;
      outIndex.Value = 0;
      iCount = fCount;
      result = false;

      while (curIndex < iCount && !result)
      {
         if (curIndex != exceptIndex - 1)
         {
            aValue = fArray.get(curIndex);
            result = fEqualFunc.Invoke(aValue, inValue, compareOpts);
         }
         curIndex++;
      }

      // curIndex was advanced after the match, so it already equals the 1-based position: a match
      // in 0-based slot 2 reports 3.
      if (result)
         outIndex.Value = curIndex;

      return result;
   }

   /**
    * Binary search over 1-based positions that assumes the list is sorted ascending under
    * CompareFunc. It returns true when an equal item is found, with outIndex at that position.
    * Otherwise outIndex is where inValue would be inserted to keep the order.
    */
   public boolean ContainsSortedItemAtIndex(TCompareFunction<T> CompareFunc, T inValue,
                                                        int compareOptions, @ValueTypeParameter VarParameter<Integer> outIndex)
   {
      int nItems, n1, n2, theCompare, last;
      T testItem;
      boolean result, ident, isDone;

      outIndex.Value = 0;
      nItems = Count();
      result = true;
      isDone = false;
      n1 = 1;
      n2 = nItems;
      do
      {
         last = outIndex.Value;
         outIndex.Value = (n2 + n1) / 2;
         // A repeated midpoint means the range has collapsed; if the last comparison put inValue
         // after the item, the answer moves one past it. On an empty list the midpoint is 0 and
         // result starts true, so outIndex becomes 1.
         if (outIndex.Value == last) // trapped in an endless loop
         {
            if (result)
               outIndex.Value++;
            isDone = true;
         }

         // A position past the end is reached only on the final pass and means no equal item
         // exists; with one item A and inValue after A, outIndex ends at 2.
         if (outIndex.Value <= nItems)
         {
            testItem = ItemAtIndex(outIndex.Value);
            theCompare = CompareFunc.Invoke(inValue, testItem, compareOptions);
            ident = theCompare == 0;                // false means C != inValue
            result = theCompare == 1;               // true means inValue sorts after C

            if (isDone)
            {
               if (result == true && ident == false)
                  outIndex.Value++;                   // set index as allowed in
            }
            else
            {
               if (result == true)
                  n1 = outIndex.Value;
               else
                  n2 = outIndex.Value;
               isDone = ident;							// here for speed
            }
         }
         else
         {
            ident = false;
         }
      }
      while (!isDone);

      return ident;
   }

   public void CopyFromList(OTArrayList inArray, int numItems)
   {
      CopyFromList(inArray, 0, 0, numItems);
   }

   public void CopyFromList(OTArrayList inArray, int inOffset, int selfOffset, int numItems)
   {
      CopyFromListNoMemMove(inArray, inOffset, selfOffset, numItems);
   }

   public void CopyFromListNoMemMove(OTArrayList inArray, int numItems)
   {
      CopyFromListNoMemMove(inArray, 0, 0, numItems);
   }

   /**
    * Offsets here are 0-based slots of fArray. The count rises to cover selfOffset+numItems even
    * when inArray is null, and in that case no items are copied.
    */
   public void CopyFromListNoMemMove(OTArrayList inArray, int inOffset, int selfOffset, int numItems)
   {
      int iCount;
      OTArrayList duplicateArray;
      // Copying a list onto itself first takes a full copy, so overlapping source and target
      // ranges read the original items.
      if (inArray == this)
      {
         duplicateArray = new OTArrayList<T>(fEqualFunc);
         duplicateArray.CopyFromList(inArray, inArray.Count());
         inArray = duplicateArray;
      }

      if (fCount < selfOffset + numItems)
         fCount = selfOffset + numItems;
      // capacity and count are compared as unsigned values
      if (Integer.compareUnsigned(Capacity(), fCount) < 0)
         SetCapacity(fCount);

      if (inArray != null)
         for (iCount = 0; iCount <= numItems - 1; iCount++)
            fArray.set(selfOffset + iCount, (T) inArray.fArray.get(inOffset + iCount));
   }

   /**
    * Builds a new list by inserting each item, in current order, at the position found by the same
    * binary search as ContainsSortedItemAtIndex, then takes over its slots. An item equal to one
    * already placed goes before it.
    */
   public void SortItems(TCompareFunction<T> CompareFunc, int compareOptions, boolean canMemMove)
   {
      OTArrayList newArray;
      int i, thePos, maxPos, n1, n2, last, theCompare;
      T theItem, testItem;
      boolean result, ident, isDone;

      // The block increment equals the item count, so the first insert grows newArray to exactly
      // Count() slots and no later insert grows it, which makes fArray.size() the item count
      // below. An empty list falls back to the default increment and inserts nothing.
      newArray = new OTArrayList<T>(Count(), fEqualFunc);
      for (i = 1; i <= Count(); i++)
      {
         theItem = ItemAtIndex(i);
         maxPos = newArray.Count();

         // binary search for the insertion position in the sorted list
         thePos = 0;

         // this sets it up so that maxPos can be an after the final element index
         result = true;
         isDone = false;
         n1 = 1;
         n2 = maxPos;
         do
         {
            last = thePos;
            thePos = (n2 + n1) / 2;
            if (thePos == last) // trapped in an endless loop
            {
               if (result)
                  thePos++;
               isDone = true;
            }
            if (thePos <= maxPos)
            {
               testItem = (T) newArray.ItemAtIndex(thePos);
               testItem = (T) testItem;
               theCompare = CompareFunc.Invoke(theItem, testItem, compareOptions);
               ident = theCompare == 0;
               result = theCompare == 1; // true means theItem sorts after testItem

               if (isDone)
               {
                  if (result == true && ident == false)
                     thePos++; // set index as allowed in
               }
               else
               {
                  if (result == true)
                     n1 = thePos;
                  else
                     n2 = thePos;
                  isDone = ident; // here for speed.
               }
            }
         }
         while (!isDone);

         // Both branches insert the same way, since InsertItemAtIndexNoMemMove delegates to
         // InsertItemAtIndex.
         if (canMemMove)
            newArray.InsertItemAtIndex(theItem, thePos);
         else
            newArray.InsertItemAtIndexNoMemMove(theItem, thePos);
      } // end for i loop

      // The ArrayList copy constructor copies the slots, so clearing newArray afterwards leaves
      // fArray intact.
      fArray = new ArrayList<T>(newArray.fArray);
      fCount = fArray.size();
      newArray.Clear(); //Auto free.
   }

   /**
    * Growing appends null slots; shrinking goes through ReduceCountTo, which also lowers the count
    * and cuts the list to it. A null fArray is ignored.
    */
   void SetLength(int newLength)
   {
      if (fArray != null)
      {
         if (newLength > fArray.size())
         {
            for (int iCount = fArray.size()+1; iCount <= newLength; iCount++)
            {
               fArray.add(null);
            }
         }
         else if (newLength < fArray.size())
         {
            ReduceCountTo(newLength);
         }
      }
   }

   /**
    * Shared metaclass that GetMetaClass returns; its factory methods forward to the constructors.
    */
   public static class MetaClass<T> extends TObject.MetaClass
   {
      public static final MetaClass Instance = new MetaClass<>();

      protected MetaClass()
      { }

      @Override
      public Class ActualType()
      {
         return OTArrayList.class;
      }

      public Object new__3(TEqualFunction<T> equalFunc)
      {
         return new OTArrayList(equalFunc);
      }

      public Object new_(int blockIncrement, TEqualFunction<T> equalFunc)
      {
         return new OTArrayList(blockIncrement, equalFunc);
      }
   }

   @Override
   public TObject.MetaClass GetMetaClass()
   {
      return (MetaClass) MetaClass.Instance;
   }
}
