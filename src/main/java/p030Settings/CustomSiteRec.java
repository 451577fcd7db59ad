/*
 * Record for one custom site set: a 32-byte name and font, size, style, color, shape and group
 * codes, label flags, six importance flags, a numSites count and a 100-slot theSites array.
 */
package p030Settings;

public class CustomSiteRec
{
  public short theSize;
  public byte theStyle;
  public short iFiller;
  public short theColor;
  public int numSites;
  public short theGroup;
  public short theShape;
  public boolean hideLabel;
  public boolean useLabelBackground;
  public byte[] siteCustomName = new byte[32];
  public byte[] theFont = new byte[32];
  public boolean[] importanceSet = new boolean[6];
  public short[] theSites = new short[100];
  public int[] reserved_0Base = new int[4];
}
