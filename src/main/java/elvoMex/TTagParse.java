/*
 * Parses one bracketed tag entry from the shared character buffer into a compact tag word. A tag
 * word is a part-of-speech code character followed by one slot per tag type; each slot holds '?',
 * '*', a code character, or a character with a parenthesised list such as "?(-AB)". GetTagWord
 * drives the work: it reads the part-of-speech name up to a blank or ']', matches it against a
 * resource string list, reads the rest up to ']', and then builds one tag word through GetTagCode,
 * or for the ANY label tries every part of speech through CheckAllTags. GetTagCode builds a
 * template, CheckTagDetails walks the details text, and BuildTagDetails fills slots with
 * ParseIndTag and InserttheTag, followed by a Greek verb or Hebrew consistency check. The cursor
 * fCPos, the word anchor fWdStart, and the loaded tag list with its offset and resource IDs are
 * instance state shared by these steps, so their order matters; errors come back as numeric codes
 * in errorNum.
 */
package elvoMex;

import static Remobjects.Elements.System.__Global.op_Equality;
import static Remobjects.Elements.System.__Global.op_Inequality;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import lanroRo.TStrArray;

import evvoVio.TProtoVersion;

public class TTagParse extends TObject {

	/**
	 * Stores the buffer, start position and length, and sets the base resource ID to 5000 for
	 * Greek or 6000 otherwise; every later resource ID in the class is derived from fBaseResID.
	 * fCPos and fWdStart both start at cPos, and the part-of-speech names are loaded from the base
	 * resource itself.
	 */
	public TTagParse(TCharArray parseH, short cPos, short parseLen,
			boolean isGreek, boolean isUgaritic, TProtoVersion theVersion) {
		boolean error;
		short nItems;
		VarParameter<Short> nItemsParam;
		VarParameter<Boolean> errorParam;
		nItems = 0;
		fTheVersion = theVersion;
		fParseH = parseH;
		fCPos = (short) cPos;
		fWdStart = (short) cPos;
		fParseLen = (short) parseLen;
		fIsGreek = isGreek;
		if (isGreek) {
			fBaseResID = (short) 5000;
		} else {
			fBaseResID = (short) 6000;
		}
		fIsUgaritic = isUgaritic;
		error = false;
		// ...and fill out string array globals
		fSpeechPart = new TStrArray();
		// FillSArray returns the count of names through nItemsParam; that count bounds every later
		// search of fSpeechPart.
		if (!error) {
			nItemsParam = new VarParameter<Short>(nItems);
			errorParam = new VarParameter<Boolean>(error);
			FillSArray((short) (fBaseResID), fSpeechPart, nItemsParam, errorParam);
			nItems = nItemsParam.Value;
			error = errorParam.Value;
			fNSpeechParts = nItems;
		}
		// fTagList is the single reusable list that ParseIndTag and BuildTagDetails reload for
		// each tag type; the counters and resource IDs below stay zero until the first tag is
		// parsed.
		if (error) {
			fTagList = null;
		} else {
			fTagList = new TStrArray();
		}
		fNTag = 0;
		fNTagOffset = 0;
		fSaveResID = 0;
		fLastResID = 0;

	}

	/**
	 * Replaces the contents of sList with the strings of resource resID, read by 1-based index
	 * from 1 to the count, and returns that count in nItems. The list is cleared even when error
	 * is set; in that case nItems still holds the resource's count while sList stays empty. error
	 * is only read here, never written.
	 */
	public void FillSArray(short resID, TStrArray sList,
			@ValueTypeParameter VarParameter<Short> nItems,
			@ValueTypeParameter VarParameter<Boolean> error) {
		int i;
		String sName;
		VarParameter<Short> countParam;

		// get number of strings
		countParam = new VarParameter<Short>(nItems.Value);
		lanroRo.__Global.GetNumStringItems((short) resID, countParam);
		nItems.Value = countParam.Value;
		sList.Clear();
		if (!error.Value) {
			for (i = 1; i <= nItems.Value; i++) {
				sName = lanroRo.__Global.GetResourceString(
						(short) resID, (short) i);
				sList.AddString(sName);
			}
		}
	}

	/**
	 * Looks up sText as a case-insensitive prefix of the entries of aList (1-based, nItems of
	 * them). It returns the index of the first match in itemNum and that entry, lowercased, in
	 * saveWd. A later prefix match is accepted only if it is the same word; otherwise errorNum
	 * becomes 48. Example: "no" against "Noun" and "Number" matches only "noun", giving itemNum 1,
	 * while "n" matches both and gives 48. If nothing matches, the ANY label is tried; failing
	 * that, errorNum is 46 for a first tag or 49 otherwise, and itemNum is reset to 0.
	 */
	public void FindATag(String sText, TStrArray aList, short nItems,
			@ValueTypeParameter VarParameter<Short> itemNum,
			@ValueTypeParameter VarParameter<Short> errorNum, boolean isFirstTag,
			VarParameter<String> saveWd,
			@ValueTypeParameter VarParameter<Boolean> isAnyTag) {
		short sLen;
		int i;
		String testWd;
		boolean tagFound;
		boolean match;
		short menuOffset;
		VarParameter<String> textParam;

		textParam = new VarParameter<String>(sText);
		caltaNex.__Global.SetToLowerCase(textParam);
		sText = textParam.Value;
		// sLen is taken from the lowercased text; an empty text skips the table search and goes
		// straight to the ANY label check.
		sLen = (short) (sText.length());
		menuOffset = 0;
		tagFound = false;
		isAnyTag.Value = false;
		i = 0;
		errorNum.Value = (short) 0;
		/* Find the tag in the table */
		if (sLen > 0) {
			while ((i < nItems)
					&& (errorNum.Value == (short) 0)) {
				i = i + 1;
				testWd = aList.StringAtIndex(i);
				textParam = new VarParameter<String>(testWd);
				caltaNex.__Global.SetToLowerCase(textParam);
				testWd = textParam.Value;
				// An entry shorter than the text cannot start with it, so it is rejected before
				// the prefix copy is compared.
				if (sLen > testWd.length()) {
					match = false;
				} else {
					match = op_Equality(sText,
							zenroVio.__Global.COPY(testWd, 1, (int) sLen));
				}

				if (match) {
					// a further matching entry must be the same word
					if (tagFound) {
						// Identical duplicate entries are not ambiguous, because only a differing
						// word raises 48; the loop stops at the first 48.
						if (!op_Equality(testWd, saveWd.Value)) {
							errorNum.Value = (short) 48;
						}
					} else {
						tagFound = true;
						itemNum.Value = (short) (i - menuOffset);
						saveWd.Value = testWd;
					}
				}
			}
			/* while */
		}
		// Only reached when no table entry matched; the ANY label is matched by the same prefix
		// rule, and isAnyTag tells GetTagWord to try every part of speech.
		if ((errorNum.Value == (short) 0) && (!tagFound)) {
			testWd = sybeVik.__Global.GetANYTagLabel();
			textParam = new VarParameter<String>(testWd);
			caltaNex.__Global.SetToLowerCase(textParam);
			testWd = textParam.Value;
			tagFound = op_Equality(sText,
					zenroVio.__Global.COPY(testWd, 1, (int) (sText.length())));
			if (tagFound) {
				saveWd.Value = testWd;
			}
			isAnyTag.Value = tagFound;
		}
		if ((errorNum.Value == (short) 0) && (!tagFound)) {
			if (isFirstTag) {
				errorNum.Value = (short) 46;
			} else {
				errorNum.Value = (short) 49;
			}
		}

		// Any error leaves itemNum at 0, so callers must test errorNum before using it.
		if (errorNum.Value > (short) 0) {
			itemNum.Value = (short) 0;
		}

	}

	/* FindATag */
	public short TagTypeToTagPos(VarParameter<String> tagWd, short tagType) {
		int i;
		int tagPos;

		// Returns the 1-based position in tagWd of the slot for tag type tagType; position 1 is
		// the part-of-speech character. Each step moves one character, but when the character
		// after the previous slot is '(' the whole group up to ')' is skipped first. Example: in
		// "N?(PG)?" type 1 is position 2, and for type 2 the group at positions 3 to 6 is skipped,
		// giving 7. A tagType below 1 still returns 2, since the loop body runs once. The scan
		// relies on each group it crosses having its closing ')'.
		tagPos = 2;
		i = 0;
		do {
			if (op_Equality(Character
					.toString(lanroRo.__Global.StrChar(tagWd.Value,
							(int) tagPos)), '(')) {
				do {
					tagPos = tagPos + 1;
				} while (!op_Equality(Character.toString(lanroRo.__Global.StrChar(
						tagWd.Value, (int) tagPos)), ')'));
				tagPos = tagPos + 1;
			}
			i = i + 1;
			tagPos = tagPos + 1;
		} while (i < tagType);

		return (short) (tagPos - 1);
	}

	/* TagTypeToTagPos */

	public void FixVerbTag(VarParameter<String> tagWd,
			@ValueTypeParameter VarParameter<Short> errorNum) {

		// Normalises a Greek verb tag word after its details are parsed; GetTagCode calls it for
		// part 11. The type-5 slot is classified: D, G or P sets hasNta, N sets hasNtb, and any
		// other non-'?' character sets hasOther. A '?' with a group is read item by item, and a
		// '-' in the group inverts all three flags. Depending on those flags the method trims or
		// rewrites later slots, writes '0' or '?' into types 1 and 2, and reports 55, 60, 61, 62
		// or 65 when the combination is not allowed. On error fWdStart is reset to fCPos.
		boolean hasNta, hasNtb, hasOther, mixedPart, mixedInf;
		boolean neg, hasSacrum, hasNegSacrum, allTypes, confTag;
		char theChar;
		String sParts;
		int i, i1;
		short tagPos;
		VarParameter<String> tagParam;

		// get position of stem
		i = TagTypeToTagPos(new VarParameter<String>(tagWd.Value),
				(short) 5);
		// i is a 1-based position, so charAt(i - 1) is the slot character itself.
		hasNta = (tagWd.Value.charAt(i - 1) == 'D')
				|| (tagWd.Value.charAt(i - 1) == 'G')
				|| (tagWd.Value.charAt(i - 1) == 'P');
		hasNtb = op_Equality(Character.toString(tagWd.Value.charAt(i - 1)), 'N');
		hasOther = !(hasNta || hasNtb
				|| op_Equality(Character.toString(tagWd.Value.charAt(i - 1)), '?'));
		mixedPart = false;
		mixedInf = false;

		if (op_Equality(Character.toString(tagWd.Value.charAt(i - 1)), '?')) {
			neg = false;
			// Check for a negative or confirming list
			if (op_Equality(Character.toString(tagWd.Value.charAt((i + 1) - 1)), '(')) {
				// Step onto the '(' so the loop reads the items after it; the loop ends when the
				// next character is ')', so each list item is seen once.
				i = i + 1;
				do {
					i = i + 1;
					theChar = tagWd.Value.charAt(i - 1);
					if (!neg) {
						neg = op_Equality(Character.toString(theChar), '-');
					}
					if (!hasNta) {
						hasNta = (theChar == 'D') || (theChar == 'G')
								|| (theChar == 'P');
					}
					if (!hasNtb) {
						hasNtb = op_Equality(Character.toString(theChar), 'N');
					}
					if (!hasOther) {
						hasOther = !(((theChar == 'D') || (theChar == 'G') || (theChar == 'P'))
								|| op_Equality(
										Character.toString(theChar), 'N') || op_Equality(
								Character.toString(theChar), '-'));
					}
				} while (!op_Equality(
						Character.toString(tagWd.Value.charAt((i + 1) - 1)), ')'));
				// Example: "?(-N)" first yields hasNtb only, since '-' sets no flag; after the
				// flip hasNta and hasOther are true and hasNtb is false.
				if (neg) {
					hasNta = !hasNta;
					hasNtb = !hasNtb;
					hasOther = !hasOther;
				}
				// Only a list can make mixedPart or mixedInf true; a plain slot character sets
				// exactly one flag, or none for '?'.
				mixedPart = hasNta && (hasOther || hasNtb);
				mixedInf = hasNtb && (hasOther || hasNta);
			}
		}

		// When the slot allows values other than the hasNta ones, the trailing marker comes off,
		// the slots from type 6 on must all be '?', and the word is cut back to the slot-5 part
		// and re-terminated.
		if (hasOther || (!hasNta)) {
			hasSacrum = false;
			hasNegSacrum = false;
			// The final character decides the ending: 'S' is remembered to be re-added, ')' marks
			// the five-character "?(-S)" ending, and any other last character is just dropped.
			switch (tagWd.Value.charAt(tagWd.Value.length() - 1)) {
			case 'S':
				hasSacrum = true;
				break;
			case ')':
				// Word ends in "(-S)"
				hasNegSacrum = true;
				break;
			}
			tagParam = new VarParameter<String>(tagWd.Value);
			if (hasNegSacrum) {
				zenroVio.__Global.DELETE(tagParam, tagWd.Value.length() - 4, 5);
			} else {
				zenroVio.__Global.DELETE(tagParam, tagWd.Value.length(), 1);
			}
			tagWd.Value = tagParam.Value;

			tagPos = TagTypeToTagPos(new VarParameter<String>(tagWd.Value),
					(short) 6);
			// look for any tag from the sixth position on
			i1 = tagPos;
			// confTag becomes true at the first character from the type-6 slot onward that is not
			// '?'; the loop stops there or at the end of the word.
			do {
				confTag = op_Inequality(Character.toString(tagWd.Value
						.charAt(((i1 - 1)))), '?');
				i1 = i1 + 1;
			} while (!((confTag) || (i1 > tagWd.Value.length())));
			// A filled later slot conflicts: 62 when hasNta is also set, 60 otherwise.
			// CheckAllTags clears 60 and moves on to the next part of speech.
			if (confTag) {
				if (hasNta) {
					errorNum.Value = (short) 62;
				} else {
					errorNum.Value = (short) 60;
				}
			} else {

				// Keep positions 1 to tagPos - 1, which is everything before the type-6 slot,
				// including any group on slot 5.
				tagWd.Value = zenroVio.__Global.COPY(tagWd.Value, 1, (int) (tagPos - 1));
				allTypes = mixedPart;
				// allTypes is also true when positions 2 and 3 are both '?' and position 3 is not
				// followed by '('; charAt is 0-based, so charAt(1) is position 2.
				if (!allTypes) { // check for all types
					if (!op_Equality(Character.toString(tagWd.Value.charAt(1)), '?')) {
						allTypes = false;
					} else if (!op_Equality(Character.toString(tagWd.Value.charAt(2)), '?')) {
						allTypes = false;
					} else {
						allTypes = op_Inequality(Character.toString(tagWd.Value
								.charAt(3)), '(');
					}
				}
				if (allTypes) {
					tagWd.Value = zenroVio.__Global.CONCAT(new String[]{tagWd.Value, "*"});
				}
				// Example: a word that ended in 'S' with plain '?' at positions 2 and 3 gets "*S"
				// appended. Without an ending marker only one '*' is added, and the last test
				// avoids doubling the one allTypes may already have added.
				if (hasSacrum) {
					tagWd.Value = zenroVio.__Global.CONCAT(new String[]{tagWd.Value, "S"});
				} else if (hasNegSacrum) {
					tagWd.Value = zenroVio.__Global.CONCAT(new String[]{tagWd.Value, "?(-S)"});
				} else if (op_Inequality(Character.toString(tagWd.Value
						.charAt((tagWd.Value.length() - 1))), '*')) {
					tagWd.Value = zenroVio.__Global.CONCAT(new String[]{tagWd.Value, "*"});
				}
			}
		}

		// With hasNta set, position 2 (type 1) must be a plain '?', or the result is 55; it is
		// then set to '?' for a mixed list or '0' otherwise. SetCharInString takes a 0-based
		// index, as the i - 1 calls for position i elsewhere show, so index 1 is position 2.
		if (hasNta && (errorNum.Value == (short) 0)) {
			if (op_Inequality(
					Character.toString(tagWd.Value.charAt((2) - 1)), '?')
					|| op_Equality(Character
							.toString(tagWd.Value.charAt((2 + 1) - 1)), '(')) {

				errorNum.Value = (short) 55;
			} else {
				if (mixedPart) {
					tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, 1, (byte) 63);
				} else {
					tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, 1, (byte) 48);
				}
			}
			if (errorNum.Value == (short) 0) {
				// Position 3 (type 2) is filled, either plainly or with a group: a mixed list
				// rejects this with 65, otherwise its content is moved to the type-7 slot.
				if (op_Inequality(Character.toString(tagWd.Value
						.charAt((3) - 1)), '?')
						|| op_Equality(Character.toString(tagWd.Value
								.charAt((3 + 1) - 1)), '(')) {
					if (mixedPart) {
						errorNum.Value = (short) 65;
					} else {
						// For a group, i1 walks from position 6 to the closing ')'. sParts takes
						// positions 3 to i1, the character plus its group, and positions 4 to i1
						// are then deleted. Example: "X0?(AB)" gives i1 = 7 and sParts "?(AB)",
						// and leaves "X0?".
						if (op_Equality(Character.toString(tagWd.Value
								.charAt((3 + 1) - 1)), '(')) {
							i1 = 5;
							do {
								i1 = i1 + 1;
							} while (!op_Equality(
									Character.toString(tagWd.Value
											.charAt(((i1 - 1)))), ')'));
							sParts = zenroVio.__Global.COPY(tagWd.Value, 3,
									(int) ((i1 - 2)));
							tagParam = new VarParameter<String>(tagWd.Value);
							zenroVio.__Global.DELETE(tagParam, 4,
									(int) ((i1 - 3)));
							tagWd.Value = tagParam.Value;
							i = 2;
						} else {
							sParts = zenroVio.__Global.CONCAT(Character
									.toString(tagWd.Value.charAt((3) - 1)), new byte[]{});
							i = 2;
						}
						if (mixedPart) {
							tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, (int) i, (byte) 63);
						} else {
							tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, (int) i, (byte) 48);
							// The type-7 slot is located only after the group has been removed and
							// position 3 has been set to '0', so its position matches the
							// shortened word; its single character is then replaced by sParts.
							tagPos = TagTypeToTagPos(new VarParameter<String>(
									tagWd.Value), (short) 7);
							// Delete existing tag parts...
							tagParam = new VarParameter<String>(tagWd.Value);
							zenroVio.__Global.DELETE(tagParam, (int) tagPos,
									1);
							tagWd.Value = tagParam.Value;
							// ... and insert new one
							tagParam = new VarParameter<String>(tagWd.Value);
							zenroVio.__Global.INSERT(sParts, tagParam, (short) tagPos);
							tagWd.Value = tagParam.Value;
						}
					}
				} else {
					if (mixedPart) {
						tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, 2, (byte) 63);
					} else {
						tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, 2, (byte) 48);
					}
				}
				// For a mixed list everything from the type-6 slot on is replaced by a single '*'.
				if (mixedPart) {
					tagPos = TagTypeToTagPos(new VarParameter<String>(tagWd.Value),
							(short) 6);
					tagParam = new VarParameter<String>(tagWd.Value);
					zenroVio.__Global.DELETE(tagParam, (int) tagPos,
							(int) (tagWd.Value.length() - tagPos + 1));
					tagWd.Value = tagParam.Value;
					tagWd.Value = zenroVio.__Global.CONCAT(new String[]{tagWd.Value, "*"});
				}
			}
		}

		// hasNtb requires positions 2 and 3 (types 1 and 2) to be plain '?', else 61; unless the
		// list is mixed, each becomes '0'. Position 3 is checked only if position 2 passed.
		if (hasNtb && (errorNum.Value == (short) 0)) {
			if (op_Inequality(
					Character.toString(tagWd.Value.charAt((2) - 1)), '?')
					|| op_Equality(Character.toString(tagWd.Value
							.charAt((2 + 1) - 1)), '(')) {
				errorNum.Value = (short) 61;
			} else {
				if (!mixedInf) {
					tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, 1, (byte) 48);
				}
			}
		}

		if (hasNtb && (errorNum.Value == (short) 0)) {
			if (op_Inequality(Character.toString(tagWd.Value
					.charAt((3 - 1))), '?')
					|| op_Equality(Character.toString(tagWd.Value
							.charAt((3 + 1) - 1)), '(')) {
				errorNum.Value = (short) 61;
			} else {

				if (!mixedInf) {
					tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, 2, (byte) 48);
				}
			}
		}

		// On any error the word start falls back to the current parse position.
		if (errorNum.Value != (short) 0) {
			fWdStart = (short) fCPos;
		}
	}

	/**
	 * For Hebrew parts 2, 5, 6 and 7, checks one reference slot: type 1, or type 2 for part 7. If
	 * that slot holds a negated group "(-...)" and any later character is neither '?' nor '*',
	 * errorNum becomes 95; other parts are not checked. Example: in "X?(-A)B" type 1 is negated
	 * and the type-2 slot holds 'B', so the result is 95.
	 */
	public void CheckHebrewTag(short partNum,
			VarParameter<String> tagWd,
			@ValueTypeParameter VarParameter<Short> errorNum) {
		final short HEBREWDEPENDMSG = 95;

		boolean hasTag;
		boolean hasDpndnt;
		boolean negRelation;
		short refPos;
		int tagPos;
		short nextTagPos;
		char thisChar;
		VarParameter<Boolean> dependParam;

		switch (partNum) {
		case 2:
			refPos = 1;
			break;
		case 5:
			refPos = 1;
			break;
		case 6:
			refPos = 1;
			break;
		case 7:
			refPos = 2;
			break;
		default:
			refPos = 0;
		}/* end case; */

		if (refPos > 0) {
			tagPos = TagTypeToTagPos(new VarParameter<String>(tagWd.Value),
					(short) (refPos));
			nextTagPos = TagTypeToTagPos(new VarParameter<String>(tagWd.Value),
					(short) (refPos + 1));
			thisChar = tagWd.Value.charAt(tagPos - 1);
			// hasTag means the slot holds a code character or carries a group.
			hasTag = !((thisChar == '?') || (thisChar == '*'));
			if (!hasTag) {
				hasTag = op_Equality(Character.toString(tagWd.Value
						.charAt((tagPos + 1) - 1)), '(');
			}
			negRelation = (hasTag) && (op_Equality(Character
					.toString(tagWd.Value.charAt((tagPos + 2) - 1)), '-'));
			dependParam = new VarParameter<Boolean>(false);
			CheckDependent((short) (nextTagPos), tagWd, dependParam);
			hasDpndnt = dependParam.Value;
			if (hasDpndnt && (negRelation)) {
				errorNum.Value = (short) HEBREWDEPENDMSG;
			}
		}

	}

	/* CheckHebrewTag */
	static void CheckDependent(short nextTagPos, VarParameter<String> tagWd,
			@ValueTypeParameter VarParameter<Boolean> hasDpndnt) {
		// Sets hasDpndnt when any character from nextTagPos to the end of the word is neither '?'
		// nor '*'. The scan stops at the first such character, and hasDpndnt stays false when
		// nextTagPos is past the end.
		int dependPos;
		char thisChar;

		// look for any given tag from nextTagPos on
		dependPos = nextTagPos;
		hasDpndnt.Value = false;
		while ((dependPos <= tagWd.Value.length()) && (!hasDpndnt.Value)) {
			thisChar = tagWd.Value.charAt(dependPos - 1);
			if ((thisChar == '?') || (thisChar == '*')) {
				hasDpndnt.Value = false;
			} else {
				hasDpndnt.Value = true;
			}
			if (!hasDpndnt.Value) {
				dependPos = dependPos + 1;
			}
		}

	}

	/* CheckDependent */
	static void SetTagFlags(char aChar,
			@ValueTypeParameter VarParameter<Boolean> hasState,
			@ValueTypeParameter VarParameter<Boolean> hasOther) {
		// Folds ASCII upper case to lower case, then sets hasOther for e, f, g, h, j, p, q, s, x,
		// y or z and hasState for c or d. Flags are only ever set here, never cleared, so callers
		// reset them before a scan.
		if ((aChar >= 'A') && (aChar <= 'Z')) {
			aChar = (char) (((short) (aChar) + (short) ('a' - 'A')));
		}

		switch (aChar) {
		case 'e':
		case 'f':
		case 'g':
		case 'h':
		case 'j':
		case 'p':
		case 'q':
		case 's':
		case 'x':
		case 'y':
		case 'z':
			hasOther.Value = true;
			break;
		case 'c':
		case 'd':
			hasState.Value = true;
			break;
		}/* end case; */
	}

	/* SetTagFlags */
	void CheckStateOther(VarParameter<String> tagWd,
			@ValueTypeParameter VarParameter<Boolean> hasState,
			@ValueTypeParameter VarParameter<Boolean> hasOther,
			@ValueTypeParameter VarParameter<Short> newPos) {
		// Resets both flags, then feeds characters to SetTagFlags. When newPos is before the last
		// character, two characters are skipped (the slot character and its '('), and the scan
		// runs up to but not including the last character of the word. When newPos is the last
		// position, that one character is checked. CheckHebrewVerbTag passes a fresh holder, so
		// its own newPos is not moved.
		char aChar;
		hasState.Value = false;
		hasOther.Value = false;

		// We start one character past the parenthesis
		if (newPos.Value < tagWd.Value.length()) {
			newPos.Value = (short) ((short) newPos.Value + (short) 2);

			while (newPos.Value < tagWd.Value.length()) {
				aChar = tagWd.Value.charAt((newPos.Value) - 1);
				SetTagFlags(aChar, hasState, hasOther);
				newPos.Value = (short) ((short) newPos.Value + (short) 1);
			}
		} else {
			aChar = tagWd.Value.charAt(((newPos.Value)) - 1);
			SetTagFlags(aChar, hasState, hasOther);
		}

	}

	/* CheckStateOther */
	void CheckHebrewVerbTag(VarParameter<String> tagWd, short tagPos,
			@ValueTypeParameter VarParameter<Short> errorNum) {
		// Checks a Hebrew verb tag against the aspect slot at tagPos. Slots of types 3 to 6 are
		// tested for content, and the characters of the type-6 slot are classified by
		// CheckStateOther. For each filled feature the aspect letters must include an allowed one,
		// else errorNum is 97, 98, 99 or 100. The person check always runs; each later check runs
		// only while errorNum is 0.
		short newPos;
		boolean hasPerson, hasGender, hasNumber, hasState, hasOther, found;
		String aspectS;
		VarParameter<Boolean> stateParam;
		VarParameter<Boolean> otherParam;
		hasOther = false;
		// Look for person, gender, number and state
		/* person */
		newPos = TagTypeToTagPos(new VarParameter<String>(tagWd.Value),
				(short) (3));
		// A slot counts as given when its character is not '?' or it has a group, the same rule as
		// hasTag in CheckHebrewTag.
		hasPerson = op_Inequality(Character.toString(tagWd.Value
				.charAt((newPos - 1))), '?')
				|| op_Equality(Character.toString(tagWd.Value
						.charAt((newPos + 1) - 1)), '(');
		/* gender */
		newPos = TagTypeToTagPos(new VarParameter<String>(tagWd.Value),
				(short) (4));
		hasGender = op_Inequality(Character.toString(tagWd.Value
				.charAt((newPos - 1))), '?')
				|| op_Equality(Character.toString(tagWd.Value
						.charAt((newPos + 1) - 1)), '(');
		/* number */
		newPos = TagTypeToTagPos(new VarParameter<String>(tagWd.Value),
				(short) (5));
		hasNumber = op_Inequality(Character.toString(tagWd.Value
				.charAt((newPos - 1))), '?')
				|| op_Equality(Character.toString(tagWd.Value
						.charAt((newPos + 1) - 1)), '(');
		/* state */
		newPos = TagTypeToTagPos(new VarParameter<String>(tagWd.Value),
				(short) (6));
		hasState = op_Inequality(Character.toString(tagWd.Value
				.charAt((newPos - 1))), '?')
				|| op_Equality(Character.toString(tagWd.Value
						.charAt((newPos + 1) - 1)), '(');

		// hasState is recomputed: a given type-6 slot stays true only if its characters include c
		// or d, and hasOther records the letters that SetTagFlags lists.
		if (hasState) {
			stateParam = new VarParameter<Boolean>(hasState);
			otherParam = new VarParameter<Boolean>(hasOther);
			CheckStateOther(tagWd, stateParam, otherParam, new VarParameter<Short>(newPos));
			hasState = stateParam.Value;
			hasOther = otherParam.Value;
		} else {
			hasOther = false;
		}

		// aspectS is the aspect slot's list contents, stopping at ')' or one short of the word's
		// end, or else its single character. Example: "?(PW)" at tagPos gives "PW".
		if (op_Equality(Character.toString(tagWd.Value.charAt((tagPos + 1) - 1)), '(')) {
			aspectS = "";
			newPos = (short) (tagPos + 2);
			while ((newPos < tagWd.Value.length())
					&& op_Inequality(Character.toString(tagWd.Value
							.charAt((newPos - 1))), ')')) {
				aspectS = zenroVio.__Global.CONCAT(new String[]{aspectS, Character.toString(tagWd.Value
						.charAt((newPos - 1)))});
				newPos = (short) (newPos + 1);
			}
		} else {
			aspectS = Character.toString(tagWd.Value.charAt((tagPos - 1)));
		}

		if (hasPerson) {
			found = zenroVio.__Global.POS('P', aspectS) != 0;
			if (!found) {
				found = zenroVio.__Global.POS('I', aspectS) != 0;
			}
			if (!found) {
				found = zenroVio.__Global.POS('W', aspectS) != 0;
			}
			if (!found) {
				errorNum.Value = (short) 97;
			}
		}
		// With neither gender nor number given, one of P, I, W, V, T or S must appear, else 98. A
		// given state then needs T or S (99), and other letters need I, P or W (100).
		if (((!hasGender) && (!hasNumber)) && (errorNum.Value == (short) 0)) {
			found = zenroVio.__Global.POS('P', aspectS) != 0;
			if (!found) {
				found = zenroVio.__Global.POS('I', aspectS) != 0;
			}
			if (!found) {
				found = zenroVio.__Global.POS('W', aspectS) != 0;
			}
			if (!found) {
				found = zenroVio.__Global.POS('V', aspectS) != 0;
			}
			if (!found) {
				found = zenroVio.__Global.POS('T', aspectS) != 0;
			}
			if (!found) {
				found = zenroVio.__Global.POS('S', aspectS) != 0;
			}
			if (!found) {
				errorNum.Value = (short) 98;
			}
		}
		if (hasState && (errorNum.Value == (short) 0)) {
			found = zenroVio.__Global.POS('T', aspectS) != 0;
			if (!found) {
				found = zenroVio.__Global.POS('S', aspectS) != 0;
			}
			if (!found) {
				errorNum.Value = (short) 99;
			}
		}
		if (hasOther && (errorNum.Value == (short) 0)) {
			found = zenroVio.__Global.POS('I', aspectS) != 0;
			if (!found) {
				found = zenroVio.__Global.POS('P', aspectS) != 0;
			}
			if (!found) {
				found = zenroVio.__Global.POS('W', aspectS) != 0;
			}
			if (!found) {
				errorNum.Value = (short) 100;
			}
		}
	}

	/* CheckHebrewVerbTag */
	public void GetTagWord(VarParameter<String> tagWd,
			VarParameter<String> sError,
			@ValueTypeParameter VarParameter<Short> errorNum) {
		// Reads one tag entry from fParseH at fCPos and returns the tag word in tagWd, or a
		// non-zero errorNum with sError set to the text at fault. Each step runs only while
		// errorNum is 0: skip blanks, reject a leading '-' with 57, read the part-of-speech name
		// (46 if empty), match it with FindATag, read the details up to ']', then build the tag.
		// fCPos is left on the closing ']' or wherever the details scan stopped.
		short partNum;
		String tagPart;
		short refWdStart;
		String sName;
		String tagDetails;
		boolean atEnd, isAnyTag;
		VarParameter<Boolean> atEndParam;
		VarParameter<String> tagPartParam;
		VarParameter<String> detailsParam;
		VarParameter<Short> partNumParam;
		VarParameter<Boolean> anyTagParam;
		partNum = 0;
		tagPart = null;
		sName = null;
		tagDetails = null;
		atEnd = false;
		isAnyTag = false;

		errorNum.Value = (short) 0;

		// Get tag code
		atEndParam = new VarParameter<Boolean>(atEnd);
		SkipInitialBlanks(atEndParam);
		atEnd = atEndParam.Value;
		// A '-' before the part of speech is rejected with 57, and the cursor steps past the dash.
		if ((fParseH.CharAtIndex(fCPos) == '-') && !atEnd) {
			fCPos = (short) ((short) fCPos + (short) 1);
			errorNum.Value = (short) 57;
		}
		if (errorNum.Value == (short) 0) {
			tagPartParam = new VarParameter<String>(tagPart);
			GetNextPartOfSpeech(tagPartParam);
			tagPart = tagPartParam.Value;
			if (tagPart.length() == 0) {
				errorNum.Value = (short) 46;
			}

		}
		if (errorNum.Value == (short) 0) {
			partNumParam = new VarParameter<Short>(partNum);
			anyTagParam = new VarParameter<Boolean>(isAnyTag);
			// isFirstTag is true, so a miss reports 46. The matched name itself is discarded; only
			// its 1-based index partNum and the ANY flag are kept.
			FindATag(tagPart, fSpeechPart, (short) fNSpeechParts,
					partNumParam, errorNum, true, new VarParameter<String>(sName),
					anyTagParam);
			partNum = partNumParam.Value;
			isAnyTag = anyTagParam.Value;
		}
		if (errorNum.Value == (short) 0) {
			// refWdStart is the cursor before the details are read; later error positions are
			// computed as refWdStart plus an offset within tagDetails.
			refWdStart = (short) fCPos;
			detailsParam = new VarParameter<String>(tagDetails);
			GetEntireTagDetails(detailsParam);
			tagDetails = detailsParam.Value;
			tagPartParam = new VarParameter<String>(tagPart);
			detailsParam = new VarParameter<String>(tagDetails);
			// tagPartParam is passed down as the holder that each individual tag word is read
			// into, so after an error tagPart holds the word being read, which is what sError
			// receives.
			if (isAnyTag) {
				CheckAllTags((short) refWdStart, tagWd, detailsParam,
						tagPartParam, errorNum);
			} else {
				GetTagCode((short) refWdStart, (short) partNum, tagWd,
						tagPartParam, detailsParam, errorNum);
			}
			tagPart = tagPartParam.Value;
		}

		if (errorNum.Value > (short) 0) {
			sError.Value = tagPart; // give the word part on error
		}
	}

	/* GetTagWord */
	void SkipInitialBlanks(
			@ValueTypeParameter VarParameter<Boolean> atEnd) {
		// Moves fCPos over spaces (byte 32). atEnd becomes true at fParseLen or at ']', which
		// closes the entry; otherwise the cursor is left on the first other character.
		boolean done;
		done = false;

		do {
			atEnd.Value = this.fCPos >= this.fParseLen;
			if (!atEnd.Value) {
				atEnd.Value = ((this.fParseH.CharAtIndex(this.fCPos) & 0xFF) == ']');
			}
			if (!atEnd.Value) {
				done = (this.fParseH.CharAtIndex(this.fCPos) & 0xFF) != 32;
				if (!done) {
					this.fCPos++;
				}
			}
		} while (!(done || atEnd.Value));
	}

	/* SkipInitialBlanks */
	void GetNextPartOfSpeech(VarParameter<String> tagPartSpeech) {

		short firstChar;
		boolean endOfWord;
		int tagLen;
		// fWdStart records where this name begins.
		fWdStart = (short) this.fCPos;
		firstChar = (short) this.fCPos;
		endOfWord = false;

		while ((this.fCPos < fParseLen) && (!endOfWord)) {
			byte c1 = this.fParseH.CharAtIndex(this.fCPos);
			// The name ends at a blank, at ']' or at fParseLen; the terminator is not consumed.
			endOfWord = ((((int) c1 & 0xFF) == ']') || (((int) c1 & 0xFF) == 32));
			if (!endOfWord) {
				this.fCPos++;
			}
		}
		tagLen = this.fCPos - firstChar;
		// A tagLen of 0 means the cursor already sat on a terminator, which gives the empty name
		// that GetTagWord rejects with 46.
		if (tagLen > 0) {
			tagPartSpeech.Value = this.fParseH.CharArrayToString(firstChar,
					tagLen);
		} else {
			tagPartSpeech.Value = "";
		}
	}

	/* GetNextPartOfSpeech */
	void GetEntireTagDetails(VarParameter<String> tagDetails) {

		short firstChar;
		boolean endOfWord;
		int tagLen;

		// Both scans stop at index fParseLen - 1, so the final buffer position is never read into
		// the details.
		while ((this.fCPos < (this.fParseLen - 1)) && ((this.fParseH.CharAtIndex(this.fCPos) & 0xFF) == 32)) {
			this.fCPos++; // skip blanks before the next tag
		}
		fWdStart = (short) this.fCPos;
		firstChar = (short) this.fCPos;
		endOfWord = false;

		// The details run up to but not including ']', and fCPos is left on it.
		while ((this.fCPos < (this.fParseLen - 1)) && (!endOfWord)) {
			endOfWord = (this.fParseH.CharAtIndex(this.fCPos) & 0xFF) == ']';
			if (!endOfWord) {
				this.fCPos++;
			}
		}
		tagLen = this.fCPos - firstChar;
		if (tagLen > 0) {
			tagDetails.Value = this.fParseH.CharArrayToString(firstChar, tagLen);
		} else {
			tagDetails.Value = "";
		}
	}

	/* GetEntireTagDetails */
	static void SkipStringBlanks(VarParameter<String> tagDetails,
			@ValueTypeParameter VarParameter<Short> iChar,
			@ValueTypeParameter VarParameter<Boolean> atEnd) {

		// Works on the 1-based iChar within tagDetails. It advances over spaces and sets atEnd
		// once iChar passes the last character; otherwise iChar is left on the first non-blank
		// character.
		short lastChar;
		boolean done;
		done = false;
		lastChar = (short) tagDetails.Value.length();

		do {
			atEnd.Value = iChar.Value > lastChar;
			if (!atEnd.Value) {
				done = op_Inequality(Character.toString(tagDetails.Value
						.charAt((iChar.Value - 1))), ' ');
				if (!done) {
					iChar.Value = (short) ((short) iChar.Value + (short) 1);
				}
			}
		} while (!(done || atEnd.Value));
	}

	/* SkipStringBlanks */
	void CheckRepeatEnding(short refWdStart, VarParameter<String> tagDetails,
			@ValueTypeParameter VarParameter<Short> iChar,
			@ValueTypeParameter VarParameter<Short> nestLevel,
			@ValueTypeParameter VarParameter<Short> errorNum,
			@ValueTypeParameter VarParameter<Boolean> isFirstItem,
			@ValueTypeParameter VarParameter<Boolean> atEnd) {
		// Called after each tag to consume what may follow it: closing ')' characters while a list
		// is open, then a comma or the end. Inside a list a comma is required between items, while
		// at top level items are separated only by blanks. So a comma at top level gives 51, as
		// does a comma directly before ')', and a missing comma or the end with a list still open
		// gives 52. fWdStart is moved to the offending character.
		boolean done;
		boolean hasComma;

		SkipStringBlanks(tagDetails, iChar, atEnd);
		// close any open lists
		do {
			done = atEnd.Value;
			if (!done) {
				done = op_Inequality(Character.toString(tagDetails.Value
						.charAt((iChar.Value) - 1)), ')') || (nestLevel.Value <= (short) 0);
			}
			if (!done) {
				nestLevel.Value = (short) ((short) nestLevel.Value - (short) 1);
				iChar.Value = (short) ((short) iChar.Value + (short) 1);
				SkipStringBlanks(tagDetails, iChar, atEnd);
				// Closing a list makes the next item start a fresh type lookup in BuildTagDetails.
				isFirstItem.Value = true;
			}
		} while (!done);
		// Now, the next char is either a comma or the end
		hasComma = !atEnd.Value;
		if (hasComma) {
			hasComma = op_Equality(Character.toString(tagDetails.Value
					.charAt((iChar.Value) - 1)), ',');
		}
		if (hasComma) {
			// refWdStart + iChar - 1 converts the 1-based offset in tagDetails to a buffer
			// position.
			fWdStart = (short) ((short) refWdStart + (short) ((iChar.Value - 1)));
			iChar.Value = (short) ((short) iChar.Value + (short) 1);
			if (nestLevel.Value == (short) 0) {
				errorNum.Value = (short) 51;
			} else {
				SkipStringBlanks(tagDetails, iChar, atEnd);
				if ((!atEnd.Value)) {
					if (op_Equality(Character.toString(tagDetails.Value
							.charAt((iChar.Value) - 1)), ')')) {
						errorNum.Value = (short) 51;
						fWdStart = (short) ((short) refWdStart + (short) (iChar.Value - (short) 2));
					}
				}
			}
		} else if (nestLevel.Value > (short) 0) {
			fWdStart = (short) ((short) refWdStart + (short) ((iChar.Value - 1)));
			errorNum.Value = (short) 52;
		}
	}

	/**
	 * Copies one tag word from tagDetails, starting at iChar, into sTag, ending before the next
	 * blank, comma or ')'. iChar is left on that terminator, or one past the end, and the first
	 * character is never tested as a terminator. Example: "AB,C" from iChar 1 stops at the comma
	 * with iChar 3 and sTag "AB"; "ABC" leaves iChar 4 and sTag "ABC".
	 */
	void GetNextTag(short refWdStart,
			VarParameter<String> tagDetails, 
			@ValueTypeParameter VarParameter<Short> iChar,
			VarParameter<String> sTag) {
		boolean done;
		short lastChar;
		short firstChar;
		char aChar;

		fWdStart = (short) ((short) (iChar.Value - (short) 1) + refWdStart);
		firstChar = iChar.Value;
		lastChar = (short) tagDetails.Value.length();
		done = false;
		while ((iChar.Value < lastChar) && (!done)) {
			iChar.Value = (short) ((short) iChar.Value + (short) 1);
			aChar = tagDetails.Value.charAt((iChar.Value) - 1);
			done = ((op_Equality(Character.toString(aChar), ' ')) || (op_Equality(
					Character.toString(aChar), ','))) || (op_Equality(Character.toString(aChar), ')'));
		}
		// Reaching the end without a terminator moves iChar past the last character, so the copy
		// length includes it.
		if (!done) {
			iChar.Value = (short) ((short) iChar.Value + (short) 1);
		}
		sTag.Value = zenroVio.__Global.COPY(tagDetails.Value, (int) firstChar, (int) (iChar.Value - firstChar));

	}

	/**
	 * Finds which tag type of part partNum the tag word sTag belongs to. For each type from 1 to
	 * nTypes the type's resource list is located, loaded into fTagList and searched with FindATag.
	 * The loop runs over all types, so a word matching in two types with different texts gives 48.
	 * On success tagType is the 1-based type, tagNum the index within that list, fSaveResID its
	 * resource, and fNTagOffset the total size of the lists searched before it. Otherwise errorNum
	 * is 49 or the error found.
	 */
	void ParseIndTag(VarParameter<String> sTag, short partNum, short nTypes,
			@ValueTypeParameter VarParameter<Short> tagNum,
			@ValueTypeParameter VarParameter<Short> tagType,
			@ValueTypeParameter VarParameter<Short> errorNum) {

		boolean tagFound, isAnyTag, error;
		int i;
		short resID, resTypeID, tagClassType, nClass, nItems, saveTagNum;
		String sType;
		String theTag, saveTheTag;
		VarParameter<Short> nClassParam;
		VarParameter<String> typeParam;
		VarParameter<Short> resIDParam;
		VarParameter<Short> nItemsParam;
		VarParameter<String> theTagParam;
		VarParameter<Boolean> anyTagParam;

		sType = null;
		theTag = null;
		error = false;
		isAnyTag = false;

		// get tag code
		if (this.fIsGreek) {
			tagClassType = 5200;
		} else {
			tagClassType = 6200;
		}

		this.fNTagOffset = 0;

		nClass = 0;
		resID = 0;

		// get number tag classes
		nClassParam = new VarParameter<Short>(nClass);
		// nClass is the number of strings in the tag class resource (5200 for Greek, 6200
		// otherwise), and it is passed on to each resource lookup.
		lanroRo.__Global.GetNumStringItems(tagClassType, nClassParam);
		nClass = nClassParam.Value;

		// The strings of fBaseResID + 10 * partNum name the types of this part; for Greek part 2
		// that is resource 5020.
		resTypeID = (short) (this.fBaseResID + (10 * partNum));
		// check for matching tag
		i = 0;
		tagFound = false;
		nItems = 0;
		saveTagNum = 0;
		saveTheTag = "";
		while ((i < nTypes) && (errorNum.Value == (short) 0)) {
			i = i + 1;
			sType = lanroRo.__Global.GetResourceString((short) resTypeID, (short) i);
			typeParam = new VarParameter<String>(sType);
			resIDParam = new VarParameter<Short>(resID);
			// error is true when no resource list is found for this type; FillSArray then clears
			// fTagList without filling it.
			if (this.fIsGreek) {
				error = !__Global.GreekResIDFound((short) (partNum),
						(short) (tagClassType), (short) (nClass),
						typeParam, resIDParam);
			} else {
				error = !__Global.HebrewResIDFound((short) (partNum),
						(short) (tagClassType), (short) (nClass),
						this.fIsUgaritic, false, false, typeParam,
						resIDParam);
			}
			sType = typeParam.Value;
			resID = resIDParam.Value;
			nItemsParam = new VarParameter<Short>(nItems);
			FillSArray((short) resID, this.fTagList,
					nItemsParam, new VarParameter<Boolean>(
							error));
			nItems = nItemsParam.Value;
			this.fNTag = nItems;

			theTagParam = new VarParameter<String>(theTag);
			anyTagParam = new VarParameter<Boolean>(isAnyTag);
			FindATag(sTag.Value, this.fTagList, this.fNTag,
					tagNum, errorNum, false, theTagParam, anyTagParam);
			theTag = theTagParam.Value;
			isAnyTag = anyTagParam.Value;
			// For Hebrew, a miss on type 2 is retried with two alternate lists chosen by the two
			// boolean flags after fIsUgaritic, the second only if the first also misses. fNTag and
			// nItems then describe the last list tried.
			if ((errorNum.Value == (short) 49)
					&& (!this.fIsGreek) && (i == 2)) {
				// retry with the first alternate list
				typeParam = new VarParameter<String>(sType);
				resIDParam = new VarParameter<Short>(resID);
				error = !__Global.HebrewResIDFound((short) (partNum),
						(short) (tagClassType), (short) (nClass),
						this.fIsUgaritic, true,
						false, typeParam,
						resIDParam);
				sType = typeParam.Value;
				resID = resIDParam.Value;
				nItemsParam = new VarParameter<Short>(nItems);
				FillSArray((short) resID, this.fTagList,
						nItemsParam,
						new VarParameter<Boolean>(error));
				nItems = nItemsParam.Value;
				this.fNTag = nItems;

				theTagParam = new VarParameter<String>(theTag);
				anyTagParam = new VarParameter<Boolean>(isAnyTag);
				FindATag(sTag.Value, this.fTagList, this.fNTag,
						tagNum, errorNum, false,
						theTagParam, anyTagParam);
				theTag = theTagParam.Value;
				isAnyTag = anyTagParam.Value;
				if (errorNum.Value == (short) 49) {
					// retry with the second alternate list
					typeParam = new VarParameter<String>(sType);
					resIDParam = new VarParameter<Short>(resID);
					error = !__Global.HebrewResIDFound((short) (partNum),
							(short) (tagClassType), (short) (nClass),
							this.fIsUgaritic, false, true,
							typeParam, resIDParam);
					resID = resIDParam.Value;
					nItemsParam = new VarParameter<Short>(nItems);
					FillSArray((short) resID, this.fTagList,
							nItemsParam,
							new VarParameter<Boolean>(error));
					nItems = nItemsParam.Value;
					this.fNTag = nItems;

					theTagParam = new VarParameter<String>(theTag);
					anyTagParam = new VarParameter<Boolean>(isAnyTag);
					FindATag(sTag.Value, this.fTagList, this.fNTag,
							tagNum, errorNum, false, theTagParam,
							anyTagParam);
					theTag = theTagParam.Value;
					isAnyTag = anyTagParam.Value;
				}
			}
			if (errorNum.Value == (short) 0) {
				// Must be only one possible tag
				if (!tagFound) {
					tagFound = true;
					tagType.Value = (short) i;
					saveTagNum = (short) tagNum.Value;
					this.fSaveResID = resID;
					saveTheTag = theTag;
				} else {
					// A match in a second type is allowed only when it is the same word; the first
					// type found is kept.
					if (!op_Equality(saveTheTag, theTag)) {
						errorNum.Value = (short) 48;
					}
				}
			} else if (errorNum.Value == (short) 49) {
				// did not find a tag on this pass
				errorNum.Value = (short) 0;
			}
			// Lists searched before the tag was found add to the offset
			if (!tagFound) {
				// Example: lists of 3 and 4 items missed before a match in the third list give
				// fNTagOffset 7, so tag 2 of that list is the ninth code character in
				// BuildTagDetails.
				this.fNTagOffset = (short) ((short) (this.fNTagOffset) + (short) nItems);
			}
		}
		// fLastResID is the list left loaded in fTagList, which may belong to a later type than
		// the match; BuildTagDetails reloads fSaveResID when the two differ.
		this.fLastResID = resID;
		if (tagFound) {
			tagNum.Value = (short) ((short) saveTagNum); /* return position on tag list */
			// For Hebrew part 7, type 7 becomes 6, and for part 6 any type above 1 is lowered by
			// one.
			if (!this.fIsGreek) {
				if (partNum == 7) {
					if (tagType.Value == (short) 7) {
						tagType.Value = (short) ((short) tagType.Value - (short) 1);
					}
				} else if (partNum == 6) {
					if (tagType.Value > (short) 1) {
						tagType.Value = (short) ((short) tagType.Value - (short) 1);
					}
				}
			}
		}
		else if (errorNum.Value == (short) 0) {
			// No match in any type and no other error gives 49.
			errorNum.Value = (short) 49;
		}
	}

	/**
	 * Writes the code character theTag into the slot of type tagType in tagWd. A slot that already
	 * has a group gets the character added inside it. A '?' or '*' slot is replaced, or is given
	 * "(-X)" when isNeg is set. A slot already holding a character is turned into a group holding
	 * both. Example: slot 'A' plus 'B' becomes "?(AB)", and '?' with isNeg and 'B' becomes
	 * "?(-B)".
	 */
	void InserttheTag(VarParameter<String> tagWd, short partNum,
			short tagType, char theTag, boolean isNeg) {
		int i;
		String sTag;
		boolean notETCBC;
		VarParameter<String> tagParam;

		sTag = Character.toString(theTag);

		// For Hebrew part 6 type 1, a 'P' is stored as "123" unless the version abbreviation
		// starts with "ETCBC"; CheckHebrewSuffixTag later replaces that list by a single digit.
		if (partNum == 6) {
			if (!this.fIsGreek) {
				if (tagType == 1) {
					if (op_Equality(Character.toString(theTag), 'P')) {
						if (this.fTheVersion.fVersionAbbr.length() >= "ETCBC"
								.length()) {
							notETCBC = !op_Equality(zenroVio.__Global.COPY(
									this.fTheVersion.fVersionAbbr, 1,
									(int) ("ETCBC").length()), "ETCBC");
						} else {
							notETCBC = true;
						}
						if (notETCBC) {
							sTag = "123";
						}
					}
				}
			}
		}

		i = TagTypeToTagPos(new VarParameter<String>(tagWd.Value), (short) (tagType));

		// Is there already a positive/negative marker string, or is there a ??
		// or ?*?
		if (op_Equality(Character.toString(lanroRo.__Global.StrChar(
				tagWd.Value, (int) (i + 1))), '(')
				&& (i < tagWd.Value.length())) {
			// i is moved onto the ')', so INSERT at i places the new character just before it:
			// "?(-A)" plus 'B' gives "?(-AB)".
			do {
				i = i + 1;
			} while (!op_Equality(
					Character.toString(tagWd.Value.charAt(((i - 1)))), ')'));
			tagParam = new VarParameter<String>(tagWd.Value);
			zenroVio.__Global.INSERT(sTag, tagParam, (short) (i));
			tagWd.Value = tagParam.Value;
		} else if ((lanroRo.__Global.StrChar(tagWd.Value, (int) i) == '?')
				|| (lanroRo.__Global.StrChar(tagWd.Value, (int) i) == '*')) {
			// A '*' slot is reset to '?' first, so the group or character written below replaces
			// the wildcard.
			if (op_Equality(Character.toString(lanroRo.__Global.StrChar(
					tagWd.Value, (int) (i))), '*')) {
				tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, (int) (i - 1), (byte) 63); // undo
																										// earlier
																										// asterisk.
			}
			if (isNeg) {
				sTag = zenroVio.__Global.CONCAT(new String[]{"(-", sTag, ")"});
				// e.g. "(-N)"
				tagParam = new VarParameter<String>(tagWd.Value);
				zenroVio.__Global.INSERT(sTag, tagParam,
						(short) (i + 1));
				tagWd.Value = tagParam.Value;
			} else if (sTag.length() == 1) {
				tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value,
						(int) (i - 1), (byte) theTag);
			} else {
				// The three-character "123" case is inserted as "(123)" at fixed position 3, right
				// after the type-1 slot at position 2.
				sTag = zenroVio.__Global.CONCAT(new String[]{"(", sTag, ")"});
				tagParam = new VarParameter<String>(tagWd.Value);
				zenroVio.__Global.INSERT(sTag, tagParam, (short) (3));
				tagWd.Value = tagParam.Value;
			}
		} else {
			// The closing part is inserted first, at i + 1, so the second insert at i does not
			// shift it.
			sTag = zenroVio.__Global.CONCAT(new String[]{sTag, ")"});
			tagParam = new VarParameter<String>(tagWd.Value);
			zenroVio.__Global.INSERT(sTag, tagParam, (short) (i + 1));
			tagWd.Value = tagParam.Value;
			tagParam = new VarParameter<String>(tagWd.Value);
			zenroVio.__Global.INSERT("?(", tagParam, (short) i);
			tagWd.Value = tagParam.Value;

		}

	}

	/* InserttheTag */
	static void FixGreekPronounTag(VarParameter<String> tagWd,
			short tagPos, char theChar,
			@ValueTypeParameter VarParameter<Short> tagType,
			@ValueTypeParameter VarParameter<Boolean> notUnique) {
		// For Greek part 10, decides whether code 'F' may go into a slot that is already filled;
		// any other character stays notUnique. For 'F', hasRelative is set when the slot holds
		// 'R', or for a '?' slot when its list contains 'R', inverted for a negated list. With
		// hasRelative, notUnique is cleared and tagType becomes 2, so the character goes into the
		// type-2 slot instead.
		int i;
		boolean isNeg, hasRelative, noRelative;
		i = tagPos;
		notUnique.Value = op_Inequality(Character.toString(theChar), 'F');

		if (!notUnique.Value) {
			hasRelative = op_Equality(
					Character.toString(tagWd.Value.charAt((tagPos) - 1)), 'R');
			noRelative = !((op_Equality(
					Character.toString(tagWd.Value.charAt((tagPos) - 1)), '?')));
			if (!noRelative) {
				isNeg = false;
				// Check for a negative or confirming list
				if (op_Equality(
						Character.toString(tagWd.Value.charAt(((i + 1)) - 1)), '(')) {
					do {
						i = i + 1;
						if (!isNeg) {
							isNeg = op_Equality(
									Character.toString(tagWd.Value.charAt((i) - 1)), '-');
						}
						if (!hasRelative) {
							hasRelative = op_Equality(
									Character.toString(tagWd.Value.charAt((i) - 1)), 'R');
						}
					} while (!op_Equality(
							Character.toString(tagWd.Value.charAt(((i)) - 1)), ')'));
				}
				if (isNeg) {
					hasRelative = !hasRelative;
				}
			}
			notUnique.Value = !hasRelative;
			if (hasRelative) {
				tagType.Value = (short) 2;
			}
		}

	}

	/* FixGreekPronounTag */
	static void CheckHebrewSuffixTag(VarParameter<String> tagWd,
			short tagPos, char theChar,
			@ValueTypeParameter VarParameter<Short> tagType,
			@ValueTypeParameter VarParameter<Boolean> notUnique,
			@ValueTypeParameter VarParameter<Boolean> doInsert) {

		// Handles a filled type-1 slot at position 2 for Hebrew part 6. A digit 1, 2 or 3 replaces
		// the "(123)" list that InserttheTag left at positions 3 to 7: the list is deleted and the
		// digit written at position 2, so "X?(123)" becomes "X1". A 'P' on a slot that already
		// holds a character or group is dropped without error. When either applies, doInsert is
		// cleared so BuildTagDetails inserts nothing.
		boolean ignoreChar;
		VarParameter<String> tagParam;
		ignoreChar = false;

		if (tagPos == 2) {
			switch (theChar) {
			case '1':
			case '2':
			case '3':
				// replace a "(123)" placeholder with the given person
				if (op_Equality(zenroVio.__Global.COPY(tagWd.Value, 4,
						("123").length()), "123")) {
					notUnique.Value = false;
					doInsert.Value = false;
					tagParam = new VarParameter<String>(tagWd.Value);
					zenroVio.__Global.DELETE(tagParam, 3,
							(int) (("123").length() + 2));
					tagWd.Value = tagParam.Value;
					tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, 1, (byte) theChar);
				}
				break;
			case 'P':
				ignoreChar = op_Inequality(Character.toString(lanroRo.__Global
						.StrChar(tagWd.Value, (int) (tagPos))), '?');
				if (!ignoreChar) {
					ignoreChar = op_Equality(
							Character.toString(lanroRo.__Global.StrChar(tagWd.Value,
									(int) (tagPos + 1))), '(');
				}
				break;
			}/* end case; */
		}
		if (ignoreChar) {
			notUnique.Value = false;
			doInsert.Value = false;
		}

	}

	/* CheckHebrewSuffixTag */
	boolean TextIsETCBC() {
		// True only for a Hebrew, non-Ugaritic text whose version abbreviation contains "ETCBC"
		// anywhere, whereas InserttheTag tests it as a prefix.
		boolean isETCBC = false;
		if (!this.fIsGreek) {
			if (!this.fIsUgaritic) {
				isETCBC = zenroVio.__Global.POS("ETCBC", this.fTheVersion.fVersionAbbr) > (short) 0;
			}
		}
		return isETCBC;
	}

	/* TextIsETCBC */
	void BuildTagDetails(short refWdStart,
			VarParameter<String> tagDetails,
			@ValueTypeParameter VarParameter<Short> iChar,
			VarParameter<String> tagWd, VarParameter<String> sTag,
			VarParameter<String> tagChars, short partNum, short nTypes,
			@ValueTypeParameter VarParameter<Short> nestLevel,
			@ValueTypeParameter VarParameter<Short> tagType,
			@ValueTypeParameter VarParameter<Short> errorNum,
			@ValueTypeParameter VarParameter<Boolean> isNeg,
			@ValueTypeParameter VarParameter<Boolean> isFirstItem) {
		// Reads the next tag word at iChar and records it in tagWd. The first item of a list, or
		// any top-level tag, is classified by ParseIndTag and placed by its tag type, after checks
		// that the slot is still free. Later items of the same list reuse the first item's tag
		// type and only need FindATag on the list it came from. The code character is taken from
		// tagChars at position fNTagOffset + tagNum. An occupied slot gives 49 or 54, and a later
		// list item not found in the first item's list gives 50.
		short tagNum;
		char theChar;
		char testChar;
		short nItems;
		int tagPos;
		String theTag;
		boolean aNTFound, doInsert, notUnique, isAnyTag;
		VarParameter<String> tagParam;
		VarParameter<Short> tagNumParam;
		VarParameter<Short> nItemsParam;
		VarParameter<Boolean> notUniqueParam;
		VarParameter<Boolean> doInsertParam;
		tagNum = 0;
		nItems = 0;
		theChar = '\0';
		theTag = null;
		aNTFound = false;
		doInsert = true;
		notUnique = false;
		isAnyTag = false;

		// get the next tag.
		GetNextTag((short) refWdStart, tagDetails, iChar, sTag);
		if (isFirstItem.Value) { // First item in list
			tagNumParam = new VarParameter<Short>(tagNum);
			ParseIndTag(sTag, (short) partNum,
					(short) nTypes, tagNumParam,
					tagType, errorNum);
			tagNum = tagNumParam.Value;

			if (nestLevel.Value > (short) 0) {
				isFirstItem.Value = false; // later items in a sub list use the first item's tag type
			}

			if ((errorNum.Value == (short) 0)) {
				tagPos = TagTypeToTagPos(new VarParameter<String>(tagWd.Value),
						(short) (tagType.Value));
				if (TextIsETCBC()) {
					// For such texts the word is padded with '?' inserted before its last
					// character until it is longer than tagPos, so the final character stays last.
					while (tagPos >= tagWd.Value.length()) {
						// append ?'s up to tag position
						tagParam = new VarParameter<String>(tagWd.Value);
						zenroVio.__Global.INSERT('?', tagParam,
								(short) (tagWd.Value.length()));
						tagWd.Value = tagParam.Value;
					}
				}

				// For Greek part 1, when the slot lies beyond the word, its final '*' becomes '?'
				// and a new '*' is appended, growing the word by one.
				if ((partNum == 1) && (this.fIsGreek)) {
					if (tagPos > tagWd.Value.length()) {
						if (op_Equality(Character.toString(tagWd.Value
								.charAt((tagWd.Value.length() - 1))), '*')) {
							tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value,
									(int) (tagWd.Value.length() - 1),
									(byte) 63);
						}
						tagWd.Value = zenroVio.__Global.CONCAT(new String[]{tagWd.Value, "*"});
					}
				}
				// Example: with fNTagOffset 7 and tagNum 2, the code character is the ninth of
				// tagChars.
				theChar = lanroRo.__Global.StrChar(tagChars.Value,
						(int) (this.fNTagOffset + tagNum));
				testChar = lanroRo.__Global.StrChar(tagWd.Value, (int) tagPos);
				// notUnique means the slot already holds a code character or a group; the
				// part-specific handlers below may still accept it.
				notUnique = !((testChar == '?') || (testChar == '*'));
				if (!notUnique) {
					notUnique = op_Equality(
							Character.toString(lanroRo.__Global.StrChar(
									tagWd.Value, (int) (tagPos + 1))), '(')
							&& (tagPos < tagWd.Value.length());
				}
				if (notUnique) {
					if (this.fIsGreek) {
						switch (partNum) {
						case 10: { // pronouns
							notUniqueParam = new VarParameter<Boolean>(notUnique);
							FixGreekPronounTag(tagWd,
									(short) tagPos, theChar,
									tagType,
									notUniqueParam);
							notUnique = notUniqueParam.Value;
							break;
						}
						} /* end case; */
					} else {
						switch (partNum) {
						case 6:
							notUniqueParam = new VarParameter<Boolean>(notUnique);
							doInsertParam = new VarParameter<Boolean>(doInsert);
							CheckHebrewSuffixTag(tagWd,
									(short) tagPos, theChar,
									tagType,
									notUniqueParam,
									doInsertParam);
							notUnique = notUniqueParam.Value;
							doInsert = doInsertParam.Value;
							break;

						} /* end case; */
					}
				}
				// A testChar of '\0' gives 49; any other occupied slot gives 54.
				if (notUnique) {
					if (op_Equality(Character.toString(testChar), '\0')) {
						errorNum.Value = (short) 49;
					} else {
						errorNum.Value = (short) 54;
					}
				}
			}
			if ((doInsert) && (errorNum.Value == (short) 0)) {
				InserttheTag(tagWd,
						(short) partNum, (short) (tagType.Value), theChar,
						isNeg.Value);
			}
			// make sure the tag ends with an asterisk
			if (partNum == 1) {
				if (op_Inequality(
						Character.toString(tagWd.Value
								.charAt((tagWd.Value.length() - 1))), '*')) {
					tagWd.Value = zenroVio.__Global.CONCAT(new String[]{tagWd.Value, "*"});
				}
			}
		} else {
			// Not the first tag: do not need parsetagtype again, just search
			// for matching string
			if (this.fSaveResID != this.fLastResID) {
				// ParseIndTag leaves the list of its last type loaded, so the list where the first
				// item was found is reloaded only when it differs, and fLastResID is updated to
				// match.
				aNTFound = false;
				nItemsParam = new VarParameter<Short>(nItems);
				FillSArray((short) (this.fSaveResID), this.fTagList,
						nItemsParam,
						new VarParameter<Boolean>(aNTFound));
				this.fNTag = nItemsParam.Value;
				this.fLastResID = (short) this.fSaveResID;
			}
			tagNumParam = new VarParameter<Short>(tagNum);
			FindATag(sTag.Value, this.fTagList, this.fNTag, tagNumParam,
					errorNum, false, new VarParameter<String>(theTag),
					new VarParameter<Boolean>(isAnyTag));
			tagNum = tagNumParam.Value;
			// A later item must come from the same list as the first, so a miss here is reported
			// as 50 instead of 49.
			if (errorNum.Value == (short) 49) {
				errorNum.Value = (short) 50;
			}
			if (errorNum.Value == (short) 0) {
				// Later items are always inserted without negation; when the first item was
				// negated, its "(-...)" group receives them.
				theChar = tagChars.Value.charAt((this.fNTagOffset + tagNum) - 1);
				InserttheTag(tagWd,
						(short) partNum, (short) (tagType.Value), theChar,
						false);
			}
		}
	}

	/* BuildTagDetails */
	void CheckTagDetails(short refWdStart,
			VarParameter<String> tagWd, VarParameter<String> tagPart,
			VarParameter<String> tagDetails, short partNum, short nTypes,
			short tagCodeResID, @ValueTypeParameter VarParameter<Short> errorNum) {
		// Walks tagDetails from position 1, one tag per round. Each round takes optional blanks,
		// an optional '-' (allowed only outside a list, else 56), any '(' that opens a list, then
		// the tag via BuildTagDetails and its ending via CheckRepeatEnding. nestLevel counts open
		// lists and may not exceed 1 (47). The loop stops at the end of the text or at the first
		// error. Example: "-(A,B) C" puts A and B into one negated group and then places C.
		short tagType;
		int nestLevel;
		int iChar;
		boolean isFirstItem, isNeg, atEnd;
		String tagChars;
		VarParameter<Short> iCharParam;
		VarParameter<Boolean> atEndParam;
		VarParameter<String> tagCharsParam;
		VarParameter<Short> nestParam;
		VarParameter<Short> tagTypeParam;
		VarParameter<Boolean> firstItemParam;
		tagType = 0;
		atEnd = false;
		// tagChars holds the code characters of every tag of this part, in the order of the tag
		// type lists; it is string partNum + 1 of the code resource, while string 1 holds the
		// part-of-speech codes.
		tagChars = lanroRo.__Global.GetResourceString((short)(tagCodeResID), (short)(partNum + 1));
		isNeg = false;
		isFirstItem = true;
		nestLevel = 0; /* nestLevel of ()s set to 0 */
		iChar = 1;
		while (true) {
			// Check for initial blanks and dash "-", or End of String
			iCharParam = new VarParameter<Short>((short)iChar);
			atEndParam = new VarParameter<Boolean>(atEnd);
			SkipStringBlanks(tagDetails, iCharParam, atEndParam);
			iChar = iCharParam.Value;
			atEnd = atEndParam.Value;
			// isNeg is recomputed every round, so it applies only to the tag that directly follows
			// the '-'.
			isNeg = (op_Equality(Character.toString(lanroRo.__Global.StrChar(tagDetails.Value, (int)iChar)), '-') && (!atEnd));
			if (isNeg){
				fWdStart  = (short)((short)(refWdStart) + (short)((iChar - 1)));
				iChar = iChar + 1;
				if (nestLevel == 0){
					iCharParam = new VarParameter<Short>((short)iChar);
					atEndParam = new VarParameter<Boolean>(atEnd);
					SkipStringBlanks(tagDetails, iCharParam, atEndParam);
					iChar = iCharParam.Value;
					atEnd = atEndParam.Value;
				} else {
					errorNum.Value = (short)56;
				}
			}
			while (op_Equality(Character.toString(lanroRo.__Global.StrChar(tagDetails.Value, (int)iChar)), '(') && (!atEnd)){
				fWdStart  = (short)(iChar - 1 + (short)(refWdStart));
				nestLevel = nestLevel + 1;
				iChar = iChar + 1;
				iCharParam = new VarParameter<Short>((short)iChar);
				atEndParam = new VarParameter<Boolean>(atEnd);
				SkipStringBlanks(tagDetails, iCharParam, atEndParam);
				iChar = iCharParam.Value;
				atEnd = atEndParam.Value;
			}
			if (!atEnd) {
				// A comma where a tag should start gives 51, and a '-' inside a list gives 56;
				// each case also steps past the character.
				if (op_Equality(Character.toString(lanroRo.__Global.StrChar(tagDetails.Value, (int)iChar)), ',') && (errorNum.Value == (short)0)){
					fWdStart  = (short)(iChar - 1 + (short)(refWdStart));
					iChar = iChar + 1;
					errorNum.Value = (short)51;
				}
				if ((op_Equality(Character.toString(lanroRo.__Global.StrChar(tagDetails.Value, (int)iChar)), '-') && (errorNum.Value == (short)0)) && (nestLevel > 0)){
					fWdStart  = (short)(iChar - 1 + (short)(refWdStart));
					iChar = iChar + 1;
					errorNum.Value = (short)56;
				}
			}
			if ((errorNum.Value == (short)0) && (nestLevel > 1)){
				errorNum.Value = (short)47;
			}
			if ((errorNum.Value == (short)0) && (!atEnd)){
				iCharParam = new VarParameter<Short>((short)iChar);
				tagCharsParam = new VarParameter<String>(tagChars);
				nestParam = new VarParameter<Short>((short)nestLevel);
				tagTypeParam = new VarParameter<Short>((short)tagType);
				firstItemParam = new VarParameter<Boolean>(isFirstItem);
				BuildTagDetails((short)refWdStart, tagDetails, iCharParam, tagWd, tagPart, tagCharsParam, (short)partNum, (short)nTypes, nestParam, tagTypeParam, errorNum, new VarParameter<Boolean>(isNeg), firstItemParam);
				iChar = iCharParam.Value;
				tagChars = tagCharsParam.Value;
				nestLevel = nestParam.Value;
				tagType = tagTypeParam.Value;
				isFirstItem = firstItemParam.Value;
			}
			// Even if no further tags the following handles ending )'s
			if ((errorNum.Value == (short)0) && (!atEnd)){
				iCharParam = new VarParameter<Short>((short)iChar);
				nestParam = new VarParameter<Short>((short)nestLevel);
				firstItemParam = new VarParameter<Boolean>(isFirstItem);
				atEndParam = new VarParameter<Boolean>(atEnd);
				CheckRepeatEnding((short)refWdStart, tagDetails, iCharParam, nestParam, errorNum, firstItemParam, atEndParam);
				iChar = iCharParam.Value;
				nestLevel = nestParam.Value;
				isFirstItem = firstItemParam.Value;
				atEnd = atEndParam.Value;
			}
			if ((atEnd) || (errorNum.Value > 0)){
				break;
			}
		} 
		// A list still open when the loop ends gives 53 at the current position.
		if ((errorNum.Value == (short)0) && (nestLevel > 0)){
			fWdStart  = (short)(iChar - 1 + (short)(refWdStart));
			errorNum.Value = (short)53;
		}
	}

	/* CheckTagDetails */
	void GetTagCode(short refWdStart, short partNum,
			VarParameter<String> tagWd, VarParameter<String> tagPart,
			VarParameter<String> tagDetails, @ValueTypeParameter VarParameter<Short> errorNum) {
		// Builds the starting tag word for part partNum and fills it from tagDetails. The template
		// is the part's code character followed by one '?' per tag type, at most nine, adjusted by
		// language and part and often ending in '*'. After CheckTagDetails succeeds, Greek part 11
		// goes through FixVerbTag and every Hebrew part through CheckHebrewTag. Example: a Greek
		// part 2 with five types starts as "X????*", where X is its code character.
		short tagCodeResID, nTypes;
		String tagChars;
		VarParameter<Short> nTypesParam;
		VarParameter<String> tagParam;
		nTypes = 0;
		// get tag code characters
		tagCodeResID = (short) (this.fBaseResID + 10400);
		tagChars = lanroRo.__Global.GetResourceString((short) tagCodeResID,
				(short) 1);
		// get number of tag types
		nTypesParam = new VarParameter<Short>(nTypes);
		// The number of tag types is the number of strings in fBaseResID + 10 * partNum, the same
		// resource ParseIndTag reads the type names from.
		lanroRo.__Global.GetNumStringItems(
				(short) (this.fBaseResID + (10 * partNum)), nTypesParam);
		nTypes = nTypesParam.Value;
		// check for ETCBC accord
		boolean isETCBC = TextIsETCBC();
		// Hebrew parts 1, 2, 5, 6 and 7 use one type fewer unless the text is Ugaritic, and part 4
		// has a single type unless TextIsETCBC holds.
		if (!this.fIsGreek) {
			switch (partNum) {
			case 1:
			case 2:
			case 5:
			case 6:
			case 7:
				nTypes = !this.fIsUgaritic ? (short) (nTypes - 1) : nTypes;
				break;
			case 4:
				nTypes = !isETCBC ? (short) 1 : nTypes;
				break;
			}
		}
		if (isETCBC&&(partNum == 4)) {
			tagWd.Value = zenroVio.__Global
					.CONCAT(new String[]{Character.toString(tagChars.charAt((partNum - 1))),
							"?*"});
		} else {
			tagWd.Value = zenroVio.__Global.CONCAT(new String[]{
					Character.toString(tagChars.charAt((partNum - 1))),
					zenroVio.__Global.COPY("?????????", 1, (int) nTypes)});
		}
		// some special case problems
		if (!this.fIsGreek && (partNum == 7)) {
			// Hebrew part 7 loses its last slot.
			tagParam = new VarParameter<String>(tagWd.Value);
			zenroVio.__Global.DELETE(tagParam,
					tagWd.Value.length(), 1);
			tagWd.Value = tagParam.Value;
		}
		// Ugaritic part 6 loses its last slot and then ends in '*'; index length - 1 addresses the
		// final character.
		if (this.fIsUgaritic && (partNum == 6)) {
			tagParam = new VarParameter<String>(tagWd.Value);
			zenroVio.__Global.DELETE(tagParam, tagWd.Value.length(),
					1);
			tagWd.Value = tagParam.Value;
			tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value,
					(int) (tagWd.Value.length() - 1), (byte) 42);
		}
		if (this.fIsGreek) {
			switch (partNum) {
			case 1:
				tagParam = new VarParameter<String>(tagWd.Value);
				zenroVio.__Global.DELETE(tagParam,
						tagWd.Value.length(), 1);
				tagWd.Value = tagParam.Value;
				tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, tagWd
						.Value.length() - 1, (byte) 42);
				break;
			case 2:
				tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, tagWd
						.Value.length() - 1, (byte) 42);
				break;
			case 7:
				// For Greek part 7, the version abbreviation "GNT" drops the last two slots
				// instead of ending the word in '*'.
				if (op_Equality(this.fTheVersion.fVersionAbbr, "GNT")) {
					tagParam = new VarParameter<String>(tagWd.Value);
					zenroVio.__Global.DELETE(tagParam, tagWd
							.Value.length() - 1, 2);
					tagWd.Value = tagParam.Value;
				} else {
					tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, tagWd
							.Value.length() - 1, (byte) 42);
				}
				break;
			case 11:
				tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, tagWd
						.Value.length() - 1, (byte) 42);
				break;
			}
		} else if ((partNum == 1) || (partNum == 6) || (partNum == 7)) {
			tagWd.Value = zenroVio.__Global.SetCharInString(tagWd.Value, tagWd.Value
					.length() - 1, (byte) 42);
		}

		CheckTagDetails((short) refWdStart, tagWd, tagPart,
				tagDetails, (short) partNum,
				(short) nTypes, (short) tagCodeResID, errorNum);
		if (errorNum.Value == (short) 0){
			if (this.fIsGreek){
				if (partNum == 11){
					FixVerbTag(tagWd, errorNum);
				}
			} else {
				CheckHebrewTag((short)partNum, tagWd, errorNum);
			}
		}
	}

	/* GetTagCode */
	static void AddNewTag(VarParameter<String> tagWdPart,
			VarParameter<String> tagWd,
			@ValueTypeParameter VarParameter<Boolean> addParentheses) {
		// Joins tag words with commas; addParentheses is set once a second word is added, so
		// CheckAllTags wraps only a real list.
		if (op_Equality(tagWd.Value, "")) {
			tagWd.Value = tagWdPart.Value;
		} else {
			tagWd.Value = zenroVio.__Global.CONCAT(new String[]{tagWd.Value, ",", tagWdPart.Value});
			addParentheses.Value = true;
		}

	}

	/* AddNewTag */
	void CheckAllTags(short refWdStart, VarParameter<String> tagWd,
			VarParameter<String> tagDetails, VarParameter<String> tagPart,
			@ValueTypeParameter VarParameter<Short> errorNum) {
		// Handles the ANY part of speech. It trims trailing blanks, then builds a tag word for
		// each part of speech from the same details and keeps those that succeed. Errors 49 and 60
		// mean the details do not fit that part and are cleared; any other error stops the loop.
		// For Greek, parts 5, 6 and 9 are skipped and an extra pass with " PART" appended is
		// tried. If no word is kept the result is 49, with tagPart set to the details; several
		// words are wrapped in parentheses.
		short lastChar;
		int i;
		short thePos;
		String tagWdPart, saveTagDetails;
		boolean addParentheses, noneValid, doGetTag;
		VarParameter<String> tagParam;
		VarParameter<String> tagWdPartParam;
		VarParameter<Boolean> parenParam;

		tagWdPart = null;

		// Trim off any blanks from end
		do {
			lastChar = (short) tagDetails.Value.length();
			noneValid = lastChar == 0;
			if (!noneValid) {
				noneValid = op_Inequality(Character.toString(tagDetails.Value
						.charAt((lastChar - 1))), ' ');
			}
			if (!noneValid) {
				tagParam = new VarParameter<String>(tagDetails.Value);
				zenroVio.__Global.DELETE(tagParam, lastChar,
						1);
				tagDetails.Value = tagParam.Value;
			}
		} while (!noneValid);
		// Details that are empty or only blanks give 179.
		if (lastChar == 0) {
			errorNum.Value = (short) 179; // blank tag list
		} else {
			tagWd.Value = "";
			addParentheses = false;
			i = 0;
			while ((i < this.fNSpeechParts) && (errorNum.Value == (short) 0)) {
				i = i + 1;
				doGetTag = true;
				if (this.fIsGreek && ((i == 5) || (i == 6) || (i == 9))) {
					doGetTag = false;
				}
				if (doGetTag) {
					tagPart.Value = this.fSpeechPart.StringAtIndex(i);
					tagWdPartParam = new VarParameter<String>(tagWdPart);
					GetTagCode((short) refWdStart, (short) i,
							tagWdPartParam, tagPart, tagDetails, errorNum);
					tagWdPart = tagWdPartParam.Value;
					switch (errorNum.Value) {
					case 0:
						parenParam = new VarParameter<Boolean>(addParentheses);
						AddNewTag(new VarParameter<String>(tagWdPart),
								tagWd, parenParam);
						addParentheses = parenParam.Value;
						break;

					case 49:
					case 60:
						errorNum.Value = (short) 0;
						break;
					}/* case */
				}
			}
			/* while */
			if ((errorNum.Value == (short) 0) && (this.fIsGreek)) {
				// The details are upper-cased for the PART search and stay upper-cased unless the
				// extra pass fails and saveTagDetails is restored.
				saveTagDetails = tagDetails.Value;
				tagParam = new VarParameter<String>(tagDetails.Value);
				lanroRo.__Global.OTUpperString(tagParam, false);
				tagDetails.Value = tagParam.Value;
				thePos = (short)zenroVio.__Global.POS("PART", tagDetails.Value);
				if (thePos == 0) { // add a PART speech part if missing
					tagDetails.Value = zenroVio.__Global.CONCAT(new String[]{
							tagDetails.Value, " ", "PART"});
					tagWdPartParam = new VarParameter<String>(tagWdPart);
					// errorNum is 0 here, so the loop ran to its end and i equals fNSpeechParts,
					// the last part of speech.
					GetTagCode((short) refWdStart, (short) i,
							tagWdPartParam, tagPart, tagDetails, errorNum);
					tagWdPart = tagWdPartParam.Value;
					if (errorNum.Value == (short) 0) {
						parenParam = new VarParameter<Boolean>(addParentheses);
						AddNewTag(new VarParameter<String>(tagWdPart),
								tagWd, parenParam);
						addParentheses = parenParam.Value;
					} else {
						errorNum.Value = (short) 0;
						// restore save tags
						tagDetails.Value = saveTagDetails;
					}
				}
			}
			if (errorNum.Value == (short) 0) {
				if (op_Equality(tagWd.Value, "")) {
					errorNum.Value = (short) 49;
					tagPart.Value = tagDetails.Value;
					caltaNex.__Global.StripBlanks(tagPart);
				} else if (addParentheses) {
					tagWd.Value = zenroVio.__Global.CONCAT(new String[]{"(", tagWd.Value, ")"});
				}
			}
		}
	}
	/* CheckAllTags */

	public TProtoVersion fTheVersion; // the version
	public TCharArray fParseH; // array of the parse text items
	/**
	 * Advanced by the reading methods and compared against fParseLen to detect the end.
	 */
	public short fCPos; // current position in parse
	/**
	 * Moved by the readers and error checks to the position the current word or error concerns.
	 */
	public short fWdStart; // beginning of current word
	public short fParseLen; // stores the length of the parse array
	public boolean fIsGreek; // for Greek
	public short fBaseResID; // lowest resource ID for this module
	public boolean fIsUgaritic; // for Ugaritic
	public TStrArray fSpeechPart; // holds parts of speech
	/**
	 * Number of names in fSpeechPart, set once by the constructor and bounding every
	 * part-of-speech search.
	 */
	public short fNSpeechParts;
	public TStrArray fTagList; // holds tag items for a given part of speech
	/**
	 * Count passed to FindATag when searching fTagList; it is updated whenever the list is
	 * reloaded.
	 */
	public short fNTag; // N tags for a given part of speech
	public short fNTagOffset; // offset of the current tag list in the tag code characters
	/**
	 * Compared with fLastResID so that fTagList is reloaded only when the first list item's list
	 * is not the one loaded.
	 */
	public short fSaveResID; // resource ID of the list where the tag was found
	public short fLastResID; // resource ID of the list last loaded

	/**
	 * Returns the shared MetaClass instance for this type.
	 */
	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}
		
	/**
	 * Class-reference object: ActualType reports TTagParse, and new_ builds an instance from the
	 * constructor arguments.
	 */
	public static class MetaClass extends TObject.MetaClass {

		protected MetaClass() {}

		public static final MetaClass Instance = new MetaClass();

		@Override
		public Class ActualType() { return TTagParse.class; }

		public Object new_(TCharArray parseH, short cPos, short parseLen, boolean isGreek, boolean isUgaritic, TProtoVersion theVersion) {
			return new TTagParse(parseH, cPos, parseLen, isGreek, isUgaritic, theVersion);
		}
	}
}
