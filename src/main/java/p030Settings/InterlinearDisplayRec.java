/*
 * Ten boolean show flags select interlinear items. fExtraTexts has no initialiser, so it is null
 * until set.
 */
package p030Settings;

import lanroRo.TStr255Array;

public class InterlinearDisplayRec {

  public boolean fShowWord;
  public boolean fShowWordTransl;
  public boolean fShowLemma;
  public boolean fShowLemmaTransl;
  public boolean fShowGloss;
  public boolean fShowInterlinear;
  public boolean fShowTag;
  public boolean fShowSyntax;
  public boolean fShowKey;
  public boolean fShowPartSpeech;
  public TStr255Array fExtraTexts;
}
