/*
 * Holds the state shared by the three source-text rows: Old Testament, New Testament and keyed
 * text. For each row, a click handler gets the installed module names and titles, drops the
 * modules whose version metadata does not fit that row, and shows a single-choice dialog with the
 * stored default preselected. The matching selection handler writes the chosen module name into
 * the global extra defaults, updates the row's label and saves. Each selection handler indexes the
 * itemList and itemTitles built by the most recent click, so a selection must follow its own row's
 * click.
 */
package com.braveria.lsb;

import android.view.View;

import zenroVio.AcArrayList;

import galveFen.SettingsManager;

final class SettingsSourceTextsFragment$1 {
  public SettingsSourceTextsFragment fragment;
  public View theView;
  public String[] items;
  public int preselected;
  public int index;
  public String defaultName;
  public AcArrayList<String> itemList;
  public AcArrayList<String> itemTitles;
  public boolean found;
  public boolean doRemove;
  public int versionIndex;

  public void onOldTestamentClicked(View view) {
    // An empty stored preference falls back to the default source text for category 1. New
    // Testament uses 2 and keyed text uses 3.
    this.defaultName = SettingsManager.GetInstance().GetPreference("SettingsSourceTextOldTestament", "");
    if (Remobjects.Elements.System.__Global.op_Equality(this.defaultName, "") == true) {
      this.defaultName = elleNo.__Global.GetDefaultSourceText((short) 1);
    }
    // The same query is made twice: true gives the names that are matched against versions and
    // later stored, and false gives the titles shown in the dialog. Both lists must stay
    // index-aligned, which is why every removal hits both at the same index.
    this.itemList = galveFen.__Global.GetTextOrToolNamesList(0, -1, -1, true);
    this.itemTitles = galveFen.__Global.GetTextOrToolNamesList(0, -1, -1, false);
    // The loop walks from the last index down to 0, so a removal never shifts an entry that has
    // not been visited yet.
    this.index = this.itemList.size() - 1;
    if (this.index >= 0) {
      do {
        this.found = false;
        this.doRemove = false;
        this.versionIndex = -1;
        // This is a linear search of gVersions for the first version whose name, converted with
        // length 31, equals this item ignoring case. If no version matches, doRemove stays false
        // and the item is kept.
        while (this.versionIndex < (p001Global.__Global.gVersions.size() - 1) && !this.found) {
          this.versionIndex++;
          if (zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(this.versionIndex), 31).equalsIgnoreCase(this.itemList.get(this.index))) {
            this.found = true;
            // A module is only a candidate if its corpus is 0 and flag bit 1 is set. Otherwise it
            // is removed.
            boolean hasOTNTLangIcon = p030Settings.__Global.gVersionInfo.get(this.versionIndex).fVCorpus == 0 && (p030Settings.__Global.gVersionInfo.get(this.versionIndex).fVFlags & 1) != 0;
            if (hasOTNTLangIcon == true) {
              short lang = p030Settings.__Global.gVersionInfo.get(this.versionIndex).fVLang;
              short langSwitch = lang;
              // Shifting by 6 keeps languages 6, 7 and 8, and the default branch also keeps
              // language 3. For example, lang 7 gives 1 and is kept, while lang 5 gives -1, is not
              // 3, and is removed.
              switch (langSwitch - 6) {
                case 0:
                case 1:
                case 2:
                  break;
                default:
                  if (lang == 3) {
                    break;
                  } else {
                    this.doRemove = true;
                    break;
                  }
              }
            } else {
              this.doRemove = true;
            }
          }
        }
        if (this.doRemove == true) {
          this.itemList.remove(this.index);
          this.itemTitles.remove(this.index);
        }
        this.index--;
      } while (this.index != -1);
    }
    // Stays -1 when the default name is not among the filtered items, so the dialog opens with
    // nothing preselected.
    this.preselected = -1;
    this.items = new String[this.itemList.size()];
    int lastIndex = this.itemList.size() - 1;
    this.index = 0;
    if (0 <= lastIndex) {
      int endIndex = lastIndex + 1;
      do {
        this.items[this.index] = this.itemTitles.get(this.index);
        // The match ignores case. If several items match, the later index overwrites the earlier
        // one.
        if (this.defaultName.equalsIgnoreCase(this.itemList.get(this.index))) {
          this.preselected = this.index;
        }
        this.index++;
      } while (this.index != endIndex);
    }
    // When filtering leaves nothing, a message is shown instead of the dialog.
    if (this.items.length > 0) {
      this.fragment.ShowListDialog("Source Text: Old Testament", this.items, this.preselected, false, new SettingsSourceTextsFragment$3(this));
    } else {
      this.fragment.ShowMessage(this.theView, "No applicable modules installed.");
    }
  }

  public void onOldTestamentSelected(int preselected) {
    // A negative index is ignored and nothing changes or is saved.
    if (preselected >= 0) {
      // The name is converted with the same length, 31, that was used when matching versions.
      p030Settings.__Global.gExtraDefault.fOTInterlinearSource = zenroVio.__Global.StrToStrXX(this.itemList.get(preselected), 31);
      this.fragment.fOTTextView.setText(this.itemTitles.get(preselected));
      // Saves the changed extra defaults. The row label has already been updated from the matching
      // title.
      p030Settings.__Global.SaveExtraDefaultsOK(true);
    }
  }

  public void onNewTestamentClicked(View view) {
    this.defaultName = SettingsManager.GetInstance().GetPreference("SettingsSourceTextNewTestament", "");
    if (Remobjects.Elements.System.__Global.op_Equality(this.defaultName, "") == true) {
      this.defaultName = elleNo.__Global.GetDefaultSourceText((short) 2);
    }
    this.itemList = galveFen.__Global.GetTextOrToolNamesList(0, -1, -1, true);
    this.itemTitles = galveFen.__Global.GetTextOrToolNamesList(0, -1, -1, false);
    this.index = this.itemList.size() - 1;
    if (this.index >= 0) {
      do {
        this.found = false;
        this.doRemove = false;
        this.versionIndex = -1;
        while (this.versionIndex < (p001Global.__Global.gVersions.size() - 1) && !this.found) {
          this.versionIndex++;
          if (zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(this.versionIndex), 31).equalsIgnoreCase(this.itemList.get(this.index))) {
            this.found = true;
            boolean hasOTNTLangIcon = p030Settings.__Global.gVersionInfo.get(this.versionIndex).fVCorpus == 0 && (p030Settings.__Global.gVersionInfo.get(this.versionIndex).fVFlags & 1) != 0;
            if (hasOTNTLangIcon == true) {
              short lang = p030Settings.__Global.gVersionInfo.get(this.versionIndex).fVLang;
              short langSwitch = lang;
              // Shifting by 2 keeps only languages 2 (case 0) and 10 (case 8). For example, lang
              // 10 gives 8 and is kept, while lang 6 gives 4 and is removed.
              switch (langSwitch - 2) {
                case 0:
                case 8:
                  break;
                default:
                  this.doRemove = true;
                  break;
              }
            } else {
              this.doRemove = true;
            }
          }
        }
        if (this.doRemove == true) {
          this.itemList.remove(this.index);
          this.itemTitles.remove(this.index);
        }
        this.index--;
      } while (this.index != -1);
    }
    this.preselected = -1;
    this.items = new String[this.itemList.size()];
    int lastIndex = this.itemList.size() - 1;
    this.index = 0;
    if (0 <= lastIndex) {
      int endIndex = lastIndex + 1;
      do {
        this.items[this.index] = this.itemTitles.get(this.index);
        if (this.defaultName.equalsIgnoreCase(this.itemList.get(this.index))) {
          this.preselected = this.index;
        }
        this.index++;
      } while (this.index != endIndex);
    }
    if (this.items.length > 0) {
      this.fragment.ShowListDialog("Source Text: New Testament", this.items, this.preselected, false, new SettingsSourceTextsFragment$5(this));
    } else {
      this.fragment.ShowMessage(this.theView, "No applicable modules installed.");
    }
  }

  public void onNewTestamentSelected(int preselected) {
    if (preselected >= 0) {
      p030Settings.__Global.gExtraDefault.fNTInterlinearSource = zenroVio.__Global.StrToStrXX(this.itemList.get(preselected), 31);
      this.fragment.fNTTextView.setText(this.itemTitles.get(preselected));
      p030Settings.__Global.SaveExtraDefaultsOK(true);
    }
  }

  public void onKeyedClicked(View view) {
    this.defaultName = SettingsManager.GetInstance().GetPreference("SettingsSourceTextKeyedText", "");
    if (Remobjects.Elements.System.__Global.op_Equality(this.defaultName, "") == true) {
      this.defaultName = elleNo.__Global.GetDefaultSourceText((short) 3);
    }
    this.itemList = galveFen.__Global.GetTextOrToolNamesList(0, -1, -1, true);
    this.itemTitles = galveFen.__Global.GetTextOrToolNamesList(0, -1, -1, false);
    this.index = this.itemList.size() - 1;
    if (this.index >= 0) {
      do {
        this.found = false;
        this.doRemove = false;
        this.versionIndex = -1;
        while (this.versionIndex < (p001Global.__Global.gVersions.size() - 1) && !this.found) {
          this.versionIndex++;
          if (zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(this.versionIndex), 31).equalsIgnoreCase(this.itemList.get(this.index))) {
            this.found = true;
            // This is true when flag bit 1024 is set. For example, fVFlags 1025 keeps the module
            // and 1 removes it. Corpus and language are not checked for keyed text.
            boolean hasKeyCodes = (p030Settings.__Global.gVersionInfo.get(this.versionIndex).fVFlags & 1024) == 0 != true;
            if (hasKeyCodes != true) {
              this.doRemove = true;
            }
          }
        }
        if (this.doRemove == true) {
          this.itemList.remove(this.index);
          this.itemTitles.remove(this.index);
        }
        this.index--;
      } while (this.index != -1);
    }
    this.preselected = -1;
    this.items = new String[this.itemList.size()];
    int lastIndex = this.itemList.size() - 1;
    this.index = 0;
    if (0 <= lastIndex) {
      int endIndex = lastIndex + 1;
      do {
        this.items[this.index] = this.itemTitles.get(this.index);
        if (this.defaultName.equalsIgnoreCase(this.itemList.get(this.index))) {
          this.preselected = this.index;
        }
        this.index++;
      } while (this.index != endIndex);
    }
    if (this.items.length > 0) {
      this.fragment.ShowListDialog("Source Text: Keyed Text", this.items, this.preselected, false, new SettingsSourceTextsFragment$7(this));
    } else {
      this.fragment.ShowMessage(this.theView, "No applicable modules installed.");
    }
  }

  public void onKeyedSelected(int preselected) {
    if (preselected >= 0) {
      p030Settings.__Global.gExtraDefault.fKeyInterlinearSource = zenroVio.__Global.StrToStrXX(this.itemList.get(preselected), 31);
      this.fragment.fKeyedTextView.setText(this.itemTitles.get(preselected));
      p030Settings.__Global.SaveExtraDefaultsOK(true);
    }
  }

  /**
   * All fields are filled in later by the fragment and by the click handlers.
   */
  public SettingsSourceTextsFragment$1() {
  }
}
