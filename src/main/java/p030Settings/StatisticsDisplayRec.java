/*
 * Mutable record of statistics display settings whose constructor fills all 15 element-sort slots
 * with new ElementSortRec objects, so none of them is null after construction.
 */
package p030Settings;

public class StatisticsDisplayRec {
   public int fNumElements;
   public ElementSortRec[] fElementSort_0Base = new ElementSortRec[15];
   public short fTagDisplay;
   public short fSortMode;
   public short fCountMode;
   public short fDisplayFlags;
   public short fShowKeyNumber;
   public boolean fSuppressRoot;
   public boolean fSuppressWNameUpdate;
   public short iFiller;
   public int[] fReserved_0Base = new int[8];
   public short fTextSize;

   public StatisticsDisplayRec() {
      int fieldsCount = 1;
      if (fieldsCount <= 15) {
         // Writes slot fieldsCount-1: fieldsCount 1 fills index 0, fieldsCount 15 fills index 14,
         // and the increment to 16 ends the loop.
         do fElementSort_0Base[fieldsCount-1] = new ElementSortRec();
         while (++fieldsCount != 16);
      }
   }
}
