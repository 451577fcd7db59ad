/*
 * Rewrites an English noun into its plural by fixed spelling rules, testing the public field
 * inString and editing the word held in outString.Value. The irregular search swaps the whole word
 * from a list. The other searches test an ending with __Global.GetPluralOf$EndsIn or by reading
 * characters of inString. On a match they hand DELETE a start and a count worked out from the
 * word's length, then append a replacement with CONCAT. Each search reports a match through done.
 * The prefix, multi-prefix and knife searches never turn a true done back to false.
 */
package caltaNex;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

final class PluralSearch {

	/**
	 * The word being tested. Endings are matched here while the edits go to outString.Value, so a
	 * rewrite only fits when both hold the same word.
	 */
	public String inString;

	/**
	 * Matches the whole word against eight fixed pairs, so "goose" yields "geese". On a miss it
	 * sets done false and leaves outString untouched.
	 */
	public void GetPluralOf$IrregularSearch (VarParameter<String> outString, @ValueTypeParameter VarParameter<Boolean> done) {
		done.Value = true;
		if (Remobjects.Elements.System.__Global.op_Equality(inString, "ox")) {
			outString.Value = "oxen";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "criterion")) {
			outString.Value = "criteria";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "foot")) {
			outString.Value = "feet";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "goose")) {
			outString.Value = "geese";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "tooth")) {
			outString.Value = "teeth";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "cherub")) {
			outString.Value = "cherubim";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "seraph")) {
			outString.Value = "seraphim";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "die")) {
			outString.Value = "dice";
		}
		else {
			done.Value = false;
		}
	}

	// Picks the ending to look for, how many characters to drop and what to append
	public void GetPluralOf$PrefixSearch(short pluralType, VarParameter<String> outString, @ValueTypeParameter VarParameter<Boolean> done) {
	
			short numDel;
			String searchString = null;
			String replaceString = null;
	
			numDel = 0;
	
		// The switch keys on the code minus 2, so codes 2, 3, 4, 6, 8, 10, 12, 13, 18 and 19 each
		// pick one rule. The default branch tests the same raw codes. Any other code leaves
		// searchString null.
		switch (pluralType - 2) {
			case 0 :
				// For "woman" (length 5), numDel 2 gives DELETE a start of 4 and a count of 2, and
				// "en" is then appended.
				searchString = "man";
				numDel = 2;
				replaceString = "en";
				break;
			case 1 :
				searchString = "person";
				numDel = 4;
				replaceString = "ople";
				break;
			case 2 :
				searchString = "child";
				// With numDel 0 the start is length plus one and the count is 0, so "ren" is
				// simply appended to "child".
				numDel = 0;
				replaceString = "ren";
				break;
			case 4 :
				searchString = "ius";
				numDel = 2;
				replaceString = "i";
				break;
			case 6 :
				searchString = "bus";
				numDel = 1;
				replaceString = "ses";
				break;
			case 8 :
				searchString = "sis";
				numDel = 3;
				replaceString = "ses";
				break;
			case 10 :
				searchString = "staff";
				numDel = 2;
				replaceString = "ves";
				break;
			case 11 :
				searchString = "hive";
				numDel = 0;
				replaceString = "s";
				break;
			case 16 :
				searchString = "iz";
				numDel = 0;
				replaceString = "zes";
				break;
			case 17 :
				// Any word ending in s is matched and left as it is, apart from done being raised.
				searchString = "s";
				numDel = 0;
				replaceString = "";
				break;
			default :
				if (pluralType == 2) {
					searchString = "man";
					numDel = 2;
					replaceString = "en";
				}
				else if (pluralType == 3) {
					searchString = "person";
					numDel = 4;
					replaceString = "ople";
				}
				else if (pluralType == 4) {
					searchString = "child";
					numDel = 0;
					replaceString = "ren";
				}
				else if (pluralType == 6) {
					searchString = "ius";
					numDel = 2;
					replaceString = "i";
				}
				else if (pluralType == 8) {
					searchString = "bus";
					numDel = 1;
					replaceString = "ses";
				}
				else if (pluralType == 10) {
					searchString = "sis";
					numDel = 3;
					replaceString = "ses";
				}
				else if (pluralType == 12) {
					searchString = "staff";
					numDel = 2;
					replaceString = "ves";
				}
				else if (pluralType == 13) {
					searchString = "hive";
					numDel = 0;
					replaceString = "s";
				}
				else if (pluralType == 18) {
					searchString = "iz";
					numDel = 0;
					replaceString = "zes";
				}
				else if (pluralType == 19) {
					searchString = "s";
					numDel = 0;
					replaceString = "";
				}
				break;
			}
	  // With no match, done keeps its entry value and outString is left as it was.
	  if (__Global.GetPluralOf$EndsIn(inString, searchString)) {
	     done.Value = true;
	     VarParameter<String> tempVar = new VarParameter<String>(outString.Value);
	     zenroVio.__Global.DELETE(tempVar, outString.Value.length() - (numDel - 1), numDel);
	     outString.Value = tempVar.Value;
	     outString.Value = zenroVio.__Global.CONCAT(new String[]{outString.Value, replaceString});
	    }
	 
	}

	// Like the prefix search, but with several endings sharing one rewrite
	public void GetPluralOf$MultiPrefixSearch(short pluralType, VarParameter<String> outString, @ValueTypeParameter VarParameter<Boolean> done) {
	
			short i;
			short numSearch;
			// Only slots 1 to numSearch are filled, because the loop below raises i before it
			// reads.
			String[] searchStrings = new String[11];
			short numDel;
			String replaceString;
	
			numSearch = 0;
			numDel = 0;
			replaceString = "";
	
		// Codes 15, 16 and 17 arrive through the switch on the code minus 15. Codes 5, 7 and 9
		// arrive only through the default branch. Any other code leaves numSearch 0, so no ending
		// is tested.
		switch (pluralType - 15) {
			case 0 :
				// "index" (length 5) with numDel 2 gives a start of 4 and a count of 2 before
				// "ices" is appended.
				searchStrings[1] = "matrix";
				searchStrings[2] = "rtex";
				searchStrings[3] = "index";
				numSearch = 3;
				numDel = 2;
				replaceString = "ices";
				break;
			case 1 :
				searchStrings[1] = "x";
				searchStrings[2] = "ch";
				searchStrings[3] = "ss";
				searchStrings[4] = "sh";
				numSearch = 4;
				numDel = 0;
				replaceString = "es";
			
				break;
			case 2 :
				searchStrings[1] = "mouse";
				searchStrings[2] = "louse";
				numSearch = 2;
				numDel = 4;
				replaceString = "ice";
				break;
			default :
				if (pluralType == 5) {
					searchStrings[1] = "axis";
					searchStrings[2] = "testis";
					numSearch = 2;
					numDel = 2;
					replaceString = "es";
				}
				else if (pluralType == 7) {
					searchStrings[1] = "octopus";
					searchStrings[2] = "us";
					searchStrings[3] = "alias";
					searchStrings[4] = "buffalo";
					searchStrings[5] = "tomato";
					searchStrings[6] = "potato";
					searchStrings[7] = "hero";
					searchStrings[8] = "echo";
					numSearch = 8;
					numDel = 0;
					replaceString = "es";
				}
				else if (pluralType == 9) {
					searchStrings[1] = "ium";
					searchStrings[2] = "tum";
					searchStrings[3] = "trum";
					numSearch = 3;
					numDel = 2;
					replaceString = "a";
				}
				else if (pluralType == 15) {
					searchStrings[1] = "matrix";
					searchStrings[2] = "rtex";
					searchStrings[3] = "index";
					numSearch = 3;
					numDel = 2;
					replaceString = "ices";
				}
				else if (pluralType == 16) {
					searchStrings[1] = "x";
					searchStrings[2] = "ch";
					searchStrings[3] = "ss";
					searchStrings[4] = "sh";
					numSearch = 4;
					numDel = 0;
					replaceString = "es";
				}
				else if (pluralType == 17) {
					searchStrings[1] = "mouse";
					searchStrings[2] = "louse";
					numSearch = 2;
					numDel = 4;
					replaceString = "ice";
				}
				break;
			}
	  i = 0;
	  // The loop stops at the first ending that matches. If done is already true on entry, no
	  // ending is tested, yet the rewrite below still runs.
	  while ((i < numSearch) && (!done.Value)) {
	  		i = (short)(i+1);
	  		done.Value = __Global.GetPluralOf$EndsIn(inString, searchStrings[i]);
	    }
	  if (done.Value) {
	     VarParameter<String> tempVar = new VarParameter<String>(outString.Value);
	     zenroVio.__Global.DELETE(tempVar, outString.Value.length() - (numDel - 1), numDel);
	     outString.Value = tempVar.Value;
	     outString.Value = zenroVio.__Global.CONCAT(new String[]{outString.Value, replaceString});
	    }
	}

	//  KNIFE


	public void GetPluralOf$KnifeSearch(VarParameter<String> outString, @ValueTypeParameter VarParameter<Boolean> done) {
		short i;
		short numDel;
		String[] searchStrings = new String[5];

		numDel = 0;
		searchStrings[1] = "lf";
		searchStrings[2] = "rf";
		searchStrings[3] = "af";
		searchStrings[4] = "ef";
		// A word ending in fe is taken only when it is at least three letters long and the letter
		// before "fe" is not f. Then numDel 2 turns "knife" (start 4, count 2) into a stem for
		// "ves". A word ending in "ffe" is left unmatched, and the single-f endings are not tried
		// for it.
		if (__Global.GetPluralOf$EndsIn(inString, "fe")) {
			if ((inString.length() >= 3) && Remobjects.Elements.System.__Global.op_Inequality(Character.toString(inString.charAt
				(inString.length() - 3)), 'f')) {
				done.Value = true;
				numDel = 2;
			}
		}
		else {
			// Otherwise only the final f is dropped, so "wolf" (length 4) gives a start of 4 and a
			// count of 1 before "ves".
			i = 0;
			numDel = 1;
			while ((i < 4) && (!done.Value)) {
				i = (short)(i+1);
				done.Value = __Global.GetPluralOf$EndsIn(inString, searchStrings[i]);
			}
		}
		if (done.Value) {
			VarParameter<String> tempVar = new VarParameter<String>(outString.Value);
			zenroVio.__Global.DELETE(tempVar, outString.Value.length() - (numDel - 1), numDel);
			outString.Value = tempVar.Value;
			outString.Value = zenroVio.__Global.CONCAT(new String[]{outString.Value, "ves"});
		}
	}


	/**
	 * Matches a final y when the word ends in "quy" or the letter before the y is not a vowel or
	 * y. DELETE then gets a start equal to the length and a count of 1, and "ies" is appended, so
	 * "city" changes while "day" does not. An empty input, or the one-letter input "y", makes
	 * charAt throw StringIndexOutOfBoundsException.
	 */
	public void GetPluralOf$CitySearch(VarParameter<String> outString, @ValueTypeParameter VarParameter<Boolean> done) {
		if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(inString.charAt
			(inString.length() - 1)), 'y')) {
			// This assignment runs only on words longer than two letters and can turn a true done
			// to false. It lets "soliloquy" match even though u is a vowel.
			if (inString.length() > 2) {
				done.Value = __Global.GetPluralOf$EndsIn(inString, "quy");
			}
			if (!done.Value) {
				char theChar = inString.charAt(inString.length() - 1 - 1);
				done.Value = !(theChar == 'a' || theChar == 'e' || theChar == 'i' || theChar == 'o' || theChar == 'u'
					|| theChar == 'y');
			}
		}
		if (done.Value) {
			VarParameter<String> tempVar = new VarParameter<String>(outString.Value);
			zenroVio.__Global.DELETE(tempVar, outString.Value.length(), 1);
			outString.Value = tempVar.Value;
			outString.Value = zenroVio.__Global.CONCAT(new String[]{outString.Value, "ies"});
		}
	}
}
