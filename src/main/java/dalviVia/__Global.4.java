package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p205Version.SyntaxWdRec;

public class __Global {

	/**
	 * Walks the brackets from the one GetInitBracketNum returns, tries a phrase match on each
	 * bracket whose type passes the typeChar filter, then always runs CheckNullPhrases; isHit is
	 * the final hitFound.
	 */
	static void CheckPhraseHit(VarParameter<ScanDataRec> scanInfo, int iWdIndex, int iPhraseTerm, VarParameter<NullCharRec> wasNullInfo, 
			VarParameter<SyntaxWdRec> theSyntax, TParseUnit theSubParseUnit, TWdSequence inWordSequence, VarParameter<SyntaxModifierRec> theModifiers,
			@ValueTypeParameter VarParameter<Boolean> isHit) {
    boolean phraseIsOK, priorPhraseOK, hitFound, simplePhraseDone;
    boolean phraseTypeFound;
    int bracketNum;
    short iBracket = 0;
    phraseIsOK = false;
    priorPhraseOK = false;
    hitFound = false;
    simplePhraseDone = false;
	// Each VarParameter wraps a value for a by-reference call, and the values are copied back
	// afterwards so the callee's changes reach these variables and the caller.
	VarParameter p1 = new VarParameter(scanInfo.Value);
	VarParameter p2 = new VarParameter(theSyntax.Value);
	VarParameter p3 = new VarParameter(iBracket);
    GetInitBracketNum(p1, iWdIndex, p2,	p3);
    scanInfo.Value = (ScanDataRec) p1.Value;
    theSyntax.Value = (SyntaxWdRec) p2.Value;
    iBracket = (short) p3.Value;
    bracketNum = iBracket;
    while (((bracketNum < theSyntax.Value.numBracket) && !simplePhraseDone)) {
        // Incrementing first makes bracketType[bracketNum - 1] the current bracket; the loop stops
        // at numBracket or once simplePhraseDone is set.
        bracketNum++;
        phraseIsOK = false;
        // typeChar '0' accepts S, P, C or A brackets, '1' to '4' accept only one of them (83, 80,
        // 67 and 65 are those letters), and any other typeChar matches no bracket.
        switch ((char) (theModifiers.Value.typeChar & 0xff)) {

            case '0':
                switch ((char) (theSyntax.Value.bracketType[bracketNum - 1] & 0xff)) {

                    case 'S':
                    case 'P':
                    case 'C':
                    case 'A':
                        phraseTypeFound = true;
                        break;
                    default:
                        phraseTypeFound = false;
                        break;
                }
                break;
            case '1':
                phraseTypeFound = theSyntax.Value.bracketType[bracketNum - 1] == 83;
                break;
            case '2':
                phraseTypeFound = theSyntax.Value.bracketType[bracketNum - 1] == 80;
                break;
            case '3':
                phraseTypeFound = theSyntax.Value.bracketType[bracketNum - 1] == 67;
                break;
            case '4':
                phraseTypeFound = theSyntax.Value.bracketType[bracketNum - 1] == 65;
                break;
            default:
                phraseTypeFound = false;
                break;
        }
        if (phraseTypeFound) {
            VarParameter p4 = new VarParameter(scanInfo.Value);
            VarParameter p5 = new VarParameter(theSyntax.Value);
            VarParameter p6 = new VarParameter(theModifiers.Value);
            VarParameter p7 = new VarParameter(phraseIsOK);
            VarParameter p8 = new VarParameter(priorPhraseOK);
            VarParameter p9 = new VarParameter(simplePhraseDone);
            VarParameter p10 = new VarParameter(hitFound);
            DoFindFhrase(p4, (short) bracketNum, (short) 0, (byte) 32, iWdIndex, iPhraseTerm, p5, theSubParseUnit, inWordSequence, p6, p7, p8, p9, p10);
            scanInfo.Value = (ScanDataRec) p4.Value;
            theSyntax.Value = (SyntaxWdRec) p5.Value;
            theModifiers.Value = (SyntaxModifierRec) p6.Value;
            phraseIsOK = (boolean) p7.Value;
            priorPhraseOK = (boolean) p8.Value;
            simplePhraseDone = (boolean) p9.Value;
            hitFound = (boolean) p10.Value;
        }
        // A bracket rejected by the filter leaves phraseIsOK false, so the next bracket sees no
        // prior phrase.
        priorPhraseOK = phraseIsOK;
    }
    VarParameter p11 = new VarParameter(scanInfo.Value);
    VarParameter p12 = new VarParameter(theSyntax.Value);
    VarParameter p13 = new VarParameter(theModifiers.Value);
    VarParameter p14 = new VarParameter(phraseIsOK);
    VarParameter p15 = new VarParameter(priorPhraseOK);
    VarParameter p16 = new VarParameter(simplePhraseDone);
    VarParameter p17 = new VarParameter(hitFound);
    CheckNullPhrases(p11, iWdIndex, iPhraseTerm, p12, theSubParseUnit, inWordSequence, p13, p14, p15, p16, p17);
    scanInfo.Value = (ScanDataRec) p11.Value;
    theSyntax.Value = (SyntaxWdRec) p12.Value;
    theModifiers.Value = (SyntaxModifierRec) p13.Value;
    phraseIsOK = (boolean) p14.Value;
    priorPhraseOK = (boolean) p15.Value;
    simplePhraseDone = (boolean) p16.Value;
    hitFound = (boolean) p17.Value;
    isHit.Value = hitFound;
    // The null char and its position are recorded only on a hit, narrowed to byte and short.
    if (isHit.Value && scanInfo.Value.wasNullTerm) {
        wasNullInfo.Value.wasNullChar = (byte) scanInfo.Value.theNullTerm;
        wasNullInfo.Value.nullCharPos = (short) scanInfo.Value.theNullCharPos;
    }
}

/**
 * Dispatches on theChar as set by FillSyntaxModifierRec; theSyntax is passed by value, so the
 * reassignments after each call stay local.
 */
static void CheckSyntaxWord(VarParameter<ScanDataRec> scanInfo, int iWdIndex, int iPhraseTerm,
									  VarParameter<NullCharRec> wasNullInfo, SyntaxWdRec theSyntax, TParseUnit theSubParseUnit,
									  TWdSequence inWordSequence, VarParameter<SyntaxModifierRec> theModifiers,
									  @ValueTypeParameter VarParameter<Boolean> isHit) {
    switch (theModifiers.Value.theChar) {

        case 'L':
            /* check for a clause hit */
            VarParameter p1 = new VarParameter(scanInfo.Value);
            VarParameter p2 = new VarParameter(wasNullInfo.Value);
            VarParameter p3 = new VarParameter(theSyntax);
            VarParameter p4 = new VarParameter(theModifiers.Value);
            VarParameter p5 = new VarParameter(isHit.Value);
            CheckClauseHit(p1, iWdIndex, iPhraseTerm, p2, p3, theSubParseUnit, inWordSequence, p4, p5);
            scanInfo.Value = (ScanDataRec) p1.Value;
            wasNullInfo.Value = (NullCharRec) p2.Value;
            theSyntax = (SyntaxWdRec) p3.Value;
            theModifiers.Value = (SyntaxModifierRec) p4.Value;
            isHit.Value = (boolean) p5.Value;
            break;
        case '_':
            /* check for a phrase hit */
            VarParameter p6 = new VarParameter(scanInfo.Value);
            VarParameter p7 = new VarParameter(wasNullInfo.Value);
            VarParameter p8 = new VarParameter(theSyntax);
            VarParameter p9 = new VarParameter(theModifiers.Value);
            VarParameter p10 = new VarParameter(isHit.Value);
            CheckPhraseHit(p6, iWdIndex, iPhraseTerm, p7, p8, theSubParseUnit, inWordSequence, p9, p10);
            scanInfo.Value = (ScanDataRec) p6.Value;
            wasNullInfo.Value = (NullCharRec) p7.Value;
            theSyntax = (SyntaxWdRec) p8.Value;
            theModifiers.Value = (SyntaxModifierRec) p9.Value;
            isHit.Value = (boolean) p10.Value;
            break;
        case '0':
            if (theModifiers.Value.typeChar == 48) { /* use full null type logic */
                VarParameter p11 = new VarParameter(theSyntax);
                VarParameter p12 = new VarParameter(wasNullInfo.Value);
                VarParameter p13 = new VarParameter(theModifiers.Value);
                VarParameter p14 = new VarParameter(isHit.Value);
                CheckHitsInNull(p11, inWordSequence, p12, p13, p14);
                theSyntax = (SyntaxWdRec) p11.Value;
                wasNullInfo.Value = (NullCharRec) p12.Value;
                theModifiers.Value = (SyntaxModifierRec) p13.Value;
                isHit.Value = (boolean) p14.Value;
            } else { /* use more simple null char logic */
                VarParameter p15 = new VarParameter(theSyntax);
                VarParameter p16 = new VarParameter(wasNullInfo.Value);
                // Only typeChar is passed on this path, so theModifiers is not updated here.
                byte p17 = (byte) (theModifiers.Value.typeChar);
                VarParameter p18 = new VarParameter(isHit.Value);
                CheckHitsInSimpleNulls(p15, p16, p17, p18);
                theSyntax = (SyntaxWdRec) p15.Value;
                wasNullInfo.Value = (NullCharRec) p16.Value;
                isHit.Value = (boolean) p18.Value;
            }
            break;
        case ' ':
        default:
            // With no brackets, isHit keeps the value passed in.
            if (theSyntax.numBracket > 0) { /* nope, check latest bracket */
                if (wasNullInfo.Value.wasNullChar != ' ') {
                    /* only check against the latest null */
                    VarParameter p23 = new VarParameter(theSyntax);
                    VarParameter p24 = new VarParameter(scanInfo.Value);
                    VarParameter p25 = new VarParameter(wasNullInfo.Value);
                    VarParameter p26 = new VarParameter(theModifiers.Value);
                    VarParameter p27 = new VarParameter(isHit.Value);
                    CheckHitCharInNull(p23, p24, p25, p26, (short) iWdIndex, p27);
                    theSyntax = (SyntaxWdRec) p23.Value;
                    scanInfo.Value = (ScanDataRec) p24.Value;
                    wasNullInfo.Value = (NullCharRec) p25.Value;
                    theModifiers.Value = (SyntaxModifierRec) p26.Value;
                    isHit.Value = (boolean) p27.Value;
                } else {
                    // With no latest null, a hit needs theChar to equal the type of the last
                    // bracket.
                    isHit.Value = theModifiers.Value.theChar == theSyntax.bracketType[theSyntax.numBracket - 1];
                }
                if (isHit.Value) { /* maybe check against compound detail */
                    switch (theModifiers.Value.compoundChar) {
                        /* true compound char */
                        case 49:
                            isHit.Value = !theSyntax.isCompoundTag;
                            break;
                        case 50:
                            isHit.Value = theSyntax.isCompoundTag;
                            break;
                        default:
                            break;
                    }
                }
            }
            break;
    }
}

static void FillSyntaxModifierRec(short theTerm, VarParameter<SyntaxModifierRec> theModifiers, @ValueTypeParameter VarParameter<Boolean> isSimpleSyntaxTerm) {
    short    saveTerm;
    boolean tempBool02;
    // Every field is reset so nothing from a previous term survives; compoundChar stays ' ' unless
    // a last digit is split off below.
    theModifiers.Value.syntaxIndex = 0;
    theModifiers.Value.typeChar = ' ';
    theModifiers.Value.clauseSyntaxChar = ' ';
    theModifiers.Value.speechChar = ' ';
    theModifiers.Value.compoundChar = ' ';
    theModifiers.Value.firstHitOnly = false;
    if (theTerm < -5000) { // isolate true compound bit
        saveTerm = theTerm;
        // Java integer division truncates toward zero, so -5031 becomes -5030 and compoundChar
        // gets -5030 + 48 + 5031 = 49 ('1'); -5032 gives 50 ('2'); -5001 becomes -5000 and is then
        // read as a _ term.
        theTerm = (short) ((int)theTerm / 10 * 10);
        if (theTerm != saveTerm) {
            theModifiers.Value.compoundChar = (byte) (char) (theTerm + 48 - saveTerm);
        }
    }
    switch (theTerm) {
        case -5030:
            theModifiers.Value.theChar = (byte) 83;
            break;
        case -5040:
            theModifiers.Value.theChar = (byte) 80;
            break;
        case -5050:
            theModifiers.Value.theChar = (byte) 67;
            break;
        case -5060:
            theModifiers.Value.theChar = (byte) 65;
            break;
        case -5070:
            theModifiers.Value.theChar = (byte) 70;
            break;
        case -5080:
            theModifiers.Value.theChar = (byte) 88;
            break;
        case -5090:
            theModifiers.Value.theChar = (byte) 86;
            break;
        case -5100:
            theModifiers.Value.theChar = (byte) 69;
            break;
        case -5110:
            theModifiers.Value.theChar = (byte) 68;
            break;
        case -5120:
        case -5130:
        case -5140:
            // All three null terms share theChar '0'; only typeChar tells them apart, and
            // CheckSyntaxWord uses the full null logic only for typeChar 48, which comes from
            // -5120.
            theModifiers.Value.theChar = (byte) 48;
            switch (theTerm) {
                case -5120:
                    theModifiers.Value.typeChar = (byte) 48;
                    break;
                case -5130:
                    theModifiers.Value.typeChar = (byte) 65;
                    break;
                case -5140:
                    theModifiers.Value.typeChar = (byte) 66;
                    break;
            }
            break;
        case -5150:
            theModifiers.Value.theChar = (byte) 85;
            break;
        default:
            if (theTerm >= -4000) { /* L type */
                theModifiers.Value.theChar = (byte) 76;
                // The offset is read digit by digit from the right: for -779 the offset is 3221,
                // units 1 gives clauseSyntaxChar '0', and the remaining 322 is even, so
                // firstHitOnly is false; the split below then gives speechChar '2' and typeChar
                // '1'.
                theTerm = (short) (theTerm + 4000);
                theModifiers.Value.clauseSyntaxChar = (byte) (char) (theTerm % 10 - 1 + 48);
                theTerm = (short) ((int)theTerm / 10);
                theModifiers.Value.firstHitOnly = jalreTor.__Global.odd(theTerm);
            } else if (theTerm >= -5000) { /* _ type */
                theModifiers.Value.theChar = (byte) 95;
                // Terms from -5000 to -4001 give an offset of 0 to 999 whose units digit sets
                // firstHitOnly; for -4779 the offset 221 is odd, so firstHitOnly is true, and
                // below speechChar and typeChar both become '1'.
                theTerm = (short) (theTerm + 5000);
                theModifiers.Value.firstHitOnly = jalreTor.__Global.odd(theTerm);
            } else { /* no characters */
                // Unlisted terms below -5000, such as -5010 or -5160, carry no characters, and the
                // digit split below is skipped for them.
                theModifiers.Value.theChar = (byte) 48;
            }
            if (theModifiers.Value.theChar != 48) {
                // Digits 1 to 9 map to '0' to '8'; a zero digit yields 47, one below '0'.
                theModifiers.Value.speechChar = (byte) (char) ((int)theTerm / 100 - 1 + 48); // delineate speech char type
                theTerm = (short) ((int) theTerm % 100);
                theModifiers.Value.typeChar = (byte) (char) ((int)theTerm / 10 - 1 + 48); // delineate char type
                theTerm = (short) ((int) theTerm % 10);
            }
            break;
    }
    tempBool02 = false;
    // L and _ terms end here as a single digit, and -5010 and -5020 stay above -5030, so only the
    // fixed codes and unlisted terms below them count as simple.
    if (theTerm <= -5030) {
        tempBool02 = true;
    }
    isSimpleSyntaxTerm.Value = tempBool02;
}
}
