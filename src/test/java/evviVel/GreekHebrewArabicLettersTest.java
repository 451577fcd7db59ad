package evviVel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

/**
 * Unicode Greek capitals and Arabic-Indic digits come in as font bytes, a Hebrew vowel variant
 * finds its whole group, and a Greek word led by a breathing mark is spoken.
 */
public class GreekHebrewArabicLettersTest {

    /** The bytes written before the character, then the character, then the font number. */
    private static String fromUnicode(int unicodeVal) {
        TCharArray chars = new TCharArray(4);
        VarParameter<UnsignedByte> theChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) 0));
        VarParameter<Integer> newIndex = new VarParameter<Integer>(0);
        VarParameter<Short> fontNum = new VarParameter<Short>((short) 1);
        __Global.UnicodeValToChar(unicodeVal, 0, theChar, chars, newIndex, fontNum, new VarParameter<Boolean>(true));
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < newIndex.Value; i++) {
            result.append((char) (chars.CharAtIndex(i) & 0xff));
        }
        return result.append((char) (theChar.Value.byteValue() & 0xff)).append(' ').append(fontNum.Value).toString();
    }

    @Test
    public void aCapitalGreekLetterWithAnAccentKeepsLetterAndAccent() {
        // upsilon with macron, then epsilon with oxia and eta with varia
        assertEquals("\u009cU 2", fromUnicode(0x1FE9));
        assertEquals("\u0087E 2", fromUnicode(0x1FC9));
        assertEquals("\u008eH 2", fromUnicode(0x1FCA));
    }

    @Test
    public void anArabicIndicDigitBecomesAnAsciiDigit() {
        assertEquals("3 7", fromUnicode(0x0663));
    }

    @Test
    public void aHatafSegolVariantFindsItsWholeGroup() {
        VarParameter<String> group = new VarParameter<String>(null);
        __Global.GetAllHebrewDiacritics((byte) 0xff, group);
        assertEquals("T\u00a0\u00ff\u00ba", group.Value);
    }

    @Test
    public void aWordStartingWithARoughBreathingIsSpoken() {
        VarParameter<String> word = new VarParameter<String>("\u00efA");
        __Global.FixGreekSpeechWord(word, true);
        assertEquals("_>>hAA", word.Value);
    }
}
