/*
 * Turns an English plural in the public field inString back into a singular by editing
 * outString.Value. The irregular search swaps the whole word from a list of eight. The other
 * searches test endings with __Global.GetSingularOf$EndsIn or by reading characters of inString.
 * On a match they hand DELETE a start and a count worked out from the length, then append a
 * replacement with CONCAT. Codes 2 to 4 pick the same rule as on the plural side, but from 5 on
 * the numbering differs. The prefix, multi-prefix and knife searches never turn a true done back
 * to false.
 */
package caltaNex;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

final class SingularSearch {
	/**
	 * Endings are tested on this word while the edits go to outString.Value, so both must hold the
	 * same word for a rewrite to fit.
	 */
	public String inString;
	
	/**
	 * Uses the inverse of the plural list, so "teeth" yields "tooth". A miss sets done false
	 * without touching outString.
	 */
	public void GetSingularOf$IrregularSearch(VarParameter<String> outString, @ValueTypeParameter VarParameter<Boolean> done) {
		done.Value = true;
		if (Remobjects.Elements.System.__Global.op_Equality(inString, "oxen")) {
			outString.Value = "ox";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "criteria")) {
			outString.Value = "criterion";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "feet")) {
			outString.Value = "foot";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "geese")) {
			outString.Value = "goose";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "teeth")) {
			outString.Value = "tooth";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "cherubim")) {
			outString.Value = "cherub";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "seraphim")) {
			outString.Value = "seraph";
		}
		else if (Remobjects.Elements.System.__Global.op_Equality(inString, "dice")) {
			outString.Value = "die";
		}

		else {
			done.Value = false;
		}
	}

	// Picks the ending to look for, how many characters to drop and what to append
	public void GetSingularOf$PrefixSearch(short singularType, VarParameter<String> outString, @ValueTypeParameter VarParameter<Boolean> done) {
		short numDel;
		String searchString;
		String replaceString;

		searchString = null;
		numDel = 0;
		replaceString = null;

		// The switch keys on the code minus 2, so codes 2, 3, 4, 5, 7, 10, 11, 13, 17 and 18 each
		// pick one rule. Any other code leaves searchString null.
		switch (singularType - 2) {
		case 0 : //MEN
			searchString = "men";
			numDel = 2;
			replaceString = "an";
			break;
		case 1 : //PEOPLE
			// "people" (length 6) with numDel 4 gives a start of 3 and a count of 4, keeping "pe"
			// before "rson".
			searchString = "people";
			numDel = 4;
			replaceString = "rson";
			break;
		case 2 : //CHILDREN
			searchString = "children";
			numDel = 3;
			replaceString = "";
			break;
		case 3 : //ii
		    // "radii" (length 5) gives a start of 4 and a count of 2, and then "ius" is appended.
		    searchString = "ii";
		    numDel = 2;
		    replaceString = "ius";
		    break;
		case 5 : //BUSES
			searchString = "buses";
			numDel = 2;
			replaceString = "";
		 	break;
		case 8 : //STaves
		    searchString = "staves";
		    numDel = 3;
		    replaceString = "ff";
			break;
		case 9 : //HIVES
		    searchString = "hives";
		    numDel = 1;
		    replaceString = "";
		    break;
		case 11 : //matrices
		    // "matrices" (length 8) gives a start of 6 and a count of 3, and then "x" is appended.
		    searchString = "matrices";
		    numDel = 3;
		    replaceString = "x";
		    break;
		case 15 : //IZZES
			searchString = "izzes";
			numDel = 3;
			replaceString = "";
		    break;
		case 16 : //ss
			// This is the broadest rule: "cats" (length 4) gives a start of 4 and a count of 1.
			searchString = "s";
			numDel = 1;
			replaceString = "";
			 break;

		default : 
			if (singularType == 2) {
				searchString = "men";
				numDel = 2;
				replaceString = "an";
			}
			else if (singularType == 3) {
				searchString = "people";
				numDel = 4;
				replaceString = "rson";
			}
			else if (singularType == 4) {
				searchString = "children";
				numDel = 3;
				replaceString = "";
			}
			else if (singularType == 5) {
				searchString = "ii";
				numDel = 1;
				replaceString = "ius";
			}
			else if (singularType == 7) {
				searchString = "buses";
				numDel = 2;
				replaceString = "";
			}
			else if (singularType == 10) {
				searchString = "staves";
				numDel = 3;
				replaceString = "ff";
			}
			else if (singularType == 11) {
				searchString = "hives";
				numDel = 1;
				replaceString = "";
			}
			else if (singularType == 13) {
				searchString = "matrices";
				numDel = 3;
				replaceString = "x";
			}
			else if (singularType == 17) {
				searchString = "izzes";
				numDel = 3;
				replaceString = "";
			}
			else if (singularType == 18) {
				searchString = "s";
				numDel = 1;
				replaceString = "";
			}
			break;
		 }
		 if (__Global.GetSingularOf$EndsIn(inString, searchString)) {
		    done.Value = true;
		    VarParameter<String> tempVar = new VarParameter<String>(outString.Value);
		    zenroVio.__Global.DELETE(tempVar, outString.Value.length() - (numDel - 1), numDel);
		    outString.Value = tempVar.Value;
		    outString.Value = zenroVio.__Global.CONCAT(new String[]{outString.Value, replaceString});
		  }
	}


	// Like the prefix search, but with several endings sharing one rewrite
	public void GetSingularOf$MultiPrefixSearch(short singularType, VarParameter<String> outString, @ValueTypeParameter VarParameter<Boolean> done) {
	    short i;
	    short numSearch;
	    String[] searchStrings = new String[11];
	    short numDel;
	    String replaceString;
	
	    numSearch = 0;
	    numDel = 0;
	    replaceString = "";
	
		// Codes 14, 15 and 16 arrive through the switch on the code minus 14, and codes 6 and 8
		// only through the default branch. Any other code leaves numSearch 0, so nothing is
		// tested.
		switch (singularType - 14) {
		case 0 :
			// "vertices" (length 8) with numDel 4 gives a start of 5 and a count of 4, and then
			// "ex" is appended.
			searchStrings[1] = "rtices";
			searchStrings[2] = "indices";
			numSearch = 2;
			numDel = 4;
			replaceString = "ex";
			break;
		case 1 :
			searchStrings[1] = "xes";
			searchStrings[2] = "ches";
			searchStrings[3] = "sses";
			searchStrings[4] = "shes";
			numSearch = 4;
			numDel = 2;
			replaceString = "";
			break;
		case 2 :
			searchStrings[1] = "mice";
			searchStrings[2] = "lice";
			numSearch = 2;
			numDel = 3;
			replaceString = "ouse";
			break;
			
		default: {
			if (singularType == 6) {
				// Each ending here loses its final "es", so "octopuses" and "heroes" lose two
				// letters.
				searchStrings[1] = "octopuses";
				searchStrings[2] = "uses";
				searchStrings[3] = "aliases";
				searchStrings[4] = "buffaloes";
				searchStrings[5] = "tomatoes";
				searchStrings[6] = "potatoes";
				searchStrings[7] = "heroes";
				searchStrings[8] = "echoes";
				numSearch = 8;
				numDel = 2;
				replaceString = "";
				}
			else if (singularType == 8) {
				// "bacteria" (length 8) gives a start of 8 and a count of 1, and then "um" is
				// appended.
				searchStrings[1] = "ia";
				searchStrings[2] = "ta";
				searchStrings[3] = "tra";
				numSearch = 3;
				numDel = 1;
				replaceString = "um";
				}
			else if (singularType == 14) {
				searchStrings[1] = "rtices";
				searchStrings[2] = "indices";
				numSearch = 2;
				numDel = 4;
				replaceString = "ex";
				}
			else if (singularType == 15) {
				searchStrings[1] = "xes";
				searchStrings[2] = "ches";
				searchStrings[3] = "sses";
				searchStrings[4] = "shes";
				numSearch = 4;
				numDel = 2;
				replaceString = "";
				}
			else if (singularType == 16) {
				searchStrings[1] = "mice";
				searchStrings[2] = "lice";
				numSearch = 2;
				numDel = 3;
				replaceString = "ouse";
				}
		}
		    
	  }
	  i = 0;
	  // Slots 1 to numSearch are read because i is raised first. If done is true on entry, nothing
	  // is tested and the rewrite still runs.
	  while ((i < numSearch) && (!done.Value)) {
	  i = (short)(i+1);
	      done.Value = __Global.GetSingularOf$EndsIn(inString, searchStrings[i]);
	    }
	  if (done.Value) {
	      VarParameter<String> tempVar = new VarParameter<String>(outString.Value);
	      zenroVio.__Global.DELETE(tempVar, outString.Value.length() - (numDel - 1), numDel);
	      outString.Value = tempVar.Value;
	      outString.Value = zenroVio.__Global.CONCAT(new String[]{outString.Value, replaceString});
	    }
	}


	/**
	 * The four endings lves, rves, aves and eves take "f". "wolves" (length 6) gives DELETE a
	 * start of 4 and a count of 3. If done is true on entry, the loop is skipped and the rewrite
	 * runs with "f".
	 */
	public void GetSingularOf$KnifeSearch(VarParameter<String> outString, @ValueTypeParameter VarParameter<Boolean> done) {
	    short i;
	    String[] searchStrings = new String[5];
	    String replaceString;
	
	    replaceString = "f";
	    searchStrings[1] = "lves";
	    searchStrings[2] = "rves";
	    searchStrings[3] = "aves";
	    searchStrings[4] = "eves";
	    i = 0;
	    while ((i < 4) && (!done.Value)) {
	     i = (short)(i+1);
	     done.Value = __Global.GetSingularOf$EndsIn(inString, searchStrings[i]);
	    }
	  if (!done.Value) {
	     if (__Global.GetSingularOf$EndsIn(inString, "ves")) {
	        // Any other ves word longer than three letters takes "fe" unless the letter before
	        // "ves" is f or o. So "knives" is matched and "grooves" is not.
	        if ((inString.length() > 3) && Remobjects.Elements.System.__Global.op_Inequality(Character.toString(inString.charAt
	        (inString.length() - 4)), 'f')
	           && Remobjects.Elements.System.__Global.op_Inequality(Character.toString(inString.charAt
	           (inString.length() - 4)), 'o')) {
	           done.Value = true;
	           replaceString = "fe";
	        }
	     }
	   }
	  if (done.Value) {
	     VarParameter<String> tempVar = new VarParameter<String>(outString.Value);
	     zenroVio.__Global.DELETE(tempVar, outString.Value.length() - 2, 3);
	     outString.Value = tempVar.Value;
	     outString.Value = zenroVio.__Global.CONCAT(new String[]{outString.Value, replaceString});
	    }
	}


	/**
	 * Matches ies when the word ends in "quies" (tested only above five letters) or the letter
	 * before "ies" is not a vowel or y. For "cities" (length 6) the letter at index 2 is t, and
	 * DELETE gets a start of 4 and a count of 3 before "y" is appended. A bare "ies" makes charAt
	 * throw StringIndexOutOfBoundsException.
	 */
	public void GetSingularOf$CitySearch(VarParameter<String> outString, @ValueTypeParameter VarParameter<Boolean> done) {
		 short sLen;
		 sLen = (short) inString.length();
		 if (__Global.GetSingularOf$EndsIn(inString, "ies")) {
		    if (sLen > 5) {
		       done.Value = __Global.GetSingularOf$EndsIn(inString, "quies");
		      }
		    if (!done.Value) {
		       char theChar = inString.charAt(sLen - 3 - 1);
		       done.Value = !(theChar == 'a' || theChar == 'e' || theChar == 'i' || theChar == 'o' || theChar == 'u'
		          || theChar == 'y');
		      }
		   }
		 if (done.Value) {
		    VarParameter<String> tempVar = new VarParameter<String>(outString.Value);
		    zenroVio.__Global.DELETE(tempVar, outString.Value.length() - 2, 3);
		    outString.Value = tempVar.Value;
		    outString.Value = zenroVio.__Global.CONCAT(new String[]{outString.Value, "y"});
		   }
	}
}
