package p205Version;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {
    
	/**
	 * Maps one pronoun tag character at positions 1 to 5 to a resource ID and an item number. Any
	 * other position leaves both outputs as passed in. GetHebrewTagPart passes 0 for both, so such
	 * a position ends as an empty tag part.
	 */
	static void GetHebPronounInfo(byte aChar, short charPos, @ValueTypeParameter VarParameter<Short> resID, @ValueTypeParameter VarParameter<Integer> itemNum) {
		byte subAchar = 0;

		switch (charPos) {
			case 1:
				// position 1 additional information
				resID.Value = 6210;
				subAchar = aChar;
				// The helper writes through its own wrapper, so its result must be copied back
				// into itemNum afterwards. Every branch below repeats this copy-in, copy-out step.
				VarParameter<Integer> aCharRef0 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagPronounClass(subAchar, aCharRef0);
				itemNum.Value = aCharRef0.Value;
				break;
			case 2:
				// position 2 additional information
				resID.Value = 6203;
				subAchar = aChar;
				VarParameter<Integer> aCharRef1 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagPerson(subAchar, aCharRef1);
				itemNum.Value = aCharRef1.Value;
				break;
			case 3:
				// position 3 additional information
				resID.Value = 6214;
				subAchar = aChar;
				VarParameter<Integer> aCharRef2 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagGender(subAchar, aCharRef2);
				itemNum.Value = aCharRef2.Value;
				break;
			case 4:
				// position 4 additional information
				resID.Value = 6215;
				subAchar = aChar;
				VarParameter<Integer> aCharRef3 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagNumber(subAchar, aCharRef3);
				itemNum.Value = aCharRef3.Value;
				break;
			case 5:
				// position 5 additional information
				resID.Value = 6219;
				subAchar = aChar;
				VarParameter<Integer> aCharRef4 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagCase(subAchar, aCharRef4);
				itemNum.Value = aCharRef4.Value;
				break;
		}
	} // GetHebPronounInfo

	/**
	 * Every path assigns itemNum, so its incoming value is never read.
	 */
	static void GetHebrewTagSuffixOther(byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
		// maps the suffix code to its item number, 0 when unknown

		switch (aChar) {
			case 'e':
				itemNum.Value = 1;
				break;
			case 'm':
				itemNum.Value = 2;
				break;
			case 'w':
				itemNum.Value = 3;
				break;
			case 'y':
				itemNum.Value = 4;
				break;
			default:
				itemNum.Value = 0;
		}
	} // GetHebrewTagSuffixOther

	/**
	 * Same layout as the pronoun lookup, but with the suffix fields. Positions outside 1 to 5
	 * leave resID and itemNum as passed in.
	 */
	static void GetHebSuffixInfo(byte aChar, short charPos, @ValueTypeParameter VarParameter<Short> resID, @ValueTypeParameter VarParameter<Integer> itemNum) {
		byte subAchar = 0;;

		switch (charPos) {
			case 1:
				// position 1 additional information
				resID.Value = 6213;
				subAchar = aChar;
				VarParameter<Integer> aCharRef0 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagPerson(subAchar, aCharRef0);
				itemNum.Value = aCharRef0.Value;
				break;
			case 2:
				// position 2 additional information
				resID.Value = 6214;
				subAchar = aChar;
				VarParameter<Integer> aCharRef1 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagGender(subAchar, aCharRef1);
				itemNum.Value = aCharRef1.Value;
				break;
			case 3:
				// position 3 additional information
				resID.Value = 6202;
				subAchar = aChar;
				VarParameter<Integer> aCharRef2 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagNumber(subAchar, aCharRef2);
				itemNum.Value = aCharRef2.Value;
				break;
			case 4:
				// position 4 additional information
				resID.Value = 6217;
				subAchar = aChar;
				VarParameter<Integer> aCharRef3 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagSuffixOther(subAchar, aCharRef3);
				itemNum.Value = aCharRef3.Value;
				break;
			case 5:
				// position 5 additional information
				resID.Value = 6219;
				subAchar = aChar;
				VarParameter<Integer> aCharRef4 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagCase(subAchar, aCharRef4);
				itemNum.Value = aCharRef4.Value;
				break;
		}
	} // GetHebSuffixInfo

	static void GetHebrewTagOther(byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
		// maps the lexical class code to its item number, 0 when unknown

		switch (aChar) {
			case 'e':
				itemNum.Value = 3;
				break;
			case 'f':
				itemNum.Value = 4;
				break;
			case 'g':
				itemNum.Value = 5;
				break;
			case 'h':
				itemNum.Value = 9;
				break;
			case 'j':
				itemNum.Value = 1;
				break;
			case 'p':
				itemNum.Value = 10;
				break;
			case 'q':
				itemNum.Value = 11;
				break;
			case 's':
				itemNum.Value = 2;
				break;
			case 'u':
				itemNum.Value = 12;
				break;
			case 'v':
				itemNum.Value = 13;
				break;
			case 'x':
				itemNum.Value = 6;
				break;
			case 'y':
				itemNum.Value = 7;
				break;
			case 'z':
				itemNum.Value = 8;
				break;
			default:
				itemNum.Value = 0;
		}
	} // GetHebrewTagOther

	/**
	 * Positions 1 to 5 and 8 are fixed fields, and position 9 leaves both outputs unchanged.
	 * Positions 6, 7 and any other value go to the default branch, which chooses between the
	 * lexical class and the state.
	 */
	static void GetHebrewVerbInfo(byte aChar, byte verbAspect, short charPos, boolean isTransliterate, @ValueTypeParameter VarParameter<Short> resID, @ValueTypeParameter VarParameter<Integer> itemNum) {
		byte subAchar = 0;

		switch (charPos) {
			case 1:
				// position 1 additional information
				if (isTransliterate) {
					resID.Value = 6220;
				} else {
					resID.Value = 6206;
				}
				subAchar = aChar;
				VarParameter<Integer> aCharRef0 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagStem(subAchar, aCharRef0);
				itemNum.Value = aCharRef0.Value;
				break;
			case 2:
				// position 2 additional information
				resID.Value = 6207;
				subAchar = aChar;
				VarParameter<Integer> aCharRef1 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagAspect(subAchar, aCharRef1);
				itemNum.Value = aCharRef1.Value;
				break;
			case 3:
				// position 3 additional information
				resID.Value = 6203;
				subAchar = aChar;
				VarParameter<Integer> aCharRef2 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagPerson(subAchar, aCharRef2);
				itemNum.Value = aCharRef2.Value;
				break;
			case 4:
				// position 4 additional information
				resID.Value = 6214;
				subAchar = aChar;
				VarParameter<Integer> aCharRef3 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagGender(subAchar, aCharRef3);
				itemNum.Value = aCharRef3.Value;
				break;
			case 5:
				// position 5 additional information
				resID.Value = 6202;
				subAchar = aChar;
				VarParameter<Integer> aCharRef7 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagNumber(subAchar, aCharRef7);
				itemNum.Value = aCharRef7.Value;
				break;
			case 8:
				// position 8 additional information
				resID.Value = 6219;
				subAchar = aChar;
				VarParameter<Integer> aCharRef4 = new VarParameter<Integer>(itemNum.Value);
				GetHebrewTagCase(subAchar, aCharRef4);
				itemNum.Value = aCharRef4.Value;
				break;
			case 9:
				//at 9 return without any translation
				break;
			default:
				// any other position is either a lexical class or a state
				boolean isOtherClass = ((char) verbAspect == 'p') || ((char) verbAspect == 'i') ||
						((char) verbAspect == 'w');
				// The character is tested only when the aspect has not already marked an other
				// class. 'p', 'q', 'u' and 'v' are the codes that GetHebrewTagOther maps to items
				// 10 to 13.
				if (!isOtherClass) {
					isOtherClass = ((char) aChar == 'p') || ((char) aChar == 'q') || ((char) aChar == 'u') ||
							((char) aChar == 'v');
				}
				if (isOtherClass) {
					// Transliteration selects 6221 instead of 6208, as at position 1.
					if (isTransliterate) {
						resID.Value = 6221;
					} else {
						resID.Value = 6208;
					}
					subAchar = aChar;
					VarParameter<Integer> aCharRef5 = new VarParameter<Integer>(itemNum.Value);
					GetHebrewTagOther(subAchar, aCharRef5);
					itemNum.Value = aCharRef5.Value;
				} else {
					// The state table is the same with or without transliteration.
					resID.Value = 6204;
					subAchar = aChar;
					VarParameter<Integer> aCharRef6 = new VarParameter<Integer>(itemNum.Value);
					GetHebrewTagState(subAchar, aCharRef6);
					itemNum.Value = aCharRef6.Value;
				}
				break;
		}
	} // GetHebrewVerbInfo

    /**
     * Turns one tag character into its display text, or "" when nothing maps. A partSpeech of 3,
     * or any value not listed, leaves resID at 0 and so yields "". Each branch copies aChar and
     * charPos into locals before the call.
     */
    public static void GetHebrewTagPart(byte aChar, byte verbAspect, short charPos, short partSpeech, short abbrevType, boolean isTransliterate, VarParameter<String> tagPart) {
    
        short resID = 0;
        int itemNum = 0;
        
        switch (partSpeech) {
            case 1:
                // get the appropriate adjective's substitution strings from resource file
                {
                    byte subAchar = (byte) aChar;
                    short subCharPos = (short) charPos;
                    
                    // The wrappers are raw VarParameter, so the values read back need the casts to
                    // Short and Integer.
                    VarParameter resIDRef = new VarParameter<Short>(resID);
                    VarParameter itemNumRef = new VarParameter<Integer>(itemNum);
                    
                    GetHebAdjectiveInfo(subAchar, subCharPos, resIDRef, itemNumRef);
                    
                    resID = (Short) resIDRef.Value;
                    itemNum = (Integer) itemNumRef.Value;
                }
                break;
            case 2:
                {
                    byte subAchar = (byte) aChar;
                    short subCharPos = (short) charPos;
                    
                    VarParameter resIDRef = new VarParameter<Short>(resID);
                    VarParameter itemNumRef = new VarParameter<Integer>(itemNum);
                    
                    GetHebNounInfo(subAchar, subCharPos, resIDRef, itemNumRef);
                    
                    resID = (Short) resIDRef.Value;
                    itemNum = (Integer) itemNumRef.Value;
                }
                break;
            case 4:
                // For particles the resource ID is fixed here and charPos is ignored; only the
                // item number comes from the lookup.
                resID = 6211; // get the appropriate particle's part of speech from resource file
                {
                    byte subAchar = (byte) aChar;
                    
                    VarParameter itemNumRef = new VarParameter<Integer>(itemNum);
                    
                    GetHebrewTagParticle(subAchar, itemNumRef);
                    
                    itemNum = (Integer) itemNumRef.Value;
                }
                break;
            case 5:
                // get the appropriate pronoun's substitution strings from resource file
                {
                    byte subAchar = (byte) aChar;
                    short subCharPos = (short) charPos;
                
                    VarParameter resIDRef = new VarParameter<Short>(resID);
                    VarParameter itemNumRef = new VarParameter<Integer>(itemNum);
                
                    GetHebPronounInfo(subAchar, subCharPos, resIDRef, itemNumRef);
                
                    resID = (Short) resIDRef.Value;
                    itemNum = (Integer) itemNumRef.Value;

                }
                break;
            case 6:
                // get the appropriate suffix's substitution strings from resource file
                {
                    byte subAchar = (byte) aChar;
                    short subCharPos = (short) charPos;
                    
                    VarParameter resIDRef = new VarParameter<Short>(resID);
                    VarParameter itemNumRef = new VarParameter<Integer>(itemNum);

                    GetHebSuffixInfo(subAchar, subCharPos, resIDRef, itemNumRef);
                    
                    resID = (Short) resIDRef.Value;
                    itemNum = (Integer) itemNumRef.Value;

                }
                
                break;
            case 7:
                // get the appropriate verb's substitution strings from resource file
                {
                    byte subAchar = (byte) aChar;
                    byte subVerbAspect = (byte) verbAspect;
                    short subCharPos = (short) charPos;
                    
                    VarParameter resIDRef = new VarParameter<Short>(resID);
                    VarParameter itemNumRef = new VarParameter<Integer>(itemNum);

                    GetHebrewVerbInfo(subAchar, subVerbAspect, subCharPos, isTransliterate, resIDRef, itemNumRef);
                    
                    resID = (Short) resIDRef.Value;
                    itemNum = (Integer) itemNumRef.Value;
                
                }
                break;
        }
            
        // A zero in either value means no mapping. The resource lookup is then skipped, and the
        // result is "" rather than a lookup with item 0.
        if (resID == 0 || itemNum == 0) {
            tagPart.Value = "";
        } else {
            // the abbreviation type selects an offset resource ID
            switch ((short) abbrevType) {
                case 2:
                    resID = (short) (500 + resID);
                    break;
                case -1:
                    resID = (short) (700 + resID);
                    break;
            }
            
            // itemNum is narrowed to short here. The mappers in this file return at most 13.
            tagPart.Value = lanroRo.__Global.GetResourceString(resID, (short) itemNum);
        }
    }

    /**
     * The byte is switched against char labels, which works because these ASCII labels fit in a
     * byte. Any other byte value, including a negative one, falls to the default and gives 0.
     */
    static void GetTagGender(byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {

        switch (aChar) {
            case 'm':
                itemNum.Value = 1;
                break;
            case 'f':
                itemNum.Value = 2;
                break;
            case 'n':
                itemNum.Value = 3;
                break;
            default:
                itemNum.Value = 0;
        }
    } // GetTagGender

    static void GetTagNumber(byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {

        switch (aChar) {
            case 's':
                itemNum.Value = 1;
                break;
            case 'p':
                itemNum.Value = 2;
                break;
            case 'd':
                itemNum.Value = 3;
                break;
            default:
                itemNum.Value = 0;
        }
    } // GetTagNumber

    static void GetTagCase(byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {

        switch (aChar) {
            case 'n':
                itemNum.Value = 1;
                break;
            case 'g':
                itemNum.Value = 2;
                break;
            case 'd':
                itemNum.Value = 3;
                break;
            case 'a':
                itemNum.Value = 4;
                break;
            case 'v':
                itemNum.Value = 5;
                break;
            case 'b':
                itemNum.Value = 6;
                break;
            case 'l':
                itemNum.Value = 7;
                break;
            default:
                itemNum.Value = 0;
        }
    } // GetTagCase

    /**
     * The item numbers do not follow the letter order ('x' is 1, 'c' is 2, 's' is 3). They must
     * stay in step with the resource entries they select.
     */
    static void GetTagDegree(byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {

        switch (aChar) {
            case 's':
                itemNum.Value = 3;
                break;
            case 'c':
                itemNum.Value = 2;
                break;
            case 'x':
                itemNum.Value = 1;
                break;
            case 'n':
                itemNum.Value = 4;
                break;
            case 'p':
                itemNum.Value = 5;
                break;
            case 't':
                itemNum.Value = 6;
                break;
            case 'l':
                itemNum.Value = 7;
                break;
            case 'f':
                itemNum.Value = 8;
                break;
            case 'q':
                itemNum.Value = 9;
                break;
            case 'd':
                itemNum.Value = 10;
                break;
            case 'i':
                itemNum.Value = 11;
                break;
            case 'm':
                itemNum.Value = 12;
                break;
            default:
                itemNum.Value = 0;
        }
    } // GetTagDegree
}
