/*
 * Tests that feed JSON text through the dictionary and array helpers and check what comes back.
 * Results come back through VarParameter holders, whose Value each test reads after the call.
 * Output is parsed again with org.json, so the checks do not depend on the code that wrote it.
 */
package zalviVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import Remobjects.Elements.System.VarParameter;

import RemObjects.Elements.RTL.JsonArray;

import lanroRo.TDictionary;
import lanroRo.TLongIntArray;
import lanroRo.TObjectArray;
import lanroRo.TStrArray;

/**
 * JSON text goes into dictionaries and back out through the RTL Json classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class JsonDictionaryTest {

    @Test
    public void determineJsonTypeTellsObjectsFromArraysAndRejectsTheRest() {
        assertEquals(__Global.kJsonObject, __Global.DetermineJsonType("{\"a\":1}"));
        assertEquals(__Global.kJsonArray, __Global.DetermineJsonType("[1,2]"));
        assertEquals(__Global.kJsonUnknown, __Global.DetermineJsonType("42"));
        // A null string is classified as unknown rather than throwing.
        assertEquals(__Global.kJsonUnknown, __Global.DetermineJsonType(null));
    }

    @Test
    public void anArrayOfObjectsComesBackOutWithItsValues() throws Exception {
        VarParameter<TObjectArray> parsed = new VarParameter<TObjectArray>(null);
        VarParameter<String> error = new VarParameter<String>("");
        __Global.ParseJSONDataAsArray("[{\"title\":\"Genesis\",\"chapters\":50,\"scale\":1.5,\"tags\":[\"law\",\"torah\"]}]",
                parsed, error);
        assertEquals("", error.Value);
        assertEquals(1, parsed.Value.NumObjects());
        // Element indices are one-based: index 1 is the only object in the array.
        assertTrue(parsed.Value.ObjectAtIndex(1) instanceof TDictionary);

        VarParameter<String> output = new VarParameter<String>(null);
        __Global.GetJSONOutputFromArray(parsed.Value, 0, output);
        JSONArray written = new JSONArray(output.Value);
        assertEquals(1, written.length());
        JSONObject item = written.getJSONObject(0);
        assertEquals("Genesis", item.getString("title"));
        assertEquals(50, item.getInt("chapters"));
        // A zero delta demands an exact match, which works because 1.5 is exactly representable as
        // a double.
        assertEquals(1.5, item.getDouble("scale"), 0.0);
        assertEquals("torah", item.getJSONArray("tags").getString(1));
    }

    @Test
    public void anArrayOfDecimalsKeepsEveryNumber() throws Exception {
        VarParameter<TStrArray> strings = new VarParameter<TStrArray>(null);
        VarParameter<TLongIntArray> numbers = new VarParameter<TLongIntArray>(null);
        VarParameter<TObjectArray> objects = new VarParameter<TObjectArray>(null);
        // Whole-number-like values land in the long-int array, not the string or object arrays.
        __Global.GetObjectArrayFromJSONArray(JsonArray.Load("[2.75, 4, 1.25]"), strings, numbers, objects);
        assertEquals(3, numbers.Value.NumLongInts());
        assertEquals(3, numbers.Value.LongIntAtIndex(1));
        assertEquals(4, numbers.Value.LongIntAtIndex(2));
        assertEquals(1, numbers.Value.LongIntAtIndex(3));
    }

    @Test
    public void badTextLeavesTheArrayAloneAndReportsTheError() {
        VarParameter<TObjectArray> parsed = new VarParameter<TObjectArray>(null);
        VarParameter<String> error = new VarParameter<String>("");
        __Global.ParseJSONDataAsArray("{\"title\": ", parsed, error);
        assertEquals("Error parsing JSON data", error.Value);
        assertNull(parsed.Value);
    }
}
