/*
 * Data record of corpus, language, flag, class and display codes.
 */
package p030Settings;

public class VersionTypeRec {
  public short fVCorpus;
  public short fVLang;
  public int fVFlags;
  public short fVDocClass;
  public short fVDisplay;
}
