/*
 * Tests three groups of script helpers through the package globals. CorrectSyriacCharacters
 * rewrites a typed byte and the byte after it from the bytes around them. UnicodeValToChar and
 * RosettaCharToUnicodeValue map a combining macron to a font byte chosen by the letter before it,
 * and back again. HebrewToSuperHebrewSet and StripYhwhVowelsString are each checked on one small
 * input. Every test builds its own buffers and VarParameter holders, so the tests do not depend on
 * each other.
 */
package evviVel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

/**
 * Typing Syriac reshapes the letter after the caret, and a Unicode combining mark comes in as the
 * Rosetta glyph that fits the letter before it.
 */
public class SyriacJoiningAndRosettaTest {

    /**
     * Spaces fill the two outer slots, so the typed byte sees the given prior and next bytes
     * inside a word of its own. Only the rewritten typed byte and the rewritten next byte are
     * returned; the new prior byte and the prior-prior flag are never checked.
     */
    private static int[] correctSyriac(int prior, int theChar, int next) {
        VarParameter<UnsignedByte> ch = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theChar));
        VarParameter<UnsignedByte> newPrior = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) 0));
        VarParameter<UnsignedByte> newNext = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) 0));
        VarParameter<Boolean> usePriorPrior = new VarParameter<Boolean>(false);
        __Global.CorrectSyriacCharacters((byte) 0x20, (byte) prior, (byte) next, (byte) 0x20, ch, newPrior, newNext, usePriorPrior);
        return new int[] {ch.Value.intValue(), newNext.Value.intValue()};
    }

    @Test
    public void aConsonantTypedBeforeALoneLetterJoinsIt() {
        // beth typed at the start of a word, before a lone beth: it takes its starting form and
        // the next beth its final, joined form
        int[] result = correctSyriac(' ', 'b', 'b');
        // Going by the test's own comment, 186 is the starting form of the typed beth and 'B' is
        // the joined final form that the following beth takes.
        assertEquals(186, result[0]);
        assertEquals('B', result[1]);
    }

    @Test
    public void aMarkTypedBeforeAJoinedLetterStartsItAfresh() {
        // Here the typed byte is a mark, not a consonant. The mark comes back unchanged, and the
        // next byte 245 is rewritten to 186, the same starting form the typed beth got in the test
        // above.
        int[] result = correctSyriac(' ', '.', 245);
        assertEquals('.', result[0]);
        assertEquals(186, result[1]);
    }

    @Test
    public void aCombiningMacronTakesTheGlyphForTheLetterBeforeIt() {
        // Each result holds the chosen glyph byte and then the font number. After 'A' the macron
        // becomes 0xCE in font 4; after 'I' it becomes 0x80, so the letter decides which glyph is
        // used.
        int[] afterCapital = rosettaMacronAfter('A');
        assertEquals(0xCE, afterCapital[0]);
        assertEquals(4, afterCapital[1]);
        assertEquals(0x80, rosettaMacronAfter('I')[0]);

        // This is the reverse lookup: the byte 0xCE alone in the buffer maps back to the combining
        // macron U+0304.
        TCharArray chars = new TCharArray(4);
        chars.AppendChar((byte) 0xCE, true);
        VarParameter<Integer> unicodeVal = new VarParameter<Integer>(0);
        __Global.RosettaCharToUnicodeValue(new VarParameter<Integer>(0), chars, unicodeVal);
        assertEquals(0x0304, unicodeVal.Value.intValue());
    }

    /**
     * The buffer already holds the letter, and newIndex starts at 1 so the conversion writes after
     * it and can read the letter before it as its context.
     */
    private static int[] rosettaMacronAfter(char letter) {
        TCharArray chars = new TCharArray(4);
        chars.AppendChar((byte) letter, true);
        VarParameter<UnsignedByte> theChar = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) 0));
        VarParameter<Integer> newIndex = new VarParameter<Integer>(1);
        VarParameter<Short> fontNum = new VarParameter<Short>((short) 1);
        VarParameter<Boolean> converted = new VarParameter<Boolean>(true);
        __Global.UnicodeValToChar(0x0304, 0, theChar, chars, newIndex, fontNum, converted);
        return new int[] {theChar.Value.intValue(), fontNum.Value};
    }

    @Test
    public void aLoneVowelTakesItsSuperHebrewForm() {
        // a vowel point standing alone in its set
        VarParameter<String> charSet = new VarParameter<String>("A");
        VarParameter<Boolean> firstWasVowel = new VarParameter<Boolean>(false);
        // Along with the converted set, the call reports through firstWasVowel that the set began
        // with a vowel.
        __Global.HebrewToSuperHebrewSet(charSet, false, firstWasVowel);
        assertEquals("'", charSet.Value);
        assertEquals(true, firstWasVowel.Value);
    }

    @Test
    public void aWordEndingAwayFromTheNameIsLeftAsItIs() {
        VarParameter<String> word = new VarParameter<String>("yhwr");
        VarParameter<Boolean> nameFound = new VarParameter<Boolean>(false);
        // "yhwr" shares its first three letters with the name the helper looks for, but it ends
        // differently. The word is left unchanged and no match is reported.
        __Global.StripYhwhVowelsString(word, nameFound);
        assertEquals("yhwr", word.Value);
        assertEquals(false, nameFound.Value);
    }
}
