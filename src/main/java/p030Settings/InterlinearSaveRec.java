/*
 * Stores interlinear state: nine expand flags, eight 32-byte extra-text buffers, ten show flags
 * and a filler. The constructor zeroes every int and sets all show flags to false in one chained
 * assignment.
 */
package p030Settings;

public class InterlinearSaveRec {

  public int[] interlinearExpandFlag_0Base = new int[9];
  public byte[][] extraTexts_0Base = new byte[8][32];
  public boolean showWord;
  public boolean showWordTransl;
  public boolean showLemma;
  public boolean showLemmaTransl;
  public boolean showGloss;
  public boolean showInterlinear;
  public boolean showTag;
  public boolean showSyntax;
  public boolean showKey;
  public boolean showPartSpeech;
  public short iFiller;
  public InterlinearSaveRec() {
    for (int i=1;i<=9;i += 1) interlinearExpandFlag_0Base[i-1]=0;
    iFiller=0;
    showWord=showGloss=showInterlinear=showKey=showLemma=showLemmaTransl=showPartSpeech=showSyntax=showTag=showWordTransl = false;
    // Each row of extraTexts_0Base is already allocated as 32 bytes by the array creation, so
    // every row passed here is non-null. Each row is emptied with limit 31.
    for (int i=1;i<=8;i += 1) zenroVio.__Global.SetByteArrayEmpty(extraTexts_0Base[i-1],31);
  }

}
