/*
 * Checks the zenroVio __Global string routines, which count positions from 1 and return 0 for a
 * miss: POS on strings and byte arrays, StrXXTypeToString reading back a 31-character name stored
 * in a TStr31Array, and INSERT_CharArray and DELETE editing their text in place through a
 * VarParameter.
 */
package zenroVio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import Remobjects.Elements.System.VarParameter;

/** The 1-based Pascal string routines that the translated code (evviVel's conversions among them) calls. */
public class PascalStringTest {

    @Test
    public void positionsAreOneBasedAndZeroWhenAbsent() {
        assertEquals(3, __Global.POS('c', "abcd"));
        assertEquals(0, __Global.POS('z', "abcd"));
        assertEquals(2, __Global.POS("bc", "abcd"));
    }

    @Test
    public void positionInAByteStringIsOneBasedAndZeroWhenAbsent() {
        assertEquals(3, __Global.POS("[L", "ab[Lc".getBytes()));
        assertEquals(0, __Global.POS("[L", "abc".getBytes()));
    }

    @Test
    public void aNameThatFillsItsStr31KeepsItsLastCharacter() {
        String name = "Abcdefghijklmnopqrstuvwxyz01234";
        lanroRo.TStr31Array names = new lanroRo.TStr31Array();
        names.AddString(name);
        // The name is 31 characters, exactly filling the Str31; its last character, '4', must
        // survive the conversion.
        assertEquals(name, __Global.StrXXTypeToString(names.StringAtIndex(1), 31));
    }

    @Test
    public void insertAndDeleteWorkInPlaceFromOneBasedPositions() {
        VarParameter<char[]> chars = new VarParameter<char[]>("abc".toCharArray());
        __Global.INSERT_CharArray('x', chars, (short) 2);
        assertEquals("axbc", new String(chars.Value));
        // Position 5 is one past the last of the 4 characters, so y is appended.
        __Global.INSERT_CharArray('y', chars, (short) 5);
        assertEquals("axbcy", new String(chars.Value));

        VarParameter<String> text = new VarParameter<String>("abcdef");
        __Global.DELETE(text, 2, 3);
        assertEquals("aef", text.Value);
        // Count 10 reaches past the end of "aef"; everything from position 2 goes, leaving "a".
        __Global.DELETE(text, 2, 10);
        assertEquals("a", text.Value);
    }
}
