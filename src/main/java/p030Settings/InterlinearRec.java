/*
 * Named interlinear setting. The constructor empties the 32-byte name with limit 31, creates a
 * default InterlinearSaveRec and zeroes all ten reserved ints.
 */
package p030Settings;

public class InterlinearRec {

  public byte[] setName = new byte[32];
  public int[] reserved_0Base = new int[10];
  public InterlinearSaveRec interlinearInfo;

  public InterlinearRec() {
    zenroVio.__Global.SetByteArrayEmpty(setName, 31);
    interlinearInfo = new InterlinearSaveRec();
    for (int i=1;i<=10;i += 1) reserved_0Base[i-1]=0;
  }

}
