/*
 * Builds parallel lists that describe modules for a settings list. RecursiveAddModulesToList walks
 * a flat, level-tagged list of folder records. For each record it reads the item's path from the
 * settings file, checks that the file can be opened and its dates read, then calls AddToNewListOK.
 * That method works out the display name and version, decides whether the item is accepted, and
 * appends to most of the arrays; the walk then appends file type and dates. AddFolderBasedFiles
 * instead fills theModules from a folder scan and adds placeholder entries to the other arrays.
 * theModules is used without a null check, so it must be assigned before either method runs.
 */
package p030Settings;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import lanroRo.TDoubleArray;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import lanroRo.TStrArray;
import lanroRo.TUStrArray;

import zalviVan.TFile;

final class ModuleListBuilder {

	/**
	 * These arrays grow side by side, one entry per accepted item. Every append to any array
	 * except theModules is skipped when that array is null, so a caller collects only the columns
	 * it assigns.
	 */
	public /*@block*/TIntArray theIconIDs;
	public /*@block*/TUStrArray theModules;
	public /*@block*/TUStrArray thePaths;
	public /*@block*/TStrArray theVersions;
	public /*@block*/TUStrArray theFileNames;
	public /*@block*/TLongIntArray theFileTypes;
	public /*@block*/TDoubleArray theCreateDates;
	public /*@block*/TDoubleArray theModDates;
	
	/**
	 * Chooses the folder scan in AddFolderBasedFiles (20, 21, 14 or 8) and the help-language
	 * filter in the recursive walk (2 to 6).
	 */
	public int theSpecificType;
	/**
	 * The recursive walk resolves each item's path against this folder. AddFolderBasedFiles has a
	 * parameter of the same name that hides it.
	 */
	public TFile inFolder;

	/**
	 * Returns true only when no rule rejected the item and hasError is still false. Only then are
	 * name, version, path and icon appended. iCount is a 1-based position, so the global lists are
	 * read at iCount - 1, while the syntax name list is read at iCount itself. theName, folderPath
	 * and hasError are passed by VarParameter, so the caller sees the final name, including any
	 * folder prefix added below.
	 */
	public boolean UpdateCurrentModulesList$AddToNewListOK(TFile aVersionFile, short iCount, short fileType, int supportedModuleOptions, /*@unicode*/String pathName, VarParameter<FolderRec> theFolderInfo, VarParameter<String> theName, VarParameter<String> folderPath, @ValueTypeParameter VarParameter<Boolean> hasError) {
		boolean Result = false;
		/*@unicode*/String sModDate;
		boolean versionOKToAddToList, isDiagram;
		short theDisplayFlags, theToolDocClass;

		/*@unicode*/String asciiName;

		
		// Items are accepted unless a later rule rejects them. Flags start at zero for types that
		// never read them.
		sModDate = null;
		versionOKToAddToList = true;
		isDiagram = false;
		theDisplayFlags = 0;
		theToolDocClass = 0;
		
		// work out the name shown in the list
		if (fileType == 1) {
			// iCount is 1-based: an iCount of 3 reads element 2 of gVersions.
			theName.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gVersions.get(iCount - 1), 31);
		} else if (fileType == 2) {
			asciiName = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gHelps.get(iCount - 1), 31);
			theName.Value = jalreTor.__Global.StrToUStr(asciiName);
	
		} else if (fileType == 3) {
			theName.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gParallel.get(iCount - 1), 31);
			
		} else if (fileType == 4) {
			// When a path is given, the file name taken from it wins; an empty path falls back to
			// the stored list name.
			if (!Remobjects.Elements.System.__Global.op_Equality(pathName, "")) {
				theName.Value = __Global.GetFileNameFromPath(pathName);
			} else {
				theName.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gUserModules.get(iCount - 1), 31);
			}
		
		} else if (fileType == 5) {
			if (!Remobjects.Elements.System.__Global.op_Equality(pathName, "")) {
				theName.Value = __Global.GetFileNameFromPath(pathName);
			} else {
				theName.Value = zenroVio.__Global.StrXXTypeToString(__Global.gUserNotes.get(iCount - 1), 31);
			}
		
		} else if (fileType == 6) {
			short resID = 10400;

			/*@unicode*/String sDiagram;
			/*@unicode*/String sSyntaxSuffix;
			/*@unicode*/String strDatabaseName;
			/*@unicode*/String strSyntaxFileName;

			
			// Both suffixes come from the same resource group. Which one is appended depends on
			// whether the database name is reported as a diagram.
			sSyntaxSuffix = lanroRo.__Global.GetResourceStringU(resID, (short) 4);
			sDiagram = lanroRo.__Global.GetResourceStringU(resID, (short) 24);
			strDatabaseName = __Global.gSyntaxMorphTextNames.StringAtIndex(iCount);
			// The result comes back only through the wrapper, so it is copied into isDiagram
			// before the suffix choice.
			VarParameter<Boolean> isDiagramParam = new VarParameter<>(isDiagram);
			strSyntaxFileName = __Global.GetSyntaxFileNameFromDatabaseName(strDatabaseName, isDiagramParam);
			isDiagram = isDiagramParam.Value;
			theName.Value = jalreTor.__Global.StrToUStr(strSyntaxFileName);
			if (isDiagram) {
				theName.Value = zenroVio.__Global.CONCAT(new String[]{theName.Value, sDiagram});
			} else {
				theName.Value = zenroVio.__Global.CONCAT(new String[]{theName.Value, sSyntaxSuffix});
			}
		}
	
		// work out the version string and whether the item may be listed
		if (fileType == 1) {
			// Folders and dividers have no file to read, so their version column shows "-".
			if (theFolderInfo.Value.isFolder || theFolderInfo.Value.isDivider) {
				sModDate = "-";
			} else {
				// Each wrapper's value is copied back after the call, because the locals do not
				// change on their own.
				VarParameter<String> modDateParam = new VarParameter<>(sModDate);
				VarParameter<Short> displayFlagsParam = new VarParameter<>(theDisplayFlags);
				VarParameter<Short> toolDocClassParam = new VarParameter<>(theToolDocClass);
				VarParameter<Boolean> errorParam = new VarParameter<>(hasError.Value);
				__Global.GetFileVersionInfo(aVersionFile, fileType, modDateParam, displayFlagsParam, toolDocClassParam, errorParam);
				sModDate = modDateParam.Value;
				theDisplayFlags = displayFlagsParam.Value;
				theToolDocClass = toolDocClassParam.Value;
				hasError.Value = errorParam.Value;
				// With option bit 1 clear, an item whose display flags have bit 4 set is rejected.
				// With bit 4 clear, tool-doc class 10 is rejected. With bit 4 set and class 10,
				// the item is kept only if bit 16 is set or the file name passes the strict ASCII
				// check. Example: options 4, flags 0, class 10 starts true, skips the bit-16 test
				// and depends on the ASCII check.
				if (jalreTor.__Global.BAnd(supportedModuleOptions, 1) == 0) {
					versionOKToAddToList = jalreTor.__Global.BAnd(theDisplayFlags, 4) == 0;
				}
				if (jalreTor.__Global.BAnd(supportedModuleOptions, 4) == 0) {
					versionOKToAddToList = versionOKToAddToList && theToolDocClass != 10;
				} else if (versionOKToAddToList && theToolDocClass == 10) {
					versionOKToAddToList = jalreTor.__Global.BAnd(supportedModuleOptions, 16) != 0;
					if (!versionOKToAddToList) {
						versionOKToAddToList = zalviVan.__Global.FileNameSupportsStrictASCIIEncoding(aVersionFile);
					}
				}
			}
		
		} else if (fileType == 2) {
			if (theFolderInfo.Value.isFolder || theFolderInfo.Value.isDivider) {
				sModDate = "-";
			} else {
				VarParameter<String> modDateParam = new VarParameter<>(sModDate);
				VarParameter<Short> displayFlagsParam = new VarParameter<>(theDisplayFlags);
				VarParameter<Short> toolDocClassParam = new VarParameter<>(theToolDocClass);
				VarParameter<Boolean> errorParam = new VarParameter<>(hasError.Value);
				__Global.GetFileVersionInfo(aVersionFile, fileType, modDateParam, displayFlagsParam, toolDocClassParam, errorParam);
				sModDate = modDateParam.Value;
				theToolDocClass = toolDocClassParam.Value;
				hasError.Value = errorParam.Value;
				// Same pattern as above, using option bit 2 and tool-doc class 11. Display flags
				// are not copied back in this branch, so they play no part here.
				if (jalreTor.__Global.BAnd(supportedModuleOptions, 2) == 0) {
					versionOKToAddToList = theToolDocClass != 11;
				} else if (theToolDocClass == 11) {
					versionOKToAddToList = jalreTor.__Global.BAnd(supportedModuleOptions, 16) != 0;
					if (!versionOKToAddToList) {
						versionOKToAddToList = zalviVan.__Global.FileNameSupportsStrictASCIIEncoding(aVersionFile);
					}
				}
			}
		
		} else if (fileType == 4) {
			sModDate = "-";
		
		} else if (fileType == 5) {
			sModDate = "-";
			// Notes files with the "amynotes" extension are listed only when option bit 32 is set.
			if (jalreTor.__Global.BAnd(supportedModuleOptions, 32) == 0) {
				versionOKToAddToList = !Remobjects.Elements.System.__Global.op_Equality(sybeVik.__Global.GetUAccordFileExtension(pathName), "amynotes");
			}
		
		} else if (fileType == 6) {
			// The version is read only when a version column is collected. Otherwise sModDate
			// stays null.
			if (theVersions != null) {
				VarParameter<String> modDateParam = new VarParameter<>(sModDate);
				VarParameter<Boolean> errorParam = new VarParameter<>(hasError.Value);
				__Global.GetSyntaxFileVersionNumber(aVersionFile, modDateParam, errorParam);
				sModDate = modDateParam.Value;
				hasError.Value = errorParam.Value;
			}
		
		} else {
			if (theVersions != null) {
				VarParameter<String> modDateParam = new VarParameter<>(sModDate);
				VarParameter<Boolean> errorParam = new VarParameter<>(hasError.Value);
				__Global.GetFileVersionNumber(aVersionFile, fileType, modDateParam, errorParam);
				sModDate = modDateParam.Value;
				hasError.Value = errorParam.Value;
			}
		}
		
		// every character of the name must be valid in a file name
		if (versionOKToAddToList) {
			// The loop stops at the first character that fails the check. A null name has length 0
			// and passes.
			for (int index = 0; versionOKToAddToList && (index < (theName.Value != null ? theName.Value.length() : 0)); index++) {
				versionOKToAddToList = sybeVik.__Global.IsValidFilenameUCharacter(Character.toString(theName.Value.charAt(index)));
		
			}
		}
		// The last path item is stripped whenever paths are collected, before acceptance is known,
		// so thePaths receives the shortened path.
		if (thePaths != null) {
			VarParameter<String> pathParam = new VarParameter<>(pathName);
			__Global.UpdateCurrentModulesList$RemoveLastPathItem(pathParam);
			pathName = pathParam.Value;
		}
		
		// hasError keeps the item out of every array, and the returned value reflects that too.
		if (versionOKToAddToList && !hasError.Value) {
			
			// File names get the bare name, before any folder prefix is added below.
			if (theFileNames != null) {
				theFileNames.AddString(theName.Value);
			}
			
			// With option bit 0x80, the name becomes folderPath + name, and a folder also gets a
			// trailing separator. Because theName is passed back, the recursive walk hands this
			// prefixed folder name to the next level as its folderPath.
			if ((supportedModuleOptions & 0x80) != 0) {
				// check to see if need to add path info							
				if (theFolderInfo.Value.isFolder) {
					theName.Value = zenroVio.__Global.CONCAT(new String[]{theName.Value, zenroVio.__Global.kPathSeparator});
				}
				theName.Value = zenroVio.__Global.CONCAT(new String[]{folderPath.Value, theName.Value});
			}
		
			theModules.AddString(theName.Value);
			if (theVersions != null) {
				theVersions.AddString(sModDate);
			}
			
			if (thePaths != null) {
				thePaths.AddString(pathName);
			}
			// Every icon entry is 0, whatever the folder state.
			if (theIconIDs != null) {
				short iconID = 0;
				boolean isFolder = theFolderInfo.Value.isFolder;
				theIconIDs.AddInt(iconID);	
			}
		}
		
		Result = versionOKToAddToList && !hasError.Value;
		return Result;
	}

	/**
	 * For types 20 and 21 the scan runs only when option bit 64 is set. Type 14 always scans, and
	 * type 8 scans for two resource suffixes. aVersionFile is reused for each file whose dates are
	 * wanted, and the caller receives the last one opened.
	 */
	public void UpdateCurrentModulesList$AddFolderBasedFiles(int iType, int supportedModuleOptions, TFile inFolder, VarParameter<TFile> aVersionFile) {
		int counter;

		/*@unicode*/String sName, sSuffix;
		boolean fileNotFound, includeThis;
		double creationDate, theModDate;
		short eCode;

		
		eCode = 0;
		creationDate = 0.0;
		theModDate = 0.0;
		includeThis = true;
		
		switch (theSpecificType) {
			case 20:
				if (jalreTor.__Global.BAnd(supportedModuleOptions, 64) != 0) {
					sSuffix = "astack";
					// Matches are appended to theModules, which is then sorted, so later entries
					// follow the sorted order.
					zalviVan.__Global.AddFilesInFolderToArrayFindFileTypeU(inFolder, (short) 13, jalreTor.__Global.StrToUStr(sSuffix), 0, theModules, false);
					theModules.Alphabetize(false);
				}
				
				break;
			
			case 21:
				if (jalreTor.__Global.BAnd(supportedModuleOptions, 64) != 0) {
					sSuffix = "apaper";
					zalviVan.__Global.AddFilesInFolderToArrayFindFileTypeU(inFolder, (short) 13, jalreTor.__Global.StrToUStr(sSuffix), 0, theModules, false);
					theModules.Alphabetize(false);
				}

				break;
			
			case 14:
				sSuffix = "hlt";
				zalviVan.__Global.AddFilesInFolderToArrayFindFileTypeU(inFolder, (short) 3, jalreTor.__Global.StrToUStr(sSuffix), 0, theModules, false);
				theModules.Alphabetize(false);
				break;

			case 8: {
				short resID = 10400;
				sSuffix = lanroRo.__Global.GetResourceString(resID, (short) 13);
				// Both suffix scans add to the same array, and this case does not sort it
				// afterwards.
				zalviVan.__Global.AddFilesInFolderToArray(inFolder, sSuffix, 18010, theModules, false);
				sSuffix = lanroRo.__Global.GetResourceString(resID, (short) 4);
				zalviVan.__Global.AddFilesInFolderToArray(inFolder, sSuffix, 18010, theModules, false);
				break;
			}
			
			// Other types add nothing, and the loop below is skipped.
			default: includeThis = false; break;
		}

		if (includeThis) {

			// Walks every name in theModules using 1-based indexes. Each name adds exactly one
			// entry to each other non-null array.
			for (counter = 1; counter <= theModules.NumStrings(); counter++) {
				sName = theModules.StringAtIndex(counter);
				// A file is opened only when a creation or modification date is collected.
				if (theCreateDates != null || theModDates != null) {

					VarParameter<Short> eCodeParam = new VarParameter<>(eCode);
					VarParameter<TFile> fileParam = new VarParameter<>(aVersionFile.Value);
					boolean created = zalviVan.__Global.CreateFileInFolderUStrOK(sName, inFolder, eCodeParam, fileParam);
					eCode = eCodeParam.Value;
					aVersionFile.Value = fileParam.Value;
					
					fileNotFound = !created;
					if (!fileNotFound) {
						// Besides a failed create, an error code of -43 also counts as not found.
						fileNotFound = eCode == -43;
					}
					if (theCreateDates != null && !fileNotFound) {
						VarParameter<Double> dateParam = new VarParameter<>(creationDate);
						fileNotFound = !zalviVan.__Global.GetTFileCreationDateOK$SN20p021TargetFile$TFileBN16java$lang$DoubleN33RemObjects$Elements$System$Double(aVersionFile.Value, dateParam);
						creationDate = dateParam.Value;
					}
					if (theModDates != null && !fileNotFound) {
						VarParameter<Double> dateParam = new VarParameter<>(theModDate);
						fileNotFound = !zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN16java$lang$DoubleN33RemObjects$Elements$System$Double(aVersionFile.Value, dateParam);
						theModDate = dateParam.Value;
					}
					// Resetting both dates keeps values from the previous file from being recorded
					// for this one.
					if (fileNotFound) {
						creationDate = 0;
						theModDate = 0;
					}
				}
				
				if (theVersions != null) {

					// Folder-scanned items have no version or stored path, so they get "-" and an
					// empty string.
					theVersions.AddString("-");

				}
				if (thePaths != null) {

					thePaths.AddString("");

				}
				if (theCreateDates != null) {

					theCreateDates.AddDouble(creationDate);

				}
				if (theModDates != null) {

					theModDates.AddDouble(theModDate);

				}
				if (theFileNames != null) {

					theFileNames.AddString(sName);

				}
				if (theFileTypes != null) {
					theFileTypes.AddLongInt(iType);
				}
				if (theIconIDs != null) {
					theIconIDs.AddInt((short) 0);
				}
			}
		}
	}

	/**
	 * iCount is shared by reference across all recursion levels and advances through theFolders.
	 * theLevel is the depth this call handles. The walk ends at numItems, on hasError, or at a
	 * record shallower than theLevel. folderPath is the prefix passed on to AddToNewListOK.
	 */
	public void UpdateCurrentModulesList$RecursiveAddModulesToList(int supportedModuleOptions, @ValueTypeParameter VarParameter<Integer> iCount, int theLevel, int numItems, int fileType, AcArrayList<FolderRec> theFolders, short settingsDataType, TSettingsFile theSettingsFile, /*@unicode*/String packageExt, /*@unicode*/String folderPath, boolean listFolders, VarParameter<Object> aPool, VarParameter<TFile> aVersionFile, @ValueTypeParameter VarParameter<Boolean> hasError) {
		FolderRec theFolderInfo;

		boolean includeThis, fileNotFound, levelDone;
		double creationDate, theModDate;
		short eCode;
		/*@unicode*/String pathName, theName, subDirToUse;
		/*@block*/byte[] pathNameByteArray;
		
		creationDate = 0;
		theModDate = 0.0;
		eCode = 0;
		pathName = null;
		theName = null;
		pathNameByteArray = null;
		fileNotFound = false;
		levelDone = false;
		
		subDirToUse = folderPath;
		
		// Each pass consumes one record. Nested calls advance iCount too, so this loop resumes
		// after the whole subfolder.
		while ((iCount.Value < numItems) && !levelDone && !hasError.Value) {
			iCount.Value += 1;
			
			if (theFolders != null) {
				theFolderInfo = theFolders.get(iCount.Value - 1);
				// A record at a smaller level belongs to an enclosing folder, which ends this
				// level.
				levelDone = theFolderInfo.level < theLevel;
			} else {
				// Without a folder list, every item gets the default record, and levelDone never
				// becomes true.
				theFolderInfo = __Global.GetDefaultFolderInfo();
			}
			// The pool is created only when none exists.
			if (aPool.Value == null) {
				lanroRo.__Global.OTInitAutoreleasePool(aPool);
			}
			// Stepping back leaves the record for the caller. If a level-2 walk reads record 7 at
			// level 1, iCount goes from 7 to 6, and the caller's loop raises it back to 7.
			if (levelDone) {
				// the item belongs to a higher level; leave it for the caller
				iCount.Value -= 1;
			} else {
				// outside list-folders mode, folders and dividers are skipped
				includeThis = true;
				if (!listFolders) {
					includeThis = !(theFolderInfo.isFolder || theFolderInfo.isDivider);
				}
				// for these list types, keep only help modules with the matching fVLang
				if (includeThis && !listFolders) {
					// The mapping is not in order: types 2, 3, 4, 5 and 6 keep fVLang 2, 0, 1, 3
					// and 4 respectively. gHelpsInfo uses the same iCount - 1 index as theFolders.
					switch (theSpecificType) {
						case 2:
							includeThis = __Global.gHelpsInfo.get(iCount.Value - 1).fVLang == 2;
							break;
						case 3:
							includeThis = __Global.gHelpsInfo.get(iCount.Value - 1).fVLang == 0;
							break;
						case 4:
							includeThis = __Global.gHelpsInfo.get(iCount.Value - 1).fVLang == 1;
							break;
						case 5:
							includeThis = __Global.gHelpsInfo.get(iCount.Value - 1).fVLang == 3;
							break;
						case 6:
							includeThis = __Global.gHelpsInfo.get(iCount.Value - 1).fVLang == 4;
							break;
						default:
							break;
					}
				}

				// Folders and dividers read no path and get zero dates, but they still reach
				// AddToNewListOK when included.
				if (theFolderInfo.isFolder || theFolderInfo.isDivider) {
					pathName = "";
					creationDate = 0;
					theModDate = 0;
					
				} else {
					if (includeThis) {
						VarParameter<byte[]> bytesParam = new VarParameter<>(pathNameByteArray);
						VarParameter<Boolean> notFoundParam = new VarParameter<>(fileNotFound);
						// The stored path for the item is read at position iCount. A missing entry
						// excludes the item.
						theSettingsFile.ReadStr(settingsDataType, iCount.Value, bytesParam, false, notFoundParam);
						pathNameByteArray = bytesParam.Value;
						fileNotFound = notFoundParam.Value;
						
						pathName = zenroVio.__Global.StrXXTypeToString(pathNameByteArray, 255);
						
						includeThis = !fileNotFound;
					}
					
					// check that the file exists
					if (includeThis) {
						VarParameter<Short> eCodeParam = new VarParameter<>(eCode);
						// The path is resolved against the inFolder field. Here any non-zero error
						// code counts as not found.
						boolean created = zalviVan.__Global.CreateFileInFolderOK(pathName, inFolder, eCodeParam, aVersionFile);
						eCode = eCodeParam.Value;
						fileNotFound = !created;
						if (!fileNotFound) {
							fileNotFound = eCode != 0;
						}
						includeThis = !fileNotFound;
					}
					
					// Failing to read a wanted date also excludes the item.
					if (includeThis && theCreateDates != null) {
						VarParameter<Double> dateParam = new VarParameter<>(creationDate);
						includeThis = zalviVan.__Global.GetTFileCreationDateOK$SN20p021TargetFile$TFileBN16java$lang$DoubleN33RemObjects$Elements$System$Double(aVersionFile.Value, dateParam);
						creationDate = dateParam.Value;
					}
					if (includeThis && theModDates != null) {
						VarParameter<Double> dateParam = new VarParameter<>(theModDate);
						includeThis = zalviVan.__Global.GetTFileModifyDateOK$SN20p021TargetFile$TFileBN16java$lang$DoubleN33RemObjects$Elements$System$Double(aVersionFile.Value, dateParam);
						theModDate = dateParam.Value;
					}
				}
				if (includeThis) {
					VarParameter<FolderRec> folderInfoParam = new VarParameter<>(theFolderInfo);
					VarParameter<String> nameParam = new VarParameter<>(theName);
					VarParameter<String> subDirParam = new VarParameter<>(subDirToUse);
					// iCount is narrowed to short for this call. theName and subDirToUse are
					// copied back afterwards, so a prefixed folder name is available for the
					// recursive call below.
					boolean added = UpdateCurrentModulesList$AddToNewListOK(aVersionFile.Value, (short) iCount.Value.intValue(), (short) fileType, supportedModuleOptions, jalreTor.__Global.StrToUStr(pathName), folderInfoParam, nameParam, subDirParam, hasError);
					theFolderInfo = folderInfoParam.Value;
					theName = nameParam.Value;
					subDirToUse = subDirParam.Value;

					// Type and dates are appended only for accepted items, keeping them in step
					// with the columns AddToNewListOK appended.
					if (added) {
						
						if (theFileTypes != null) {
							theFileTypes.AddLongInt(fileType);

						}
						if (theCreateDates != null) {

							theCreateDates.AddDouble(creationDate);

						}
						if (theModDates != null) {

							theModDates.AddDouble(theModDate);

						}

					}
					// The flag is cleared before it is handed to the log writer, so one bad item
					// ends the walk only if the logging call itself sets the flag again.
					if (hasError.Value) {
						hasError.Value = false;
						__Global.WriteUserFileNotFoundLogInfo(__Global.gModuleLogFile, aVersionFile.Value, true, hasError);
						
					}
				} else {
					// Here the flag is cleared after logging, so items left out never stop the
					// walk.
					__Global.WriteUserFileNotFoundLogInfo(__Global.gModuleLogFile, aVersionFile.Value, true, hasError);

					hasError.Value = false;
					
				}

				// The file is disposed on every pass, whether or not it was opened.
				zalviVan.__Global.DoDisposeTFile(aVersionFile);
			
				// descend into a folder whose following items are one level deeper
				if (listFolders && includeThis) {
					if ((theFolders != null) && (iCount.Value < numItems)) {
						// theFolders is 0-based, so get(iCount) is the record after the current
						// one. A deeper level there means this folder has children.
						int nextLevel = theFolders.get(iCount.Value).level;
						if (theFolderInfo.isFolder && (nextLevel > theLevel)) {
							// theName, possibly prefixed by AddToNewListOK, becomes the child
							// level's folder path.
							UpdateCurrentModulesList$RecursiveAddModulesToList(supportedModuleOptions, iCount, theLevel + 1, numItems, fileType, theFolders, settingsDataType, theSettingsFile, packageExt, theName, listFolders, aPool, aVersionFile, hasError);
						}
					}
				}
			}
			// release the autorelease pool every 5 items
			if (iCount.Value % 5 == 0) {
				// iCount is shared across levels, so the pool is released by overall position in
				// the list, not by items handled at this level.
				lanroRo.__Global.OTReleasePool(aPool);
			}
		}
		
	}

	/**
	 * All arrays start null. The caller assigns the columns it wants, and at least theModules.
	 */
	public ModuleListBuilder() {
		
	}

}
