/*
 * Holds the state shared by the nested helpers of the download step: the owning TEasyInstallInfo,
 * a version-check error flag and the program build version. AddItemsAndChildrenToDownloads walks a
 * module tree and appends duplicates of partly missing items to $self.fItemsToDownload, using
 * CodeExistsInArray so a code is never queued twice. RecursivelyGetItemFromText finds an item by
 * title or code.
 */
package obreDex;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

final class TEasyInstallInfo$2 {
  public TEasyInstallInfo $self;
  public boolean hasError;
  public String programBuildVersion;

  /**
   * Depth-first search of the 1-based list and of each entry's bundled items, stopping at the
   * first matching code; a null list yields false.
   */
  public boolean DownloadTheseItems$CodeExistsInArray(String aCode, TModuleInfoList aArray) {
    boolean result;
    result = false;
    if (aArray != null) {
      int index = 0;
      while ((((!result && index < aArray.NumItems())) != false)) {
        index++;
        result = lanroRo.__Global.StringsAreEqual(aArray.GetItemCode(index), aCode, false, false);
        if (aArray.ItemHasBundledItems(index) && !result) {
          result = DownloadTheseItems$CodeExistsInArray(aCode, aArray.GetItemBundledItems(index));
        }
      }
    }
    return result;
  }

  public void DownloadTheseItems$AddItemsAndChildrenToDownloads(TModuleInfo aInfo, @ValueTypeParameter VarParameter<Short> outputNum) {
    TModuleInfo aNewInfo;
    aNewInfo = null;
    // A non-zero first path byte marks a downloadable item; otherwise only its bundled children
    // are visited.
    if ((aInfo.path[0] & 0xFF) > 0) {
      boolean missingSome;
      boolean missingAll;
      boolean doDownload;
      missingSome = false;
      missingAll = true;
      VarParameter<Boolean> missingSomeParam = new VarParameter<Boolean>(missingSome);
      VarParameter<Boolean> missingAllParam = new VarParameter<Boolean>(missingAll);
      $self.CheckModuleInstallation(aInfo, false, missingSomeParam, missingAllParam);
      missingSome = missingSomeParam.Value;
      // Only items that have files missing and are not already queued go on.
      doDownload = missingSome && !DownloadTheseItems$CodeExistsInArray(aInfo.code, $self.fItemsToDownload);
      // Once hasError is set, the version check is skipped for every later item and doDownload
      // keeps the value computed above.
      if (doDownload && !hasError) {
        // items that need a newer program version are not downloaded
        VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError);
        boolean needsNewerVersion = p030Settings.__Global.IsFirstVersionNewer(zenroVio.__Global.StrXXTypeToString(aInfo.requiredAccVersion, 255), programBuildVersion, hasErrorParam);
        hasError = hasErrorParam.Value;
        doDownload = !needsNewerVersion;
      }
      if (doDownload) {
        // outputNum counts queued items; the queue gets its own duplicate rather than aInfo
        // itself.
        outputNum.Value = (short)(outputNum.Value + 1);
        VarParameter<TModuleInfo> newInfoParam = new VarParameter<TModuleInfo>(aNewInfo);
        aInfo.DuplicateInfo(newInfoParam, true);
        aNewInfo = newInfoParam.Value;
        $self.fItemsToDownload.AddItem(aNewInfo);
      }
    } else {
      if (aInfo.bundledItems != null) {
        int firstIndex = 1;
        int lastIndex = (short)aInfo.bundledItems.NumItems();
        if (firstIndex <= lastIndex) {
          int index = firstIndex;
          // Visits indices firstIndex through lastIndex inclusive, threading outputNum through
          // each recursive call.
          do {
            VarParameter<Short> outputNumParam = new VarParameter<Short>(outputNum.Value);
            DownloadTheseItems$AddItemsAndChildrenToDownloads(aInfo.bundledItems.GetItem(index), outputNumParam);
            outputNum.Value = outputNumParam.Value;
          } while (index++ != lastIndex);
        }
      }
    }
  }

  /**
   * Tries title, then code, depth-first; aFoundItem is written only on a match, and aArray is read
   * without a null check.
   */
  public boolean DownloadTheseItems$RecursivelyGetItemFromText(String aItem, TModuleInfoList aArray, VarParameter<TModuleInfo> aFoundItem) {
    boolean result;
    TModuleInfo aInfo;
    result = false;
    int index = 0;
    while ((((!result && index < aArray.NumItems())) != false)) {
      index++;
      aInfo = aArray.GetItem(index);
      result = lanroRo.__Global.StringsAreEqual(aItem, aInfo.title, false, false);
      if (!result) {
        result = lanroRo.__Global.StringsAreEqual(aItem, aInfo.code, false, false);
      }
      if (result != false) {
        aFoundItem.Value = aInfo;
      } else {
        if (aInfo.bundledItems != null) {
          VarParameter<TModuleInfo> foundItemParam = new VarParameter<TModuleInfo>(aFoundItem.Value);
          result = DownloadTheseItems$RecursivelyGetItemFromText(aItem, aInfo.bundledItems, foundItemParam);
          aFoundItem.Value = foundItemParam.Value;
        }
      }
    }
    return result;
  }

}
