package SearchUtils;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import p100Text.TTextChars;

import evvoVio.TProtoVersion;
import jalviVik.THelpsVersion;
import elleNo.TProtoPaneDoc;

public class __Global {

   /**
    * Turns an entry such as "G0123" into the bare key number "123" and points defaultIndex at the
    * key-number word group. This happens only when every check below passes; otherwise
    * defaultIndex and initChars are left untouched.
    */
   static void GetAllToolsEntryOK$FixToolKeyNumber(TProtoPaneDoc fromDoc,
                         THelpsVersion helpsVersion,
                         TTextChars initChars,
                         @ValueTypeParameter VarParameter<Short> defaultIndex)
    {
        short /*TWdLanguage*/ theLanguage = 0;
        int                i = 0,
                           keyGroupIndex = 0;
        char               theChar = 0;
        String                   entry = null, groupName = null;
        boolean            isKeyNumber = false,
                           isGKGroup = false;
        VarParameter<Short>  languageParam = null;
        VarParameter<String> entryParam = null;

        languageParam = new VarParameter<Short>(theLanguage);
        isKeyNumber = GetDocHyperTextLanguageOK(fromDoc, languageParam);
        theLanguage = languageParam.Value;
        if (isKeyNumber) {
           /*
           **  first the hypertext language must be 1
           */
           isKeyNumber = (theLanguage == 1);
           if (isKeyNumber)
              /*
              **  now the helps type must be 0 or 1
              */
              isKeyNumber = ((helpsVersion.fHelpsType == 0) || (helpsVersion.fHelpsType == 1));
           if (isKeyNumber) {
              /*
              **  now the first string character must be G / H or g / h
              */
              entryParam = new VarParameter<String>(entry);
              initChars.GetStringFromText(entryParam);
              entry = entryParam.Value;
              theChar = entry.charAt(0);
              isKeyNumber = ((theChar == 'G') || (theChar == 'H') || (theChar == 'g') || (theChar == 'h'));
              if (isKeyNumber) {
                 /*
                 **  now all of the characters must be numeric
                 */
                 i = 1;
                 // i starts at 1 and is increased before charAt(i-1), so positions 1 to length-1
                 // are checked and the leading letter is skipped.
                 while ((i < entry.length()) && (isKeyNumber))
                 {
                    i = i + 1;
                    theChar = entry.charAt(i-1);
                    isKeyNumber = ((theChar >= '0') && (theChar <= '9'));
                 }
              }
              if (isKeyNumber) {
                 /*
                 **  now, either starts with G / g and the helps type is 0, or starts with H / h
                 **     and the helps type is 1
                 */
                 theChar = entry.charAt(0);
                 isKeyNumber = ((theChar == 'G' || theChar == 'g'));
                 if (isKeyNumber) isKeyNumber = (helpsVersion.fHelpsType == 0);
                 else isKeyNumber = (helpsVersion.fHelpsType == 1);
              }
              if (isKeyNumber) {
                 /*
                 **  one last check - find a word group whose name contains "Number",
                 **     preferring the first one that also contains "G/K"
                 */
                 isKeyNumber = false;
                 /*
                 **  this check is only done if all else had passed
                 */
                 keyGroupIndex = 0;
                 isGKGroup = false;
                 // Group numbers are 1-based. The first group whose name contains "Number" is
                 // kept, unless some "Number" group also contains "G/K"; then the first such group
                 // wins. For example, with groups "Strong Number" (1) and "G/K Number" (2), the
                 // result is 2.
                 for (i = 1; i <= helpsVersion.fNumWdGroups; i++)
                 {
                    groupName = zenroVio.__Global.StrXXTypeToString(helpsVersion.fWdGroups.get(i-1).wdGroupName, 31);
                    // isKeyNumber is reused here as a per-group flag, so after the loop only
                    // keyGroupIndex decides the result.
                    isKeyNumber = (zenroVio.__Global.POS("Number", groupName) > 0);
                    if (isKeyNumber) {
                       if (keyGroupIndex == 0) {
                          keyGroupIndex = i;
                       }
                       if (! isGKGroup) {
                          isGKGroup = (zenroVio.__Global.POS("G/K", groupName) > 0);
                          if (isGKGroup) keyGroupIndex = i;
                       }
                    }
                 }
                 isKeyNumber = (keyGroupIndex > 0);
              }
              if (isKeyNumber) {
                 /*
                 **  ALL conditions met - set up to do the key number search
                 **     (1) set the default index to the key number group and
                 **     (2) calc the key number and leave it as the only string in initChars
                 */
                 defaultIndex.Value = (short)keyGroupIndex;
                 entryParam = new VarParameter<String>(entry);
                 zenroVio.__Global.DELETE(entryParam, 1, 1);
                 entry = entryParam.Value;
                 // Strips leading zeros but always keeps one character. For example, "g007"
                 // becomes "007" after the letter is dropped, then "7"; "G000" ends as "0", not
                 // empty.
                 while (((Remobjects.Elements.System.__Global.op_Equality(Character.toString(entry.charAt(0)), '0')) && (entry.length() > 1)))
                 {
                    entryParam = new VarParameter<String>(entry);
                    zenroVio.__Global.DELETE(entryParam, 1, 1);
                    entry = entryParam.Value;
                 }
                 // Clearing the count first makes the key number the only string left in
                 // initChars.
                 initChars.fNChars = 0;
                 initChars.AddNewString(entry);
              }
           }
        }

    }/*GetAllToolsEntryOK$FixToolKeyNumber*/


   public static void GetDefaultToolIndex(THelpsVersion theToolsVersion,
                                   short defaultLanguage,
                                   boolean sourceHasTags,
                                   @ValueTypeParameter VarParameter<Short> defaultIndex)  /* out param */
    {
       boolean            foundIndexOK = false;

       // Group 1 is forced only for language 1 with tagged source and a helps type of 2; every
       // other case uses the per-language default.
       if ((defaultLanguage == 1) && (sourceHasTags))
          foundIndexOK = (theToolsVersion.fHelpsType == 2);
       if (foundIndexOK)
          defaultIndex.Value = 1;
       else if (defaultLanguage > 3)
          defaultIndex.Value = 0;
       else
          /*
          **  word languages start at 1 but the array is indexed from 0, so
          **     the language must be decremented by 1 to get the array index
          */
          defaultIndex.Value = (short)theToolsVersion.fHyperTextDefault[defaultLanguage - 1];
       if (defaultIndex.Value != 0) {
          // A group with a null word list keeps its index; only a present but empty list resets it
          // to 0.
          if (theToolsVersion.fWdGroups.get(defaultIndex.Value - 1).wdGroupList != null) {
             if (theToolsVersion.fWdGroups.get(defaultIndex.Value - 1).wdGroupList.getfNWords() == 0)
                /*
                **  the default word group is empty
                */
                defaultIndex.Value = 0;
          }
       }
       /*
       **  don't change the default group index unless you have to - it might be
       **     a non-default word group
       */
       FixDefaultIndex(theToolsVersion, defaultLanguage, defaultIndex);

    }/*GetDefaultToolIndex*/


    public static void FixDefaultIndex(THelpsVersion helpsVersion ,
                              short wdLanguage,
                              @ValueTypeParameter VarParameter<Short> defaultIndex)
   {
       int       i = 0;
       boolean fOK = false;

       // Only an index of 1 to 3 that names a non-scripture group survives. Index 0, an index
       // above 3, or a scripture group in 1 to 3 is always replaced.
       if ((defaultIndex.Value > 0) && (defaultIndex.Value <= 3)) fOK = helpsVersion.fWdGroups.get(defaultIndex.Value-1).wdGroupIsScripture;
       else fOK = true;
       if (fOK) {
          /*
          **  the default index does NOT refer to a non-scripture Word Group
          **     so, get a valid default
          */
          i = 0;
          fOK = false;
          while ((i < helpsVersion.fNumWdGroups) && (! fOK))
          {
             i++;
             fOK = (helpsVersion.fWdGroups.get(i-1).wdGroupLanguage == wdLanguage);
             if (fOK) fOK = (! helpsVersion.fWdGroups.get(i-1).wdGroupIsScripture);
          }
          // When nothing matched, the loop ends with i equal to fNumWdGroups, so i is reset to 0
          // ("no group").
          if (! fOK) i = 0;
          defaultIndex.Value = (short)i;
       }

    }/*FixDefaultIndex*/


    /**
     * Selector kind 4 is used for user modules and 2 otherwise. A selection that is not a
     * THelpsVersion yields null. doAbort mirrors the error flag of the list the module came from.
     */
    public static void GetTheToolsVersion(boolean isUserModule,
                                   VarParameter<String> initVersionName,
                                   VarParameter<THelpsVersion> theVersion,
                                   @ValueTypeParameter VarParameter<Boolean> cancel,
                                   @ValueTypeParameter VarParameter<Boolean> doAbort)
    {
       TObject selected = null;

       if (isUserModule) {
          selected = caldeLin.__Global.SelectModule((short) 4, initVersionName.Value, false, cancel, true);
          theVersion.Value = (selected instanceof THelpsVersion) ? (THelpsVersion)selected : null;
          doAbort.Value = caldeLin.__Global.gUserModuleList.fHasError;
       } else {
          selected = caldeLin.__Global.SelectModule((short) 2, initVersionName.Value, false, cancel, false);
          theVersion.Value = (selected instanceof THelpsVersion) ? (THelpsVersion)selected : null;
          doAbort.Value = jalviVik.__Global.gHelpsList.fHasError;
       }

    }/*GetTheToolsVersion*/


    public static void FixAramaicIndex(THelpsVersion helpsVersion,
                                short defaultLanguage,
                                @ValueTypeParameter VarParameter<Short> defaultIndex,
                                TTextChars initChars)
    {
       String  word = null,
               testName = null;
       int     i = 0;
       boolean found = false;
       VarParameter<String> stringParam = null;

       if (defaultLanguage == 3) {
          stringParam = new VarParameter<String>(word);
          initChars.GetStringFromText(stringParam);
          word = stringParam.Value;
          if (zenroVio.__Global.POS("_0", word) > 0) {
             /*
             **  look for a word group of language 3 whose name contains "ARAMAIC"
             */
             found = false;
             i = 0;
             // The first language-3 group whose upper-cased name contains "ARAMAIC" wins, so the
             // match ignores case. If none is found, defaultIndex keeps its incoming value.
             while ((i < helpsVersion.fNumWdGroups) && (! found))
             {
                i++;
                found = (helpsVersion.fWdGroups.get(i-1).wdGroupLanguage == 3);
                if (found) {
                   testName = zenroVio.__Global.StrXXTypeToString(helpsVersion.fWdGroups.get(i-1).wdGroupName, 31);
                   stringParam = new VarParameter<String>(testName);
                   lanroRo.__Global.OTUpperString(stringParam, true);
                   testName = stringParam.Value;
                   found = (zenroVio.__Global.POS("ARAMAIC", testName) > 0);
                }
             }
             if (found) defaultIndex.Value = (short)i;
          }
       }

    }/*FixAramaicIndex*/


    public static void DoNewHelpsWindow(TProtoPaneDoc fromDoc,
                                 String initToolsName,
                                 short defaultToolType,
                                 boolean doShowError,
                                 boolean allowShiftOverride,
                                 @ValueTypeParameter VarParameter<Boolean> newDocOK,     /* Function Result */
                                 @ValueTypeParameter VarParameter<Boolean> doAbort,
                                 @ValueTypeParameter VarParameter<Short> numDocs,
                                 boolean isOptionKey,
                                 boolean isShiftKey,
                                 boolean isUserModule)
    {
	   //TTextChars
	      TTextChars initChars;
	      TTextChars initRefChars;
	   //THelpsVersion
	      VarParameter<THelpsVersion> toolsVersion = new VarParameter<THelpsVersion>(null);
	   
	   //TProtoVersion
	      TProtoVersion fromVersion;
	  
	   //boolean
	      boolean isEntryByVerse;
	      boolean isMixed = false;
	      boolean toolFound;
	      VarParameter<Boolean> doCancelSearch = new VarParameter<Boolean>(false);
	    short /*TWdLanguage*/ defaultLanguage=0;
	   //short
	      short defaultIndex;
	      short numHelps;
	      short theItem;
	      int i;
	   //string[NAMESTRINGLENGTH]
	      VarParameter<String> toolsName = new VarParameter<String>(null);
	      short explCode=0;
	      VarParameter<Boolean> mixedParam;
	      VarParameter<Short> indexParam;
	      VarParameter<Short> languageParam;
	      VarParameter<TTextChars> refCharsParam;

       // With no source document, nothing aborts here. With a source that has no search results,
       // the whole body is skipped and only the cleanup at the end runs.
       newDocOK.Value = true;
       if (fromDoc == null)
          doAbort.Value = false;
       else
          doAbort.Value = ! elleNo.__Global.PaneDocHasSearchResults((fromDoc));
       initChars = null;
       initRefChars = null;
       isEntryByVerse = false;
       fromVersion = null;
       numDocs.Value = 0;
       if (! doAbort.Value) {
          defaultLanguage = 1;
          defaultIndex = 0;
          if (isUserModule)
             numHelps = p030Settings.__Global.GetNumUserModule();
          else
             numHelps = p030Settings.__Global.GetNumHelps();
          if (numHelps > 0) {
             // With no source document, a user module falls back to the initial user module.
             // Otherwise the first helps entry of defaultToolType that is neither a folder nor a
             // divider is used, else the initial tool module.
             if (fromDoc == null)
                if (isUserModule)
                   toolsName.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gUserModules.get(p030Settings.__Global.GetInitialUserToolModuleNumber() - 1), 31);
                else
                {
                   i = 0;
                   toolFound = false;
                   while ((i < p030Settings.__Global.GetNumHelps()) && (! toolFound))
                   {
                      i++;
                      toolFound = (p030Settings.__Global.gHelpsInfo.get(i-1).fVLang == defaultToolType);
                      if (toolFound) toolFound = ! ((p030Settings.__Global.gToolFolders.get(i-1).isFolder) || (p030Settings.__Global.gToolFolders.get(i-1).isDivider));
                   }
                   if (toolFound)
                      toolsName.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gHelps.get(i-1), 31);
                   else
                      toolsName.Value = zenroVio.__Global.StrXXTypeToString(p001Global.__Global.gHelps.get(p030Settings.__Global.GetInitialToolModuleNumber() - 1), 31);
                }
             else
                toolsName.Value = initToolsName;
             // The tool version is selected again at 354 and 398. Any of these calls can set
             // doCancelSearch, and a cancel stops the window from opening.
             GetTheToolsVersion(isUserModule, /*var*/toolsName, /*var*/toolsVersion, /*var*/doCancelSearch, /*var*/doAbort);
             if (! doCancelSearch.Value) {
                defaultIndex = 0;
                // Without a source document, initChars stays null and is passed to OpenTheTool as
                // null.
                if (fromDoc != null) {
                   initChars = new TTextChars();
                   initChars.ITTextChars(true, false);
                   fromVersion = elleNo.__Global.GetPaneVersionOK((fromDoc.fThePane));
                   if (fromVersion != null) {
                      mixedParam = new VarParameter<Boolean>(isMixed);
                      isEntryByVerse = DoHypertextByReference(fromDoc, fromVersion, /*var*/mixedParam);
                      isMixed = mixedParam.Value;
                   } else {
                      isEntryByVerse = false;
                      isMixed = false;
                      fromVersion = null;
                   }
                   // A mixed source is refused with an error and always aborts.
                   if (isMixed) {
                      newDocOK.Value = false;
                      p060Access.__Global.ShowError((short) 7003, (short) 42, "");
                      doAbort.Value = true;
                   }
                   if (newDocOK.Value) {
                      GetTheToolsVersion(isUserModule, /*var*/toolsName, /*var*/toolsVersion, /*var*/doCancelSearch, /*var*/doAbort);
                      newDocOK.Value = ! doCancelSearch.Value;
                   }
                   if (newDocOK.Value) {
                      if (isEntryByVerse) {
                         // Looking up by verse is refused when the source itself is a helps
                         // version.
                         if (fromVersion.fIsHelps) {
                            newDocOK.Value = false;
                            p060Access.__Global.ShowError((short) 7003, (short) 40, "");
                            doAbort.Value = ! newDocOK.Value;
                         } else {
                            indexParam = new VarParameter<Short>(defaultIndex);
                            elleNo.__Global.GetDefaultScriptureIndex((short) fromVersion.fTheCorpus,
                                                                           toolsVersion.Value, indexParam);
                            defaultIndex = indexParam.Value;
                            // An index of 0 means no scripture group fits. This fails without
                            // showing an error.
                            newDocOK.Value = (defaultIndex > 0);
                            if (newDocOK.Value) newDocOK.Value = GetToolsVersesOK(fromDoc, toolsVersion.Value, initChars, true);
                         }
                      } else {
                         indexParam = new VarParameter<Short>(defaultIndex);
                         languageParam = new VarParameter<Short>(defaultLanguage);
                         newDocOK.Value = GetAllToolsEntryOK(fromDoc, toolsVersion.Value, toolsName,
                                                             indexParam, languageParam,
                                                             initChars, isOptionKey, isShiftKey);
                         defaultIndex = indexParam.Value;
                         defaultLanguage = languageParam.Value;
                         // doAbort follows the entry lookup only when errors are to be shown.
                         if (doShowError) doAbort.Value = ! newDocOK.Value;
                      }
                   }
                   /*
                   **  the lookup may still have left no text to search for
                   */
                   if (newDocOK.Value) {
                      // A lookup can succeed yet leave no text; that counts as failure. Item 31 is
                      // reported for verse lookups and 5 otherwise, and explCode is always 0 here.
                      newDocOK.Value = ((initChars.fNChars > 0));
                      if ((doShowError) && ( ! newDocOK.Value)) {
                         if (isEntryByVerse)
                            theItem = 31;
                         else
                            theItem = 5;
                         p060Access.__Global.ShowErrorExpl((short) 7003, theItem, (short) explCode, initToolsName);
                         doAbort.Value = ! newDocOK.Value;
                      }
                   }
                }
                if (newDocOK.Value) {
                   GetTheToolsVersion(isUserModule, /*var*/toolsName, /*var*/toolsVersion, /*var*/doCancelSearch, /*var*/doAbort);
                   newDocOK.Value = ! doCancelSearch.Value;
                }
                if (newDocOK.Value) {
                   if (isOptionKey) {
                      // The "=" is added only when the option key is down and the lookup is by
                      // verse.
                      if (isEntryByVerse)
                         /*
                         **  put an '=' sign directly before the verse reference in initChars,
                         **     making it an exact equals range-specification
                         */
                         initChars.InsertNewString(new VarParameter<String>("="));
                   }
                   // Reference text for the hyperlink is built only for a non-helps source looked
                   // up by word.
                   if ((fromVersion != null) && ( ! fromVersion.fIsHelps) && ( ! isEntryByVerse)) {
                      refCharsParam = new VarParameter<TTextChars>(initRefChars);
                      GetRefCharsForHyperlink(fromVersion, toolsVersion.Value, fromDoc,
                                            allowShiftOverride, isShiftKey, isOptionKey,
                                            /*var*/refCharsParam);
                      initRefChars = refCharsParam.Value;
                   }
                   OpenTheTool(fromDoc, toolsVersion.Value, initChars, initRefChars,
                               defaultIndex, defaultLanguage,
                               isEntryByVerse, numDocs, newDocOK, isUserModule, false);
                }
             }
          }
       }
       // Both buffers are freed whether or not the window opened; either may still be null.
       if (initChars != null) initChars.Free();
       if (initRefChars != null) initRefChars.Free();


    }/*DoNewHelpsWindow*/


   public static String BuildIntentStart
   (
	   String  versionAbbr,
	   String  search,
	   String  refChars,
	   String  groupIndex,
	   String  topIndex
   )
   {
	   // Always ten tab-separated fields with no trailing tab. For example, ("A","b","c","1","2")
	   // gives "A\tb\tc\t1\t2\t0\t0\t0\t \t ", where the last two fields are single spaces.
	   return 
	   versionAbbr 					+	"\t"		+ 
   	   search						+	"\t"		+
       refChars						+	"\t"		+
       groupIndex					+	"\t"		+	
       topIndex						+	"\t"  	+
       "0"							+	"\t"  	+
       "0"							+	"\t"  	+	
       "0"     						+   "\t"  	+ 	
       " "   	   					+   "\t"  	+
       " ";

   }
}
