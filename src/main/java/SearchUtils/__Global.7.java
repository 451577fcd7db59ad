package SearchUtils;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import torreVo.TDocument;
import p100Text.TTextChars;

import evvoVio.TProtoVersion;
import p205Version.TVersion;

import jalviVik.HelpWdListInfo;
import jalviVik.THelpsVersion;
import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;

public class __Global
{
	public static void DoSearchSelectionWindow(TDocument frontDoc, TTextChars initChars, TVersion fromVersion,
											   short defaultContext, @ValueTypeParameter VarParameter<Boolean> newDocOK, boolean isSearchBack,
											   boolean isOptionKey, boolean isFlexSearch) {
		TProtoVersion theVersion = null;
		String sText = null;
		boolean isMixed = false;
		boolean isKeySearch = false, isKeyHebrew = false, hasBlank = false;
		boolean isShiftKey = lanroRo.__Global.ShiftKeyIsPressed();
		boolean isSearchBackByRef = false, isAnalysis = false;
		boolean isOK, isSimplePhrase;
		short thePos;
		char c;

		if (initChars == null) {
			isOK = frontDoc.HasVersePanes();
			if (isOK) {
				TProtoPaneDoc fromDoc = (frontDoc instanceof TProtoPaneDoc) ? (TProtoPaneDoc) frontDoc : null;
				theVersion = elleNo.__Global.GetPaneVersionOK(fromDoc.fThePane);
				isOK = (theVersion != null);
				if (isOK) {
					VarParameter<Boolean> mixedRef = new VarParameter<>(isMixed);
					// A true result from DoHypertextByReference clears isOK. With isSearchBack,
					// that outcome becomes a search back by reference and isOK is set true again.
					isOK = !DoHypertextByReference(fromDoc, theVersion, mixedRef);
					isMixed = mixedRef.Value;
					// A mixed selection shows error 42 and stops, even when searching back.
					if (isMixed) {
						isOK = false;
						p060Access.__Global.ShowError((short) 7003, (short) 42, "");
					} else if (isSearchBack) {
						isSearchBackByRef = !isOK;
						isOK = true;
					}
					if (isOK) {
						if (isSearchBackByRef) {
							initChars = new TTextChars();
							initChars.ITTextChars(false, false);
							isOK = GetToolsVersesOK(fromDoc, null, initChars, false);
							if (isOK) {
								VarParameter textRef = new VarParameter<>(sText);
								initChars.GetStringFromText(textRef);
								sText = (String) textRef.Value;
							}
							// The temporary chars are freed and cleared right after the verse text
							// is copied into sText.
							initChars.Free();
							initChars = null;
						} else {
							boolean fDocHasVerses = theVersion.fHasTags;
							boolean fDocIsUserDoc = theVersion.fUseKeyNumber;
							VarParameter textRef, versionRef, keySearchRef, hebrewRef, blankRef;
							isOK = GetSearchSelectionTextOK(fromDoc, fDocHasVerses, fDocIsUserDoc, isOptionKey, false, false, isOptionKey, isShiftKey, false, false, false, false,
									textRef = new VarParameter<>(sText),
									versionRef = new VarParameter<>(theVersion),
									keySearchRef = new VarParameter<>(isKeySearch),
									hebrewRef = new VarParameter<>(isKeyHebrew),
									blankRef = new VarParameter<>(hasBlank));
							sText = (String) textRef.Value;
							theVersion = (TProtoVersion) versionRef.Value;
							isKeySearch = (boolean) keySearchRef.Value;
							isKeyHebrew = (boolean) hebrewRef.Value;
							hasBlank = (boolean) blankRef.Value;
						}
					}
				}
			} else {
				p060Access.__Global.ShowError((short) 7003, (short) 41, "");
			}
			if (isSearchBackByRef || isAnalysis) {
				// search back by reference sends no argument text
			} else {
				if (isOK) {
					// POS returns 0 when the pattern is absent. Only arguments with no '[' and no
					// '(' get the fix-up and " *" removal.
					isSimplePhrase = (zenroVio.__Global.POS('[', sText) == 0);
					if (isSimplePhrase)
						isSimplePhrase = (zenroVio.__Global.POS('(', sText) == 0);
					if (isSimplePhrase) {
						if (!theVersion.fIsUnicodeText) {
							VarParameter<String> fixRef = new VarParameter<>(sText);
							isOK = FixStringOK(fixRef, (short) theVersion.fLanguage, false);
							sText = fixRef.Value;
						}
						if (isOK) {
							// drop every " *" from the argument
							do {
								// Each pass deletes the two chars of one " *" at its 1-based
								// position. The loop ends when POS finds none.
								thePos = (short) zenroVio.__Global.POS(" *", sText);
								if (thePos > 0) {
									VarParameter deleteRef = new VarParameter<>(sText);
									zenroVio.__Global.DELETE(deleteRef, thePos, 2);
									sText = (String) deleteRef.Value;
								}
							} while (thePos != 0);
						}
					}
				}
				if (isOK) {
					if (!hasBlank) {
						boolean isRootSearch = false;
						// The argument counts as a root search when it starts with '+', or with
						// '(' or ')' directly followed by '+'. Root searches never get the equal
						// sign.
						c = lanroRo.__Global.StrChar(sText, 1);
						if (c == '+') {
							isRootSearch = true;
						} else if ((c == '(') || (c == ')')) {
							if (sText.length() > 1)
								isRootSearch = (sText.charAt(1) == '+');
						}
						if (!isRootSearch) {
							boolean argHasTags = theVersion.fHasTags;
							if (isOptionKey)
								argHasTags = false;
							if (argHasTags) {
								boolean isHebrew = (theVersion.fLanguage == 3);
								VarParameter<String> ref = new VarParameter<>(sText);
								AddEqualSignToArgument(isHebrew, ref);
								sText = ref.Value;
							}
						}
					}
					// The Option key without Shift wraps the whole argument in double quotes, but
					// only for tagged versions.
					if (isOptionKey && theVersion.fHasTags && !isShiftKey) {
						sText = zenroVio.__Global.CONCAT(new String[]{"\"", sText, "\""});
					}
				}
			}
		} else {
			isOK = true;
			sText = "";
			theVersion = fromVersion;
		}
		// Fuzzy search is added only for Shift without Option, when defaultContext is at most 1
		// and the search is not back by reference.
		if (isOK && (defaultContext <= 1) && !isSearchBackByRef && (isShiftKey && !isOptionKey))
			AddFuzzySearchArgument(initChars, new VarParameter<>(sText));

		String sSearch = null;
		VarParameter searchRef = new VarParameter<>(sSearch);
		initChars.GetStringFromText(searchRef);
		sSearch = (String) searchRef.Value;
		// Search text is converted only when the display language is not 1.
		if (fromVersion.fDisplayLanguage != 1) {
			sSearch = LanguageStrToUStr(sSearch, fromVersion.fDisplayLanguage);
		}
		String sSend = BuildIntentStart(theVersion.fVersionAbbr, sSearch, " ", "-1", "0");
		com.braveria.lsb.__Global.RunIntentStart(frontDoc, sSend);

		if (isAnalysis && (initChars != null))
			initChars.Free();
	}

	public static void AddFuzzySearchArgument(TTextChars searchChars, VarParameter<String> sText) {
		String sNum = null;
		int blankCount = 0;
		short numFuzzy;
		int i, strLen;

		if (searchChars == null) {
			strLen = sText.Value.length();
			for (i = 1; i <= strLen; i++)
				if (sText.Value.charAt(i - 1) == ' ')
					blankCount++;
		} else {
			strLen = searchChars.fNChars;
			for (i = 1; i <= strLen; i++)
				if ((searchChars.fTheChars.CharAtIndex(i - 1) & 0xFF) == 32)
					blankCount++;
		}
		// With zero or one blank nothing is inserted and both sText and searchChars stay
		// unchanged.
		if (blankCount > 1) {
			numFuzzy = 0;
			// Two to four blanks give 1, five to seven give 2. Since blankCount is at least 2
			// here, only counts above seven reach default, which gives 3. For example, "a b c d e"
			// has four blanks and gets 1.
			switch (blankCount - 2) {
				case 0:
				case 1:
				case 2:
					numFuzzy = 1;
					break;
				case 3:
				case 4:
				case 5:
					numFuzzy = 2;
					break;
				default:
					if ((blankCount == 2) || (blankCount == 3) || (blankCount == 4))
						numFuzzy = 1;
					else if ((blankCount == 5) || (blankCount == 6) || (blankCount == 7))
						numFuzzy = 2;
					else if (blankCount > 7)
						numFuzzy = 3;
					break;
			}
			String sName = p001Global.__Global.gOpNames.StringAtIndex(13);
			VarParameter numRef = new VarParameter<>(sNum);
			lanroRo.__Global.OTNumToString(numFuzzy, numRef);
			sNum = (String) numRef.Value;
			// The count gets a leading blank, is inserted into the operator name, and a trailing
			// blank is added so the argument text follows it.
			sNum = zenroVio.__Global.CONCAT(new String[]{" ", sNum});
			VarParameter nameRef = new VarParameter<>(sName);
			zenroVio.__Global.INSERT(sNum, nameRef, (short) sName.length());
			sName = (String) nameRef.Value;
			sName = zenroVio.__Global.CONCAT(new String[]{sName, " "});
			if (searchChars == null) {
				VarParameter textRef = new VarParameter<>(sText.Value);
				// Position 1 is the start of the string here, so the operator goes in front of the
				// existing argument.
				zenroVio.__Global.INSERT(sName, textRef, (short) 1);
				sText.Value = (String) textRef.Value;
			} else {
				VarParameter nameInsertRef = new VarParameter<>(sName);
				searchChars.InsertNewString(nameInsertRef);
				String insertedText = (String) nameInsertRef.Value;
			}
		}
	}

	public static boolean GetAllToolsEntryOK(TProtoPaneDoc fromDoc, THelpsVersion helpsVersion,
											 VarParameter<String> defaultDoc, @ValueTypeParameter VarParameter<Short> defaultIndex,
											 @ValueTypeParameter VarParameter<Short> defaultLanguage, TTextChars initChars, boolean isOptionKey,
											 boolean isShiftKey) {
		boolean cancel = false;
		boolean hasError = false;
		TProtoPane fromPane = fromDoc.fThePane;
		TProtoVersion theTextVersion = elleNo.__Global.GetPaneVersionOK(fromPane);
		boolean isOK = (theTextVersion != null);
		boolean useKeyNumber = false, destHasGreek = false, destHasHebrew = false;

		// Without a pane version the outputs fall back to index 0 and language 1. isOK is already
		// false, so no error is shown.
		if (theTextVersion == null) {
			defaultIndex.Value = (short) 0;
			defaultLanguage.Value = (short) 1;
		} else {
			boolean foundDefaultIndex = false;
			if (theTextVersion.fUseKeyNumber) {
				if (isOptionKey) {
					VarParameter<Boolean> keyNumberRef = new VarParameter<>(useKeyNumber);
					VarParameter<Boolean> greekRef = new VarParameter<>(destHasGreek);
					VarParameter<Boolean> hebrewRef = new VarParameter<>(destHasHebrew);
					GetAllToolsEntryOK$CheckGreekHebrew(fromDoc, theTextVersion, helpsVersion, initChars, defaultIndex,
							keyNumberRef, greekRef, hebrewRef);
					useKeyNumber = keyNumberRef.Value;
					destHasGreek = greekRef.Value;
					destHasHebrew = hebrewRef.Value;
				} else if (helpsVersion.fHelpsType == 0 || helpsVersion.fHelpsType == 1) {
					VarParameter<Boolean> keyNumberRef = new VarParameter<>(useKeyNumber);
					GetAllToolsEntryOK$CheckKeyNumber(theTextVersion, helpsVersion, defaultIndex, keyNumberRef);
					useKeyNumber = keyNumberRef.Value;
				}
				foundDefaultIndex = (useKeyNumber || destHasGreek || destHasHebrew);
				// The lexeme search language is set to 2 for a Greek destination and 3 for a
				// Hebrew one.
				if (aldaLia.__Global.gIsDoingKeyNumLexemeSearch) {
					if (destHasGreek)
						aldaLia.__Global.gKeyNumLexemeSearchLang = (short) 2;
					else if (destHasHebrew)
						aldaLia.__Global.gKeyNumLexemeSearchLang = (short) 3;
				}
			}
			if (!foundDefaultIndex) {
				if (GetDocHyperTextLanguageOK(fromDoc, defaultLanguage))
					GetDefaultToolIndex(helpsVersion, defaultLanguage.Value, theTextVersion.fHasTags, defaultIndex);
			}
		}
		if (isOK) {
			// A default tool index of 0 or less means the tool has no entry for this language and
			// reports error 34.
			isOK = (defaultIndex.Value > 0);
			if (!isOK)
				p060Access.__Global.ShowError((short) 7003, (short) 34, defaultDoc.Value);
		}
		if (isOK) {
			boolean isUserModule = helpsVersion.IsUserModule();
			String initToolsName = helpsVersion.fVersionAbbr;
			// The text version's file handle is refreshed before FillCharsOK reads from it.
			theTextVersion.RefreshFileHandle();
			isOK = FillCharsOK(fromDoc, theTextVersion, true, false, useKeyNumber, destHasGreek, destHasHebrew, isOptionKey, isShiftKey,
					false, false, defaultLanguage.Value == 4, false, initChars);
			if (isOK && theTextVersion.fIsHelps && helpsVersion.fIsHelps)
				GetAllToolsEntryOK$FixToolKeyNumber(fromDoc, helpsVersion, initChars, defaultIndex);
			if (isOK) {
				VarParameter toolsNameRef = new VarParameter<>(initToolsName);
				VarParameter helpsRef = new VarParameter<>(helpsVersion);
				VarParameter cancelRef = new VarParameter<>(cancel);
				VarParameter errorRef = new VarParameter<>(hasError);
				GetTheToolsVersion(isUserModule, toolsNameRef, helpsRef, cancelRef, errorRef);
				helpsVersion = (THelpsVersion) helpsRef.Value;
				cancel = (boolean) cancelRef.Value;
				hasError = (boolean) errorRef.Value;
				isOK = (!cancel && !hasError);
			}
			FixAramaicIndex(helpsVersion, defaultLanguage.Value, defaultIndex, initChars);
			// key number language of the text differs from the tool's: fall back to the document language
			if (isOK && useKeyNumber && !isOptionKey && (initChars.fIsHebrewKeyNumber != (helpsVersion.fHelpsType == 1))) {
				isOK = GetDocHyperTextLanguageOK(fromDoc, defaultLanguage);
				// fHyperTextDefault is indexed by language minus 1, so defaultLanguage must be at
				// least 1.
				defaultIndex.Value = (short) helpsVersion.fHyperTextDefault[defaultLanguage.Value - 1];
				if (isOK)
					isOK = (defaultIndex.Value > 0);
				if (!isOK)
					p060Access.__Global.ShowError((short) 7003, (short) 34, defaultDoc.Value);
				if (isOK) {
					// The count is reset so the second FillCharsOK starts from empty chars instead
					// of appending.
					initChars.fNChars = 0;
					isOK = FillCharsOK(fromDoc, theTextVersion, true, false, false, false, false, false, false,
							false, false, false, false, initChars);
				}
			}
		}
		return isOK;
	}

	static void GetAllToolsEntryOK$CheckKeyNumber(TProtoVersion textVersion, THelpsVersion helpsVersion,
												  @ValueTypeParameter VarParameter<Short> defaultIndex,
												  @ValueTypeParameter VarParameter<Boolean> useKeyNumber) {
		String keyName, altName;
		if (elleNo.__Global.IsGKNumberText(textVersion.fVersionAbbr)) {
			// "GK " keeps its trailing blank, so a group name must have a blank right after "GK"
			// to match.
			keyName = "G/K";
			altName = "GK ";
		} else {
			keyName = "Key";
			altName = "Strong";
		}
		defaultIndex.Value = (short) 0;
		// first word group of language 1 whose name marks key numbers
		while (defaultIndex.Value < helpsVersion.fNumWdGroups && !useKeyNumber.Value) {
			defaultIndex.Value = (short) (defaultIndex.Value + 1);
			HelpWdListInfo wdGroup = helpsVersion.fWdGroups.get(defaultIndex.Value - 1);
			// Group names are read up to 31 chars before the prefix test.
			String groupName = zenroVio.__Global.StrXXTypeToString(wdGroup.wdGroupName, 31);
			short groupLanguage = wdGroup.wdGroupLanguage;
			if (groupLanguage == 1) {
				useKeyNumber.Value = (groupName.startsWith(keyName) || groupName.startsWith(altName));
				if (useKeyNumber.Value)
					useKeyNumber.Value = IsTextToToolKeyNumberOK(textVersion.fVersionAbbr, helpsVersion.fVersionAbbr, textVersion.fExtraInfo);
			}
		}
	}

	static void GetAllToolsEntryOK$CheckGreekHebrew(TProtoPaneDoc fromDoc, TProtoVersion theTextVersion,
													THelpsVersion helpsVersion, TTextChars initChars, @ValueTypeParameter VarParameter<Short> defaultIndex,
													@ValueTypeParameter VarParameter<Boolean> useKeyNumber,
													@ValueTypeParameter VarParameter<Boolean> destHasGreek,
													@ValueTypeParameter VarParameter<Boolean> destHasHebrew) {
		defaultIndex.Value = (short) 0;
		useKeyNumber.Value = false;
		destHasGreek.Value = false;
		destHasHebrew.Value = false;
		if (GetToolsEntryOK(fromDoc, initChars, true, false)) {
			if (initChars.fIsHebrewKeyNumber) {
				// Slot 2 is the Hebrew default and slot 1 the Greek default, matching languages 3
				// and 2 under the language-minus-1 indexing.
				defaultIndex.Value = (short) helpsVersion.fHyperTextDefault[2];
				destHasHebrew.Value = (defaultIndex.Value > 0);
			} else {
				defaultIndex.Value = (short) helpsVersion.fHyperTextDefault[1];
				destHasGreek.Value = (defaultIndex.Value > 0);
			}
			// initChars is emptied so the caller's later FillCharsOK does not append to the probed
			// entry.
			initChars.fNChars = 0;
			// With no Greek or Hebrew default, a key-number word group is looked for instead.
			if (!destHasGreek.Value && !destHasHebrew.Value)
				GetAllToolsEntryOK$CheckKeyNumber(theTextVersion, helpsVersion, defaultIndex, useKeyNumber);
		}
	}
}
