package zalviVan;

import AndroidLogger.AndroidLogger_2;

import RemObjects.Elements.RTL.JsonArray;
import RemObjects.Elements.RTL.JsonFloatValue;
import RemObjects.Elements.RTL.JsonIntegerValue;
import RemObjects.Elements.RTL.JsonNode;
import RemObjects.Elements.RTL.JsonObject;
import RemObjects.Elements.RTL.JsonStringValue;
import RemObjects.Elements.RTL.__Extensions;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TDictionary;
import lanroRo.TLongIntArray;
import lanroRo.TObjectArray;
import lanroRo.TStrArray;

public class __Global {

public static void GetDictionaryFromJSONObject(JsonObject inJSON, VarParameter<TDictionary> theDictionary) {
  TDictionary newDictionary = null;
  TStrArray newStringArray = null;
  TLongIntArray newNumberArray = null;
  JsonObject aDict = null;
  JsonArray aArray = null;
  JsonNode aObj = null;
  
  // The result stays null until the first supported value is found, so an empty object or one
  // holding only other node kinds yields null, and callers treat null as "nothing to store".
  theDictionary.Value = null;
  
  for (String key : inJSON.getKeys()) {
    aObj = inJSON.getItem(key);
    
    if (aObj == null)
      continue;
    
    // Only object, array, integer, float and string nodes are kept; any other node kind is skipped
    // without creating the dictionary.
    if ((aObj instanceof JsonObject) || (aObj instanceof JsonArray) || (aObj instanceof JsonIntegerValue) || (aObj instanceof JsonFloatValue) || (aObj instanceof JsonStringValue))
    {      
      if (theDictionary.Value == null)
        lanroRo.__Global.CreateDictionary(theDictionary);
    }
    else
      continue;
    
    // Extract the value of JSONNode
    if (aObj != null) {
      if ((aObj instanceof JsonObject)) {
        try {
          aDict = (aObj instanceof JsonObject) ? (JsonObject)aObj : null;
          
          boolean bValue = false;
          for (String aKey : aDict.getKeys()) {
            // A nested object that has a "JSON.Data" key is stored as an empty string instead of
            // being converted.
            if (aKey != null && "JSON.Data".equals(__Extensions.ToString(aKey))) {
              bValue = true;
            }
          }
          
          if (bValue) {
            String strData = "";
            lanroRo.__Global.SetDictionaryData(theDictionary.Value, key, strData);
          } else {
            aDict = (aObj instanceof JsonObject) ? (JsonObject)aObj : null;
            VarParameter<TDictionary> pNewDictionary = new VarParameter<TDictionary>(newDictionary);
            GetDictionaryFromJSONObject(aDict, pNewDictionary);
            newDictionary = pNewDictionary.Value;
            
            // A nested object with no supported values gives null and its key is left out.
            if (newDictionary != null)
              lanroRo.__Global.SetDictionaryDictionary(theDictionary.Value, key, newDictionary);
          }
        }
        catch (Exception E) {
          // A failure inside one nested object skips only that key; the remaining keys are still
          // processed.
          AndroidLogger_2.Log(4, "accord-debug", String.format("Error parsing JSON Object: %s", E.getMessage()));
        }
      } 
      else if (aObj instanceof JsonArray) {
        TObjectArray newObjectArray = null;
        aArray = ((aObj instanceof JsonArray) ? (JsonArray)aObj : null);
        
        VarParameter<TStrArray> pNewStringArray = new VarParameter<TStrArray>(newStringArray);
        VarParameter<TLongIntArray> pNewNumberArray = new VarParameter<TLongIntArray>(newNumberArray);
        VarParameter<TObjectArray> pNewObjectArray = new VarParameter<TObjectArray>(newObjectArray);
      
        GetObjectArrayFromJSONArray(aArray, pNewStringArray, pNewNumberArray, pNewObjectArray);
        newStringArray = pNewStringArray.Value;
        newNumberArray = pNewNumberArray.Value;
        newObjectArray = pNewObjectArray.Value;
        
        
        // An empty JSON array arrives here as an empty string array.
        if (newStringArray != null)
          lanroRo.__Global.SetDictionaryTStrArrayObject(theDictionary.Value, key, newStringArray);
        else if (newNumberArray != null)
          lanroRo.__Global.SetDictionaryTLongIntArrayObject(theDictionary.Value, key, newNumberArray);
        else if (newObjectArray != null)
          lanroRo.__Global.SetDictionaryArray(theDictionary.Value, key, newObjectArray);
      } else if (!(aObj instanceof JsonIntegerValue)) {
        if ((aObj instanceof JsonFloatValue)) {
          lanroRo.__Global.SetDictionaryDouble(theDictionary.Value, key, aObj.getFloatValue());
        } else if ((aObj instanceof JsonStringValue)) {
          lanroRo.__Global.SetDictionaryUnicodeString(theDictionary.Value, key, aObj.getStringValue());
        }
      } else {
        // The integer is narrowed to int, so values outside the int range wrap.
        lanroRo.__Global.SetDictionaryNumber(theDictionary.Value, key, (int)aObj.getIntegerValue());
      } 
    }
    
    
  }
}

/**
 * theObjectArray is only created, never reset, so callers must pass it holding null.
 */
public static void GetObjectArrayFromJSONArray(JsonArray inJSON, VarParameter<TStrArray> theStringArray, VarParameter<TLongIntArray> theNumberArray, VarParameter<TObjectArray> theObjectArray) {
  boolean bStringOnly = true;
  boolean bNumberOnly = true;
  TDictionary newDictionary = null;
  TStrArray newStringArray = null;
  TLongIntArray newNumberArray = null;
  JsonNode aObj = null;
  
  theStringArray.Value = null;
  theNumberArray.Value = null;
  
  // Scanning stops once the array is known to be mixed. With no items, both flags stay true and
  // the array is treated as strings.
  for (int i = 0; i < inJSON.getCount() && (bStringOnly || bNumberOnly); i++) {
    aObj = inJSON.getItem(i);
    
    if (aObj != null) {
      if ((aObj instanceof JsonIntegerValue) || (aObj instanceof JsonFloatValue)) {
        bStringOnly = false;
        continue;
      }
      if ((aObj instanceof JsonStringValue)) {
        bNumberOnly = false;
        
        continue;
      } 
    } 
    
    // A null item or any other node kind makes the array neither all strings nor all numbers.
    bNumberOnly = false; bStringOnly = false;
  }
  
  if (bStringOnly) {
    theStringArray.Value = new TStrArray();
  } else if (bNumberOnly) {
    theNumberArray.Value = new TLongIntArray();
  }
  
  // In a mixed array, only nested objects and arrays are kept and scalar items are dropped.
  for (int i = 0; i < inJSON.getCount(); i++) {
    aObj = inJSON.getItem(i);
    
    if ((aObj instanceof JsonObject)) {
      if (theObjectArray.Value == null) {
        theObjectArray.Value = new TObjectArray();
      }
      
      JsonObject aMyObj = (aObj instanceof JsonObject) ? (JsonObject)aObj : null;
      VarParameter<TDictionary> pNewDictionary = new VarParameter<TDictionary>(newDictionary);
      GetDictionaryFromJSONObject(aMyObj, pNewDictionary);
      newDictionary = pNewDictionary.Value;
      // An empty nested object adds a null entry here.
      theObjectArray.Value.AddObject(newDictionary);
    } else if ((aObj instanceof JsonArray)) {
      if (theObjectArray.Value == null) {
        theObjectArray.Value = new TObjectArray();
      }
      
      TObjectArray newObjectArray = null;
      JsonArray aMyObj2 = (aObj instanceof JsonArray) ? (JsonArray)aObj : null;
      
      VarParameter<TStrArray> pNewStringArray = new VarParameter<TStrArray>(newStringArray);
      VarParameter<TLongIntArray> pNewNumberArray = new VarParameter<TLongIntArray>(newNumberArray);
      VarParameter<TObjectArray> pNewObjectArray = new VarParameter<TObjectArray>(newObjectArray);
      
      GetObjectArrayFromJSONArray(aMyObj2, pNewStringArray, pNewNumberArray, pNewObjectArray);
      newStringArray = pNewStringArray.Value;
      newNumberArray = pNewNumberArray.Value;
      newObjectArray = pNewObjectArray.Value;
      
      // A nested array that yields none of the three results is not added.
      if (newStringArray != null) {
        theObjectArray.Value.AddObject(newStringArray);
      } else if (newNumberArray != null) {
        theObjectArray.Value.AddObject(newNumberArray);
      } else if (newObjectArray != null) {
        theObjectArray.Value.AddObject(newObjectArray);
      }
    } else if ((aObj instanceof JsonStringValue)) {
      if (theStringArray.Value != null) { 
        theStringArray.Value.AddString(aObj.getStringValue());
      }
    } else if ((aObj instanceof JsonIntegerValue)) {
      if (theNumberArray.Value != null) {
        theNumberArray.Value.AddLongInt((int)aObj.getIntegerValue());
      }
    }
  } 
}
}
