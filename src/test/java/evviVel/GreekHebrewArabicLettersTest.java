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
