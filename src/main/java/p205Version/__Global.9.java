package p205Version;
import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

import galveFen.SettingsManager;

public class __Global {

    //
    // "Global" variables and routines
    //

public static GreekTagPtrRec gGreekTagPtrs = new GreekTagPtrRec();
public static HebrewTagPtrRec gHebrewTagPtrs = new HebrewTagPtrRec();

// Keeps only the newer of the two copies of a gloss file and makes sure it ends up in the gloss folder.
public static void VerifyGlossFileLocation(String fileName, boolean checkCreationDate) {
	short eCode;
	short oldECode;
	TFile glossFile;
	TFile accordGlossFile;
	long dateAcc;
	long dateGloss;
	long tempDate;
	SettingsManager mySettings;
	boolean glossFileHasError;
	boolean newGlossIsSlower;
	boolean isDummyFile;
	eCode = 0;
	oldECode = 0;
	glossFile = null;
	accordGlossFile = null;
	dateAcc = 0;
	dateGloss = 0;
	tempDate = 0;
	mySettings = SettingsManager.GetInstance();
	// Nothing happens when managed folder 12 is not set.
	if (mySettings.mManagedFoldersArray[12] != null) {
		VarParameter eCodeParam = new VarParameter<>(Short.valueOf(eCode));
		VarParameter glossFileParam = new VarParameter<>(glossFile);
		// eCode comes from the lookup in managed folder 12. The copy in managed folder 1 is looked
		// up only when this lookup succeeds.
		glossFileHasError = !zalviVan.__Global.CreateFileInFolderOK(fileName, mySettings.mManagedFoldersArray[12], eCodeParam, glossFileParam);
		eCode = (Short) eCodeParam.Value;
		glossFile = (TFile) glossFileParam.Value;
		if (!glossFileHasError) {
			VarParameter oldECodeParam = new VarParameter<>(Short.valueOf(oldECode));
			VarParameter accordGlossFileParam = new VarParameter<>(accordGlossFile);
			glossFileHasError = !zalviVan.__Global.CreateFileInFolderOK(fileName, SettingsManager.GetInstance().mManagedFoldersArray[1], oldECodeParam, accordGlossFileParam);
			oldECode = (Short) oldECodeParam.Value;
			accordGlossFile = (TFile) accordGlossFileParam.Value;
		}
		if (!glossFileHasError) {
			// A nonzero code from either lookup skips the date comparison. Only the -43 case below
			// can still move a file.
			isDummyFile = (eCode != 0) || (oldECode != 0);
			if (!isDummyFile) {
				if (checkCreationDate) {
					VarParameter accDateParam = new VarParameter<>(Long.valueOf(dateAcc));
					glossFileHasError = !zalviVan.__Global.GetTFileCreationDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(accordGlossFile, accDateParam);
					dateAcc = (Long) accDateParam.Value;
					if (!glossFileHasError) {
						VarParameter glossDateParam = new VarParameter<>(Long.valueOf(dateGloss));
						glossFileHasError = !zalviVan.__Global.GetTFileCreationDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(glossFile, glossDateParam);
						dateGloss = (Long) glossDateParam.Value;
					}
					// This is true when the folder-1 copy is newer, so that copy should replace
					// the one in folder 12.
					newGlossIsSlower = (dateAcc > dateGloss);
				}else {
					VarParameter accDateParam = new VarParameter<>(Long.valueOf(dateAcc));
					glossFileHasError = !zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(accordGlossFile, accDateParam);
					dateAcc = (Long) accDateParam.Value;
					if (!glossFileHasError) {
						VarParameter glossDateParam = new VarParameter<>(Long.valueOf(dateGloss));
						glossFileHasError = !zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(glossFile, glossDateParam);
						dateGloss = (Long) glossDateParam.Value;
					}
					newGlossIsSlower = (dateAcc > dateGloss);
				}
				if (!glossFileHasError) {
					if (newGlossIsSlower && checkCreationDate) {
						VarParameter tempDateParam = new VarParameter<>(Long.valueOf(tempDate));
						glossFileHasError = !zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN14java$lang$LongN32RemObjects$Elements$System$Int64(glossFile, tempDateParam);
						tempDate = (Long) tempDateParam.Value;
						// A modify date that differs from the creation date means the folder-12
						// copy changed after it was created, so it is backed up before it is
						// replaced.
						if (!glossFileHasError && (tempDate != dateGloss)) {
							VarParameter backupErrorParam = new VarParameter<>(Boolean.valueOf(glossFileHasError));
							eCode = p030Settings.__Global.BackupTFile(fileName, mySettings.mManagedFoldersArray[12], backupErrorParam);
							glossFileHasError = (Boolean) backupErrorParam.Value;
						}
					}
					if (newGlossIsSlower) {
						// The folder-12 copy is deleted only when the backup, if one ran, returned
						// code 0.
						if (eCode == 0) {
							VarParameter deleteErrorParam = new VarParameter<>(Boolean.valueOf(glossFileHasError));
							zalviVan.__Global.DeleteTFile(glossFile, true, deleteErrorParam);
							glossFileHasError = (Boolean) deleteErrorParam.Value;
						}
						if (!glossFileHasError) {
							glossFileHasError = !zalviVan.__Global.MoveFileToFolderOK(accordGlossFile, mySettings.mManagedFoldersArray[12]);
						}
					}else {
						// The folder-12 copy is newer or has the same date, so the folder-1 copy
						// is deleted. The error result of that delete is discarded.
						zalviVan.__Global.DeleteTFile(accordGlossFile, true, new VarParameter<>(Boolean.valueOf(glossFileHasError)));
					}
				}
			}else {
				// When the folder-12 lookup reports -43 and the folder-1 copy was found without
				// error, the folder-1 copy is moved into folder 12.
				if ((eCode == (-43)) && (oldECode == 0)) {
					glossFileHasError = !zalviVan.__Global.MoveFileToFolderOK(accordGlossFile, mySettings.mManagedFoldersArray[12]);
				}
			}
		}
		// Both handles are disposed on every path, including after errors.
		zalviVan.__Global.DoDisposeTFile(new VarParameter<>(glossFile));
		zalviVan.__Global.DoDisposeTFile(new VarParameter<>(accordGlossFile));
	}
}

// Rebuilds the per-category Greek tag pointers from the configured tag order.
static void UpdateGreekTagPtrs() {
	// The array holds twenty zeros. Each category gets its own clone, so filling one list never
	// changes another, and unused slots stay 0.
	short[] defTagOrder = new short[20];
	short[] tagOrder;
	int i;
	int j;
	int k;
	for (i = 1; i <= 20; i++) {
		defTagOrder[i - 1] = 0;
	}
	tagOrder = p030Settings.__Global.gExtraDefault.fGkTagOrder;
	gGreekTagPtrs.adject = defTagOrder.clone();
	gGreekTagPtrs.article = defTagOrder.clone();
	gGreekTagPtrs.conj = defTagOrder.clone();
	gGreekTagPtrs.noun = defTagOrder.clone();
	gGreekTagPtrs.pronoun = defTagOrder.clone();
	gGreekTagPtrs.verb = defTagOrder.clone();
	// A first entry of 0 or less leaves every category list all zeros.
	if (tagOrder[0] > 0) {
		// Each pass fills one category in the order its tags appear among the first 15 entries.
		// Since j is at most 15, the 20-slot arrays cannot overflow.
		for (i = 1; i <= 6; i++) {
			j = 0;
			for (k = 1; k <= 15; k++) {
				switch (i) {
					case 1: {
						// Tags 4..8 become 1..5 and tag 12 becomes 6. With a tag order starting
						// 5,3,12, the adjective list starts 2,6.
						switch (tagOrder[k - 1]) {
							case 12: {
								j = j + 1;
								gGreekTagPtrs.adject[j - 1] = 6;
								break;
							}
							default: {
								if ((tagOrder[k - 1] >= 4) && (tagOrder[k - 1] <= 8)) {
									j = j + 1;
									gGreekTagPtrs.adject[j - 1] = (short) (tagOrder[k - 1] - 3);
								}
								break;
							}
						}
						break;
					}
					case 2: {
						if ((tagOrder[k - 1] >= 4) && (tagOrder[k - 1] <= 6)) {
							j = j + 1;
							gGreekTagPtrs.article[j - 1] = (short) (tagOrder[k - 1] - 3);
						}
						break;
					}
					case 3: {
						// Entries of 0 or below also match here and are copied unchanged.
						if (tagOrder[k - 1] <= 2) {
							j = j + 1;
							gGreekTagPtrs.conj[j - 1] = tagOrder[k - 1];
						}
						break;
					}
					case 4: {
						// Tags 4..6 become 1..3, tag 8 becomes 4 and tag 12 becomes 5.
						switch (tagOrder[k - 1]) {
							case 4:;
							case 5:;
							case 6: {
								j = j + 1;
								gGreekTagPtrs.noun[j - 1] = (short) (tagOrder[k - 1] - 3);
								break;
							}
							case 8: {
								j = j + 1;
								gGreekTagPtrs.noun[j - 1] = 4;
								break;
							}
							case 12: {
								j = j + 1;
								gGreekTagPtrs.noun[j - 1] = 5;
								break;
							}
						}
						break;
					}
					case 5: {
						switch (tagOrder[k - 1]) {
							case 1:;
							case 2: {
								j = j + 1;
								gGreekTagPtrs.pronoun[j - 1] = tagOrder[k - 1];
								break;
							}
							case 4:;
							case 5:;
							case 6: {
								j = j + 1;
								gGreekTagPtrs.pronoun[j - 1] = (short) (tagOrder[k - 1] - 1);
								break;
							}
						}
						break;
					}
					case 6: {
						// Verb slots are 3→1, 5→2, 9..11→3..5, 13..15→6..8 and 12→9. With a tag
						// order starting 5,3,12, the verb list starts 2,1,9.
						switch (tagOrder[k - 1]) {
							case 3: {
								j = j + 1;
								gGreekTagPtrs.verb[j - 1] = 1;
								break;
							}
							case 5: {
								j = j + 1;
								gGreekTagPtrs.verb[j - 1] = 2;
								break;
							}
							case 9:;
							case 10:;
							case 11: {
								j = j + 1;
								gGreekTagPtrs.verb[j - 1] = (short) (tagOrder[k - 1] - 6);
								break;
							}
							case 12: {
								j = j + 1;
								gGreekTagPtrs.verb[j - 1] = 9;
								break;
							}
							case 13:;
							case 14:;
							case 15: {
								j = j + 1;
								gGreekTagPtrs.verb[j - 1] = (short) (tagOrder[k - 1] - 7);
								break;
							}
						}
						break;
					}
				}
			}
		}
	}
}

// Rebuilds the per-category Hebrew tag pointers from the configured tag order.
static void UpdateHebrewTagPtrs() {
	short[] defTagOrder = new short[20];
	short[] tagOrder;
	int i;
	int j;
	int k;
	for (i = 1; i <= 20; i++) {
		defTagOrder[i - 1] = 0;
	}
	tagOrder = p030Settings.__Global.gExtraDefault.fHebTagOrder;
	gHebrewTagPtrs.adject = defTagOrder.clone();
	gHebrewTagPtrs.noun = defTagOrder.clone();
	gHebrewTagPtrs.pronoun = defTagOrder.clone();
	gHebrewTagPtrs.suffix = defTagOrder.clone();
	gHebrewTagPtrs.verb = defTagOrder.clone();
	// A first entry of 0 or less leaves every Hebrew list all zeros.
	if (tagOrder[0] > 0) {
		for (i = 1; i <= 5; i++) {
			j = 0;
			// Only the first 8 entries are scanned, so j never exceeds 8.
			for (k = 1; k <= 8; k++) {
				switch (i) {
					case 1: {
						switch (tagOrder[k - 1]) {
							case 5:;
							case 6:;
							case 7: {
								j = j + 1;
								gHebrewTagPtrs.adject[j - 1] = (short) (tagOrder[k - 1] - 4);
								break;
							}
						}
						break;
					}
					case 2: {
						switch (tagOrder[k - 1]) {
							case 1: {
								j = j + 1;
								gHebrewTagPtrs.noun[j - 1] = tagOrder[k - 1];
								break;
							}
							case 5:;
							case 6:;
							case 7: {
								j = j + 1;
								gHebrewTagPtrs.noun[j - 1] = (short) (tagOrder[k - 1] - 3);
								break;
							}
						}
						break;
					}
					case 3: {
						switch (tagOrder[k - 1]) {
							case 1: {
								j = j + 1;
								gHebrewTagPtrs.pronoun[j - 1] = tagOrder[k - 1];
								break;
							}
							case 4:;
							case 5:;
							case 6: {
								j = j + 1;
								gHebrewTagPtrs.pronoun[j - 1] = (short) (tagOrder[k - 1] - 2);
								break;
							}
						}
						break;
					}
					case 4: {
						if ((tagOrder[k - 1] >= 4) && (tagOrder[k - 1] <= 7)) {
							j = j + 1;
							gHebrewTagPtrs.suffix[j - 1] = (short) (tagOrder[k - 1] - 3);
						}
						break;
					}
					case 5: {
						// Tags 2..8 map to 1..7. For example, tag 4 becomes verb slot 3.
						if ((tagOrder[k - 1] >= 2) && (tagOrder[k - 1] <= 8)) {
							j = j + 1;
							gHebrewTagPtrs.verb[j - 1] = (short) (tagOrder[k - 1] - 1);
						}
						break;
					}
				}
			}
		}
	}
}

/**
 * The Greek and Hebrew lists are independent. Both are rebuilt from the current gExtraDefault tag
 * orders.
 */
public static void UpdateAllTagPtrs() {
	UpdateGreekTagPtrs();
	UpdateHebrewTagPtrs();
}

public static String GetGlossFileName(TGloss aGloss) {
    return zalviVan.__Global.GetFileNameWithExt(aGloss.fTheGlossFile);
}

// Removes a trailing "S" or "-G/K" from the key name.
public static void StripKeySuffix(VarParameter<String> sName) {
	// The name must not be empty. A trailing S is checked first, so only one suffix is removed:
	// "AB-G/KS" becomes "AB-G/K".
	if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sName.Value.charAt(sName.Value.length() - 1)), 'S')) {
		VarParameter nameParam = new VarParameter<>(sName.Value);
		zenroVio.__Global.DELETE(nameParam, sName.Value.length(), 1);
		sName.Value = (String) nameParam.Value;
	}else {
		// COPY and DELETE use 1-based positions. For "ABC-G/K" (length 7) the suffix starts at
		// 7-4+1=4, which leaves "ABC". The length must exceed 4, so a bare "-G/K" is kept.
		if ((sName.Value.length() > "-G/K".length()) && (Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(sName.Value, sName.Value.length() - "-G/K".length() + 1, "-G/K".length()), "-G/K"))) {
			VarParameter nameParam = new VarParameter<>(sName.Value);
			zenroVio.__Global.DELETE(nameParam, sName.Value.length() - "-G/K".length() + 1, "-G/K".length());
			sName.Value = (String) nameParam.Value;
		}
	}
}

public static boolean SupportsInterlinear(short iLanguage, String sAbbr, boolean checkFullSupport) {
	boolean Result;
	boolean isVulg;
	Result = true;
	// Language 1 names ending in -LEM are rejected whether or not full support is checked.
	if ((iLanguage == 1)) {
		if ((sybeVik.__Global.StrEndsIn(sAbbr, "-LEM", false))) {
			Result = false;
		}
	}
	if (checkFullSupport) {
		// For languages 2, 3, 6, 7 and 8, the result becomes a prefix match on the abbreviation.
		// Any other language keeps the value set above.
		switch (iLanguage) {
			case 1: {
				if ((sybeVik.__Global.StrEndsIn(sAbbr, "-LEM", false))) {
					Result = false;
				}
				// Language 1 abbreviations starting with VULG are excluded from full support.
				isVulg = lanroRo.__Global.EqualStrings("VULG", zenroVio.__Global.COPY(sAbbr, 1, 4));
				if ((isVulg)) {
					Result = false;
				}
				break;
			}
			case 2: {
				Result = lanroRo.__Global.EqualStrings("GNT", zenroVio.__Global.COPY(sAbbr, 1, 3));
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("NA2", zenroVio.__Global.COPY(sAbbr, 1, 3));
				}
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("UBS4", zenroVio.__Global.COPY(sAbbr, 1, 4));
				}
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("LXX", zenroVio.__Global.COPY(sAbbr, 1, 3));
				}
				break;
			}
			case 6:;
			case 7:;
			case 3:;
			case 8: {
				Result = lanroRo.__Global.EqualStrings("BHS", zenroVio.__Global.COPY(sAbbr, 1, 3));
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("DSS", zenroVio.__Global.COPY(sAbbr, 1, 3));
				}
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("SAMAR", zenroVio.__Global.COPY(sAbbr, 1, 5));
				}
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("HMT", zenroVio.__Global.COPY(sAbbr, 1, 3));
				}
				if (!(Result)) {
					Result = lanroRo.__Global.EqualStrings("DHNTS", zenroVio.__Global.COPY(sAbbr, 1, "DHNTS".length()));
				}
				break;
			}
		}
	}
	return Result;
}
}
