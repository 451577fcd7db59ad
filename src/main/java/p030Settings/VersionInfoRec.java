/*
 * Version descriptor holding a 32-byte name plus corpus, language, version, flag, class and
 * display codes. The constructor empties the name and zeroes each code.
 */
package p030Settings;

public class VersionInfoRec {
  public byte[] fDocName = new byte[32];
  public short fCorpus;
  public short fLang;
  public short fMinVersion;
  public short fFlags;
  public short fDocClass;
  public short fDisplay;
  
  public VersionInfoRec() {
    zenroVio.__Global.SetByteArrayEmpty(fDocName, 31);
    fCorpus = 0;
    fLang = 0;
    fMinVersion = 0;
    fFlags = 0;
    fDocClass = 0;
    fDisplay = 0;
  }
}
