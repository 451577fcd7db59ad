package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import dalneTo.TProgressDlg;

public class __Global {
   static void UpdateProgressInfo(int theUnit, VarParameter<ProgressInfoRec> theProgressInfo, boolean isMinorUpdate, @ValueTypeParameter VarParameter<Boolean> hasError) {
	   
	    if (theProgressInfo.Value.aDialog == null) {
	        // No dialog appears until more than 90 OTTickCount units have passed since
	        // initRefTime, so short runs never show one.
	        if (lanroRo.__Global.OTTickCount() > (theProgressInfo.Value.initRefTime + 90)) {
	            if (p001Global.__Global.gSearchWatchShown) {
                    lanroRo.__Global.OTInitCursor();
	            }
	            theProgressInfo.Value.aDialog = new TProgressDlg((short) 18, false);
	            // Progress is the unit count since saveRefUnit times 100, compared against
	            // progressRange; unit 250 with saveRefUnit 50 gives 20000.
	            theProgressInfo.Value.currentProgressVal = (theUnit - theProgressInfo.Value.saveRefUnit) * 100;
	            // A false result from LoopUpdateOK counts as a stop; it is kept in didStop so
	            // later calls return it even between samples.
	            hasError.Value = !(theProgressInfo.Value.aDialog.LoopUpdateOK(theProgressInfo.Value.currentProgressVal, theProgressInfo.Value.progressRange, true));
	            theProgressInfo.Value.didStop = hasError.Value;
	        }
	    } else {
	        hasError.Value = theProgressInfo.Value.didStop;
	        // majorProgressSample must not be zero, or the remainder throws ArithmeticException.
	        // The dialog is refreshed only when the units since saveRefUnit are an exact multiple
	        // of it and no stop has been seen. With saveRefUnit 50, sample 25 and unit 250, 200 %
	        // 25 = 0, so it updates.
	        long s = (theUnit - theProgressInfo.Value.saveRefUnit) % theProgressInfo.Value.majorProgressSample;
	        if (!((s != 0) || hasError.Value)) {
	            theProgressInfo.Value.currentProgressVal = (theUnit - theProgressInfo.Value.saveRefUnit) * 100;
	            hasError.Value = !(theProgressInfo.Value.aDialog.LoopUpdateOK(theProgressInfo.Value.currentProgressVal, theProgressInfo.Value.progressRange, false));
	            // inParse is expected to be a TFinalParse here; the stop result is also written to
	            // the root parse's document as fWasStopped.
	            TObject inParse = theProgressInfo.Value.inParse;
	            TFinalParse finalParse = inParse instanceof TFinalParse ? (TFinalParse) inParse : null;
	            finalParse.fRootParse.fFromDoc.fWasStopped = hasError.Value;
	            theProgressInfo.Value.didStop = hasError.Value;
	        }
	    }
	}
	
  	static void UpdateTagPunctuationFields(TTagSet theTagSet, @ValueTypeParameter VarParameter<Boolean> hasPunct) {
	    short i;
	    boolean planAhead;
		
	    i = 0;
	    planAhead = false;
	    // Stops at the first group whose fPunct is non-empty, leaving i as that group's 1-based
	    // number. For puncts "", ",", "" the field becomes 2; with no such group, or zero groups,
	    // it becomes 0.
	    while (((i < theTagSet.fNGroups) && (!planAhead))) {
	        ++i;
  	        planAhead = theTagSet.fTheTag_0Base[(i - 1)].fWdGroup.fPunct.length() > 0;
	    }
	    if (planAhead) {
	        theTagSet.fPunctField = i;
	    } else {
	        theTagSet.fPunctField = 0;
	    }
	    // hasPunct is only ever raised here, never cleared, so one flag can gather the result over
	    // many tag sets.
	    if (!(hasPunct.Value)) {
	        hasPunct.Value = planAhead;
	    }
	}
	
	static boolean HasPunctuationSearch(TProtoParseUnit theParse) {
	  	  
	    TTagSet     theTagSet;
	    TParseModifier     preModifier;
	    int        i;
	    int        iCnt;
	    boolean       hasPunct;
	    boolean       planAhead;
	    theTagSet = null;
	    preModifier = null;
	    hasPunct = false;
	    if (theParse.fFunction == null) {
	        // Every tag set is visited even after hasPunct is true, because each call also sets
	        // that set's fPunctField; stopping early would leave later fields not updated. Each
	        // term is cast to TTagSet, so any other term type throws ClassCastException.
	        for ( i = 1 , iCnt=theParse.fWdSequence.getfNTerms()+1; i <  iCnt; i++) {
	        	theTagSet = (TTagSet)(theParse.fWdSequence.fTerms.get(i-1));
	        	VarParameter<Boolean> p = new VarParameter<Boolean>(hasPunct);
	            UpdateTagPunctuationFields(theTagSet, p);
	            hasPunct = p.Value;
	        }
	        for ( i = 1 , iCnt=theParse.fWdSequence.getfNModifiers()+1; i <  iCnt; i++) {
	            theTagSet = null;
	            if (theParse.fWdSequence.fModifiers.get(i-1).fIsPrePostModifier) {
	                preModifier = theParse.fWdSequence.fModifiers.get(i-1);
	                TPrePostModifier prePostModifier = preModifier instanceof TPrePostModifier ? (TPrePostModifier) preModifier : null;
	                theTagSet = prePostModifier.fTagSet;
	                
	            } else if ((theParse.fWdSequence.fModifiers.get(i-1).fFromGram != null) && (theParse.fWdSequence.fModifiers.get(i-1).fFromGram.fGramType == 102)) {
	                TParseModifier modifier = theParse.fWdSequence.fModifiers.get(i-1);
	                TInterModifier interModifier = modifier instanceof TInterModifier ? (TInterModifier) modifier : null;
	                theTagSet = interModifier.fTagSet;
	            }
	            if (theTagSet != null) {
	            	VarParameter<Boolean> p = new VarParameter<Boolean>(hasPunct);
	                UpdateTagPunctuationFields(theTagSet, p);
	                hasPunct = p.Value;
	            }
	        }
	    } else {
	        planAhead = false;
	        if (theParse.fSubParse1 != null) {
	            planAhead = HasPunctuationSearch(theParse.fSubParse1);
	        }
	        if (!(hasPunct)) {
	            hasPunct = planAhead;
	        }
	        planAhead = false;
	        // The second subparse is searched even when the first already found punctuation, for
	        // the same reason: fields in both subtrees must be set.
	        if (theParse.fSubParse2 != null) {
	            planAhead = HasPunctuationSearch(theParse.fSubParse2);
	        }
	        if (!(hasPunct)) {
	            hasPunct = planAhead;
	        }
	        
	    }
	    return hasPunct;
	}
	
	static void InitTempWdSequence(VarParameter<ScanDataRec> scanInfo, TParseUnit theParse) {
	  
	    int        i;
	    int        iCnt;
	    if (theParse.fFunction == null) {
	        for ( i = 1 , iCnt=theParse.fWdSequence.getfNTerms()+1; i <  iCnt; i++) {
	            // Only terms that carry a sub-parse unit get a temporary word sequence saved, and
	            // saveTempWdSequences is set only if at least one such term exists.
	            if (theParse.fWdSequence.fTerms.get(i-1).fSubParseUnit != null) {
	            	// The record goes through a fresh VarParameter and is copied back, so a
	            	// replacement made by the callee reaches the caller's scanInfo.
	            	VarParameter<ScanDataRec> s = new VarParameter<ScanDataRec>(scanInfo.Value);
	            	SaveTempWdSequence(s, theParse.fWdSequence.fTerms.get(i-1).fSubParseUnit.fWdSequence, theParse.fWdSequence);
	            	scanInfo.Value =s.Value;
	                scanInfo.Value.saveTempWdSequences = true;
	            }
	        }
	    } else {
	    	VarParameter<ScanDataRec> s = new VarParameter<ScanDataRec>(scanInfo.Value);
	    	// Both subparses are expected to be TParseUnit instances.
	    	InitTempWdSequence(s, theParse.fSubParse1 instanceof TParseUnit ? (TParseUnit) theParse.fSubParse1 : null);
        	scanInfo.Value = s.Value;
        	
        	VarParameter<ScanDataRec> s1 = new VarParameter<ScanDataRec>(scanInfo.Value);
        	InitTempWdSequence(s1, theParse.fSubParse2 instanceof TParseUnit ? (TParseUnit) theParse.fSubParse2 : null);
        	scanInfo.Value = s1.Value;
	    }
	}
	
	/**
	 * Maps an agreement item to a character position within a tag for the given part-of-speech
	 * code; 0 means no position, and every unlisted code or item yields 0.
	 */
	public static void GetTagCharPos(short agreeItem, byte partOfSpeech, @ValueTypeParameter VarParameter<Short> charPos, boolean isParticiple) {
	    switch (partOfSpeech) {
	        case 77:
	        case 80:
	            if (agreeItem == 3) {
	                charPos.Value = (short) 2;
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        case 78:
	            // The <= 3 tests have no lower bound, so item 0 maps to 1 here. Item 2 gives 3, 9
	            // gives 5, 11 gives 6.
	            if (agreeItem <= 3) {
	                charPos.Value = (short) (agreeItem + 1);
	            } else if (agreeItem == 9) {
	                charPos.Value = (short) 5;
	            } else if (agreeItem == 11) {
	                charPos.Value = (short) 6;
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        case 79:
	            // Items 9 and 10 map to 2 and 3; items up to 3 move up by 3, so 1 gives 4 and 3
	            // gives 6.
	            if ((agreeItem >= 9) && (agreeItem <= 10)) {
	                charPos.Value = (short) ((agreeItem + 2) - 9);
	            } else {
	                if (agreeItem <= 3) {
	                    charPos.Value = (short) (agreeItem + 3);
	                } else {
	                    charPos.Value = (short) 0;
	                }
	            }
	            break;
	        case 86:
	            // isParticiple matters only for items 1 to 3; items 6, 7 and 8 map to 4, 5 and 6.
	            switch (agreeItem) {
	                case 1:
	                    if (isParticiple) {
	                        charPos.Value = (short) 7;
	                    } else {
	                        charPos.Value = (short) 0;
	                    }
	                    break;
	                case 2:
	                    if (isParticiple) {
	                        charPos.Value = (short) 8;
	                    } else {
	                        charPos.Value = (short) 3;
	                    }
	                    break;
	                case 3:
	                    if (isParticiple) {
	                        charPos.Value = (short) 9;
	                    } else {
	                        charPos.Value = (short) 0;
	                    }
	                    break;
	                case 5:
	                    charPos.Value = (short) 2;
	                    break;
	                case 6:
	                case 7:
	                case 8:
	                    charPos.Value = (short)(agreeItem - 2);
	                    break;
	                default:
	                    charPos.Value = (short) 0;
	                    break;
	            }
	            break;
	        case 65:
	            if (agreeItem <= 3) {
	                charPos.Value = (short) (agreeItem + 1);
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        case 66:
	        case 84:
	            if (agreeItem == 9) {
	                charPos.Value = (short) 2;
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        case 67:
	            if ((agreeItem >= 9) && (agreeItem <= 10)) {
	                charPos.Value = (short) ((agreeItem + 2) - 9);
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        
	        case 74:
	            if (agreeItem <= 4) {
	                charPos.Value = (short)(agreeItem + 1);
	            } else if (agreeItem == 9) {
	                charPos.Value = (short) 6;
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        
	        default:
	            charPos.Value = (short) 0;
	            break;
	    }
	}
	
	/**
	 * Same contract as GetTagCharPos for Hebrew tags; verbAspect is read only for code 86, and 0
	 * again means no position.
	 */
	public static void GetHebrewTagCharPos(short agreeItem, byte partOfSpeech, byte verbAspect, @ValueTypeParameter VarParameter<Short> charPos) {
	    switch (partOfSpeech) {
	        case 65:
	            if (agreeItem <= 2) {
	                charPos.Value = (short)(agreeItem + 1);
	            } else if (agreeItem == 4) {
	                charPos.Value = (short) 4;
	            } else if (agreeItem == 5) {
	                charPos.Value = (short) 5;
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        case 78:
	            switch (agreeItem) {
	                case 1:
	                case 2:
	                    charPos.Value = (short) (agreeItem + 2);
	                    break;
	                case 4:
	                    charPos.Value = (short) 5;
	                    break;
	                case 5:
	                    charPos.Value = (short) 2;
	                    break;
	                default:
	                    charPos.Value = (short) 0;
	                    break;
	            }
	            break;
	        case 79:
	            switch (agreeItem) {
	                case 1:
	                case 2:
	                    charPos.Value = (short) (agreeItem + 3);
	                    break;
	                case 3:
	                    charPos.Value= (short) 3;
	                    break;
	                case 5:
	                    charPos.Value = (short) 2;
	                    break;
	                default:
	                    charPos.Value= (short) 0;
	                    break;
	            }
	            break;
	        case 80:
	            if (agreeItem == 5) {
	                charPos.Value = (short) 2;
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        case 83:
	            switch (agreeItem) {
	                case 1:
	                case 2:
	                    charPos.Value = (short) (agreeItem + 2);
	                    break;
	                case 3:
	                    charPos.Value = (short) 2;
	                    break;
	                case 5:
	                    charPos.Value = (short) 5;
	                    break;
	                default:
	                    charPos.Value = (short) 0;
	                    break;
	            }
	            break;
	        case 86:
	            // Items 1 and 2 yield a position only when verbAspect is neither 99 nor 97; items
	            // 3 and 8 only for 105, 112 or 119; item 4 only for 115 or 116.
	            switch (agreeItem) {
	                case 1:
	                    if (verbAspect == 99 || verbAspect == 97) {
	                        charPos.Value = (short) 0;
	                    } else {
	                        charPos.Value = (short) 5;
	                    }
	                    break;
	                case 2:
	                    if (verbAspect == 99 || verbAspect == 97) {
	                        charPos.Value = (short) 0;
	                    } else {
	                        charPos.Value = (short) 6;
	                    }
	                    break;
	                case 3:
	                    if (verbAspect == 105 || verbAspect == 112 || verbAspect == 119) {
	                        charPos.Value = (short) 4;
	                    } else {
	                        charPos.Value = (short) 0;
	                    }
	                    break;
	                case 4:
	                    if (verbAspect == 115 || verbAspect == 116) {
	                        charPos.Value = (short) 7;
	                    } else {
	                        charPos.Value = (short) 0;
	                    }
	                    break;
	                case 6:
	                    charPos.Value = (short) 2;
	                    break;
	                case 7:
	                    charPos.Value = (short) 3;
	                    break;
	                case 8:
	                    if (verbAspect == 105 || verbAspect == 112 || verbAspect == 119) {
	                        charPos.Value = (short) 7;
	                    } else {
	                        charPos.Value = (short) 0;
	                    }
	                    break;
	                default:
	                    charPos.Value = (short) 0;
	                    break;
	            }
	            break;
	        
	        default:
	            charPos.Value = (short) 0;
	            break;
	    }
	}	
			
	static void FixKeyNumCase(VarParameter<String> sWord) {
	 
	    int i;
	    int iCnt;
	    byte theChar;
	    byte[] myCharByteArray;
	    
	    myCharByteArray=zenroVio.__Global.StrToPureByteArray(sWord.Value,sWord.Value.length());
	    for ( i = 1 , iCnt=(short)(myCharByteArray.length)+1; i <  iCnt; i++) {
	        theChar = (byte)myCharByteArray[i-1];
	        // lower-case ASCII letters a..z become upper case
	        boolean kk=((theChar & 0x00FF)-128) >= -31 && (((theChar & 0x00FF)-128)) <= -6;
	        if (kk) {
	            // Subtracting 32 moves the letter to upper case, e.g. 113 'q' becomes 81 'Q';
	            // bytes 128 and above are never changed.
	            theChar = (byte)((theChar & 0x00FF)-32);
	            myCharByteArray[i-1] =theChar ;
	        }
	    }
	    sWord.Value =zenroVio.__Global.SetStringFromCharByteArray( myCharByteArray);
	}
	
	static boolean IsKeyNumber(byte theChar) {
	  
	    boolean isOK;
	    // Accepts byte codes 48 to 57, the ASCII digits, as well as '*' and '?'.
	    isOK = (theChar & 0x00FF)-128 >= -80 && ((theChar & 0x00FF)-128) <= -71;
	    if (!(isOK)) {
	        isOK = (char)theChar == '*' || (char)theChar== '?';
	    }
	    return isOK;
	}
	
	static void FindNextNumber(@ValueTypeParameter VarParameter<Short> iChar, VarParameter<String> sWord) {
	  
	    boolean isNumber;
	    isNumber = false;
	    // iChar is a 1-based position; the scan runs backward from the character before it down to
	    // position 1. On a hit iChar ends just after the key number, so for "ab3cd" starting at 5
	    // it becomes 4. With no hit it ends at 1, or stays put if already 1 or less, while a hit
	    // at position 1 gives 2.
	    while ((iChar.Value > 1) && (!(isNumber))) {
	        iChar.Value--;
	        isNumber = IsKeyNumber((byte)sWord.Value.charAt(iChar.Value-1));
	    }
	    if (isNumber) {
	        iChar.Value++;
	    }
	}
	
}
