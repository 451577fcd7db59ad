/*
 * Fixed-size header for user layers. It holds a revision, a set count, 32-byte name rows and sums
 * for 100 sets, and 32-byte names for 200 layers.
 */
package p030Settings;

import java.lang.reflect.Array;

public class UserLayerHeader {
  public int revNum;
  public int numSets;
  public int[] filler = new int[10];
  public byte[][] userSetNames_0Base = (byte[][])Array.newInstance(byte.class, new int[]{100, 32});
  public short[] userSetSums_0Base = new short[100];
  public byte[][] userLayerNames_0Base = (byte[][])Array.newInstance(byte.class, new int[]{200, 32});
}
