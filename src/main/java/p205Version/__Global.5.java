package p205Version;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

/**
 * Static lookups that turn a one-letter tag code into a small integer code. Every method writes
 * itemNum.Value on every path, and any letter it does not know gives 0.
 */
public class __Global {

  // Adjective Tag's Type 
  static void GetAdjectiveTagType (byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
    // The signed byte is widened to char, so bytes above 0x7F become values near 0xFFFF. They
    // match no case and give 0. Matching is case-sensitive, so 'P' also gives 0.
    switch ((char)aChar) {
      // The codes do not follow letter order ('s' is 2, 'c' is 7). Callers depend on the numbers,
      // not on the order of the cases.
      case 'p' : {
        itemNum.Value = 1;
        break;
      }
      case 'd' : {
        itemNum.Value = 3;
        break;
      }
      case 'f' : {
        itemNum.Value = 5;
        break;
      }
      case 'g' : {
        itemNum.Value = 4;
        break;
      }
      case 'i' : {
        itemNum.Value = 6;
        break;
      }
      case 'o' : {
        itemNum.Value = 8;
        break;
      }
      case 'n' : {
        itemNum.Value = 9;
        break;
      }
      case 'r' : {
        itemNum.Value = 10;
        break;
      }
      case 's' : {
        itemNum.Value = 2;
        break;
      }
      case 'v' : {
        itemNum.Value = 11;
        break;
      }
      case 'c' : {
        itemNum.Value = 7;
        break;
      }
      default :
        itemNum.Value = 0;
        break;
    }
  }

	/**
	 * Only 's' is recognised. Adjectives, adverbs and nouns all share this lookup for their style
	 * position.
	 */
	static void GetNounTagStyle (byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
		switch ((char)aChar) {
			case 's' : {
			  itemNum.Value = 1;
			  break;
			}
			default : {
			  itemNum.Value = 0;
			  break;
			}
		}
	}

  static void GetNounTagType (byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
    switch ((char)aChar) {
      case 'c' : {
        itemNum.Value = 1;
        break;
      }
      case 'p' : {
        itemNum.Value = 2;
        break;
      }
      default : {
        itemNum.Value = 0;
        break;
      }
    }
  }

	/**
	 * Yields 1 to 5. Letters not listed give 0.
	 */
	static void GetPrepositionCase (byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
		switch ((char)aChar) {
			case 'g' : {
			  itemNum.Value = 1;
			  break;
			}
			case 'd' : {
			  itemNum.Value = 2;
			  break;
			}
			case 'a' : {
			  itemNum.Value = 3;
			  break;
			}
			case 'n' : {
			  itemNum.Value = 4;
			  break;
			}
			case 'b' : {
			  itemNum.Value = 5;
			  break;
			}
			default : {
			  itemNum.Value = 0;
			  break;
			}
		}
	} 

/**
 * Yields 1 to 10 in case order. Here 'r' is 9 and 'h' is 10.
 */
static void GetParticleClass (byte aChar, @ValueTypeParameter VarParameter<Integer> itemNum) {
	switch ((char)aChar) {
		case 'a' : {
			itemNum.Value = 1;
			break;
		}
		case 'f' : {
			itemNum.Value = 2;
			break;
		}
		case 'g' : {
			itemNum.Value = 3;
			break;
		}
		case 'm' : {
			itemNum.Value = 4;
			break;
		}
		case 'n' : {
			itemNum.Value = 5;
			break;
		}
		case 'p' : {
			itemNum.Value = 6;
			break;
		}
		case 's' : {
			itemNum.Value = 7;
			break;
		}
		case 'u' : {
			itemNum.Value = 8;
			break;
		}
		case 'r' : {
			itemNum.Value = 9;
			break;
		}
		case 'h' : {
			itemNum.Value = 10;
			break;
		}
		default : {
			itemNum.Value = 0;
			break;
		}
	}
}

	/**
	 * charPos is 1-based. Position 0, or anything above 6, gives 0 whatever the letter.
	 */
	static void GetAdjectiveItem (byte aChar, short charPos, @ValueTypeParameter VarParameter<Integer> itemNum) {
		switch (charPos) {
			case 1 : { // Gender
			  GetTagGender( (byte)(aChar),  (itemNum));
			  break;
			}
			case 2 : { // Number
			  GetTagNumber( (byte)(aChar),  (itemNum));
			  break;
			}
			case 3 : { // Case
			  GetTagCase( (byte)(aChar),  (itemNum));
			  break;
			}
			case 4 : { // Degree
			  GetTagDegree( (byte)(aChar),  (itemNum));
			  break;
			}
			case 5 : { // Type
			  GetAdjectiveTagType( (byte)(aChar),  (itemNum));
			  break;
			}
      // Style sits at position 6 for adjectives, but at 5 for nouns and 2 for adverbs.
      case 6 : { // Style
        GetNounTagStyle( (byte)(aChar),  (itemNum));
        break;
      }
			default : {
			  itemNum.Value = 0;
			  break;
			}
		}
	}
	
	/**
	 * Only positions 1 and 2 carry meaning for adverbs.
	 */
	static void GetAdverbItem (byte aChar, short charPos, @ValueTypeParameter VarParameter<Integer> itemNum) {
		switch (charPos) {
			case 1 : { // Degree
			  GetTagDegree( (byte)(aChar), itemNum);
			  break;
			}
			case 2 : { // Style
			  GetNounTagStyle( (byte)(aChar), itemNum);
			  break;
			}
			default : {
			  itemNum.Value = 0;
			  break;
			}
		}
	}

	static void GetNounItem (byte aChar, short charPos, @ValueTypeParameter VarParameter<Integer> itemNum) {
		switch (charPos) {
			case 1 : { // Gender
			  GetTagGender( (byte)(aChar),  (itemNum));
			  break;
			}
			case 2 : { // Number
			  GetTagNumber( (byte)(aChar),  (itemNum));
			  break;
			}
			case 3 : { // Case
			  GetTagCase( (byte)(aChar),  (itemNum));
			  break;
			}
			case 4 : { // Type
			  GetNounTagType( (byte)(aChar),  (itemNum));
			  break;
			}
			case 5 : { // Style
			  GetNounTagStyle( (byte)(aChar),  (itemNum));
			  break;
			}
			default : {
			  itemNum.Value = 0;
			  break;
			}
		}
	}

  /**
   * The same letter means different things at each position. For example, 's' gives 2 at position
   * 1 but 18 at position 2.
   */
  static void GetConjunctionItem (byte aChar, short charPos, @ValueTypeParameter VarParameter<Integer> itemNum) {
    switch (charPos) {
      case 1 : {
        switch ((char)aChar) {
          case 'c' : 
            itemNum.Value = 1;
            break;
          case 's' :
            itemNum.Value = 2;
            break;
          default : {
            itemNum.Value = 0;
            break;
          }
        }
        break;
      }
      case 2 : 
        switch ((char)aChar) {
          case 'b' :
            itemNum.Value = 1;
            break;
          case 'c' :
            itemNum.Value = 2;
            break;
          case 'd' :
            itemNum.Value = 3;
            break;
          case 'g' :
            itemNum.Value = 4;
            break;
          case 'k' :
            itemNum.Value = 5;
            break;
          case 'q' :
            itemNum.Value = 6;
            break;
          case 'x' :
            itemNum.Value = 7;
            break;
          case 'v' :
            itemNum.Value = 8;
            break;
          case 'i' :
            itemNum.Value = 9;
            break;
          // No letter yields 10 or 13, so those codes never come out of this lookup.
          case 'a' :
            itemNum.Value = 11;
            break;
          case 'e' :
            itemNum.Value = 12;
            break;
          case 'l' :
            itemNum.Value = 14;
            break;
          case 'n' :
            itemNum.Value = 15;
            break;
          case 'p' :
            itemNum.Value = 16;
            break;
          case 'r' :
            itemNum.Value = 17;
            break;
          case 's' :
            itemNum.Value = 18;
            break;
          case 't' :
            itemNum.Value = 19;
            break;
          case 'j' :
            itemNum.Value = 20;
            break;
          case 'u' :
            itemNum.Value = 21;
            break;
          default : {
            itemNum.Value = 0;
            break;
          }
        }
        break;
      default : {
        itemNum.Value = 0;
        break;
      }
    }
  }

	/**
	 * Positions 1 and 2 are decoded here. Positions 3 to 5 reuse the shared gender, number and
	 * case lookups.
	 */
	static void GetPronounItem (byte aChar, short charPos, @ValueTypeParameter VarParameter<Integer> itemNum) {
		switch (charPos) {
			case 1 : {
				switch ((char)aChar) {
					case 'c' : {
					  itemNum.Value = 1;
					  break;
					}
					case 'd' : {
					  itemNum.Value = 2;
					  break;
					}
					case 'f' : {
					  itemNum.Value = 3;
					  break;
					}
					case 'g' : {
					  itemNum.Value = 4;
					  break;
					}
					case 'p' : {
					  itemNum.Value = 5;
					  break;
					}
					case 's' : {
					  itemNum.Value = 6;
					  break;
					}
					case 'l' : {
					  itemNum.Value = 7;
					  break;
					}
					case 'x' : {
					  itemNum.Value = 8;
					  break;
					}
					case 'r' : {
					  itemNum.Value = 9;
					  break;
					}
					default : {
					  itemNum.Value = 0;
					  break;
					}
				}
				break;
			}
			case 2 : {
        switch ((char)aChar) {
          // Digits '1' to '3' map to their own value. The letter codes start at 5, so 4 is never
          // produced.
          case '1' : {
            itemNum.Value = 1;
            break;
          }
          case '2' : {
            itemNum.Value = 2;
            break;
          }
          case '3' : {
            itemNum.Value = 3;
            break;
          }
          case 'a' : {
            itemNum.Value = 5;
            break;
          }
          case 's' : {
            itemNum.Value = 6;
            break;
          }
          case 'd' : {
            itemNum.Value = 7;
            break;
          }
          case 'f' : {
            itemNum.Value = 8;
            break;
          }
          case 'i' : {
            itemNum.Value = 9;
            break;
          }
          default : {
            itemNum.Value = 0;
            break;
          }
        }
        break;      
			}
			case 3 : { // Gender
			  GetTagGender( (byte)(aChar),  (itemNum));
			  break;
			}
			case 4 : { // Number
			  GetTagNumber( (byte)(aChar),  (itemNum));
			  break;
			}
			case 5 : { // Case
			  GetTagCase( (byte)(aChar),  (itemNum));
			  break;
			}
			default : {
			  itemNum.Value = 0;
			  break;
			}
		}
	}

}
