/*
 * Gives AppContext_2 the Robolectric application so the lists can be read, loads the operator
 * names before each test with GetOperatorNames, and then looks typed words up with sybeVik's
 * FindOpNum. opNum returns the number found, and 0 means no operator matched.
 */
package galveFen;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import AppContext.AppContext_2;

import Remobjects.Elements.System.VarParameter;

/**
 * The search operator names of list 10800, as the search parser reads them through gOpNames.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatorNamesTest {

    @Before
    public void loadOperatorNames() {
        AppContext_2.SetApplicationContext(RuntimeEnvironment.getApplication());
        __Global.GetOperatorNames(new VarParameter<>(false));
    }

    private static short opNum(String typed, int syntaxType) {
        VarParameter<Short> opNum = new VarParameter<>((short) 0);
        sybeVik.__Global.FindOpNum(typed, opNum, (short) syntaxType);
        return opNum.Value;
    }

    @Test
    public void typedOperatorsAreFoundByTheirNumbers() {
        // With syntax type -1, case does not matter: lower-case within is found. NOUN is not an
        // operator and gives 0.
        assertEquals(7, opNum("within", -1));
        assertEquals(5, opNum("FOLL", -1));
        assertEquals(13, opNum("FUZZY", -1));
        assertEquals(0, opNum("NOUN", -1));
        assertEquals("ANY", sybeVik.__Global.GetANYTagLabel());
    }

    @Test
    public void onlyAClauseLabelWithANumberIsASyntaxTerm() {
        // With syntax type 0, a Clause label ending in a number maps to that number minus 4000, so
        // Clause3 gives -3997. A plain word gives 0.
        assertEquals(3 - 4000, opNum("Clause3", 0));
        assertEquals(0, opNum("FOO", 0));
    }
}
