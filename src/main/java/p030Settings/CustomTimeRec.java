/*
 * Record for one custom time set: a 32-byte name, two counts and two AcArrayList<Integer> lists,
 * which start null.
 */
package p030Settings;

import zenroVio.AcArrayList;

public class CustomTimeRec
{
  public byte[] timeCustomName = new byte[32];
  public int numTimes;
  public AcArrayList<Integer> theTimes;
  public int numUserTimes;
  public AcArrayList<Integer> theUserTimes;
  public int[] reserved_0Base = new int[16];
}
