package p205Version;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;
import lanroRo.TLongIntArray;
import evvoVio.TProtoWordList;
import evvoVio.TWdGroup;

/**
 * Static helpers for building parse-window word strings, appending lexical roots and
 * transliterating Greek, Hebrew, Syriac and Arabic words.
 */
public class __Global
{
    /**
     * Root indexes read by AppendRoot; a null index means no root is appended for that language.
     */
    public static TRoot gGreekRoot,
                        gHebrewRoot;

    /**
     * Fills sWord with the display string of entry wordNum in wordsH. tagType picks the list: 1
     * for tags, 2 for the lexicon, anything else for words. When the code marks a variant, the
     * entry right after it is shown instead.
     */
    public static void GetParseWordCheckVariants(TVersion theVersion, TLongIntArray wordsH, short tagType, short tagDisplay, int wordNum, boolean isHebrew, boolean suppressRoot, boolean isParseWindow, VarParameter<String> sWord)
    {
        boolean         isPunct,
                        isVariant;
        TProtoWordList  theWdList;
        int             nWords;
        short           wdCode;

        isPunct = false;
        isVariant = false;

        sWord.Value = "";

        switch (tagType)
        {
            case 1:
                theWdList = (TProtoWordList) theVersion.fTagList;
                break;
            case 2:
                theWdList = (TProtoWordList) theVersion.fLexList;
                break;
            default:
                theWdList = (TProtoWordList) theVersion.fWordList;
                break;
        }

        nWords = theWdList.getfNWords();

        // Only the low 16 bits of the entry are kept as the code.
        wdCode = (short) wordsH.LongIntAtIndex(wordNum);

        VarParameter<Boolean> tempPunct = new VarParameter<Boolean>(isPunct);
        VarParameter<Boolean> tempVariant = new VarParameter<Boolean>(isVariant);
        // Only the variant flag is used here; the returned number and the punctuation flag are
        // ignored.
        GetActualWdNum( nWords, wdCode, tempPunct, tempVariant );	// get potentially variant tag data
        isVariant = tempVariant.Value;
        if (isVariant)
            wordNum = wordNum + 1;							// always use string from the variant, not the base form

        VarParameter<String> tempVar = new VarParameter<String>((String) sWord.Value);
        GetParseWord( theVersion, wordsH, (short) tagType, (short) tagDisplay, wordNum, isHebrew, suppressRoot, isParseWindow, tempVar);
        sWord.Value = tempVar.Value;
    }


    /**
     * For Greek (2) or Hebrew (3) with a loaded root index, appends the root of lemma sLex to it.
     * sLex is left unchanged for other languages, when no lemma matches, or when the root equals
     * the lemma.
     */
    public static void AppendRoot(short theLanguage, VarParameter<String> sLex, boolean isParseWindow)
    {
        final String kNotFoundLabel = "";

        TRoot           lexIndexRoot;
        TWdGroup        tempWdGroup;
        String          testLemma,
                        sRoot;
        TProtoWordList  fLemmaList;
        boolean         ident;
        int             theWord,
                        wdPos;
        byte            spacerChar;

        ident = false;

        wdPos = 0;

        sRoot = null;

        // The spacer between lemma and root is a space in the parse window and a tab elsewhere.
        if (isParseWindow)
            spacerChar = ' ';
        else
            spacerChar = 9;		// tab

        lexIndexRoot = null;
        switch (theLanguage)
        {
            case 2:		// Greek
                lexIndexRoot = gGreekRoot;
                break;

            case 3:		// Hebrew
                lexIndexRoot = gHebrewRoot;
                break;
        }
        if (lexIndexRoot != null)
        {
            tempWdGroup = new TWdGroup();
            testLemma = sLex.Value;

            fLemmaList = (TProtoWordList) lexIndexRoot.fLemmaList;
            VarParameter<String> tempLemma = new VarParameter<String>(testLemma);
            VarParameter<Integer> tempPos = new VarParameter<Integer>(wdPos);
            VarParameter<Boolean> tempIdent = new VarParameter<Boolean>(ident);
            fLemmaList.GetSimpleWordGroup(true, tempLemma, tempWdGroup, tempPos, tempIdent);	// see if Lit always works
            testLemma = tempLemma.Value;
            wdPos = tempPos.Value;
            ident = tempIdent.Value;
            // The retry's position and identity outputs are discarded; only the word group it
            // fills is used.
            if (!ident)
                fLemmaList.GetSimpleWordGroup(false, new VarParameter<String>(testLemma), tempWdGroup, new VarParameter<Integer>(wdPos), new VarParameter<Boolean>(ident));	// try Lit on failure

            if (tempWdGroup.getfNWords() > 0)
            {
                // Word groups are indexed from 1.
                theWord = tempWdGroup.fWords.LongIntAtIndex(1);		// take the first lemma word
                lexIndexRoot.fLemmaRoots.fDontConvertFromMacRoman = true;	// roots are not converted from MacRoman
                VarParameter<String> tempVar = new VarParameter<String>(sRoot);
                lexIndexRoot.fLemmaRoots.GetBasicWord(theWord, tempVar);
                sRoot = tempVar.Value;
                if (!Remobjects.Elements.System.__Global.op_Equality(sRoot, sLex.Value))	// are the strings different?
                {
                    if (!Remobjects.Elements.System.__Global.op_Equality(sRoot, kNotFoundLabel))
                    {
                        if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sRoot.charAt(sRoot.length() - 1)), '\t'))
                        {					// remove tab
                            VarParameter<String> tempVar2 = new VarParameter<String>(sRoot);
                            // DELETE positions are 1-based, so position length removes the last
                            // character.
                            zenroVio.__Global.DELETE(tempVar2, sRoot.length(), 1);
                            sRoot = tempVar2.Value;
                        }
                    }

                    // With lemma L and root R, Greek gives "L<spacer>(R)". Hebrew in the parse
                    // window gives "L<spacer>)R(" with the parentheses reversed. Hebrew elsewhere
                    // puts the root first, as ")R(<tab>L".
                    if (theLanguage == 2)	// Greek
                        sLex.Value = zenroVio.__Global.CONCAT(new String[]{sLex.Value, Character.toString((char)spacerChar), "(", sRoot, ")"});
                    else				// Hebrew
                    {
                        if (isParseWindow)
                            sLex.Value = zenroVio.__Global.CONCAT(new String[]{sLex.Value, Character.toString((char)spacerChar), ")", sRoot, "("});
                        else				// Hebrew root
                            sLex.Value = zenroVio.__Global.CONCAT(new String[]{")", sRoot, "(", Character.toString((char)spacerChar), sLex.Value});
                    }
                }
            }
            // The group is created and freed only when a root index exists.
            tempWdGroup.Free();
        }
    }


    /**
     * Maps a stored word code to a word number and flags. Negative codes clear both flags. With
     * more than 32500 words they map above 32500 (-5 gives 32505); otherwise they map to their
     * magnitude (-5 gives 5).
     */
    public static int GetActualWdNum(int maxWords, short wdNum, @ValueTypeParameter VarParameter<Boolean> isPunct, @ValueTypeParameter VarParameter<Boolean> isVariant)
    {
        int nLong;

        nLong = wdNum;
        if (wdNum < 0)	// is negative?
        {
            isPunct.Value = false;
            isVariant.Value = false;

            if (maxWords > 32500)			// are we looking for implied spaces after?
                nLong = 32500 - nLong;		// then make them positive, above 32500
            else
                nLong = zenroVio.__Global.ABS(nLong);
        }
        else
        {
            // Positive codes above 32500 count as punctuation. 32767, the largest short, is also
            // the variant marker, so a variant is always flagged as punctuation too.
            isPunct.Value = (wdNum > 32500);
            isVariant.Value = (wdNum == 32767);
        }

        return nLong;
    }


    /**
     * Moves the 'h' at 1-based position startChar leftward past the run of ASCII letters before
     * it, so "aeh" from 3 becomes "hae". startChar must be at least 2. Once an uppercase letter is
     * passed it is lowercased, and the 'h' is written as 'H' from then on, so "Aeh" becomes "Hae".
     */
    static void MoveRoughBreathing(VarParameter<TCharArray> newWord, int startChar)
    {
        byte tempChar;
        int iChar;
        boolean done;
        boolean wasUpperCase;

        wasUpperCase = false;
        iChar = startChar;
        done = false;
        do
        {
            tempChar = newWord.Value.CharAtIndex(iChar - 1 - 1);			// save prior char
            if (wasUpperCase)
                newWord.Value.SetCharAtIndex((byte) 'H', iChar - 1 - 1);		// take on "H" or "h"
            else
                newWord.Value.SetCharAtIndex((byte) 'h', iChar - 1 - 1);
            newWord.Value.SetCharAtIndex((byte) tempChar, iChar - 1);	// set new char
            iChar = iChar - 1;							// backup
            // Position 1 has no predecessor, so a space ends the walk. Bytes above 127 are
            // negative here and also end it.
            if (iChar < 2)
                tempChar = ' ';
            else
                tempChar = newWord.Value.CharAtIndex(iChar - 1 - 1);
            if (tempChar >= 'A' && tempChar <= 'Z')
            {
                done = false;
                newWord.Value.SetCharAtIndex((byte) (newWord.Value.CharAtIndex(iChar - 1 - 1) + 32), iChar - 1 - 1);		// move up to lowercase
                wasUpperCase = true;
            }
            else
            {
                if (!(tempChar >= 'a' && tempChar <= 'z'))
                    done = true;
            }
        }
        while (!done);
    }


    /**
     * Transliterates a word into Latin letters in place for Greek, Hebrew (3 or 8), Syriac (6),
     * Arabic (7) or Sylvanus Greek (10). English (1) is returned unchanged, and any other code
     * goes through the Greek rules.
     */
    public static void GkHebWordToEnglish(VarParameter<String> sEnglishInflect, short language, boolean isEndOfWord)
    {
        byte prior3Char,
             priorPriorChar,
             priorChar,
             saveChar,
             priorConsonant,
             nextChar,
             nextNextChar,
             theChar;
        boolean wasQamatsHatuf,
                isHebrew,
                nameFound,
                isVowelPointed,
                hasFinalHeh;
        TCharArray theChars;
        int sLen,
            pos,
            endPos,
            theRel,
            extraChar,
            firstChar;
        short len,
              lastIndex;

        hasFinalHeh = false;

        if (language == 1)	// English: not needed in this case
            return;

        nameFound = false;
        if (language == 3 || language == 8)
            isHebrew = true;
        else
            isHebrew = false;

        if (isHebrew)	// extra step for Hebrew roots with YHWH
        {
            VarParameter<String> tempName = new VarParameter<String>(sEnglishInflect.Value);
            VarParameter<Boolean> tempFound = new VarParameter<Boolean>(nameFound);
            evviVel.__Global.StripYhwhVowelsString(tempName, tempFound);
            sEnglishInflect.Value = tempName.Value;
            nameFound = tempFound.Value;

            // When the name is found, cantillation removal and transliteration are both skipped.
            // Only the vowel stripping and the dagesh reordering below apply.
            if (!nameFound)
            {
                len = (short) sEnglishInflect.Value.length();
                if (len >= 1) // anything to remove?
                {
                    // Scanning from the end means a deletion never shifts a character not yet
                    // visited. DELETE takes the 1-based position len.
                    do // delete all accents & taamim, scanning from the end
                    {
                        theChar = (byte) sEnglishInflect.Value.charAt(len - 1);
                        if (evviVel.__Global.IsHebrewCantillation(theChar))
                        {
                            VarParameter<String> tempVar = new VarParameter<String>(sEnglishInflect.Value);
                            zenroVio.__Global.DELETE(tempVar, len, 1);
                            sEnglishInflect.Value = tempVar.Value;
                        }
                    }
                    while (--len != 0);
                }
            }
            theChars = new TCharArray(sEnglishInflect.Value.length());
            theChars.StringToCharArray(sEnglishInflect.Value);

            // Reverse any vowel that comes just before a dagesh.

            lastIndex = (short) (theChars.NumChars() - 1);
            // TCharArray indexes from 0 here. The swap puts the dagesh ahead of the vowel, so
            // later steps see consonant, dagesh, vowel.
            for (pos = 0, endPos = lastIndex + 1; pos != endPos; pos++)
            {
                theChar = theChars.CharAtIndex(pos);
                if (evviVel.__Global.CharIsDagesh(theChar))
                {
                    if (pos > 0 && evviVel.__Global.IsHebrewVowel((byte) theChars.CharAtIndex(pos - 1)))	// reverse any vowels
                    {
                        theChars.SetCharAtIndex((byte) theChars.CharAtIndex(pos - 1), pos);
                        theChars.SetCharAtIndex((byte) theChar, pos - 1);
                    }
                }
            }

            sEnglishInflect.Value = theChars.CharArrayToString();
        }

        if (!nameFound)
        {
            priorChar = ' ';         // intialize for scanning word
            priorPriorChar = ' ';         //
            prior3Char = ' ';         //
            priorConsonant = ' ';         //

            theChars = new TCharArray(0);
            wasQamatsHatuf = false;
            sLen = (short) sEnglishInflect.Value.length();

            // pos is 1-based, so charAt needs pos - 1.
            for (pos = 1, endPos = sLen + 1; pos != endPos; pos++)
            {
                theChar = (byte) sEnglishInflect.Value.charAt(pos - 1);
                extraChar = 0;
                saveChar = theChar;
                if (pos < sLen)
                    nextChar = (byte) sEnglishInflect.Value.charAt(pos + 1 - 1);
                else
                    nextChar = ' ';
                // nextNextChar reads 1-based position pos + 3 and falls back to a space when fewer
                // than three characters follow.
                if (pos < sLen - 2)
                    nextNextChar = (byte) sEnglishInflect.Value.charAt(pos + 3 - 1);
                else
                    nextNextChar = ' ';
                if (isHebrew)
                {
                    if (evviVel.__Global.IsHebrewQamats(theChar))
                    {
                        VarParameter<UnsignedByte> tempVar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                        VarParameter<String> tempVar2 = new VarParameter<String>(sEnglishInflect.Value);
                        VarParameter<Boolean> tempVar3 = new VarParameter<Boolean>(hasFinalHeh);
                        // This call may rewrite sEnglishInflect itself and sets hasFinalHeh; sLen
                        // keeps the original length.
                        evviVel.__Global.HebrewToTranslitQamatsString(tempVar, tempVar2, pos, tempVar3);
                        theChar = tempVar.Value.byteValue();
                        sEnglishInflect.Value = tempVar2.Value;
                        hasFinalHeh = tempVar3.Value;
                        firstChar = theChar & 0xFF;
                        // Once a qamats comes out as 'o', wasQamatsHatuf stays true for the rest
                        // of the word and is passed to every later character call.
                        if (!wasQamatsHatuf)
                            wasQamatsHatuf = (firstChar == 'o');
                    }
                    else
                    {
                        VarParameter<UnsignedByte> tempVar4 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                        VarParameter<UnsignedByte> tempVar5 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) extraChar));
                        evviVel.__Global.HebrewToTransliterateChar(tempVar4, tempVar5, (byte) prior3Char, (byte) priorPriorChar, (byte) priorChar, (byte) nextChar, (byte) nextNextChar, true, isEndOfWord, wasQamatsHatuf, true);
                        theChar = tempVar4.Value.byteValue();
                        extraChar = tempVar5.Value.byteValue();
                        firstChar = theChar & 0xFF;
                        // Masking turns the signed byte into 0..255; a zero means nothing is
                        // emitted for that slot.
                        extraChar = extraChar & 0xFF;
                    }
                }
                else if (language == 6)		// Syriac
                {
                    VarParameter<UnsignedByte> tempVar8 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                    VarParameter<UnsignedByte> tempVar9 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) extraChar));
                    evviVel.__Global.SyriacToTransliterateChar(tempVar8, tempVar9, (byte) nextChar, true);
                    theChar = tempVar8.Value.byteValue();
                    extraChar = tempVar9.Value.byteValue();
                    firstChar = theChar & 0xFF;
                    extraChar = extraChar & 0xFF;
                }
                else if (language == 7)		// Arabic
                {
                    VarParameter<UnsignedByte> tempVar10 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                    VarParameter<UnsignedByte> tempVar11 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) extraChar));
                    evviVel.__Global.ArabicToTransliterateChar(tempVar10, tempVar11, (byte) nextChar, true);
                    theChar = tempVar10.Value.byteValue();
                    extraChar = tempVar11.Value.byteValue();
                    firstChar = theChar & 0xFF;
                    extraChar = extraChar & 0xFF;
                }
                else if (language == 10)		// Sylvanus Greek
                {
                    VarParameter<UnsignedByte> tempVar12 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                    VarParameter<UnsignedByte> tempVar13 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) extraChar));
                    evviVel.__Global.SylvanusToTransliterateChar(tempVar12, tempVar13, (byte) priorChar, (byte) nextChar, true);
                    theChar = tempVar12.Value.byteValue();
                    extraChar = tempVar13.Value.byteValue();
                    firstChar = theChar & 0xFF;
                    extraChar = extraChar & 0xFF;
                }
                else		// all other languages are treated as Greek
                {
                    VarParameter<UnsignedByte> tempVar6 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                    VarParameter<UnsignedByte> tempVar7 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) extraChar));
                    evviVel.__Global.GreekToTransliterateChar(tempVar6, tempVar7, (byte) priorChar, (byte) nextChar, true, true);
                    theChar = tempVar6.Value.byteValue();
                    extraChar = tempVar7.Value.byteValue();
                    firstChar = theChar & 0xFF;
                    extraChar = extraChar & 0xFF;		// can have two letters for some Greek characters
                }

                if (firstChar != 0) theChars.AppendChar((byte) firstChar, false);		// append
                if (extraChar != 0) theChars.AppendChar((byte) extraChar, false);		//

                if (isHebrew)
                {
                    // A patah after a word-final gutteral, in a word of more than one letter, is
                    // written before that consonant instead of after it. The consonant is
                    // transliterated again to learn whether it takes one or two letters. Then the
                    // last two or three output slots are rewritten: "Xa" becomes "aX", and "XYa"
                    // becomes "aXY".
                    if (evviVel.__Global.IsHebrewEndingGutteral(priorConsonant) && (nextChar == ' ' || nextChar == '_' || nextChar == '\r' || nextChar == '[') && !(priorPriorChar == ' ' || priorPriorChar == '_' || priorPriorChar == '\r' || priorPriorChar == ']') && evviVel.__Global.CharIsPatah(saveChar) && extraChar == 0) // gutteral at the end of word
                    {							//
                        len = (short) theChars.NumChars();			// move last bunch of chars back a char
                        theChar = priorConsonant;
                        VarParameter<UnsignedByte> tempVar14 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
                        VarParameter<UnsignedByte> tempVar15 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) extraChar));
                        evviVel.__Global.HebrewToTransliterateChar(tempVar14, tempVar15, (byte) prior3Char, (byte) priorPriorChar, (byte) priorConsonant, (byte) nextChar, (byte) nextNextChar, true, isEndOfWord, wasQamatsHatuf, true);
                        theChar = tempVar14.Value.byteValue();
                        extraChar = tempVar15.Value.byteValue();
                        firstChar = theChar & 0xFF;
                        theRel = extraChar & 0xFF;
                        if (theRel == 0)
                        {
                            theChars.SetCharAtIndex((byte) 'a', len - 1 - 1);
                            theChars.SetCharAtIndex((byte) firstChar, len - 1);
                        }
                        else
                        {
                            theChars.SetCharAtIndex((byte) 'a', len - 2 - 1);
                            theChars.SetCharAtIndex((byte) firstChar, len - 1 - 1);
                            theChars.SetCharAtIndex((byte) theRel, len - 1);
                        }
                    }
                }
                else if (language == 2) // Greek - Hebrew handled above
                {
                    // The range is 65..90, so this is true when the transliteration is an ASCII
                    // capital. A trailing 'h' appended with it is then capitalised to match.
                    isVowelPointed = (firstChar - 128 >= -63 && firstChar - 128 <= -38);

                    if (isVowelPointed)					// is vowel-pointed?
                    {
                        if (theChars.CharAtIndex((short) (theChars.NumChars() - 1)) == 'h')		// char before rough breathing?
                            theChars.SetCharAtIndex((byte) 'H', (short) (theChars.NumChars() - 1));			// then it takes on the uppercase "H"
                    }
                    if (firstChar == 'h')					// a rough breathing?
                    {
                        // The range is 97..122, a lowercase ASCII source letter before the
                        // breathing mark.
                        isVowelPointed = (priorChar - 128 >= -31 && priorChar - 128 <= -6);		// previous char is a vowel?
                        if (isVowelPointed)
                        {
                            if (extraChar != 0)		// is rough breathing doubled up on existing char?
                            {						// then move it first
                                VarParameter<TCharArray> tempVar16 = new VarParameter<TCharArray>(theChars);
                                // With a second letter appended, the 'h' sits one before the end,
                                // so the walk starts at 1-based NumChars - 1; otherwise it starts
                                // at NumChars.
                                MoveRoughBreathing(tempVar16, (short) (theChars.NumChars() - 1));
                                theChars = tempVar16.Value;
                            }
                            else
                            {
                                VarParameter<TCharArray> tempVar17 = new VarParameter<TCharArray>(theChars);
                                MoveRoughBreathing(tempVar17, (short) theChars.NumChars());
                                theChars = tempVar17.Value;
                            }
                        }
                    }
                }

                // Remember, prior chars are the originals, not the translits
                prior3Char = priorPriorChar;
                if (!evviVel.__Global.CharIsDagesh(saveChar))
                    priorPriorChar = priorChar;		// a dagesh keeps the earlier prior char
                priorChar = saveChar;
                // priorConsonant is the last source character that produced any output, not only
                // consonants.
                if (firstChar != 0)
                    priorConsonant = saveChar;
            }

            sEnglishInflect.Value = theChars.CharArrayToString();
        }
    }
}
