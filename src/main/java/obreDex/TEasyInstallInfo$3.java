/*
 * Holds the state shared by the nested helpers of the display-copy step: the owning
 * TEasyInstallInfo, scratch missingSome/missingAll flags, the collected code list and the package
 * list being built. Items whose first path byte is non-zero are treated as installable leaves and
 * the rest as containers whose bundledItems are walked recursively, with 1-based list indices.
 * AddAllFilesToArray copies missing, non-superseded leaves into a target list,
 * AddExcludedFutureItems adds a package's excluded modules to $self.fModules and aPackageList, and
 * AddFilesToStringArray records their codes. CheckModuleInstallation decides what counts as
 * missing, and IsFirstVersionNewer filters out items needing a newer program build.
 */
package obreDex;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TStr255Array;

final class TEasyInstallInfo$3 {
  public TEasyInstallInfo $self;
  public boolean missingSome;
  public boolean missingAll;
  public TStr255Array codesArray;
  public TModuleInfoList aPackageList;

  /**
   * Sets fileMissing when any leaf in the tree has some files missing and its code is not yet in
   * aStringArray; once set, the remaining work is skipped.
   */
  public void CopyPackagesToDisplay$HasFilesToAdd(TModuleInfo aInfo, TStr255Array aStringArray, @ValueTypeParameter VarParameter<Boolean> fileMissing) {
    if (!fileMissing.Value) {
      if ((aInfo.path[0] & 0xFF) > 0) {
        boolean missingSome = false;
        boolean missingAll = true;
        VarParameter<Boolean> missingSomeParam = new VarParameter<Boolean>(missingSome);
        VarParameter<Boolean> missingAllParam = new VarParameter<Boolean>(missingAll);
        $self.CheckModuleInstallation(aInfo, false, missingSomeParam, missingAllParam);
        missingSome = missingSomeParam.Value;
        if (missingSome != false) {
          if (!aStringArray.ContainsString(aInfo.code, false)) {
            fileMissing.Value = true;
          }
        }
      } else {
        // Visits bundled children in order from 1 to NumItems, stopping recursion as soon as one
        // reports a missing file.
        if (aInfo.bundledItems != null) {
          int firstIndex = 1;
          int lastIndex = (short)aInfo.bundledItems.NumItems();
          if (firstIndex <= lastIndex) {
            int intCntr = firstIndex;
            do {
              if (!fileMissing.Value) {
                VarParameter<Boolean> fileMissingParam = new VarParameter<Boolean>(fileMissing.Value);
                CopyPackagesToDisplay$HasFilesToAdd(aInfo.bundledItems.GetItem(intCntr), aStringArray, fileMissingParam);
                fileMissing.Value = fileMissingParam.Value;
              }
            } while (intCntr++ != lastIndex);
          }
        }
      }
    }
  }

  public void CopyPackagesToDisplay$AddFilesToStringArray(TModuleInfo aInfo, TStr255Array aStringArray, String programBuildVersion) {
    // A leaf whose code is already listed also falls into the else branch, so its bundled items,
    // if any, are still walked.
    if (((aInfo.path[0] & 0xFF) > 0) && !aStringArray.ContainsString(aInfo.code, false)) {
      aStringArray.AddString(aInfo.code);
    } else {
      if (aInfo.bundledItems != null) {
        int firstIndex = 1;
        int lastIndex = (short)aInfo.bundledItems.NumItems();
        if (firstIndex <= lastIndex) {
          int intCntr = firstIndex;
          do {
            boolean hasError = false;
            // Each bundled child is recursed into only when its required version is not newer than
            // programBuildVersion; the error flag from the comparison is discarded, and aInfo
            // itself is not version-checked here.
            if (!p030Settings.__Global.IsFirstVersionNewer(zenroVio.__Global.StrXXTypeToString(aInfo.bundledItems.GetItem(intCntr).requiredAccVersion, 255), programBuildVersion, new VarParameter<Boolean>(hasError))) {
              CopyPackagesToDisplay$AddFilesToStringArray(aInfo.bundledItems.GetItem(intCntr), aStringArray, programBuildVersion);
            }
          } while (intCntr++ != lastIndex);
        }
      }
    }
  }

  /**
   * Depth-first search by modID; callers pass found as false, and the loop condition ends every
   * level once a match is recorded, so the first match in walk order wins.
   */
  public void CopyPackagesToDisplay$GetSpecificItem(short neededID, TModuleInfoList aArray, VarParameter<TModuleInfo> aItem, @ValueTypeParameter VarParameter<Boolean> found) {
    TModuleInfo aTestInfo;
    if (aArray != null) {
      int index = 0;
      while ((((index < aArray.NumItems() && !found.Value)) != false)) {
        index++;
        aTestInfo = aArray.GetItem(index);
        if (aTestInfo.modID == neededID) {
          found.Value = true;
          aItem.Value = aTestInfo;
        }
        if (aTestInfo.bundledItems != null) {
          VarParameter<TModuleInfo> itemParam = new VarParameter<TModuleInfo>(aItem.Value);
          VarParameter<Boolean> foundParam = new VarParameter<Boolean>(found.Value);
          CopyPackagesToDisplay$GetSpecificItem(neededID, aTestInfo.bundledItems, itemParam, foundParam);
          aItem.Value = itemParam.Value;
          found.Value = foundParam.Value;
        }
      }
    }
  }

  public void CopyPackagesToDisplay$AddExcludedFutureItems(TModuleInfo aInfo, String programBuildVersion) {
    TModuleInfo aExcludedInfo;
    TModuleInfo aNewInfo;
    TModuleInfo copyOfInfo;
    aExcludedInfo = null;
    aNewInfo = null;
    copyOfInfo = null;
    if (aInfo.bundledItems != null) {
      int firstExcluded = 0;
      // excludedList is 0-based; when it is empty lastExcluded is -1 and the loop is skipped.
      int lastExcluded = (short)(aInfo.excludedList.size() - 1);
      if (firstExcluded <= lastExcluded) {
        int intCntr = firstExcluded;
        do {
          boolean addThis = true;
          int firstModule = 1;
          int lastModule = (int)(short)$self.fModules.NumItems();
          if (firstModule <= lastModule) {
            int i = firstModule;
            do {
              short currID = $self.fModules.GetItemModID(i);
              // Every module in $self.fModules is compared; an excluded ID that is already listed
              // there is not added again.
              if (((aInfo.excludedList.get(intCntr) != null && currID == aInfo.excludedList.get(intCntr))) != false) {
                addThis = false;
              }
            } while (i++ != lastModule);
          }
          if (addThis != false) {
            boolean found = false;
            VarParameter<TModuleInfo> excludedInfoParam = new VarParameter<TModuleInfo>(aExcludedInfo);
            VarParameter<Boolean> foundParam = new VarParameter<Boolean>(found);
            // A null entry in excludedList is searched for as ID 0, and only aInfo's own bundled
            // items are searched.
            CopyPackagesToDisplay$GetSpecificItem((short)(aInfo.excludedList.get(intCntr) != null ? aInfo.excludedList.get(intCntr) : 0), aInfo.bundledItems, excludedInfoParam, foundParam);
            aExcludedInfo = excludedInfoParam.Value;
            found = foundParam.Value;
            addThis = found;
          }
          if (addThis != false) {
            // These write the shared fields, so their previous values are lost.
            missingSome = false;
            missingAll = true;
            VarParameter<Boolean> missingSomeParam = new VarParameter<Boolean>(missingSome);
            VarParameter<Boolean> missingAllParam = new VarParameter<Boolean>(missingAll);
            $self.CheckModuleInstallation(aExcludedInfo, false, missingSomeParam, missingAllParam);
            missingSome = missingSomeParam.Value;
            missingAll = missingAllParam.Value;
            addThis = missingSome;
          }
          // Two separate duplicates are made so fModules and aPackageList each get their own copy;
          // both take the parent package's purchaseTime.
          if (addThis != false) {
            VarParameter<TModuleInfo> newInfoParam = new VarParameter<TModuleInfo>(aNewInfo);
            aExcludedInfo.DuplicateInfo(newInfoParam, true);
            aNewInfo = newInfoParam.Value;
            aNewInfo.purchaseTime = aInfo.purchaseTime;
            $self.fModules.AddItem(aNewInfo);
            VarParameter<TModuleInfo> copyOfInfoParam = new VarParameter<TModuleInfo>(copyOfInfo);
            aExcludedInfo.DuplicateInfo(copyOfInfoParam, true);
            copyOfInfo = copyOfInfoParam.Value;
            copyOfInfo.purchaseTime = aInfo.purchaseTime;
            aPackageList.AddItem(copyOfInfo);
            CopyPackagesToDisplay$AddFilesToStringArray(aExcludedInfo, codesArray, programBuildVersion);
          }
        } while (intCntr++ != lastExcluded);
      }
    }
  }

  /**
   * Only items that CheckModuleInstallation reports as partly missing are considered; neither
   * branch below runs for a fully installed item.
   */
  public void CopyPackagesToDisplay$AddAllFilesToArray(TModuleInfoList fromArray, TModuleInfoList toArray, int aPurchaseDate, String programBuildVersion) {
    TModuleInfo aSourceInfo;
    int aDate;
    boolean didAdd;
    TModuleInfo aNewInfo;
    aSourceInfo = null;
    didAdd = false;
    aNewInfo = null;
    if (fromArray != null) {
      int firstIndex = 1;
      int lastIndex = fromArray.NumItems();
      if (firstIndex <= lastIndex) {
        int iIndex = firstIndex;
        do {
          aSourceInfo = fromArray.GetItem(iIndex);
          boolean missingSome = false;
          boolean missingAll = true;
          VarParameter<Boolean> missingSomeParam = new VarParameter<Boolean>(missingSome);
          VarParameter<Boolean> missingAllParam = new VarParameter<Boolean>(missingAll);
          $self.CheckModuleInstallation(aSourceInfo, false, missingSomeParam, missingAllParam);
          missingSome = missingSomeParam.Value;
          if (missingSome != false) {
            // An item's own non-zero purchaseTime wins, otherwise the parent's date is inherited,
            // e.g. parent 0 with aPurchaseDate 500 gives 500, and that date is passed on to its
            // bundled children.
            aDate = (aSourceInfo.purchaseTime != 0) ? aSourceInfo.purchaseTime : aPurchaseDate;
            // A leaf needs a non-zero first path byte and a size other than -1; anything else is
            // treated as a container.
            if (((((aSourceInfo.path[0] & 0xFF) > 0) && aSourceInfo.size != -1)) != false) {
              if (!__Global.ItemIsSuperceded(aSourceInfo, $self)) {
                VarParameter<TModuleInfo> newInfoParam = new VarParameter<TModuleInfo>(aNewInfo);
                aSourceInfo.DuplicateInfo(newInfoParam, true);
                aNewInfo = newInfoParam.Value;
                aNewInfo.purchaseTime = aDate;
                boolean hasError = false;
                if (!p030Settings.__Global.IsFirstVersionNewer(zenroVio.__Global.StrXXTypeToString(aSourceInfo.requiredAccVersion, 255), programBuildVersion, new VarParameter<Boolean>(hasError))) {
                  VarParameter<Boolean> didAddParam = new VarParameter<Boolean>(didAdd);
                  // AddItemIfNoCode reports through didAdd whether the duplicate was stored.
                  toArray.AddItemIfNoCode(aNewInfo, didAddParam);
                  didAdd = didAddParam.Value;
                }
                // When didAdd is false the duplicate is freed, since toArray did not take it.
                if (!didAdd) {
                  aNewInfo.Free();
                }
              }
            } else {
              if (aSourceInfo.bundledItems != null) {
                CopyPackagesToDisplay$AddAllFilesToArray(aSourceInfo.bundledItems, toArray, aDate, programBuildVersion);
              }
            }
          }
        } while (iIndex++ != lastIndex);
      }
    }
  }

  public boolean CopyPackagesToDisplay$DoAllBundledItemsHavePaths(TModuleInfo aSourceInfo) {
    boolean bReturn = true;
    // A null list or a single bundled item yields false; a non-null empty list skips the loop and
    // yields true.
    if ((aSourceInfo.bundledItems == null || aSourceInfo.bundledItems.NumItems() == 1)) {
      bReturn = false;
    } else {
      int firstIndex = 1;
      int lastIndex = aSourceInfo.bundledItems.NumItems();
      if (firstIndex <= lastIndex) {
        int iCntr = firstIndex;
        do {
          // The first child with a zero first path byte ends the scan with false.
          if ((aSourceInfo.bundledItems.GetItem(iCntr).path[0] & 0xFF) == 0) {
            bReturn = false;
            break;
          }
        } while (iCntr++ != lastIndex);
      }
    }
    return bReturn;
  }

}
