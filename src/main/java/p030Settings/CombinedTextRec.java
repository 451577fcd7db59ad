/*
 * Holds a combination name and two version names in 256-byte buffers plus 100 reserved ints. The
 * instance initializer prepares each name buffer and zeroes every reserved slot.
 */
package p030Settings;

public class CombinedTextRec
{
  public byte[] combinationName = new byte[256];
  public byte[] firstVersion = new byte[256];
  public byte[] secondVersion = new byte[256];
  public int[] reserved_0Base = new int[100];

  {
    zenroVio.__Global.SetByteArrayEmpty(this.firstVersion, 255);
    zenroVio.__Global.SetByteArrayEmpty(this.secondVersion, 255);
    zenroVio.__Global.SetByteArrayEmpty(this.combinationName, 255);
    int i;
    i = 1;
    // i runs from 1 to 100 and writes index i - 1, so slots 0 through 99 are covered.
    if ((i <= 100))
    {
      do
      {
        this.reserved_0Base[i - 1] = 0;
        ++i;
      } while (i != 101);
    }

  }

}
