/*
 * Builds a default tool settings record. It wraps the given version info (or a fresh one) and the
 * path in a help-style record, and initializes that record's display settings. It then attaches
 * default folder info and copies the document name into the module name field.
 */
package p030Settings;

import Remobjects.Elements.System.VarParameter;

public class ToolsDefaultRec {
  public HelpsDefaultRec toolsInfo;
  public ToolDetailsDefaultRec toolsDetails;
  public FolderRec folderInfo;
  public byte[] longModuleName = new byte[256];
  public byte[] colorHighliteName = new byte[32];
  public int[] reserved_0Base = new int[30];
  
  public ToolsDefaultRec(VersionInfoRec versionInfo, String pathName) {
    toolsInfo = new HelpsDefaultRec();
    if (versionInfo != null) {
      toolsInfo.docInfo = versionInfo;
    }
    else {
      toolsInfo.docInfo = new VersionInfoRec();
    }
    toolsInfo.filePathName = zenroVio.__Global.StrToByteArray(pathName, 255);
    // InitToolsDisplayInfo receives displayInfo through a VarParameter wrapper, so the possibly
    // replaced value has to be read back from Value afterwards.
    VarParameter tmpDisplayInfo = new VarParameter<HelpsDisplayRec>(toolsInfo.displayInfo);
    __Global.InitToolsDisplayInfo(tmpDisplayInfo, true);
    toolsInfo.displayInfo = (HelpsDisplayRec)tmpDisplayInfo.Value;
    for (int i = 1; i <= 10; i += 1) {
      reserved_0Base[i - 1] = 0;
    }
    toolsDetails = new ToolDetailsDefaultRec();
    this.folderInfo = __Global.GetDefaultFolderInfo();
    // The name comes from whichever docInfo was chosen above: the caller's record, or the empty
    // default.
    zenroVio.__Global.ArrayCopy(toolsInfo.docInfo.fDocName, this.longModuleName);
    zenroVio.__Global.SetByteArrayEmpty(this.colorHighliteName, 31);
    for (int i = 1; i <= 30; i += 1) {
      reserved_0Base[i - 1] = 0;
    }
  }
}
