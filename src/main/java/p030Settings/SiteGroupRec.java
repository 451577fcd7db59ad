/*
 * Plain data holder for one site group's display settings: 32-byte name and font buffers, size,
 * shape, color and style values, label and combination flags, and fixed flag arrays of 12, 12 and
 * 6 entries.
 */
package p030Settings;

public class SiteGroupRec {
   public byte[] siteGroupName = new byte[32];
   public short theSize;
   public short theShape;
   public short theColor;
   public byte[] theFont = new byte[32];
   public byte theStyle;
   public boolean bFiller;
   public boolean bFiller1;
   public boolean bFiller2;
   public boolean hideLabel;
   public boolean useLabelBackground;
   public boolean doAndPeriod;
   public boolean doAndBible;
   public boolean doAndBoth;
   public boolean[] sitePeriod = new boolean[12];
   public boolean[] siteBible = new boolean[12];
   public boolean[] importanceSet = new boolean[6];
   public short iFiller;
   public int[] reserved_0Base = new int[3];
}
