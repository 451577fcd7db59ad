package jalviVik;

public class UserNotesRec {

   public short theCorpus;                // which corpus file this represents
   public boolean hasTimeStamp;           // true iff timestamps are present
   public boolean useFontTable;           // Mark this as a FontID Table entry


   /**
    * Seven ints are allocated with every instance.
    */
   public int[] filler_0Base = new int[7];     // padding
}
