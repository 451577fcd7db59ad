/*
 * Builds default map label settings from four LabelStyleRec entries. Each entry gets the system
 * default font, size 5, colour 1 and the style from GetStyleParameter selector 0. Entries 3 and 4
 * are then switched to selector 1's style. showRivers starts true and the other flags start false.
 */
package p030Settings;

import Remobjects.Elements.System.VarParameter;

public class MapDefaultRec {

  public LabelStyleRec[] theStyles;  //[1..4]
  public boolean showRivers;
  public boolean showContinuousAnimation;
  public boolean noFadedRoutes;
  public boolean bFiller2;
  public int[] reserved_0Base = new int[4];

  public MapDefaultRec() {
    String tStr = null;
    LabelStyleRec theLabel;

    theStyles=new LabelStyleRec[4];
    for (int i=1;i<=4;i += 1) {
      theLabel=new LabelStyleRec();
      // A new VarParameter is made for each label, so the default font is looked up four times,
      // once per entry.
      VarParameter<String> fontParam = new VarParameter<>(tStr);
      lanroRo.__Global.GetSystemDefaultFont(fontParam);
      tStr = fontParam.Value;
      theLabel.theFont = zenroVio.__Global.StrToByteArray(tStr, 31);
      theLabel.theSize=5;
      theLabel.theColor=1;
      theLabel.theStyle=(byte)lanroRo.__Global.GetStyleParameter((short)0);
      theLabel.iFiller=0;
      for (int j=1;j<=4;j += 1) theLabel.reserved_0Base[j-1]=0;
      theStyles[i-1]=theLabel;
    }
    // The indexes are written as 3-1 and 4-1 because the entries are numbered 1 to 4 but stored
    // from 0.
    theStyles[3-1].theStyle=(byte)lanroRo.__Global.GetStyleParameter((short)1);
    theStyles[4-1].theStyle=(byte)lanroRo.__Global.GetStyleParameter((short)1);
    showRivers=true;
    showContinuousAnimation=false;
    noFadedRoutes=false;
    bFiller2=false;
    for (int i=1;i<=4;i += 1) reserved_0Base[i-1]=0;
  }

}
