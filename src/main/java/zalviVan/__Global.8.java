package zalviVan;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;

import RemObjects.Elements.RTL.JsonArray;
import RemObjects.Elements.RTL.JsonFloatValue;
import RemObjects.Elements.RTL.JsonIntegerValue;
import RemObjects.Elements.RTL.JsonNode;
import RemObjects.Elements.RTL.JsonObject;
import RemObjects.Elements.RTL.JsonStringValue;
import Remobjects.Elements.System.VarParameter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import lanroRo.TDictionary;
import lanroRo.TLongIntArray;
import lanroRo.TObjectArray;
import lanroRo.TStrArray;
import lanroRo.TUStrArray;

public class __Global {

  /**
   * The output has one character per character left after StripAccents. Only quote and parentheses
   * are replaced among printable ASCII; every other char outside 0x20–0x7E becomes '_', e.g.
   * "a'b(1)" gives "a_b_1_".
   */
  public static String GetSafePathFileName (final String inFileName) {
    VarParameter<String> tempFileName =   new VarParameter<String>(inFileName);
    caltaNex.__Global.StripAccents(tempFileName);
    String lFileName =     tempFileName.Value;
    List<Character> fileNameChars =   new java.util.ArrayList<Character>();
    for (char aChar : lFileName.toCharArray()) {
      switch (aChar){
        case '\'':  
          case '(':
          case ')':
            fileNameChars.add('_');
            break;
          default:
            if ((aChar >= 0x20) && (aChar < 0x7F)) {
              fileNameChars.add(aChar);
            } else {
              fileNameChars.add('_');
            }
          }
        }
        char[] codes =   new char[fileNameChars.size()];
        int i = 0;
        for (Character char_ : fileNameChars) {
        codes[i++] = char_ != null ? char_ : '\0';
        }
        String fileNameStr = new String(codes);
        return fileNameStr;
    }

  public static String GetSafePathFileNameUStr (final String inFileName) {
    List<Character> fileNameChars =   new java.util.ArrayList<Character>();
    for (char aChar : inFileName.toCharArray()) {
      switch (aChar){
        case '\'':  
          case '(':
          case ')':
            fileNameChars.add('_');
            break;
          default:
            // combining accents are dropped, other non-printable characters become '_'
            if ((aChar >= 0x20) && (aChar < 0x7F)) {
              fileNameChars.add(aChar);
            } else if (!GetSafePathFileNameUStr$IsUnicodeAccent(aChar)) fileNameChars.add('_');
          }
        }
        char[] codes =   new char[fileNameChars.size()];
        int i = 0;
        for (Character char_ : fileNameChars) {
        codes[i++] = char_ != null ? char_ : '\0';
        }
        String fileNameStr = new String(codes);
        return fileNameStr;
    }

  /**
   * The char widens to int. Only the listed combining marks count; other code points in the 0x300
   * block return false and so become '_'.
   */
  static boolean GetSafePathFileNameUStr$IsUnicodeAccent (int uniCodePoint) {
    boolean result = false;
    switch (uniCodePoint) {
      case 0x300:  
      case 0x301:
      case 0x302:
      case 0x303:
      case 0x304:
      case 0x306: 
      case 0x307: 
      case 0x308: 
      case 0x30a:
      case 0x30c: 
      case 0x31e: 
      case 0x323: 
      case 0x327: 
      case 0x32e: 
      case 0x32f: 
      case 0x331: 
      case 0x345:
      case 0x357: 
      case 0x35d: 
      case 0x35e:  
        result=true;
    }
    return result;
  }

    /**
     * The order is changed only when swapping is needed; otherwise the buffer keeps whatever order
     * it already had, big-endian for a new ByteBuffer.
     */
    public static void CheckSetEndianness(TFile theFile, java.nio.ByteBuffer aBuffer){
        if  (theFile.fDoEndianSwap) {
            aBuffer.order(ByteOrder.LITTLE_ENDIAN);
        }
    }

  /**
   * Any failure, such as a missing parent directory, returns false instead of throwing. Opening
   * with append=false truncates existing content before the UTF-8 text is written.
   */
  public static boolean WriteStringToFileOK(final String theString, File theFile) {
    boolean result = true;    
    try {
      if (!theFile.exists()) {
        theFile.createNewFile();
      }
      FileOutputStream fOut = new FileOutputStream(theFile, false);
      OutputStreamWriter out = new OutputStreamWriter( fOut, java.nio.charset.StandardCharsets.UTF_8 );
      out.append(theString);
      out.flush();
      out.close();
    } catch  (Throwable e) {
      result = false;
    }
    return result;
  }

  /**
   * The same as WriteStringToFileOK, but new text is added after existing content; both write
   * UTF-8, so the file keeps one encoding.
   */
  public static boolean AppendStringToFileOK(final String theString, File theFile) {
    boolean result = true;
    try {
      if (!theFile.exists()) {
        theFile.createNewFile();
      }
      FileOutputStream fOut = new FileOutputStream(theFile, true); // IF WE ARE APPENDING
      OutputStreamWriter out = new OutputStreamWriter( fOut, java.nio.charset.StandardCharsets.UTF_8 );
      out.append(theString);
      out.flush();
      out.close();
    } catch  (Throwable e) {
      result = false;
    }
    return result;
  }

  // 0 = JSON object, 1 = JSON array, -1 = neither
  public static int DetermineJsonType(String jsonStr){
    int theResult = -1;
    try {
        JsonObject.Load(jsonStr);
        theResult = 0;
    } catch (Throwable e1) {
        try {
            // This is reached only if the object parse threw. Any exception, including one caused
            // by null input, counts as "not this type".
            JsonArray.Load(jsonStr);
            theResult = 1;
        } catch (Throwable e2) {
            theResult = -1;
        }
    }
    return theResult;
}

  public static void GetJSONOutputFromArray(final TObjectArray inArray, int inOutputEncoding, VarParameter<String> theOutput) {
    if (inArray != null) {
      try {
        JsonArray baseJSON = new JsonArray();
        int itemCount = inArray.NumObjects();    
        // Array indexes are 1-based, from 1 to NumObjects inclusive. Items that are not
        // TDictionary are passed on as null.
        for (int i=1; i<=itemCount; i++) {
          TObject aObj = inArray.ObjectAtIndex(i);      
          TDictionary aDict = (aObj instanceof TDictionary ? (TDictionary) aObj : null);
          JsonObject aJSONDict = GetJSONOutputFromArray$GetJSONFromDict(aDict);
          baseJSON.Add(aJSONDict);
        }
        // The output is assigned only after every item converts, so an exception leaves
        // theOutput.Value as it was on entry.
        theOutput.Value = baseJSON.ToJson();
      } catch (Exception e) {
        AndroidLogger_2.Log(4, "accord-places", String.format ("*** ERROR Getting Json *** :: %s", e.getMessage()));
      }
    }
    // A null output is turned into "", so callers always get a non-null string, including when
    // inArray is null.
    if (Remobjects.Elements.System.__Global.op_Equality(theOutput.Value, null) ) theOutput.Value = "";
  }

  static JsonObject GetJSONOutputFromArray$GetJSONFromDict(TDictionary inDict) {
    try {
    TDictionary inDict2 = null;
    JsonObject jsonOutput = new JsonObject();
    // Keys come from a HashMap, so the order of keys in the JSON object follows hash order, not
    // insertion order.
    Iterable keys = inDict.fHashMap.keySet();
    if (keys != null) {
        Iterator keyIterator = keys.iterator();
        if (keyIterator != null) {
            Throwable loopError = null;
            try {
                while (keyIterator.hasNext()) {
                    String aKey = (String) keyIterator.next();
                    JsonNode jsonValue = null;
                    Object mapValue = inDict.fHashMap.get(aKey);
                    if (mapValue != null) {
                        if ((mapValue instanceof Integer)) {
                            jsonValue = new JsonIntegerValue(((Integer) mapValue).intValue());
                        }
                        else if ((mapValue instanceof Double)) {
                            jsonValue = new JsonFloatValue(((Double) mapValue).doubleValue());
                        }
                        else if ((mapValue instanceof String)) {
                            String aStr = String.valueOf(mapValue);
                            VarParameter<String> convertedStr = new VarParameter<String>((String)aStr);
                            // Mac Roman (code page 10000) to UTF-8 (code page 65001)
                            lanroRo.__Global.OTConvertTextEncodingOK(convertedStr, 10000, 65001);
                            // The result of the conversion call is ignored; whatever is left in
                            // convertedStr is used as the JSON string.
                            aStr = convertedStr.Value;
                            jsonValue = new JsonStringValue(aStr);
                        }
                        else if ((mapValue instanceof HashMap)) {
                            VarParameter<TDictionary> createdDict = new VarParameter<TDictionary>((TDictionary)inDict2);
                            lanroRo.__Global.CreateDictionary(createdDict);
                            inDict2 = createdDict.Value;
                            inDict2.fHashMap = (HashMap) mapValue;
                            // The wrapper map must hold an Integer under the datatype key; if that
                            // key is missing, unboxing throws and the whole dictionary conversion
                            // fails rather than skipping this one key.
                            Integer dataType = ((Integer) inDict2.fHashMap.get("dictionary.datatype CFNumberRef")).intValue();
                            Object dataObject = inDict2.fHashMap.get("dictionary.data CFDataRef");
                            TObject theData = (dataObject instanceof TObject) ? ((TObject) dataObject) : null;
                            // stored data type 1: string array, 5: unicode string array, 2: long int array,
                            // 3: array of dictionaries, 4: dictionary
                            int dataLType = -1;
                            final Integer strArrayType = 0x1;
                            if (dataType != null ? (strArrayType != null && dataType.intValue() == strArrayType.intValue()) : (strArrayType == null) ) {
                                dataLType = 0;
                            }
                            // This cascade maps the stored type to a case label, first match wins:
                            // 1→0, 5→1, 2→2, 3→3, 4→4; any other stored type leaves -1.
                            if (dataLType != 0) {
                                final Integer uStrArrayType = 0x5;
                                if (dataType != null ? (uStrArrayType != null && dataType.intValue() == uStrArrayType.intValue()) : (uStrArrayType == null) ) {
                                    dataLType = 1;
                                }

                                if (dataLType != 1) {
                                    final Integer longIntArrayType = 0x2;
                                    if (dataType != null ? (longIntArrayType != null && dataType.intValue() == longIntArrayType.intValue()) : (longIntArrayType == null) ) {
                                        dataLType = 2;
                                    }
                                    if (dataLType != 2) {
                                        final Integer objectArrayType = 0x3;
                                        if (dataType != null ? (objectArrayType != null && dataType.intValue() == objectArrayType.intValue()) : (objectArrayType == null) ) {
                                            dataLType = 3;
                                        }
                                        if (dataLType != 3) {
                                            final Integer dictionaryType = 0x4;
                                            if (dataType != null ? (dictionaryType != null && dataType.intValue() == dictionaryType.intValue()) : (dictionaryType == null) ) {
                                                dataLType = 4;
                                            }
                                        }
                                    }
                                }
                            }
                            switch (dataLType){
                              case 0: {
                                  JsonArray jsonArray = new JsonArray();
                                  TStrArray strArray = (theData instanceof TStrArray) ? ((TStrArray)theData) : null;
                                  int itemCount = strArray.NumStrings();
                                  for (int i = 0x1; i <= itemCount; i++) {
                                      ((JsonArray)jsonArray).Add(strArray.StringAtIndex(i));
                                  }
                                  jsonValue = jsonArray;
                              }
                              break;
                              case 1: {
                                  JsonArray jsonArray = new JsonArray();
                                  TUStrArray uStrArray = (theData instanceof TUStrArray) ? ((TUStrArray)theData) : null;
                                  int itemCount = uStrArray.NumStrings();
                                  for (int i = 0x1; i <= itemCount; i++) {
                                      ((JsonArray)jsonArray).Add(uStrArray.StringAtIndex(i));
                                  }
                                  jsonValue = jsonArray;
                              }
                              break;
                              case 2: {
                                  JsonArray jsonArray = new JsonArray();
                                  TLongIntArray longIntArray = (theData instanceof TLongIntArray) ? ((TLongIntArray)theData) : null;
                                  int itemCount = longIntArray.NumLongInts();
                                  for (int i = 0x1; i <= itemCount; i++) {
                                      ((JsonArray)jsonArray).Add(JsonIntegerValue.op_Implicit(longIntArray.LongIntAtIndex(i)));
                                  }
                                  jsonValue = jsonArray;
                              }
                              break;
                              case 3: {
                                  JsonArray jsonArray = new JsonArray();
                                  TObjectArray objectArray = (theData instanceof TObjectArray) ? ((TObjectArray)theData) : null;
                                  int itemCount = objectArray.NumObjects();
                                  for (int i = 0x1; i <= itemCount; i++) {
                                      TObject tmpObj = objectArray.ObjectAtIndex(i);
                                      // inDict2 is reused for each element; the wrapper's map has
                                      // already been read into theData, so overwriting it does not
                                      // affect this loop.
                                      inDict2 = (tmpObj instanceof TDictionary) ? ((TDictionary)tmpObj) : ((TDictionary)null);
                                      ((JsonArray)jsonArray).Add(GetJSONOutputFromArray$GetJSONFromDict(inDict2));
                                  }
                                  jsonValue = jsonArray;
                              }
                              break;
                              case 4: 
                                  jsonValue = GetJSONOutputFromArray$GetJSONFromDict((theData instanceof TDictionary) ? ((TDictionary)theData) : null);
                                  break;
                              default: 
                                  // an unknown data type leaves the key out
                                  break;
                            }
                        }
                        else {
                            // Values of any other type become the object {"JSON.Data": ""} instead
                            // of being dropped.
                            jsonValue = new JsonObject();
                            String theStr = "";
                            JsonStringValue jaData = new JsonStringValue(theStr);
                            ((JsonObject)jsonValue).Add("JSON.Data", jaData);
                        }
                    }
                    else {
                        // A null map value gets the same {"JSON.Data": ""} placeholder as an
                        // unsupported type.
                        jsonValue = new JsonObject();
                        String theStr = "";
                        JsonStringValue jaData = new JsonStringValue(theStr);
                        ((JsonObject)jsonValue).Add("JSON.Data", jaData);
                    }
                    if (jsonValue != null) {
                        jsonOutput.Add(aKey, jsonValue);
                    }
                }
            }
            catch (java.lang.Throwable thrown) {
                loopError = thrown;
            }
            // The iterator is closed before any loop error is rethrown; a plain HashMap key
            // iterator is not Closeable, so this normally does nothing.
            if (keyIterator instanceof java.io.Closeable) {
                java.io.Closeable closeableIterator = (java.io.Closeable)keyIterator;
                closeableIterator.close();
            }

            if (loopError != null) {
                throw loopError;
            }

        }

    }

    return jsonOutput;
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  public static void ParseJSONDataAsArray(String sInput, VarParameter<TObjectArray> toArray, VarParameter<String> sError){
    try {
    TDictionary aDict = null;
    TStrArray strings = null;
    TLongIntArray numbers = null; 
    JsonObject baseJSON = null;
    JsonArray baseArray = null;
    // Null or empty input returns at once, leaving both toArray and sError as the caller passed
    // them.
    if ( (Remobjects.Elements.System.__Global.op_Equality(sInput, null)) || (Remobjects.Elements.System.__Global.op_Equality(sInput, "")) ) {
      return;
    }
    try {
      // The input is parsed twice: once here to learn its type and again below to load it.
      switch (DetermineJsonType(sInput)) {
        case 1:
          Object loadedArray = JsonArray.Load(sInput);
          baseArray = loadedArray instanceof JsonArray ? (JsonArray) loadedArray : null;
          VarParameter<TStrArray> stringsParam=new VarParameter<TStrArray>(strings);
          VarParameter<TLongIntArray> numbersParam=new VarParameter<TLongIntArray>(numbers);
          VarParameter<TObjectArray> arrayParam= new VarParameter<TObjectArray>(toArray.Value);
          GetObjectArrayFromJSONArray(baseArray, stringsParam, numbersParam, arrayParam);
          strings = stringsParam.Value;
          numbers = numbersParam.Value;
          toArray.Value = arrayParam.Value;
          break;
        case 0:
              Object loadedObject = JsonObject.Load(sInput);
              // A top-level object replaces any existing toArray with a new one-element array
              // holding the converted dictionary.
              toArray.Value = new TObjectArray();
              baseJSON = loadedObject instanceof JsonObject ? (JsonObject) loadedObject : null;
              VarParameter<TDictionary> dictParam=new VarParameter<TDictionary>(aDict);
              GetDictionaryFromJSONObject(baseJSON, dictParam);
              aDict =dictParam.Value;
              toArray.Value.AddObject(aDict);
            break;
        default:{
          sError.Value = "JSON value is not an Object or Array";
          throw new IllegalArgumentException(sError.Value);}
      }

    } catch (Exception e) {
        // Every failure, including the non-object/non-array case thrown above, ends here, so
        // sError always reads "Error parsing JSON data" after a failure. On success sError is
        // never written, so callers must clear it first.
        sError.Value = "Error parsing JSON data" ;
        AndroidLogger_2.Log(4, "accord-debug", String.format ("Error parsing JSON: %s", e.getMessage()));
    }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

}
