package p205Version;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TLongIntArray;
import evvoVio.TProtoWordList;
import evvoVio.TWordList;

// Tag-code handling: converting tag codes to names, reading tag character values, and preparing parse words.
public class __Global {

    public static void TagCodeToName(VarParameter<String> sWord, short abbrevType, boolean isHebrew, boolean isTransliterate) {
        short charIndex = 0, aResID = 0;
        var sTag = "";
        var partSpeech = 0;
        Integer partSpeechBoxed = partSpeech;
        // Transliterated text uses the Hebrew part-of-speech and slot tables, not the Greek ones.
        var useHebrewTags = isHebrew ? true : isTransliterate;
        byte firstChar = 0;
        if (((useHebrewTags))) {
            firstChar = (byte) (byte)(lanroRo.__Global.StrChar(sWord.Value, (short)1));
            // Out-values come back through a boxed holder and must be copied into the local after
            // the call; the local is never updated otherwise.
            VarParameter partSpeechRef = new VarParameter<Integer>( (Integer)partSpeechBoxed);
            GetHebrewPartSpeech( firstChar,  partSpeechRef);
                partSpeech = (Integer)(partSpeechRef.Value);
            // abbrevType -1 selects the other resource table; the same value reaches every
            // tag-part lookup below.
            if (abbrevType == -1)
                aResID = 6502;
            else
                aResID = 6000;
        }
        else {
            firstChar = (byte) (byte)(lanroRo.__Global.StrChar(sWord.Value, (short)1));
            VarParameter partSpeechRef = new VarParameter<Integer>( (Integer)partSpeechBoxed);
            GetPartSpeechValue( firstChar,  partSpeechRef);
                partSpeech = (Integer)(partSpeechRef.Value);
            if (abbrevType == -1)
                aResID = 5502;
            else
                aResID = 5000;
        }
        // A first character with no part of speech gives an empty name, and the slot loop is
        // skipped.
        if (partSpeech == 0)
            sTag = "";
        else {
            sTag = lanroRo.__Global.GetResourceString((short)aResID, (short)partSpeech);
            byte verbAspect = 32;
            if (((useHebrewTags))) {
                // Only Hebrew verbs carry an aspect, read from the third character; a 'V' code
                // shorter than three characters throws StringIndexOutOfBoundsException. Other
                // parts keep the space byte 32.
                if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(lanroRo.__Global.StrChar(sWord.Value, (short)1)),'V'))
                        verbAspect = (byte) sWord.Value.charAt(2);
            }
            else {
                short len = 0;
                // Only parts 1, 7 and 10 (pad to 6 characters) and 4 (pad to 3) are padded; for
                // other parts len stays 0, so nothing is appended to a non-empty word.
                switch (partSpeech) {
                    case 1:
                    case 7:
                    case 10: {
                        len = 5;
                      break;
                    }
                    case 4: {
                        len = 2;
                      break;
                    }
                    
                }
                short initLen = (short)(sWord.Value.length());
                int lenIdx = initLen;
                int limit = len + 1;
                // Pads with '0' until the word is len + 1 characters long, so every slot the Greek
                // map can return is readable; e.g. "A12" with len 5 gets three zeros and becomes
                // "A12000"; words already long enough are left as they are.
                if (lenIdx <= len) {
                    do {
                        sWord.Value = zenroVio.__Global.CONCAT(new String[]{sWord.Value, "0"});
                    } while(++lenIdx != limit);
                }
            }
            var pos = 1;
            boolean done = false;
            do {
                pos = pos + 1;
                var tagPart = "";
                if (((useHebrewTags))) {
                    VarParameter indexRef = new VarParameter<Short>( (short)charIndex);
                    MapHebrewTagPart((short)(pos - 1), partSpeech,  indexRef);
                        charIndex = (short)(Short)(indexRef.Value);
                    if (charIndex < sWord.Value.length()) {
                        // charIndex is a 0-based offset, so index 0 reads the leading
                        // part-of-speech character; only indices inside the padded word are read,
                        // and other slots add nothing.
                        byte charByte = (byte) (byte)(sWord.Value.charAt(charIndex + 1 - 1));
                        VarParameter tagPartRef = new VarParameter<String>( tagPart);
                        GetHebrewTagPart( charByte,  (byte)verbAspect, (short)charIndex, (short)partSpeech, (short)abbrevType, 
                                isTransliterate,  tagPartRef);
                            tagPart = (String)(tagPartRef.Value);
                    }
                }
                else {
                    VarParameter indexRef = new VarParameter<Short>( (short)charIndex);
                    MapGreekTagPart((short)(pos - 1), partSpeech,  indexRef);
                        charIndex = (short)(Short)(indexRef.Value);
                    if (charIndex < sWord.Value.length()) {
                        byte charByte = (byte) (byte)(sWord.Value.charAt(charIndex + 1 - 1));
                        VarParameter tagPartRef = new VarParameter<String>( tagPart);
                        GetTagPart( charByte, (short)charIndex, (short)partSpeech, (short)abbrevType,  tagPartRef);
                            tagPart = (String)(tagPartRef.Value);
                    }
                }
                // Empty parts are skipped, so the name gets no double spaces; each part that is
                // added comes after a single space.
                if (!Remobjects.Elements.System.__Global.op_Equality(tagPart,""))
                    sTag = zenroVio.__Global.CONCAT(new String[]{sTag, " ", tagPart});
                // The loop ends once the slot map returns index 0 and pos has reached the word's
                // length, or at pos 20, so it runs at most 19 times even if the map never returns
                // 0.
                done = (((((charIndex == 0)) && ((pos >= sWord.Value.length())))) || ((pos >= 20)));
            } while(!done);
        }
        // The input code is replaced by the readable name, so callers lose the code and the
        // padding added above.
        sWord.Value = sTag;
    }
    /**
     * Sets tagValue from the Hebrew table for the part of speech in part; part 3 and unknown parts
     * give 0.
     */
    public static void GetHebrewTagCharValue(byte part, byte tagChar, byte verbAspect, short charPos, boolean isTransliterate,  @ValueTypeParameter VarParameter<Integer> tagValue) {
        short aResID = 0;
        var partSpeech = 0;
        VarParameter partSpeechRef = new VarParameter<Integer>( (Integer)partSpeech);
        GetHebrewPartSpeech( (byte)part,  partSpeechRef);
            partSpeech = (Integer)(partSpeechRef.Value);
        switch (partSpeech) {
            case 1: {
                byte charByte1 = (byte)tagChar;
                short posShort1 = (short)charPos;
                VarParameter resIdRef1 = new VarParameter<Short>( (Short)aResID);
                VarParameter valueRef1 = new VarParameter<Integer>( tagValue.Value);
                GetHebAdjectiveInfo( charByte1,  posShort1,  resIdRef1,  valueRef1);
                    aResID = (short)(Short)(resIdRef1.Value);
                    tagValue.Value = (int)(Integer)(valueRef1.Value);
              break;
            }
            case 2: {
                byte charByte2 = (byte)tagChar;
                short posShort2 = (short)charPos;
                VarParameter resIdRef2 = new VarParameter<Short>( (Short)aResID);
                VarParameter valueRef2 = new VarParameter<Integer>( tagValue.Value);
                GetHebNounInfo( charByte2,  posShort2,  resIdRef2,  valueRef2);
                    aResID = (short)(Short)(resIdRef2.Value);
                    tagValue.Value = (int)(Integer)(valueRef2.Value);
              break;
            }
            case 3: {
                tagValue.Value = 0;
              break;
            }
            case 4: {
                byte charByte3 = (byte)tagChar;
                VarParameter valueRef3 = new VarParameter<Integer>( tagValue.Value);
                GetHebrewTagParticle( charByte3,  valueRef3);
                    tagValue.Value = (int)(Integer)(valueRef3.Value);
              break;
            }
            case 5: {
                byte charByte4 = (byte)tagChar;
                short posShort4 = (short)charPos;
                VarParameter resIdRef4 = new VarParameter<Short>( (Short)aResID);
                VarParameter valueRef4 = new VarParameter<Integer>( tagValue.Value);
                GetHebPronounInfo( charByte4,  posShort4,  resIdRef4,  valueRef4);
                    aResID = (short)(Short)(resIdRef4.Value);
                    tagValue.Value = (int)(Integer)(valueRef4.Value);
              break;
            }
            case 6: {
                byte charByte5 = (byte)tagChar;
                short posShort5 = (short)charPos;
                VarParameter resIdRef5 = new VarParameter<Short>( (Short)aResID);
                VarParameter valueRef5 = new VarParameter<Integer>( tagValue.Value);
                GetHebSuffixInfo( charByte5,  posShort5,  resIdRef5,  valueRef5);
                    aResID = (short)(Short)(resIdRef5.Value);
                    tagValue.Value = (int)(Integer)(valueRef5.Value);
              break;
            }
            case 7: {
                byte charByte6 = (byte)tagChar;
                byte aspectByte6 = (byte)verbAspect;
                short posShort6 = (short)charPos;
                VarParameter resIdRef6 = new VarParameter<Short>( (Short)aResID);
                VarParameter valueRef6 = new VarParameter<Integer>( tagValue.Value);
                GetHebrewVerbInfo( charByte6,  aspectByte6,  posShort6, isTransliterate,  resIdRef6,  valueRef6);
                    aResID = (short)(Short)(resIdRef6.Value);
                    tagValue.Value = (int)(Integer)(valueRef6.Value);
              break;
            }
            default: {
                tagValue.Value = 0;
              break;
            }
        }
    }
    /**
     * Sets tagValue from the Greek table for the part of speech in part; parts 3 and 7 share the
     * noun table, 5 and 9 share the preposition table, and unknown parts give 0.
     */
    public static void GetTagCharValue(byte part, byte tagChar, short charPos,  @ValueTypeParameter VarParameter<Integer> tagValue) {
        var partSpeech = 0;
        var isStyle = false;
        VarParameter partSpeechRef = new VarParameter<Integer>( (Integer)partSpeech);
        GetPartSpeechValue( (byte)part,  partSpeechRef);
            partSpeech = (Integer)(partSpeechRef.Value);
        switch (partSpeech) {
            case 1: {
                byte charByte1 = (byte)tagChar;
                short posShort1 = (short)charPos;
                VarParameter valueRef1 = new VarParameter<Integer>( tagValue.Value);
                GetAdjectiveItem( charByte1,  posShort1,  valueRef1);
                    tagValue.Value = (int)(Integer)(valueRef1.Value);
              break;
            }
            case 2: {
                byte charByte2 = (byte)tagChar;
                short posShort2 = (short)charPos;
                VarParameter valueRef2 = new VarParameter<Integer>( tagValue.Value);
                GetAdverbItem( charByte2,  posShort2,  valueRef2);
                    tagValue.Value = (int)(Integer)(valueRef2.Value);
              break;
            }
            case 3:
            case 7: {
                byte charByte3 = (byte)tagChar;
                short posShort3 = (short)charPos;
                VarParameter valueRef3 = new VarParameter<Integer>( tagValue.Value);
                GetNounItem( charByte3,  posShort3,  valueRef3);
                    tagValue.Value = (int)(Integer)(valueRef3.Value);
              break;
            }
            case 4: {
                byte charByte4 = (byte)tagChar;
                short posShort4 = (short)charPos;
                VarParameter valueRef4 = new VarParameter<Integer>( tagValue.Value);
                GetConjunctionItem( charByte4,  posShort4,  valueRef4);
                    tagValue.Value = (int)(Integer)(valueRef4.Value);
              break;
            }
            case 5:
            case 9: {
                byte charByte5 = (byte)tagChar;
                VarParameter valueRef5 = new VarParameter<Integer>( tagValue.Value);
                GetPrepositionCase( charByte5,  valueRef5);
                    tagValue.Value = (int)(Integer)(valueRef5.Value);
              break;
            }
            case 8: {
                byte charByte6 = (byte)tagChar;
                VarParameter valueRef6 = new VarParameter<Integer>( tagValue.Value);
                GetParticleClass( charByte6,  valueRef6);
                    tagValue.Value = (int)(Integer)(valueRef6.Value);
              break;
            }
            case 10: {
                byte charByte7 = (byte)tagChar;
                short posShort7 = (short)charPos;
                VarParameter valueRef7 = new VarParameter<Integer>( tagValue.Value);
                GetPronounItem( charByte7,  posShort7,  valueRef7);
                    tagValue.Value = (int)(Integer)(valueRef7.Value);
              break;
            }
            case 11: {
                // isStyle is set at position 6 only for 'S' or 's', is always set at position 9,
                // and is false at every other position.
                if (charPos == 6) {
                    isStyle = (((tagChar == 'S')) || ((tagChar == 's')));
                }
                else {
                    if (charPos == 9) {
                        isStyle = true;
                    }
                }
                byte charByte8 = (byte)tagChar;
                short posShort8 = (short)charPos;
                VarParameter valueRef8 = new VarParameter<Integer>( tagValue.Value);
                GetVerbItem( charByte8,  posShort8,  isStyle,  valueRef8);
                    tagValue.Value = (int)(Integer)(valueRef8.Value);
              break;
            }
            default: {
                tagValue.Value = 0;
              break;
            }
        }
    }
    /**
     * Uppercases ASCII letters in place; an empty tag is returned unchanged.
     */
    public static void FixUpperTag(VarParameter<String> sTag) {
        byte[] myCharByteArray = zenroVio.__Global.StrToPureByteArray(sTag.Value, sTag.Value.length());
        short nChars = (short)myCharByteArray.length;
        int idx = 0;
        int limit = nChars;
        if (idx < nChars) {
            do {
                {
                    // Lowercase ASCII letters ('a'..'z') become uppercase
                    var charCode = myCharByteArray[idx] & 0xFF;
                    var offset = 128;
                    // Subtracting 128 maps 'a'..'z' (97..122) onto -31..-6; e.g. 'a' gives 97 -
                    // 128 = -31 and becomes 97 - 32 = 65, 'A'. All other bytes, including those of
                    // 128 and above, are left unchanged.
                    if ((((charCode - offset >= -31)) && ((charCode - offset <= -6)))) {
                        var caseShift = -32;
                        myCharByteArray[idx] = (byte) (byte)(charCode + caseShift);
                    }
                }
            } while(++idx != limit);
        }
        sTag.Value = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray);
    }
    public static void StripTagZeros(VarParameter<String> sTag) {
        var idx = (short)(sTag.Value.length());
        if (idx >= 1) {
            do {
                // Every '0' is removed, not only trailing ones ("N102" becomes "N12"); walking
                // from the end keeps the positions still to visit valid after each deletion.
                if (Remobjects.Elements.System.__Global.op_Equality(Character.toString(sTag.Value.charAt(idx - 1)),'0')) {
                    VarParameter parameter1 = new VarParameter<String>( sTag.Value);
                    zenroVio.__Global.DELETE( parameter1, idx, (short)1);
                        sTag.Value = (String)(parameter1.Value);
                }
            } while(--idx != 0);
        }
    }
    /**
     * Puts the text of word wordNum into sWord. tagType 2 reads the lexical lists, 1 the tag list,
     * and any other value the word list. Punctuation and word 0 leave sWord empty.
     */
    public static void GetParseWord(TVersion theVersion, TLongIntArray wordsH, short tagType, short tagDisplay, int wordNum,
         boolean isHebrew, boolean suppressRoot, boolean isParseWindow,  VarParameter<String> sWord) {
        var isPunct = false;
        var isVariant = false;
        TWordList theExactList = null;
        sWord.Value = "";
        TProtoWordList theWdList = null;
        if (tagType == 2) {
            theWdList = theVersion.fLexList;
            theExactList = theVersion.fExactLexList;
        }
        else {
            if (tagType == 1) {
                theWdList = theVersion.fTagList;
                theExactList = theVersion.fExactWdList;
            }
            else {
                theWdList = theVersion.fWordList;
                theExactList = theVersion.fExactWdList;
            }
        }
        var wordCount = theWdList.getfNWords();
        // The stored long value is cut to a short before it is decoded.
        short wordCode = (short)(short)wordsH.LongIntAtIndex( wordNum);
        VarParameter punctRef = new VarParameter<Boolean>( isPunct);
        VarParameter variantRef = new VarParameter<Boolean>( isVariant);
        var testWd = GetActualWdNum( wordCount, (short)wordCode,  punctRef,  variantRef);
            isPunct = (boolean)(Boolean)(punctRef.Value);
            isVariant = (boolean)(Boolean)(variantRef.Value);
        if (((!isPunct)) && ((testWd != 0))) {
            // Word numbers past the end of the list refer to the exact list
            if (testWd > theWdList.getfNWords()) {
                // Numbers above the list's count encode an exact-list entry counted down from
                // 32500; e.g. 32000 reads exact entry 500. With no exact list, sWord stays empty.
                testWd = 32500 - testWd;
                if (theExactList!= null) {
                    VarParameter wordRef = new VarParameter<String>( sWord.Value);
                    theExactList.GetWord( testWd, false, false,  wordRef);
                        sWord.Value = (String)(wordRef.Value);
                }
            }
            else {
                VarParameter wordRef = new VarParameter<String>( sWord.Value);
                theWdList.GetWord((int)(testWd), false, false,  wordRef);
                    sWord.Value = (String)(wordRef.Value);
            }
            switch (tagType) {
                case 1: {
                    // Display mode 3 shows the raw code in uppercase, and Hebrew codes also lose
                    // their '0' fillers; other modes decode it, with tagDisplay used as the
                    // abbreviation type.
                    if (tagDisplay == 3) {
                        VarParameter wordRef = new VarParameter<String>( sWord.Value);
                        FixUpperTag( wordRef);
                            sWord.Value = (String)(wordRef.Value);
                        if (isHebrew) {
                            VarParameter stripRef = new VarParameter<String>( sWord.Value);
                            StripTagZeros( stripRef);
                                sWord.Value = (String)(stripRef.Value);
                        }
                    }
                    else {
                        VarParameter wordRef = new VarParameter<String>( sWord.Value);
                        // Language 4 is passed as transliteration, so it also uses the Hebrew tag
                        // tables.
                        TagCodeToName(wordRef, (short)tagDisplay, isHebrew,  theVersion.fLanguage == 4);
                            sWord.Value = (String)(wordRef.Value);
                    }
                  break;
                }
                case 2: {
                    // The root is appended only when suppressRoot is false.
                    if (!suppressRoot) {
                        short languageCode = (short)theVersion.fLanguage;
                        VarParameter wordRef = new VarParameter<String>( sWord.Value);
                        AppendRoot( languageCode,  wordRef, isParseWindow);
                            sWord.Value = (String)(wordRef.Value);
                    }
                  break;
                }
                case 0: {
                    if (theVersion.fLanguage == 3) {
                        var index = 0;
                        var numLets = 0;
                        var letNum = 0;
                        // Count the letters (non-diacritics) until more than one is found
                        while (((((index < sWord.Value.length()))) && ((numLets <= 1)))) {
                            index = index + 1;
                            if (!evviVel.__Global.IsHebrewDiacritic( (byte) (byte)(sWord.Value.charAt(index - 1)))) {
                                numLets = numLets + 1;
                                letNum = index;
                            }
                        }
                        // Single-letter word: 'M' becomes 'm', 'K' becomes 'k' with its vowel adjusted
                        if (((numLets == 1)) && ((((theVersion.fTheCorpus == 0)) && ((!evviVel.__Global.IsHebrewDiacritic( (byte) (byte)(sWord.Value.charAt(0)))))))) {
                            byte[] myCharByteArray = zenroVio.__Global.StrToByteArray(sWord.Value, sWord.Value.length());
                            switch (myCharByteArray[letNum - 1] & 0xFF) {
                                case 77 : {
                                    myCharByteArray[letNum - 1] = (byte)109;
                                  break;
                                }
                                case 75 : {
                                    // The 'K' change needs a byte after the letter; if there is
                                    // none, or that byte is 239, the word is left unchanged.
                                    if (letNum < myCharByteArray.length) {
                                        var c = myCharByteArray[letNum + 1 - 1] & 0xFF;
                                        if (c != 239) {
                                            byte finVowel = (byte)107;
                                            myCharByteArray[letNum - 1] = (byte)finVowel;
                                            VarParameter vowelRef = new VarParameter<UnsignedByte>( UnsignedByte.valueOf((byte) c));
                                            // The vowel after the letter is replaced by the one
                                            // FindCorrectMediumHebrewVowel chooses for the new
                                            // byte 107.
                                            evviVel.__Global.FindCorrectMediumHebrewVowel( finVowel,  vowelRef);
                                                myCharByteArray[letNum + 1 - 1] = (byte)(((UnsignedByte)(vowelRef.Value)).byteValue() & 0xFF);
                                        }
                                    }
                                    break;
                                }
                                
                            }
                            sWord.Value = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray);
                        }
                    }
                  break;
                }
                
            }
        }
    }

}
