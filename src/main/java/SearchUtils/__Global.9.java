package SearchUtils;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;
import torreVo.TDocument;
import p100Text.TError;
import p100Text.TTextChars;

import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;
import evvoVio.TWordList;
import jalviVik.THelpsVersion;
import jalviVik.TParallelVersion;
import jalviVik.TScriptureList;
import elleNo.TProtoPaneDoc;

public class __Global {

	public static void OpenTheTool(TDocument fromDoc, THelpsVersion theVersion,
			TTextChars initChars, TTextChars initRefChars, short defaultIndex,
			short defaultLanguage, boolean isEntryByVerse, @ValueTypeParameter VarParameter<Short> numDocs, 
			@ValueTypeParameter VarParameter<Boolean> isOK, boolean isUserModule, boolean bIgnoreInitRefChars) {

		if (fromDoc != null) {
			boolean hasError = false;
			if (isEntryByVerse) {
				// AllVersesFound may move defaultIndex to the group where the verses were found.
				// The updated index is the one sent in the intent.
				VarParameter defaultIndexRef = new VarParameter<>(
						Short.valueOf((short) defaultIndex));
				isOK.Value = AllVersesFound(theVersion, initChars,
						false, defaultIndexRef);
				defaultIndex = ((Short) defaultIndexRef.Value).shortValue();
			} else {
				theVersion.RefreshFileHandle();

				// Values are copied into fresh holders and read back after the call, so numDocs,
				// isOK and hasError behave as in-out parameters.
				VarParameter numDocsRef = new VarParameter<>(
						Short.valueOf((short) numDocs.Value.shortValue()));
				VarParameter isOKRef = new VarParameter<>(
						Boolean.valueOf(isOK.Value.booleanValue()));
				VarParameter hasErrorRef = new VarParameter<>(
						Boolean.valueOf(hasError));
				VarParameter numDocsRefTemp = numDocsRef;
				OpenTheTool$CheckDefaultHypertext(fromDoc, theVersion, initChars,
						initRefChars, (short) defaultIndex,
						(short) defaultLanguage, numDocsRefTemp, 
						isOKRef, // isOK, hasError are IN AND OUT
						hasErrorRef, isUserModule);

				numDocs.Value = (short) ((Short) numDocsRefTemp.Value).shortValue();
				isOK.Value = ((Boolean) isOKRef.Value).booleanValue();
				hasError = ((Boolean) hasErrorRef.Value).booleanValue();
						
				// The remaining groups are scanned only when neither default index matched and no
				// load error occurred.
				if (!isOK.Value && !hasError) {
					VarParameter numDocsRef2 = new VarParameter<>(
							Short.valueOf((short) numDocs.Value.shortValue()));
					VarParameter isOKRef2 = new VarParameter<>(
							Boolean.valueOf(isOK.Value.booleanValue()));
					VarParameter hasErrorRef2 = new VarParameter<>(
							Boolean.valueOf(hasError));

					OpenTheTool$CheckRemainingHypertext(fromDoc, theVersion,
							initChars, initRefChars,
							(short) defaultIndex, (short) defaultLanguage, 
							numDocsRef2, isOKRef2, hasErrorRef2, isUserModule);

					numDocs.Value = (short) ((Short) numDocsRef2.Value)
							.shortValue();
					isOK.Value = ((Boolean) isOKRef2.Value).booleanValue();
					hasError = ((Boolean) hasErrorRef2.Value).booleanValue();
				}
			}
		}

		boolean windowOpened = false;

		// When fromDoc is null no check runs, and the incoming isOK alone decides whether the
		// intent is sent.
		if (!isOK.Value || windowOpened) {
		} else {
			String sRefChars = null;

			// A missing reference is sent as a single space.
			if (initRefChars != null) {
				VarParameter sRefCharsRef = new VarParameter<>(sRefChars);
				initRefChars.GetStringFromText(sRefCharsRef);
				sRefChars = (String) sRefCharsRef.Value;
			} else
				sRefChars = " ";

			String sSearch = null;

			VarParameter sSearchRef = new VarParameter<>(sSearch);
			initChars.GetStringFromText(sSearchRef);
			sSearch = (String) sSearchRef.Value;

			// Language 1 text is converted only during a key-number lexeme search, and then with
			// that search's language.
			if (defaultLanguage != 1)
				sSearch = LanguageStrToUStr(sSearch, defaultLanguage);
			else if (aldaLia.__Global.gIsDoingKeyNumLexemeSearch) {
				sSearch = LanguageStrToUStr(sSearch,
						aldaLia.__Global.gKeyNumLexemeSearchLang);
			}

			String sSend = BuildIntentStart(theVersion.fVersionAbbr, sSearch, sRefChars, Short.toString(defaultIndex), "0");

			com.braveria.lsb.__Global.RunIntentStart(fromDoc, sSend);
		}
	}

	/**
	 * On return isOK is true only when a word was found under defaultIndex. A hit under the second
	 * index launches its own search and returns isOK false.
	 */
	static void OpenTheTool$CheckDefaultHypertext(TDocument fromDoc,
			THelpsVersion theVersion, TTextChars initChars,
			TTextChars initRefChars, short defaultIndex,
			short defaultLanguage, @ValueTypeParameter VarParameter<Short> numDocs, 
			@ValueTypeParameter VarParameter<Boolean> isOK,
			@ValueTypeParameter VarParameter<Boolean> hasError, boolean isUserModule) {
		boolean useOneIndex;
		short secondHyperIndex;
		short maxIndex;
		int i;

		// Only languages up to 3 have a second default hypertext. Slot defaultLanguage+2
		// (zero-based) holds it, so language 2 reads fHyperTextDefault[4]. A value of 0 means
		// there is none, and any language above 3 gets 0.
		if (defaultLanguage > 3)
			secondHyperIndex = 0;
		else
			secondHyperIndex = theVersion.fHyperTextDefault[(defaultLanguage + 3)
					- 1];

		// if secondHyperIndex is 0 just use one index
		useOneIndex = secondHyperIndex == 0;

		// secondHyperIndex is a 1-based group number, so the group is read at secondHyperIndex-1.
		if (!useOneIndex) {
			// if the language of the hypertext is wrong for the window's
			// language then just use one index
			useOneIndex = theVersion.fWdGroups.get(secondHyperIndex - 1).wdGroupLanguage != defaultLanguage;

			// languages 1 and 4 are accepted for each other
			if (useOneIndex) {
				if (defaultLanguage == 1) {
					useOneIndex = theVersion.fWdGroups.get(
							secondHyperIndex - 1).wdGroupLanguage != 4;
				} else if (defaultLanguage == 4) {
					useOneIndex = theVersion.fWdGroups.get(
							secondHyperIndex - 1).wdGroupLanguage != 1;
				}

			}
		}

		if (useOneIndex)
			maxIndex = 1;
		else
			maxIndex = 2;

		i = 0;
		isOK.Value = false;
		hasError.Value = false;
		// Tries defaultIndex first and then secondHyperIndex. It stops at the first group where
		// all words are found or at a load error.
		while ((i < maxIndex) && (!isOK.Value && !hasError.Value)) {
			i += 1;

			short theHyperIndex;
			if (i == 1)
				theHyperIndex = defaultIndex;
			else
				theHyperIndex = secondHyperIndex;

			short hyperIndex = theHyperIndex;
			VarParameter hasErrorRef = new VarParameter<>(
					Boolean.valueOf(hasError.Value.booleanValue()));
			boolean AllWordsFoundTemp1 = AllWordsFound(theVersion, hyperIndex,
					initChars, hasErrorRef);
			hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
			isOK.Value = AllWordsFoundTemp1;

			if (isOK.Value && defaultLanguage == 3 && i == 1) {
				String charsStr = initChars.fTheChars.CharArrayToString();
				if (Remobjects.Elements.System.__Global.op_Equality(
						Character.toString(lanroRo.__Global
								.StrChar(charsStr, 1)), '(')) {
					VarParameter charsRef = new VarParameter<>(charsStr);
					zenroVio.__Global.DELETE(charsRef, 1, 1);
					String charsStrAfterDelete = (String) charsRef.Value;
					VarParameter charsRef2 = new VarParameter<>(
							charsStrAfterDelete);
					zenroVio.__Global.INSERT(')', charsRef2, (short) 1);
					charsStr = (String) charsRef2.Value;
				}
				if (Remobjects.Elements.System.__Global.op_Equality(
						Character.toString(lanroRo.__Global
								.StrChar(charsStr, charsStr.length())), ')')) {
					VarParameter charsRef = new VarParameter<>(charsStr);
					zenroVio.__Global.DELETE(charsRef, 1, charsStr.length());
					String charsStrAfterDelete = (String) charsRef.Value;
					Remobjects.Elements.System.__Global.op_Addition(
							(String) charsStrAfterDelete, "(");

				}
			}

			// found under the second hypertext index: re-issue the search
			// with that index
			if (isOK.Value && theHyperIndex != defaultIndex) {
				String sSearch = null;
				String sRefChars = null;

				if (initRefChars != null) {
					VarParameter sRefCharsRef = new VarParameter<>(sRefChars);
					initRefChars.GetStringFromText(sRefCharsRef);
					sRefChars = (String) sRefCharsRef.Value;
				} else
					sRefChars = " ";

				VarParameter sSearchRef = new VarParameter<>(sSearch);
				initChars.GetStringFromText(sSearchRef);
				sSearch = (String) sSearchRef.Value;

				// Unlike the final launch in OpenTheTool, this path has no lexeme-search
				// conversion for language 1.
				if (defaultLanguage != 1)
					sSearch = LanguageStrToUStr(sSearch, defaultLanguage);

				String sSend = BuildIntentStart(
						theVersion.fVersionAbbr, sSearch, sRefChars,
						Short.toString(theHyperIndex), "0");
				com.braveria.lsb.__Global.RunIntentStart(fromDoc, sSend);

				// isOK is cleared after this launch, so OpenTheTool makes its own launch with
				// defaultIndex only if the remaining-groups check later succeeds.
				isOK.Value = false;

			}
		}
	}

	static void OpenTheTool$CheckRemainingHypertext(TDocument fromDoc,
			THelpsVersion theVersion, TTextChars initChars,
			TTextChars initRefChars, short defaultIndex,
			short defaultLanguage, @ValueTypeParameter VarParameter<Short> numDocs, 
			@ValueTypeParameter VarParameter<Boolean> isOK,
			@ValueTypeParameter VarParameter<Boolean> hasError, boolean isUserModule) {
		short secondHyperIndex;
		int i;

		if (defaultLanguage > 3)
			secondHyperIndex = 0;
		else
			secondHyperIndex = theVersion.fHyperTextDefault[(defaultLanguage + 3)
					- 1];

		i = 0;
		hasError.Value = false;
		// Group numbers are 1-based. isOK comes in false from the caller, so the scan runs until a
		// group matches or a load fails.
		while ((i < theVersion.fNumWdGroups) && (!isOK.Value && !hasError.Value)) {
			i += 1;
			// Skips the groups already tried by CheckDefaultHypertext. A secondHyperIndex of 0
			// excludes nothing, since i starts at 1.
			if (i != defaultIndex && i != secondHyperIndex) {
				if (!theVersion.fWdGroups.get(i - 1).wdGroupIsScripture) {
					short testLanguage = theVersion.fWdGroups.get(i - 1).wdGroupLanguage;
					boolean languageOK = defaultLanguage == testLanguage;
					// For language 2, a group tagged language 10 is also accepted.
					if (!languageOK && defaultLanguage == 2)
						languageOK = testLanguage == 10;
					if (languageOK) {
						VarParameter hasErrorRef = new VarParameter<>(
								Boolean.valueOf(hasError.Value.booleanValue()));
						boolean AllWordsFoundTemp2 = AllWordsFound(
								theVersion, (short) i, initChars, hasErrorRef);
						hasError.Value = ((Boolean) hasErrorRef.Value)
								.booleanValue();
						isOK.Value = AllWordsFoundTemp2;
					}
				}
			}
		}
	}

	public static boolean AllVersesFound(TProtoVersion theVersion,
			TTextChars initChars, boolean getNearestVs,
			@ValueTypeParameter VarParameter<Short> defaultIndex) {
		boolean RESULT = false;
		boolean hasError = false;
		boolean hasNoItems = false;

		TScriptureList aScriptureList = null;
		if (theVersion.fIsHelps) {

			// For helps, a non-scripture default group counts as having no items, so the result is
			// false without loading anything.
			hasNoItems = !(theVersion instanceof THelpsVersion ? (THelpsVersion) theVersion : null).fWdGroups.get(
					defaultIndex.Value.shortValue() - 1).wdGroupIsScripture;

			if (hasNoItems) {
				aScriptureList = null;
			} else if (theVersion instanceof THelpsVersion) {
				THelpsVersion theHelpVersion = (THelpsVersion) theVersion;
				aScriptureList = theHelpVersion.fWdGroups.get(defaultIndex.Value
						.shortValue() - 1).wdGroupList instanceof TScriptureList ? (TScriptureList) theHelpVersion.fWdGroups
						.get(defaultIndex.Value.shortValue() - 1).wdGroupList
						: null;

			}
		}
		else if (theVersion instanceof TParallelVersion) {
			TParallelVersion theParallelVersion = (TParallelVersion) theVersion;
			aScriptureList = theParallelVersion.fWdGroups.get(defaultIndex.Value
					.shortValue() - 1).wdGroupList instanceof TScriptureList ? (TScriptureList) theParallelVersion.fWdGroups
					.get(defaultIndex.Value.shortValue() - 1).wdGroupList
					: null;

		}

		if (!hasNoItems) {
			VarParameter hasErrorRef = new VarParameter<>(
					Boolean.valueOf(hasError));
			aScriptureList.LoadWords(hasErrorRef);
			hasError = ((Boolean) hasErrorRef.Value).booleanValue();

			if (!hasError) {
				int results = 0;
				TError errorMessage = new TError(null, (short) results, true);
				String sWord = initChars.fTheChars.CharArrayToString();
				String saveSWord = sWord;

				VarParameter sWordRef = new VarParameter<>(sWord);
				VarParameter hasErrorRef2 = new VarParameter<>(
						Boolean.valueOf(hasError));
				VarParameter hasNoItemsRef = new VarParameter<>(
						Boolean.valueOf(hasNoItems));
				aScriptureList.VssToWordGroup(sWordRef, errorMessage, null,
						getNearestVs, hasErrorRef2, hasNoItemsRef);
				String sWordTemp = (String) sWordRef.Value;
				hasError = ((Boolean) hasErrorRef2.Value).booleanValue();
				hasNoItems = ((Boolean) hasNoItemsRef.Value).booleanValue();

				// nothing in the default group: try the other scripture groups
				if (theVersion.fIsHelps && hasNoItems) {
					sWord = saveSWord;
					THelpsVersion theHelpVersion = theVersion instanceof THelpsVersion ? (THelpsVersion) theVersion
							: null;
					VarParameter sWordRefUnique = new VarParameter<>(sWord);
					VarParameter defaultIndexRef = new VarParameter<>(
							Short.valueOf((short) defaultIndex.Value
									.shortValue()));
					VarParameter hasErrorRefUnique = new VarParameter<>(
							Boolean.valueOf(hasError));
					VarParameter hasNoItemsRefUnique = new VarParameter<>(
							Boolean.valueOf(hasNoItems));
					AllVersesFound$FindSecondaryVerseRefs(theHelpVersion, sWordRefUnique,
							errorMessage, defaultIndexRef, getNearestVs,
							hasErrorRefUnique, hasNoItemsRefUnique);
					String sWordTempUnique = (String) sWordRefUnique.Value;
					defaultIndex.Value = (Short) defaultIndexRef.Value;
					hasError = ((Boolean) hasErrorRefUnique.Value)
							.booleanValue();
					hasNoItems = ((Boolean) hasNoItemsRefUnique.Value)
							.booleanValue();
				}

				// errorMessage is freed only after the secondary search, which shares it.
				errorMessage.Free();
			}
		}
		// True only when a scripture list loaded, resolved the verses and produced items.
		RESULT = !hasError && !hasNoItems;
		return RESULT;
	}

	/**
	 * Scans scripture groups other than defaultIndex in order. It stops at the first one that
	 * yields items, or on an error, and moves defaultIndex to that group.
	 */
	static void AllVersesFound$FindSecondaryVerseRefs(THelpsVersion theToolsVersion,
			VarParameter<String> sWord, TError errorMessage,
			@ValueTypeParameter VarParameter<Short> defaultIndex, boolean getNearestVs,
			@ValueTypeParameter VarParameter<Boolean> hasError, @ValueTypeParameter VarParameter<Boolean> hasNoItems) {

		int i = 0;
		while ((i < theToolsVersion.fNumWdGroups) && (hasNoItems.Value && !hasError.Value)) {
			i += 1;
			if (i != defaultIndex.Value
					&& theToolsVersion.fWdGroups.get(i - 1).wdGroupIsScripture) {
				TProtoWordList wdGroupList = theToolsVersion.fWdGroups
						.get(i - 1).wdGroupList;
				TScriptureList aScriptureList = wdGroupList instanceof TScriptureList ? (TScriptureList) wdGroupList
						: null;

				VarParameter hasErrorRef = new VarParameter<>(
						Boolean.valueOf(hasError.Value.booleanValue()));
				aScriptureList.LoadWords(hasErrorRef);
				hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
				if (!hasError.Value) {
					VarParameter sWordRef2 = new VarParameter<>(
							(String) sWord.Value);
					VarParameter hasErrorRef2 = new VarParameter<>(
							Boolean.valueOf(hasError.Value.booleanValue()));
					VarParameter hasNoItemsRef = new VarParameter<>(
							Boolean.valueOf(hasNoItems.Value.booleanValue()));
					aScriptureList.VssToWordGroup(sWordRef2, errorMessage,
							null, getNearestVs, hasErrorRef2, hasNoItemsRef);
					// The next group receives the word as rewritten by this group's
					// VssToWordGroup, not the original text.
					sWord.Value = (String) sWordRef2.Value;
					hasError.Value = ((Boolean) hasErrorRef2.Value)
							.booleanValue();
					hasNoItems.Value = ((Boolean) hasNoItemsRef.Value)
							.booleanValue();
					if (!hasNoItems.Value && !hasError.Value)
						defaultIndex.Value = (short) i;
				}
			}
		}
	}

	/**
	 * Splits the text on space, parentheses and comma, skipping empty words and "*". Each word is
	 * looked up in the exception list (only when defaultIndex is fExceptionIndex) and then in the
	 * group's own list. Outside isAlroDor every word must be found; with isAlroDor one found word is
	 * enough. Text with no words gives false.
	 */
	public static boolean AllWordsFound(THelpsVersion theVersion,
			short defaultIndex, TTextChars initChars, @ValueTypeParameter VarParameter<Boolean> hasError) {

		boolean result = false, found = false;
		int iChar = 0;
		String sWord;
		int wdPos = 0;
		boolean done = false, isAlroDor = false, anyWordFlag = false, stop;
		TProtoWordList aWdList;

		// isAlroDor needs fHelpsType 0 or 1 and also fLanguage 2 or 3.
		if (theVersion.fHelpsType == 0
				|| theVersion.fHelpsType == 1)
			isAlroDor = true;

		aWdList = theVersion.fWdGroups.get(defaultIndex - 1).wdGroupList;

		if (isAlroDor)
			isAlroDor = (theVersion.fLanguage == 2)
					|| (theVersion.fLanguage == 3);

		hasError.Value = false;

		VarParameter hasErrorRef = new VarParameter<>(
				Boolean.valueOf(hasError.Value.booleanValue()));
		aWdList.LoadWords(hasErrorRef);
		hasError.Value = ((Boolean) hasErrorRef.Value).booleanValue();
		int i = 0;
		if (!hasError.Value)
			do {
				done = false;
				found = false;
				// anyWordFlag is reset on each pass, so with isAlroDor only the last pass's hits
				// count.
				anyWordFlag = false;
				i++;
				iChar = 0;

				TCharArray theChars = null;
				int numChars = 0;
				if (i == 1) {
					theChars = initChars.fTheChars;
					numChars = initChars.fNChars;
				} else {
					theChars = initChars.fSecondaryChars;
					numChars = initChars.fNSecondaryChars;
				}

				while ((iChar < numChars) && !done) {
					// skip separators
					stop = false;
					while ((iChar < numChars) && !stop) {
						char aChar = (char) theChars.CharAtIndex(iChar);
						stop = !(aChar == ' ' || aChar == '(' || aChar == ')'
								|| aChar == ',');
						if (!stop)
							iChar += 1;
					}
					// collect the next word
					TCharArray fWord = new TCharArray(0);
					stop = false;
					while ((iChar < numChars) && !stop) {
						char aChar = (char) theChars.CharAtIndex(iChar);
						stop = aChar == ' ' || aChar == '(' || aChar == ')'
								|| aChar == ',';
						if (!stop) {
							// The cast keeps only the low 8 bits of each char. For example, 0x3B1
							// is appended as 0xB1.
							byte toBytesTemp = (byte) theChars
									.CharAtIndex(iChar);
							fWord.AppendChar(toBytesTemp, false);
							iChar += 1;
						}
					}
					sWord = fWord.CharArrayToString();
					if ((Remobjects.Elements.System.__Global.op_Equality(sWord, "") || Remobjects.Elements.System.__Global.op_Equality(sWord, '*')) ? false
							: true) {
						if (defaultIndex == theVersion.fExceptionIndex) {
							String fixedWd = sWord;
							// FixWord normalises the word only for lists that don't use pointed
							// lemmas. Pointed-lemma lists are searched with the word as typed.
							if (!theVersion.fTheExceptions.fUsesPointedLemmas) {
								TWordList fTheExceptions = theVersion.fTheExceptions;
								VarParameter fixedWdRef = new VarParameter<>(
										fixedWd);
								fTheExceptions.FixWord(fixedWdRef, false);
								String fixedWdTemp = (String) fixedWdRef.Value;
								fixedWd = fixedWdTemp;
							}
							TWordList fTheExceptions = theVersion.fTheExceptions;
							VarParameter sWordRef = new VarParameter<>(fixedWd);
							// wdPos carries the previous lookup's position into the next lookup,
							// across words and passes.
							VarParameter wdPosRef = new VarParameter<>(
									Integer.valueOf(wdPos));
							found = fTheExceptions.WordFound(sWordRef, wdPosRef);
							String sWordTemp = (String) sWordRef.Value;
							wdPos = ((Integer) wdPosRef.Value).intValue();
							if (!anyWordFlag)
								anyWordFlag = found;
						} else
							found = false;

						if (!found) {
							String fixedWd = sWord;
							if (!aWdList.fUsesPointedLemmas) {
								VarParameter fixedWdRef = new VarParameter<>(
										fixedWd);
								aWdList.FixWord(fixedWdRef, false);
								String fixedWdTemp = (String) fixedWdRef.Value;
								fixedWd = fixedWdTemp;
							}
							VarParameter sWordRef = new VarParameter<>(fixedWd);
							VarParameter wdPosRef = new VarParameter<>(
									Integer.valueOf(wdPos));
							found = aWdList.WordFound(sWordRef, wdPosRef);
							String sWordTemp = (String) sWordRef.Value;
							wdPos = ((Integer) wdPosRef.Value).intValue();
							if (!anyWordFlag)
								anyWordFlag = found;
						}
						// Outside isAlroDor the first missing word ends the pass, and found stays
						// false.
						if (!isAlroDor) {
							done = !found;
						}
					}
				}
			} while (!(i >= 2 || (initChars.fSecondaryChars == null)) && !found);

		if (isAlroDor)
			result = anyWordFlag;
		else
			result = found;

		return result;
	}

	/**
	 * The source scripture reference is added only when the shift override is allowed, shift is
	 * down and option is not. Otherwise initRefChars is returned unchanged.
	 */
	public static void GetRefCharsForHyperlink(
			TProtoVersion fromVersion,
			THelpsVersion theVersion, TProtoPaneDoc fromDoc,
			boolean allowShiftOverride, boolean isShift, boolean isOption,
			VarParameter<TTextChars> initRefChars) {
		boolean addSourceReference = false;
		if (allowShiftOverride && isShift && !isOption)
			addSourceReference = !addSourceReference;
		
		TTextChars refChars = initRefChars.Value;
		if (addSourceReference) {
			VarParameter initRefCharsRef = new VarParameter<>(
					(TTextChars) refChars);
			GetSourceScripture(fromVersion, theVersion, fromDoc,
					initRefCharsRef);
			refChars = (TTextChars) initRefCharsRef.Value;
		}
		
		initRefChars.Value = refChars;
	}
}
