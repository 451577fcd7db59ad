package p205Version;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

    /**
     * These are shared position tables read by MapGreekTagPart. There is one instance for the
     * whole process, so a change affects every later mapping.
     */
    public static GreekTagPtrRec gGreekTagPtrs = new GreekTagPtrRec();

    public static HebrewTagPtrRec gHebrewTagPtrs = new HebrewTagPtrRec();

    /**
     * When isStyle is set, the letter is read as a style letter whatever charPos is. GetTagPart
     * sets it for position 9 and for an 'S' or 's' at position 6. Otherwise each position has its
     * own letter table, and an unlisted letter or position gives 0, which suppresses the label.
     */
    static void GetVerbItem(byte aChar, short charPos, boolean isStyle,
                            @ValueTypeParameter VarParameter<Integer> itemNum) {

        if (isStyle == true)
        {
            // The style reading reuses the noun style table, so verbs and nouns share the same
            // style letters.
            GetNounTagStyle((byte)aChar, itemNum);
        }
        else
        {
            // map the tag letter at this position to its item number
            switch (charPos)
            {
                case 1:
                {
                    switch ((char) aChar)
                    {
                        case '1':
                            itemNum.Value = 1;
                            break;
                        case '2':
                            itemNum.Value = 2;
                            break;
                        case '3':
                            itemNum.Value = 3;
                            break;
                        default:
                            itemNum.Value = 0;
                    }
                }

                break;
            case 2:
            case 7:
                // fallthrough
                {
                    GetTagNumber((byte) aChar, itemNum);
                }

                break;
            case 3:
                {
                    switch ((char) aChar)
                    {
                        case 'p':
                            itemNum.Value = 1;
                            break;
                        case 'i':
                            itemNum.Value = 2;
                            break;
                        case 'f':
                            itemNum.Value = 3;
                            break;
                        case 'a':
                            itemNum.Value = 4;
                            break;
                        case '2':
                            itemNum.Value = 5;
                            break;
                        case 'r':
                            itemNum.Value = 6;
                            break;
                        case '3':
                            itemNum.Value = 7;
                            break;
                        case 'l':
                            itemNum.Value = 8;
                            break;
                        case '4':
                            itemNum.Value = 9;
                            break;
                        case 'z':
                            itemNum.Value = 10;
                            break;
                        default:
                            itemNum.Value = 0;
                    }
                }

                break;
            case 4:
                {
                    switch ((char) aChar)
                    {
                        case 'a':
                            itemNum.Value = 1;
                            break;
                        case 'm':
                            itemNum.Value = 2;
                            break;
                        case 'p':
                            itemNum.Value = 3;
                            break;
                        case 'd':
                            itemNum.Value = 4;
                            break;
                        default:
                            itemNum.Value = 0;
                    }
                }

                break;
            case 5:
                {
                    switch ((char) aChar)
                    {
                        case 'i':
                            itemNum.Value = 1;
                            break;
                        case 's':
                            itemNum.Value = 2;
                            break;
                        case 'o':
                            itemNum.Value = 3;
                            break;
                        case 'm':
                            itemNum.Value = 4;
                            break;
                        case 'n':
                            itemNum.Value = 5;
                            break;
                        case 'p':
                            itemNum.Value = 6;
                            break;
                        case 'g':
                            itemNum.Value = 7;
                            break;
                        case 'd':
                            itemNum.Value = 8;
                            break;
                        case 'u':
                            itemNum.Value = 9;
                            break;
                        default:
                            itemNum.Value = 0;
                    }
                }

                break;
            case 6:
                {
                    GetTagGender((byte) aChar, itemNum);
                }

                break;
            case 8:
                {
                    GetTagCase((byte) aChar, itemNum);
                }

                break;
            default:
                itemNum.Value = 0;
                break;
            }
        }
    }

    public static void GetTagPart(byte aChar, short charPos, short partSpeech, short abbrevType, VarParameter<String> tagPart)
    {

        VarParameter<Integer> itemNum;
        short resID;
        boolean isStyle;

        resID = 0;
        itemNum = new VarParameter<>(0);
        isStyle = false;
        switch (partSpeech)
        {
            case 11:
            {
                // verb
                switch (charPos)
                {
                    case 1:
                        {
                            resID = (short) (5205);
                        }
                        break;
                    case 2:
                        // fallthrough
                    case 7:
                        {
                            resID = (short) (5202);
                        }
                        break;
                    case 3:
                        // fallthrough
                    case 4:
                        // fallthrough
                    case 5:
                        {
                            // Positions 3 to 5 use consecutive resources, so position 3 gives 5206
                            // and position 5 gives 5208.
                            resID = (short) (5206 + charPos - 3);
                        }
                        break;
                    case 6:
                        {
                            // Only at this position does the letter itself decide between a style
                            // label (5218) and a gender label (5201).
                            isStyle = ((char) aChar == 'S') || ((char) aChar == 's');
                            if (isStyle == true) {resID = (short) (5218); }
                            else {resID = (short) (5201); }
                        }
                        break;
                    case 9:
                        {
                            isStyle = true;
                            // Position 9 is always a style letter and uses resource 5218, the same
                            // as a style letter at position 6.
                            resID = (short) (5214 + 4);
                        }
                        break;
                    default:
                        {
                            // Reached for position 8 and for any position outside 1 to 9. Position
                            // 8 gives 5203. For the other positions GetVerbItem returns 0, so
                            // their computed ID is never used.
                            resID = (short) (5201 + charPos - 6);
                        }
                }

                GetVerbItem((byte) aChar, (short) charPos, isStyle, itemNum);
            }

            break;
            case 1:
                // fallthrough
            case 3:
                {
                // adjective
                if (charPos == 5) {
                    // Position 5 is the one wrapped in parentheses below for codes 1 and 3.
                    resID = (short) (5200 + 15);
                }
                else if (charPos == 6) {
                    resID = (short) (5218);
                }
                else {
                    resID = (short) (5200 + charPos);
                }

                GetAdjectiveItem((byte) aChar, (short) charPos, itemNum);
            }

            break;
            case 2:
                {
                if (charPos == 2) {
                    resID = (short) (5218);
                }
                else {
                    resID = (short) (5217);
                }

                GetAdverbItem((byte) aChar, (short) charPos, itemNum);
            }

            break;
            case 7:
                {
                // noun
                if (charPos == 3) {
                    resID = (short) (5219);
                }
                else if (charPos == 4) {
                    resID = (short) (5216);
                }
                else if ((charPos == 5)) {
                    resID = (short) (5218);
                }
                else {
                    resID = (short) (5200 + charPos);
                }
                GetNounItem((byte) aChar, (short) charPos, itemNum);
            }

            break;
            case 5:
                // fallthrough
            case 9:
                {
                resID = (short) (5200 + 14);
                GetPrepositionCase((byte) aChar, itemNum);
            }

            break;
            case 8:
                {
                resID = (short) (5200 + 9);
                GetParticleClass((byte) aChar, itemNum);
            }

            break;
            case 10:
                {
                if (charPos <= 2) {
                    // Positions 1 and 2 use 5212 and 5213. Later positions shift down by two, so
                    // position 3 uses 5201.
                    resID = (short) (5202 + 9 + charPos);
                }
                else {
                    resID = (short) (5200 + charPos - 2);
                }

                GetPronounItem((byte) aChar, (short) charPos, itemNum);
            }

            break;
            case 4:
                {
                // Resource IDs run from the position, so position 1 uses 5210 and position 2 uses
                // 5211.
                resID = (short) (5200 + 9 + charPos);
                GetConjunctionItem((byte) aChar, (short) charPos, itemNum);
            }

            break;
        default:
            {resID = 0; }
        }

        // An unknown part of speech, a position with no label table, or an unrecognised letter all
        // give an empty string here. The caller gets "" rather than an error.
        if ((resID == 0) || (itemNum.Value == 0)) {
            {tagPart.Value = ""; }
        }
        else {
            {
                // The abbreviation style shifts the whole block of resource IDs: -1 adds 700, 2
                // adds 500, and any other value keeps the base IDs. For example, a verb letter 'm'
                // at position 4 with style 2 reads item 2 of resource 5707.
                switch (abbrevType)
                {
                    case -1:
                        {resID += 700; }

                        break;
                    case 2:
                        {resID += 500; }

                        break;
                    default:
                }
                // itemNum is narrowed to short for the lookup; every value the shown tables
                // produce is small, from 1 to 10.
                tagPart.Value = lanroRo.__Global.GetResourceString((short) (resID), (short) itemNum.Value.intValue());
                // Brackets are added after the resource lookup, so they wrap the fetched text.
                // Only the listed positions are bracketed, but codes 5 and 9 are always shown as
                // "(+...)".
                switch (partSpeech)
                {
                    case 1:
                    {
                        if (charPos == 5) {
                            tagPart.Value = zenroVio.__Global.CONCAT(new String[]{"(", tagPart.Value, ")"});
                        }
                    }

                    break;
                    case 2:
                        // fallthrough
                    case 8:
                    {
                        if (charPos == 1) {
                            {tagPart.Value = zenroVio.__Global.CONCAT(new String[]{"(", tagPart.Value, ")"}); }
                        }
                    }

                    break;
                    case 4:
                    {
                        if (charPos == 2) {
                            {tagPart.Value = zenroVio.__Global.CONCAT(new String[]{"(", tagPart.Value, ")"}); }
                        }
                    }

                    break;
                    case 7:
                    {
                        if (charPos == 4) {
                            {tagPart.Value = zenroVio.__Global.CONCAT(new String[]{"(", tagPart.Value, ")"}); }
                        }
                    }

                    break;
                    case 5:
                        // fallthrough
                    case 9:
                    {
                        tagPart.Value = zenroVio.__Global.CONCAT(new String[]{"(+", tagPart.Value, ")"});
                    }

                    break;
                    case 10:
                    {
                        if (charPos <= 1) {
                            tagPart.Value = zenroVio.__Global.CONCAT(new String[]{"(", tagPart.Value, ")"});
                        }
                    }

                    break;
                    default:
                        ;
                }
            }
        }

    }

    /**
     * These codes differ from those of GetPartSpeechValue: 'V' gives 7 here but 11 there. A Hebrew
     * code must therefore go to MapHebrewTagPart, not to GetTagPart or MapGreekTagPart. An unknown
     * letter gives 0, which every mapping passes through.
     */
    public static void GetHebrewPartSpeech(byte part, @ValueTypeParameter VarParameter<Integer> partSpeech)
    {
        switch ((char)part)
        {
            case 'N':
                partSpeech.Value = 2;
                break;
            case 'A':
                partSpeech.Value = 1;
                break;
            case 'X':
                partSpeech.Value = 3;
                break;
            case 'P':
                partSpeech.Value = 4;
                break;
            case 'S':
                partSpeech.Value = 6;
                break;
            case 'V':
                partSpeech.Value = 7;
                break;
            case 'O':
                partSpeech.Value = 5;
                break;
            default:
                partSpeech.Value = 0;
        }
    }

    /**
     * Returns the code that GetTagPart and MapGreekTagPart switch on. An unknown letter gives 0,
     * which GetTagPart turns into an empty label. 'I' gives 6, which has no branch in GetTagPart
     * and so also yields "".
     */
    public static void GetPartSpeechValue(byte part, @ValueTypeParameter VarParameter<Integer> partSpeech)
    {
        switch ((char) part)
        {
            case 'P':
                partSpeech.Value = 9;
                break;
            case 'V':
                partSpeech.Value = 11;
                break;
            case 'C':
                partSpeech.Value = 4;
                break;
            case 'T':
                partSpeech.Value = 8;
                break;
            case 'J':
                partSpeech.Value = 1;
                break;
            case 'M':
                partSpeech.Value = 5;
                break;
            case 'I':
                partSpeech.Value = 6;
                break;
            case 'B':
                partSpeech.Value = 2;
                break;
            case 'O':
                partSpeech.Value = 10;
                break;
            case 'A':
                partSpeech.Value = 3;
                break;
            case 'N':
                partSpeech.Value = 7;
                break;
            default:
                partSpeech.Value = 0;
        }
    }

    static void MapGreekTagPart(short oldPos, int partSpeech, @ValueTypeParameter VarParameter<Short> newPos)
    {
        newPos.Value = oldPos;
        // Positions are reordered only when the first entry of the Greek order setting is
        // positive. Otherwise, and for codes with no table here (such as 2, 5, 8 or 9), the
        // position passes through unchanged.
        if (p030Settings.__Global.gExtraDefault.fGkTagOrder[0] > 0)
        {
            switch (partSpeech)
            {
                case 1:
                    // oldPos is 1-based. It must be at least 1 and no larger than the table
                    // length, or the array access throws. The same holds for every branch below
                    // and in MapHebrewTagPart.
                    newPos.Value = (short)(gGreekTagPtrs.adject[oldPos - 1]);
                    break;
                case 3:
                    newPos.Value = (short)(gGreekTagPtrs.article[oldPos - 1]);
                    break;
                case 4:
                    newPos.Value = (short)(gGreekTagPtrs.conj[oldPos - 1]);
                    break;
                case 7:
                    newPos.Value = (short)(gGreekTagPtrs.noun[oldPos - 1]);
                    break;
                case 10:
                    newPos.Value = (short)(gGreekTagPtrs.pronoun[oldPos - 1]);
                    break;
                case 11:
                    newPos.Value = (short)(gGreekTagPtrs.verb[oldPos - 1]);
                    break;
            }
        }
    }

    static void MapHebrewTagPart(short oldPos, int partSpeech, @ValueTypeParameter VarParameter<Short> newPos)
    {
        newPos.Value = oldPos;
        // The same rule applies to Hebrew, keyed by the codes from GetHebrewPartSpeech. Codes 3
        // and 4 have no table and pass through unchanged.
        if (p030Settings.__Global.gExtraDefault.fHebTagOrder[0] > 0)
        {
            switch (partSpeech)
            {
                case 5:
                    newPos.Value = (short)(gHebrewTagPtrs.pronoun[oldPos - 1]);
                    break;
                case 6:
                    newPos.Value = (short)(gHebrewTagPtrs.suffix[oldPos - 1]);
                    break;
                case 7:
                    newPos.Value = (short)(gHebrewTagPtrs.verb[oldPos - 1]);
                    break;
                case 1:
                    newPos.Value = (short)(gHebrewTagPtrs.adject[oldPos - 1]);
                    break;
                case 2:
                    newPos.Value = (short)(gHebrewTagPtrs.noun[oldPos - 1]);
                    break;
            }
        }
    }
}
