/*
 * Holds two layer names, two filler name buffers, earlyLateDate and reserved ints. The constructor
 * empties all four 32-byte buffers with limit 31, sets earlyLateDate to 1 and zeroes the filler
 * and all sixteen reserved ints.
 */
package p030Settings;

public class LayerDefaultRec {

  public byte[] regionLayerName = new byte[32];
  public byte[] timeLayerName = new byte[32];
  public byte[] sFiller1 = new byte[32];
  public byte[] sFiller2 = new byte[32];
  public short earlyLateDate;
  public short iFiller;
  public int[] reserved_0Base = new int[16];

  public LayerDefaultRec() {
    zenroVio.__Global.SetByteArrayEmpty(regionLayerName, 31);
    zenroVio.__Global.SetByteArrayEmpty(timeLayerName, 31);
    zenroVio.__Global.SetByteArrayEmpty(sFiller1, 31);
    zenroVio.__Global.SetByteArrayEmpty(sFiller2, 31);
    earlyLateDate=1;
    iFiller=0;
    for (int i=1;i<=16;i += 1) reserved_0Base[i-1]=0;
  }

}
