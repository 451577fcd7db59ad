/*
 * Finds, for a tagged word, the matching article in a reference tool and reports the range of
 * entries that article covers. The holder keeps a back-reference to the owning TTagParseManager,
 * whose last version, lexicon handle, last pane and last verse number feed both methods, plus a
 * word number that only the gloss path reads. GetArticleIndex picks a tool in a retry loop, finds
 * the word in one of the tool's word groups and loads the references filed under that word. It
 * then narrows those references to one article through a chain of tests, each looser than the
 * last, one of which calls WordFoundUsingGloss to match the word's gloss in the current version
 * against the candidates. The chosen article number is turned into start and stop indexes through
 * the tool's paragraph pointers.
 */
package elleNo;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import evvoVio.TProtoWordList;
import evvoVio.TWordList;

import p205Version.TGloss;

import jalviVik.THelpsIndexList;
import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;
import jalviVik.TScriptureList;

/**
 * Holds the context both methods read and has no logic of its own. The constructor leaves both
 * fields at their defaults, so they must be assigned before either method runs, because each
 * method dereferences $self without a null check.
 */
final
class TTagParseManager$3
{
  /**
   * Owning manager. It supplies fLastVersion, fLexH, fLastPane and fLastVsNum, and GetArticleIndex
   * also calls its GetParseWordFromWdNum and GetWordGroupNum helpers through it.
   */
  public
  TTagParseManager
    $self
  ;
  /**
   * Word number read only by WordFoundUsingGloss when it fetches the parse word. GetArticleIndex
   * has its own wordNum parameter that shadows this field, and updates to that parameter never
   * reach here.
   */
  public
  short
    wordNum
  ;

  /**
   * Returns true when the word's gloss in the current version leads to an article that also
   * appears in aRefList, leaving refNum at the 1-based position of that reference in aRefList.
   * Each stage gates the next through isWordOK: gloss file, gloss string, trimmed gloss, gloss
   * group in the tool, word lookup. If a stage fails, refNum keeps the value passed in. If the
   * comparison loop runs without a match, refNum ends equal to aRefList's count.
   */
  public
  boolean
  UpdatePaneWithToolOK$WordFoundUsingGloss
    ( THelpsVersion
        toolVersion
    , THelpsRefList
        aRefList
    , boolean
        primaryGlossField
    , @ValueTypeParameter VarParameter<Integer>
        refNum
    )
  {
    // LOCAL VARIABLES
    short
      iGroup
      = 0
    ;
    int
      wdPos
      = 0
    ;
    TGloss
      theGloss
      = null
    ;
    TWordList
      aWdList
      = null
    ;
    String
      sWord
      = null
    ;
    String
      sGloss
      = null
    ;
    boolean
      wordFound
      = false
    ;

    boolean
      isWordOK
    ;
    boolean
      forceExact
    ;
    short
      iPos
    ;
    THelpsRefList
      testRefList
    ;
    THelpsIndexList
      theTextIndex
    ;
    int
      modValue
    ;
    int
      refArticleNum
    ;
    int
      vsArticleNum
    ;
    int
      j
    ;
    VarParameter<TGloss>
      glossParam
    ;
    VarParameter<String>
      strParam
    ;
    VarParameter<Short>
      shortParam
    ;
    VarParameter<Integer>
      intParam
    ;

    {
      // Every output argument in this class goes through a VarParameter wrapper: wrap the current
      // value, make the call, then copy .Value back into the local. Skipping the read-back leaves
      // the local unchanged.
      glossParam
        = new VarParameter<TGloss>
            ( theGloss
            )
      ;
      p205Version.__Global.GetGlossFile
        ( $self.fLastVersion
        , glossParam
        )
      ;
      theGloss
        = glossParam.Value
      ;
      // With no gloss file for the current version, every later stage is skipped and the method
      // returns false.
      isWordOK
        = theGloss != null
      ;
      if ( isWordOK )
      {
        strParam
          = new VarParameter<String>
              ( sWord
              )
        ;
        // The word number comes from this object's field, not from any value GetArticleIndex
        // computes. The literal arguments are passed as given.
        p205Version.__Global.GetParseWord
          ( $self.fLastVersion
          , $self.fLexH
          , ( short ) 2
          , ( short ) 0
          , wordNum
          , false
          , true
          , false
          , strParam
          )
        ;
        sWord
          = strParam.Value
        ;
        // forceExact is true only for corpus values 6 and 7 and false for every other corpus. It
        // is passed as the last argument to GetGlossString.
        forceExact
          = (   $self.fLastVersion.fTheCorpus
                == 6
              )
            || (   $self.fLastVersion.fTheCorpus
                   == 7
               )
        ;
        strParam
          = new VarParameter<String>
              ( sGloss
              )
        ;
        elvoMex.__Global.GetGlossString
          ( theGloss
          , sWord
          , ""
          , strParam
          , ( short ) $self.fLastVersion.fLanguage
          , $self.fLastVersion.fHasNoPointing
          , false
          , forceExact
          )
        ;
        sGloss
          = strParam.Value
        ;
        // An empty gloss string means there is nothing to search for, which ends the lookup with
        // false.
        isWordOK
          = !
              Remobjects.Elements.System.__Global.op_Equality
                ( sGloss
                , ""
                )
        ;
        if ( isWordOK )
        {
          // keep only the last word before the first comma
          iPos
            = ( short ) zenroVio.__Global.POS
                ( ','
                , sGloss
                )
          ;
          // Worked example: "to give, grant" has its comma at 8 and length 14, so DELETE removes
          // 14 + 1 - 8 = 7 characters starting at 8, leaving "to give". A gloss with no comma,
          // where POS gives 0, is left whole.
          if ( iPos
                 > 0
             )
          {
            strParam
              = new VarParameter<String>
                  ( sGloss
                  )
            ;
            zenroVio.__Global.DELETE
              ( strParam
              , iPos
              , (   sGloss
                      .length()
                  + 1
                )
                - iPos
              )
            ;
            sGloss
              = strParam.Value
            ;
          }
          // ReversePos finds the last space, and deleting characters 1 through that position keeps
          // only the text after it. For example, "to give", with its space at 3, becomes "give". A
          // gloss that ends in a space becomes empty, which the check below rejects.
          iPos
            = caltaNex.__Global.ReversePos
                ( " "
                , sGloss
                )
          ;
          if ( iPos
                 > 0
             )
          {
            strParam
              = new VarParameter<String>
                  ( sGloss
                  )
            ;
            zenroVio.__Global.DELETE
              ( strParam
              , 1
              , iPos
              )
            ;
            sGloss
              = strParam.Value
            ;
          }
          isWordOK
            = !
                Remobjects.Elements.System.__Global.op_Equality
                  ( sGloss
                  , ""
                  )
          ;
        }
      }
    }
    if ( isWordOK )
    {
      shortParam
        = new VarParameter<Short>
            ( iGroup
            )
      ;
      // GetGlossIndex picks which of the tool's word groups to search, with primaryGlossField
      // passed through. A result of zero or less means no group, and the search ends. Group
      // numbers are 1-based here, hence the iGroup - 1 on every fWdGroups access.
      __Global.GetGlossIndex
        ( toolVersion
        , shortParam
        , primaryGlossField
        )
      ;
      iGroup
        = shortParam.Value
      ;
      isWordOK
        = iGroup
            > 0
      ;
    }
    if ( isWordOK )
    {
      // The group's list is cast to TWordList so that FixWord, WordFound and the word-index calls
      // below can be made on it.
      if ( toolVersion
             .fWdGroups
             .get
               ( iGroup
                   - 1
               )
             .wdGroupList
             instanceof
               TWordList
         )
      {
        aWdList
          = ( TWordList
              )
            toolVersion
              .fWdGroups
              .get
                ( iGroup
                    - 1
                )
              .wdGroupList
        ;
      }
      
      else
      {
        aWdList
          = null
        ;
      }
      strParam
        = new VarParameter<String>
            ( sGloss
            )
      ;
      // FixWord rewrites the gloss in place, and the rewritten form is what WordFound searches
      // for. WordFound reports the entry's position through intParam, which becomes wdPos.
      aWdList
        .FixWord
          ( strParam
          , false
          )
      ;
      sGloss
        = strParam.Value
      ;
      strParam
        = new VarParameter<String>
            ( sGloss
            )
      ;
      intParam
        = new VarParameter<Integer>
            ( wdPos
            )
      ;
      isWordOK
        = aWdList
            .WordFound
              ( strParam
              , intParam
              )
      ;
      wdPos
        = intParam.Value
      ;
    }
    if ( isWordOK )
    {
      // When the list keeps a separate word index, FixWordIndex converts wdPos. Only the converted
      // value is used with the group's wdGroupIndex.
      if ( aWdList
             .HasWordIndex
             (
             )
         )
      {
        intParam
          = new VarParameter<Integer>
              ( wdPos
              )
        ;
        aWdList
          .FixWordIndex
            ( intParam
            )
        ;
        wdPos
          = intParam.Value
        ;
      }
      // testRefList is created and freed within this block. aRefList belongs to the caller and is
      // only read here.
      testRefList
        = new THelpsRefList
            (
            )
      ;
      testRefList
        .ITHelpsRefList
          ( toolVersion
          )
      ;
      theTextIndex
        = toolVersion
            .fWdGroups
            .get
              ( iGroup
                  - 1
              )
            .wdGroupIndex
      ;
      // Dividing a reference value by fModuloFactor gives the article number that is compared
      // below. For example, with a factor of 1000, the values 42017 and 42350 both yield article
      // 42 and so count as a match.
      modValue
        = toolVersion
            .fModuloFactor
      ;
      // look for an article shared by both reference lists
      if ( theTextIndex
             .GetSingleIndexListOK
               ( wdPos
               , testRefList
               )
         )
      {
        // refNum is reset, then advanced before each read, so the references read are at positions
        // 1 through GetNumRefs. On a match it stays at the matching position, which is the value
        // the caller receives.
        refNum.Value
          = 0
        ;
        while
          ( !
              (   refNum.Value
                  >= aRefList
                       .GetNumRefs
                         (
                         )
                )
            && !
                wordFound
          )
        {
          refNum.Value
            = refNum.Value
                + 1
          ;
          refArticleNum
            = ( int )
                ( aRefList
                    .GetRefListValue
                      ( refNum.Value
                      , false
                      )
                  / modValue
                )
          ;
          j
            = 0
          ;
          // The inner loop compares the current aRefList article with every article in testRefList
          // and stops at the first equal pair. The cost grows with the product of the two list
          // lengths.
          while
            ( !
                (   j
                    >= testRefList
                         .GetNumRefs
                           (
                           )
                  )
              && !
                  wordFound
            )
          {
            j
              += 1
            ;
            vsArticleNum
              = ( int )
                  ( testRefList
                      .GetRefListValue
                        ( j
                        , false
                        )
                    / modValue
                  )
            ;
            wordFound
              = refArticleNum
                  == vsArticleNum
            ;
          }
        }
      }
      testRefList
        .Free
          (
          )
      ;
    }
    // False whenever any stage failed, or the gloss's references share no article with aRefList.
    return wordFound;
  }

  /**
   * Fills toolVersion with the chosen tool and startIndex and stopIndex with the entry range of
   * the article that best matches the word. isOK is set to false when no tool, word or reference
   * list can be obtained. The tool is chosen and the word looked up inside a do-while retry loop.
   * The references under the word are then filtered by tests that each run only if the earlier
   * ones matched nothing. The reference list built along the way is freed before returning.
   */
  public
  void
  UpdatePaneWithToolOK$GetArticleIndex
    ( short
        wordNum
    , int
        verseIndex
    , boolean
        isKeyText
    , boolean
        isReference
    , boolean
        useAlternateTool
    , VarParameter<THelpsVersion>
        toolVersion
    , @ValueTypeParameter VarParameter<Integer>
        startIndex
    , @ValueTypeParameter VarParameter<Integer>
        stopIndex
    , @ValueTypeParameter VarParameter<Boolean>
        isOK
    )
  {
    // LOCAL VARIABLES
    short
      iGroup
      = 0
    ;
    short
      initIndex
      = 0
    ;
    short
      scriptureWdGroup
      = 0
    ;
    boolean
      isGkHbLexicon
    ;
    int
      wdPos
      = 0
    ;
    TProtoWordList
      aWdList
      = null
    ;
    TScriptureList
      aVsList
    ;
    THelpsRefList
      aRefList
    ;
    THelpsRefList
      testRefList
    ;
    THelpsIndexList
      theTextIndex
    ;
    TObject
      selectedModule
    ;
    String
      sWord
      = null
    ;
    String
      defaultDoc
      = ""
    ;
    String
      sAlternateWord
      = null
    ;
    String
      fixedWord
      = null
    ;
    String
      sArticle
      = null
    ;
    String
      sFirstWord
    ;
    boolean
      isEntryByVerse
      = false
    ;
    boolean
      isOptionKeyLookup
      = false
    ;
    boolean
      inputCanceled
      = false
    ;
    boolean
      altFound
      = false
    ;
    boolean
      isHebrewKey
      = false
    ;
    boolean
      wordFound
    ;
    boolean
      wordFound2
    ;
    short
      maxGroups
    ;
    int
      modValue
    ;
    int
      refArticleNum
    ;
    int
      vsArticleNum
    ;
    int
      vsNum
    ;
    int
      theArticle
    ;
    // refNum starts at 1. Each test loop below resets it to 0 and advances it before reading, so
    // the positions read always run from 1 through GetNumRefs.
    int
      refNum
      = 1
    ;
    int
      i
      = 0
    ;
    int
      j
    ;
    int
      k
    ;
    char
      c
    ;
    VarParameter<Short>
      shortParam
    ;
    VarParameter<THelpsVersion>
      toolParam
    ;
    VarParameter<String>
      docParam
    ;
    VarParameter<String>
      wordParam
    ;
    VarParameter<String>
      altWordParam
    ;
    VarParameter<String>
      strParam
    ;
    VarParameter<Boolean>
      keyParam
    ;
    VarParameter<Boolean>
      entryParam
    ;
    VarParameter<Boolean>
      optionParam
    ;
    VarParameter<Boolean>
      okParam
    ;
    VarParameter<Boolean>
      boolParam
    ;
    VarParameter<Integer>
      intParam
    ;
    // The indexes stay zero unless an article is finally chosen, since only the last block assigns
    // them.
    isOK.Value
      = true
    ;

    toolVersion.Value
      = null
    ;
    startIndex.Value
      = 0
    ;
    stopIndex.Value
      = 0
    ;
    // retry the tool selection until it succeeds, is canceled or ten attempts were made
    do
    {
      // i counts attempts, and the loop stops after the tenth. isOK is reset at the top of each
      // pass so that a failed attempt does not block the next one.
      i
        += 1
      ;
      isOK.Value
        = true
      ;
      // For key-text lookups that are not references, the word is parsed before the tool type is
      // chosen, so defaultDoc and the Hebrew-key flag from this parse can reach
      // GetHypertextToolsType. The option-lookup argument is false because that flag is only known
      // afterwards.
      if (   isKeyText
           && !
               isReference
         )
      {
        shortParam
          = new VarParameter<Short>
              ( wordNum
              )
        ;
        toolParam
          = new VarParameter<THelpsVersion>
              ( toolVersion.Value
              )
        ;
        docParam
          = new VarParameter<String>
              ( defaultDoc
              )
        ;
        wordParam
          = new VarParameter<String>
              ( sWord
              )
        ;
        altWordParam
          = new VarParameter<String>
              ( sAlternateWord
              )
        ;
        keyParam
          = new VarParameter<Boolean>
              ( isHebrewKey
              )
        ;
        okParam
          = new VarParameter<Boolean>
              ( isOK.Value
              )
        ;
        $self.UpdatePaneWithToolOK$GetParseWordFromWdNum
          ( shortParam
          , verseIndex
          , isKeyText
          , isReference
          , useAlternateTool
          , false
          , toolParam
          , docParam
          , wordParam
          , altWordParam
          , keyParam
          , okParam
          )
        ;
        wordNum
          = shortParam.Value
        ;
        toolVersion.Value
          = toolParam.Value
        ;
        defaultDoc
          = docParam.Value
        ;
        sWord
          = wordParam.Value
        ;
        sAlternateWord
          = altWordParam.Value
        ;
        isHebrewKey
          = keyParam.Value
        ;
        isOK.Value
          = okParam.Value
        ;
      }
      if ( isOK.Value )
      {
        docParam
          = new VarParameter<String>
              ( defaultDoc
              )
        ;
        shortParam
          = new VarParameter<Short>
              ( initIndex
              )
        ;
        entryParam
          = new VarParameter<Boolean>
              ( isEntryByVerse
              )
        ;
        optionParam
          = new VarParameter<Boolean>
              ( isOptionKeyLookup
              )
        ;
        okParam
          = new VarParameter<Boolean>
              ( isOK.Value
              )
        ;
        // GetHypertextToolsType returns the default document name, an initial index, and the
        // entry-by-verse and option-key flags. The lookup continues only when initIndex is
        // positive, and a negative initIndex also ends the retry loop.
        __Global.GetHypertextToolsType
          ( $self.fLastPane.fInDoc
          , $self.fLastPane
          , false
          , isReference
          , false
          , useAlternateTool
          , isHebrewKey
          , docParam
          , shortParam
          , entryParam
          , optionParam
          , okParam
          )
        ;
        defaultDoc
          = docParam.Value
        ;
        initIndex
          = shortParam.Value
        ;
        isEntryByVerse
          = entryParam.Value
        ;
        isOptionKeyLookup
          = optionParam.Value
        ;
        isOK.Value
          = okParam.Value
        ;
      }
      if ( isOK.Value )
      {
        isOK.Value
          = initIndex
              > 0
        ;
      }
      if ( isOK.Value )
      {
        boolParam
          = new VarParameter<Boolean>
              ( inputCanceled
              )
        ;
        // SelectModule returns the chosen module, and its boolParam output reports whether input
        // was canceled. Only a THelpsVersion result is accepted as a tool; anything else is
        // treated as no tool.
        selectedModule
          = caldeLin.__Global.SelectModule
              ( ( short ) 2
              , defaultDoc
              , true
              , boolParam
              , true
              )
        ;
        inputCanceled
          = boolParam.Value
        ;
        if ( selectedModule
               instanceof
                 THelpsVersion
           )
        {
          toolVersion.Value
            = ( THelpsVersion
                )
              selectedModule
          ;
        }
        
        else
        {
          toolVersion.Value
            = null
          ;
        }
        if ( toolVersion
               .Value
             != null
           )
        {
          // The newly selected tool's file handle is refreshed before any of its word groups are
          // read.
          toolVersion
            .Value
            .RefreshFileHandle
              (
              )
          ;
        }
        // A cancel, or no tool, fails this attempt. A cancel also ends the retry loop.
        isOK.Value
          = !
              inputCanceled
            && toolVersion
                 .Value
               != null
        ;
      }
      if ( isOK.Value )
      {
        // The word is parsed again now that the tool and the option-key flag are known, so sWord,
        // sAlternateWord and isHebrewKey come from a call made with the selected tool.
        shortParam
          = new VarParameter<Short>
              ( wordNum
              )
        ;
        toolParam
          = new VarParameter<THelpsVersion>
              ( toolVersion.Value
              )
        ;
        docParam
          = new VarParameter<String>
              ( defaultDoc
              )
        ;
        wordParam
          = new VarParameter<String>
              ( sWord
              )
        ;
        altWordParam
          = new VarParameter<String>
              ( sAlternateWord
              )
        ;
        keyParam
          = new VarParameter<Boolean>
              ( isHebrewKey
              )
        ;
        okParam
          = new VarParameter<Boolean>
              ( isOK.Value
              )
        ;
        $self.UpdatePaneWithToolOK$GetParseWordFromWdNum
          ( shortParam
          , verseIndex
          , isKeyText
          , isReference
          , useAlternateTool
          , isOptionKeyLookup
          , toolParam
          , docParam
          , wordParam
          , altWordParam
          , keyParam
          , okParam
          )
        ;
        wordNum
          = shortParam.Value
        ;
        toolVersion.Value
          = toolParam.Value
        ;
        defaultDoc
          = docParam.Value
        ;
        sWord
          = wordParam.Value
        ;
        sAlternateWord
          = altWordParam.Value
        ;
        isHebrewKey
          = keyParam.Value
        ;
        isOK.Value
          = okParam.Value
        ;
      }
      if ( isOK.Value )
      {
        shortParam
          = new VarParameter<Short>
              ( iGroup
              )
        ;
        okParam
          = new VarParameter<Boolean>
              ( isOK.Value
              )
        ;
        // GetWordGroupNum gives the 1-based word group where the lookup starts. The key-text
        // argument is true only for key text that is not a reference, matching the gate on the
        // first parse.
        $self.UpdatePaneWithToolOK$GetWordGroupNum
          ( toolVersion.Value
          , defaultDoc
          , isKeyText
               && !
                   isReference
          , useAlternateTool
          , isOptionKeyLookup
          , shortParam
          , okParam
          )
        ;
        iGroup
          = shortParam.Value
        ;
        isOK.Value
          = okParam.Value
        ;
      }
      if ( isOK.Value )
      {
        // On the reference path, the word is looked up only in the starting group's list, cast to
        // TScriptureList. isOK is simply whether that one lookup succeeded, and fixedWord is never
        // set on this path.
        if ( isReference )
        {
          if ( toolVersion
                 .Value
                 .fWdGroups
                 .get
                   ( iGroup
                       - 1
                   )
                 .wdGroupList
                 instanceof
                   TScriptureList
             )
          {
            aVsList
              = ( TScriptureList
                  )
                toolVersion
                  .Value
                  .fWdGroups
                  .get
                    ( iGroup
                        - 1
                    )
                  .wdGroupList
            ;
          }
          
          else
          {
            aVsList
              = null
            ;
          }
          // fSuppressErrorAlert is raised just for this lookup and lowered right after, so the
          // list goes back to its normal alert behaviour once the search is done.
          aVsList
            .fSuppressErrorAlert
            = true
          ;
          wordParam
            = new VarParameter<String>
                ( sWord
                )
          ;
          intParam
            = new VarParameter<Integer>
                ( wdPos
                )
          ;
          wordFound
            = aVsList
                .WordFound
                  ( wordParam
                  , intParam
                  )
          ;
          sWord
            = wordParam.Value
          ;
          wdPos
            = intParam.Value
          ;
          isOK.Value
            = wordFound
          ;
          aVsList
            .fSuppressErrorAlert
            = false
          ;
        }
        
        else
        {
          wordFound
            = false
          ;
          // This branch only runs when isReference is false, so the second test always holds. With
          // fHelpsType 2, maxGroups is 1, so only group 1 is searched. If GetWordGroupNum returned
          // a higher group, the loop does not run and wordFound stays false.
          if (   toolVersion
                   .Value
                   .fHelpsType
                 == 2
               && !
                   isReference
             )
          {
            maxGroups
              = ( short ) 1
            ;
          }
          
          else
          {
            maxGroups
              = toolVersion
                  .Value
                  .fNumWdGroups
            ;
          }
          // The loop runs from the starting group up to maxGroups and stops at the first hit, so
          // iGroup then names the group where the word was found.
          while
            ( !
                (   iGroup
                    > maxGroups
                  )
              && !
                  wordFound
            )
          {
            // Scripture groups are skipped without a lookup; the code after this block just moves
            // on to the next group.
            if ( !
                   toolVersion
                     .Value
                     .fWdGroups
                     .get
                       ( iGroup
                           - 1
                       )
                     .wdGroupIsScripture
               )
            {
              // When the current group is the tool's exception group, the word is first searched
              // in fTheExceptions. A hit's position is then replaced by the value fExceptionPtrs
              // stores at that position.
              wordFound
                = iGroup
                    == toolVersion
                         .Value
                         .fExceptionIndex
              ;
              if ( wordFound )
              {
                fixedWord
                  = sWord
                ;
                strParam
                  = new VarParameter<String>
                      ( fixedWord
                      )
                ;
                toolVersion
                  .Value
                  .fTheExceptions
                  .FixWord
                    ( strParam
                    , false
                    )
                ;
                fixedWord
                  = strParam.Value
                ;
                strParam
                  = new VarParameter<String>
                      ( fixedWord
                      )
                ;
                intParam
                  = new VarParameter<Integer>
                      ( wdPos
                      )
                ;
                wordFound
                  = toolVersion
                      .Value
                      .fTheExceptions
                      .WordFound
                        ( strParam
                        , intParam
                        )
                ;
                fixedWord
                  = strParam.Value
                ;
                wdPos
                  = intParam.Value
                ;
                if ( wordFound )
                {
                  wdPos
                    = toolVersion
                        .Value
                        .fExceptionPtrs
                        .LongIntAtIndex
                          ( wdPos
                          )
                  ;
                }
              }
              // A miss in the exceptions falls through to the group's own word list, so the
              // exception group is searched both ways.
              if ( !
                     wordFound
                 )
              {
                fixedWord
                  = sWord
                ;
                // fixedWord holds the rewritten form of the last word tried. The lowercase article
                // tests after the retry loop compare against it.
                aWdList
                  = toolVersion
                      .Value
                      .fWdGroups
                      .get
                        ( iGroup
                            - 1
                        )
                      .wdGroupList
                ;
                strParam
                  = new VarParameter<String>
                      ( fixedWord
                      )
                ;
                aWdList
                  .FixWord
                    ( strParam
                    , false
                    )
                ;
                fixedWord
                  = strParam.Value
                ;
                strParam
                  = new VarParameter<String>
                      ( fixedWord
                      )
                ;
                intParam
                  = new VarParameter<Integer>
                      ( wdPos
                      )
                ;
                wordFound
                  = aWdList
                      .WordFound
                        ( strParam
                        , intParam
                        )
                ;
                fixedWord
                  = strParam.Value
                ;
                wdPos
                  = intParam.Value
                ;
                if ( wordFound
                       && aWdList
                            .HasWordIndex
                            (
                            )
                   )
                {
                  intParam
                    = new VarParameter<Integer>
                        ( wdPos
                        )
                  ;
                  aWdList
                    .FixWordIndex
                      ( intParam
                      )
                  ;
                  wdPos
                    = intParam.Value
                  ;
                }
              }
              // The alternate word is tried in the same group, with the same rewrite and index
              // conversion, only when the primary word missed and an alternate exists.
              if (   !
                     wordFound
                   && !
                       Remobjects.Elements.System.__Global.op_Equality
                         ( sAlternateWord
                         , ""
                         )
                 )
              {
                fixedWord
                  = sAlternateWord
                ;
                strParam
                  = new VarParameter<String>
                      ( fixedWord
                      )
                ;
                aWdList
                  .FixWord
                    ( strParam
                    , false
                    )
                ;
                fixedWord
                  = strParam.Value
                ;
                strParam
                  = new VarParameter<String>
                      ( fixedWord
                      )
                ;
                intParam
                  = new VarParameter<Integer>
                      ( wdPos
                      )
                ;
                wordFound
                  = aWdList
                      .WordFound
                        ( strParam
                        , intParam
                        )
                ;
                fixedWord
                  = strParam.Value
                ;
                wdPos
                  = intParam.Value
                ;
                if ( aWdList
                       .HasWordIndex
                       (
                       )
                   )
                {
                  intParam
                    = new VarParameter<Integer>
                        ( wdPos
                        )
                  ;
                  aWdList
                    .FixWordIndex
                      ( intParam
                      )
                  ;
                  wdPos
                    = intParam.Value
                  ;
                }
              }
            }
            // iGroup advances only on a miss. The index lookup after the retry loop relies on it
            // still naming the matching group.
            if ( !
                   wordFound
               )
            {
              iGroup
                += 1
              ;
            }
            // wordFound2 is false only when every group up to maxGroups has missed. For example,
            // with maxGroups 3, a miss in group 3 raises iGroup to 4, which equals maxGroups + 1.
            if (   (   iGroup
                       == maxGroups
                         + 1
                     )
                && !
                    wordFound
              )
            {
              wordFound2
                = false
              ;
            }
            
            else
            {
              wordFound2
                = true
              ;
            }
            // after all groups fail, retry once more without a trailing 's'
            if (   !
                   wordFound2
                 && Remobjects.Elements.System.__Global.op_Equality
                      ( zenroVio.__Global.COPY
                          ( sWord
                          , sWord.length()
                          , sWord.length
                              (
                              )
                          )
                      , 's'
                      )
               )
            {
              // The last character is dropped from sWord and the start group is recomputed for the
              // shortened word. The group loop then resumes from that group, or ends if it is
              // already past maxGroups.
              strParam
                = new VarParameter<String>
                    ( sWord
                    )
              ;
              zenroVio.__Global.DELETE
                ( strParam
                , sWord.length
                    (
                    )
                , 1
                )
              ;
              sWord
                = strParam.Value
              ;
              shortParam
                = new VarParameter<Short>
                    ( iGroup
                    )
              ;
              okParam
                = new VarParameter<Boolean>
                    ( isOK.Value
                    )
              ;
              $self.UpdatePaneWithToolOK$GetWordGroupNum
                ( toolVersion.Value
                , defaultDoc
                , isKeyText
                     && !
                         isReference
                , useAlternateTool
                , isOptionKeyLookup
                , shortParam
                , okParam
                )
              ;
              iGroup
                = shortParam.Value
              ;
              isOK.Value
                = okParam.Value
              ;
            }
          }
          // The outcome of this attempt is whether any group matched.
          isOK.Value
            = wordFound
          ;
        }
      }
      // A failed attempt removes the tool from gHelpsList before the next try. Any exception from
      // the removal is logged at level 3 under the "accord-memory" tag and then swallowed, so a
      // failed delete never aborts the lookup.
      if ( !
             isOK.Value
         )
      {
        try
        {
          jalviVik.__Global.gHelpsList
            .DeleteModuleFromList
              ( toolVersion.Value
              )
          ;
        }
        
        catch ( Throwable ex )
        {
          if (   toolVersion
                   .Value
               == null
             )
          {
            AndroidLogger_2.Log
              ( 3
              , "accord-memory"
              , "Unable to delete NIL module"
              )
            ;
          }
          
          else
          {
            AndroidLogger_2.Log
              ( 3
              , "accord-memory"
              , Remobjects.Elements.System.__Global.op_Addition
                  ( "Unable to delete module "
                  , toolVersion
                      .Value
                      .fVersionAbbr
                  )
              )
            ;
          }
        }
      }
    }
    // The loop repeats only while the attempt failed, input was not canceled, fewer than ten
    // attempts were made and initIndex is not negative.
    while ( !
                (   isOK.Value
                  || inputCanceled
                )
              && (   i
                     < 10
                 )
              && (   initIndex
                     >= 0
                 )
          );
    // aRefList starts null so that the final Free runs only when the list was actually created
    // below.
    aRefList
      = null
    ;
    if ( isOK.Value )
    {
      toolVersion
        .Value
        .RefreshFileHandle
          (
          )
      ;
      aRefList
        = new THelpsRefList
            (
            )
      ;
      aRefList
        .ITHelpsRefList
          ( toolVersion.Value
          )
      ;
      // iGroup and wdPos come from the last successful lookup, so the index list read here holds
      // the references filed under the word that was found.
      theTextIndex
        = toolVersion
            .Value
            .fWdGroups
            .get
              ( iGroup
                  - 1
              )
            .wdGroupIndex
      ;
      isOK.Value
        = theTextIndex
            .GetSingleIndexListOK
              ( wdPos
              , aRefList
              )
      ;
    }
    if (   isOK.Value
             && (   toolVersion
                      .Value
                      .fHelpsType
                    == 2
                  )
             && !
                 isReference
         )
    {
      // For fHelpsType 2 lookups that are not references, a list of more than 1000 references
      // fails the lookup; exactly 1000 is still accepted.
      isOK.Value
        = aRefList
            .GetNumRefs
              (
              )
            <= 1000
      ;
    }
    if ( isOK.Value )
    {
      refNum
        = 0
      ;
      wordFound
        = false
      ;
      // Only fHelpsType 0 and 1 get the verse, gloss, exact, first-word and substring tests below.
      // The lowercase tests after them run for every tool type.
      isGkHbLexicon
        = (   toolVersion
                .Value
                .fHelpsType
              == 0
            )
          || (   toolVersion
                   .Value
                   .fHelpsType
                 == 1
               )
      ;
      if ( isGkHbLexicon )
      {
        // Without a current version there is no verse or gloss to correlate, so only the text
        // tests run.
        if ( $self.fLastVersion
               != null
           )
        {
          // prefer the article that also lists the current verse
          shortParam
            = new VarParameter<Short>
                ( scriptureWdGroup
                )
          ;
          // GetDefaultScriptureIndex picks a scripture group in the tool for the current version's
          // corpus. Zero means none, and the verse test is then skipped.
          __Global.GetDefaultScriptureIndex
            ( ( short ) $self
                  .fLastVersion
                  .fTheCorpus
            , toolVersion.Value
            , shortParam
            )
          ;
          scriptureWdGroup
            = shortParam.Value
          ;
          if ( scriptureWdGroup
                 > 0
             )
          {
            if ( toolVersion
                   .Value
                   .fWdGroups
                   .get
                     ( scriptureWdGroup
                         - 1
                     )
                   .wdGroupList
                   instanceof
                     TScriptureList
               )
            {
              aVsList
                = ( TScriptureList
                    )
                  toolVersion
                    .Value
                    .fWdGroups
                    .get
                      ( scriptureWdGroup
                          - 1
                      )
                    .wdGroupList
              ;
            }
            
            else
            {
              aVsList
                = null
              ;
            }
            vsNum
              = $self
                  .fLastVsNum
            ;
            intParam
              = new VarParameter<Integer>
                  ( vsNum
                  )
            ;
            boolParam
              = new VarParameter<Boolean>
                  ( altFound
                  )
            ;
            // Each step gates the next through altFound. CorrectVsNum adjusts the pane's last
            // verse number, FixVsNumForTool adjusts it again using both versions, and GetVersePos
            // then locates it in the scripture list.
            $self
              .fLastPane
              .CorrectVsNum
                ( intParam
                , boolParam
                )
            ;
            vsNum
              = intParam.Value
            ;
            altFound
              = boolParam.Value
            ;
            if ( altFound )
            {
              intParam
                = new VarParameter<Integer>
                    ( vsNum
                    )
              ;
              boolParam
                = new VarParameter<Boolean>
                    ( altFound
                    )
              ;
              TTagParseManager.UpdatePaneWithToolOK$FixVsNumForTool
                ( intParam
                , $self.fLastVersion
                , toolVersion.Value
                , boolParam
                )
              ;
              vsNum
                = intParam.Value
              ;
              altFound
                = boolParam.Value
              ;
            }
            if ( altFound )
            {
              wdPos
                = 0
              ;
              intParam
                = new VarParameter<Integer>
                    ( wdPos
                    )
              ;
              boolParam
                = new VarParameter<Boolean>
                    ( altFound
                    )
              ;
              aVsList
                .GetVersePos
                  ( ( short ) vsNum
                  , intParam
                  , boolParam
                  )
              ;
              wdPos
                = intParam.Value
              ;
              altFound
                = boolParam.Value
              ;
            }
            if ( altFound )
            {
              testRefList
                = new THelpsRefList
                    (
                    )
              ;
              testRefList
                .ITHelpsRefList
                  ( toolVersion.Value
                  )
              ;
              theTextIndex
                = toolVersion
                    .Value
                    .fWdGroups
                    .get
                      ( scriptureWdGroup
                          - 1
                      )
                    .wdGroupIndex
              ;
              modValue
                = toolVersion
                    .Value
                    .fModuloFactor
              ;
              // This is the same article comparison as in WordFoundUsingGloss. A reference under
              // the word wins if its article also appears among the references filed under the
              // current verse, and refNum stays at the first such reference.
              if ( theTextIndex
                     .GetSingleIndexListOK
                       ( wdPos
                       , testRefList
                       )
                 )
              {
                refNum
                  = 0
                ;
                while
                  ( !
                      (   refNum
                          >= aRefList
                               .GetNumRefs
                                 (
                                 )
                        )
                    && !
                        wordFound
                  )
                {
                  refNum
                    += 1
                  ;
                  refArticleNum
                    = ( int )
                        ( aRefList
                            .GetRefListValue
                              ( refNum
                              , false
                              )
                          / modValue
                        )
                  ;
                  j
                    = 0
                  ;
                  while
                    ( !
                        (   j
                            >= testRefList
                                 .GetNumRefs
                                   (
                                   )
                          )
                      && !
                          wordFound
                    )
                  {
                    j
                      += 1
                    ;
                    vsArticleNum
                      = ( int )
                          ( testRefList
                              .GetRefListValue
                                ( j
                                , false
                                )
                            / modValue
                          )
                    ;
                    wordFound
                      = refArticleNum
                          == vsArticleNum
                    ;
                  }
                }
              }
              testRefList
                .Free
                  (
                  )
              ;
            }
          }
          // The gloss tests run only when the verse test found nothing: first with the primary
          // gloss field, then with the secondary. refNum carries whatever position the gloss
          // search leaves.
          if ( !
                 wordFound
             )
          {
            intParam
              = new VarParameter<Integer>
                  ( refNum
                  )
            ;
            wordFound
              = UpdatePaneWithToolOK$WordFoundUsingGloss
                  ( toolVersion.Value
                  , aRefList
                  , true
                  , intParam
                  )
            ;
            refNum
              = intParam.Value
            ;
          }
          if ( !
                 wordFound
             )
          {
            intParam
              = new VarParameter<Integer>
                  ( refNum
                  )
            ;
            wordFound
              = UpdatePaneWithToolOK$WordFoundUsingGloss
                  ( toolVersion.Value
                  , aRefList
                  , false
                  , intParam
                  )
            ;
            refNum
              = intParam.Value
            ;
          }
        }
        // From here on, inputCanceled is reused to mean that a reference's text could not be
        // loaded. Such references are skipped rather than ending the loop.
        if ( !
               wordFound
           )
        {
          refNum
            = 0
          ;
          while
            ( !
                (   refNum
                    >= aRefList
                         .GetNumRefs
                           (
                           )
                  )
              && !
                  wordFound
            )
          {
            refNum
              += 1
            ;
            strParam
              = new VarParameter<String>
                  ( sArticle
                  )
            ;
            // This test matches only when the loaded text as a whole equals sWord, as judged by
            // EqualStrings.
            inputCanceled
              = !
                  __Global.LoadRefIntoStrOK
                    ( refNum
                    , aRefList
                    , toolVersion.Value
                    , false
                    , strParam
                    )
            ;
            sArticle
              = strParam.Value
            ;
            if ( !
                   inputCanceled
               )
            {
              wordFound
                = lanroRo.__Global.EqualStrings
                    ( sWord
                    , sArticle
                    )
              ;
            }
          }
        }
        if ( !
               wordFound
           )
        {
          refNum
            = 0
          ;
          while
            ( !
                (   refNum
                    >= aRefList
                         .GetNumRefs
                           (
                           )
                  )
              && !
                  wordFound
            )
          {
            refNum
              += 1
            ;
            strParam
              = new VarParameter<String>
                  ( sArticle
                  )
            ;
            inputCanceled
              = !
                  __Global.LoadRefIntoStrOK
                    ( refNum
                    , aRefList
                    , toolVersion.Value
                    , true
                    , strParam
                    )
            ;
            sArticle
              = strParam.Value
            ;
            if ( !
                   inputCanceled
               )
            {
              // the first word ends at a period, comma or space
              k
                = 0
              ;
              wordFound2
                = false
              ;
              // The scan is 1-based and stops on the first period, comma or space, so COPY takes
              // the k - 1 characters before it. For example, in "logos, word" k stops at 6 and the
              // first word is "logos".
              while
                ( !
                    (   k
                        >= sArticle.length
                              (
                              )
                      )
                  && !
                      wordFound2
                )
              {
                k
                  += 1
                ;
                c
                  = lanroRo.__Global.StrChar
                      ( sArticle
                      , k
                      )
                ;
                wordFound2
                  = (   (   c
                            == '.'
                          )
                        || (   c
                               == ','
                             )
                      )
                      || (   c
                             == ' '
                           )
                ;
              }
              sFirstWord
                = zenroVio.__Global.COPY
                    ( sArticle
                    , 1
                    , k
                        - 1
                    )
              ;
              strParam
                = new VarParameter<String>
                    ( sFirstWord
                    )
              ;
              // Tabs are stripped from the first word before the comparison, so a tab inside the
              // copied text does not prevent a match.
              caltaNex.__Global.StripCharFromString
                ( '\t'
                , strParam
                )
              ;
              sFirstWord
                = strParam.Value
              ;
              wordFound
                = lanroRo.__Global.EqualStrings
                    ( sWord
                    , sFirstWord
                    )
              ;
            }
          }
        }
        if ( !
               wordFound
           )
        {
          refNum
            = 0
          ;
          while
            ( !
                (   refNum
                    >= aRefList
                         .GetNumRefs
                           (
                           )
                  )
              && !
                  wordFound
            )
          {
            refNum
              += 1
            ;
            strParam
              = new VarParameter<String>
                  ( sArticle
                  )
            ;
            inputCanceled
              = !
                  __Global.LoadRefIntoStrOK
                    ( refNum
                    , aRefList
                    , toolVersion.Value
                    , false
                    , strParam
                    )
            ;
            sArticle
              = strParam.Value
            ;
            if ( !
                   inputCanceled
               )
            {
              // This is the loosest test for these tool types: any occurrence of sWord within the
              // article text counts, so the first reference containing it is chosen.
              wordFound
                = zenroVio.__Global.POS
                    ( sWord
                    , sArticle
                    )
                  > 0
              ;
            }
          }
        }
      }
      // The lowercase tests compare fixedWord, the rewritten form from the group lookup, with the
      // article text after lowercasing only the text; fixedWord itself is not lowercased here.
      if ( !
             wordFound
         )
      {
        refNum
          = 0
        ;
        while
          ( !
              (   refNum
                  >= aRefList
                       .GetNumRefs
                         (
                         )
                )
            && !
                wordFound
          )
        {
          refNum
            += 1
          ;
          strParam
            = new VarParameter<String>
                ( sArticle
                )
          ;
          inputCanceled
            = !
                __Global.LoadRefIntoStrOK
                  ( refNum
                  , aRefList
                  , toolVersion.Value
                  , false
                  , strParam
                  )
          ;
          sArticle
            = strParam.Value
          ;
          if ( !
                 inputCanceled
             )
          {
            strParam
              = new VarParameter<String>
                  ( sArticle
                  )
            ;
            caltaNex.__Global.SetToLowerCase
              ( strParam
              )
            ;
            sArticle
              = strParam.Value
            ;
            wordFound
              = Remobjects.Elements.System.__Global.op_Equality
                  ( fixedWord
                  , sArticle
                  )
            ;
          }
        }
      }
      if ( !
             wordFound
         )
      {
        refNum
          = 0
        ;
        while
          ( !
              (   refNum
                  >= aRefList
                       .GetNumRefs
                         (
                         )
                )
            && !
                wordFound
          )
        {
          refNum
            += 1
          ;
          strParam
            = new VarParameter<String>
                ( sArticle
                )
          ;
          inputCanceled
            = !
                __Global.LoadRefIntoStrOK
                  ( refNum
                  , aRefList
                  , toolVersion.Value
                  , true
                  , strParam
                  )
          ;
          sArticle
            = strParam.Value
          ;
          if ( !
                 inputCanceled
             )
          {
            k
              = 0
            ;
            wordFound2
              = false
            ;
            while
              ( !
                  (   k
                      >= sArticle.length
                            (
                            )
                    )
                && !
                    wordFound2
              )
            {
              k
                += 1
              ;
              c
                = lanroRo.__Global.StrChar
                    ( sArticle
                    , k
                    )
              ;
              wordFound2
                = (   (   c
                          == '.'
                        )
                      || (   c
                             == ','
                           )
                    )
                    || (   c
                           == ' '
                         )
              ;
            }
            sFirstWord
              = zenroVio.__Global.COPY
                  ( sArticle
                  , 1
                  , k
                      - 1
                  )
            ;
            strParam
              = new VarParameter<String>
                  ( sFirstWord
                  )
            ;
            caltaNex.__Global.StripCharFromString
              ( '\t'
              , strParam
              )
            ;
            sFirstWord
              = strParam.Value
            ;
            strParam
              = new VarParameter<String>
                  ( sFirstWord
                  )
            ;
            caltaNex.__Global.SetToLowerCase
              ( strParam
              )
            ;
            sFirstWord
              = strParam.Value
            ;
            wordFound
              = Remobjects.Elements.System.__Global.op_Equality
                  ( fixedWord
                  , sFirstWord
                  )
            ;
          }
        }
      }
      // Prefix test: the first fixedWord.length() characters of the article, tab-stripped and
      // lowercased, must equal fixedWord. For example, "word" matches an article beginning "Word
      // of". It is skipped when fixedWord is null, as on the reference path where no group loop
      // ran.
      if ( !
             wordFound
         )
      {
        refNum
          = 0
        ;
        while
          ( !
              (   refNum
                  >= aRefList
                       .GetNumRefs
                         (
                         )
                )
            && !
                wordFound
          )
        {
          refNum
            += 1
          ;
          strParam
            = new VarParameter<String>
                ( sArticle
                )
          ;
          inputCanceled
            = !
                __Global.LoadRefIntoStrOK
                  ( refNum
                  , aRefList
                  , toolVersion.Value
                  , true
                  , strParam
                  )
          ;
          sArticle
            = strParam.Value
          ;
          if (   !
                 inputCanceled
               && fixedWord
                    != null
             )
          {
            sFirstWord
              = zenroVio.__Global.COPY
                  ( sArticle
                  , 1
                  , fixedWord.length()
                  )
            ;
            strParam
              = new VarParameter<String>
                  ( sFirstWord
                  )
            ;
            caltaNex.__Global.StripCharFromString
              ( '\t'
              , strParam
              )
            ;
            sFirstWord
              = strParam.Value
            ;
            strParam
              = new VarParameter<String>
                  ( sFirstWord
                  )
            ;
            caltaNex.__Global.SetToLowerCase
              ( strParam
              )
            ;
            sFirstWord
              = strParam.Value
            ;
            wordFound
              = Remobjects.Elements.System.__Global.op_Equality
                  ( fixedWord
                  , sFirstWord
                  )
            ;
          }
        }
      }
      if ( !
             wordFound
         )
      {
        // With no match, the first reference is used, so a successful lookup always yields some
        // article.
        refNum
          = 1
        ;
      }
    }
    if ( isOK.Value )
    {
      // Reference lookups skip the matching result and take the last reference in the list.
      if ( isReference )
      {
        refNum
          = aRefList
              .GetNumRefs
                (
                )
        ;
      }
      // Worked example: with fModuloFactor 1000 and a reference value of 5003, theArticle is 5. If
      // fParagraphPtrs holds 32867 at index 5 and 32917 at index 6, startIndex is 32867 - 32767 =
      // 100 and stopIndex is 32917 - 1 - 32767 = 149, one before the next article's start.
      theArticle
        = ( int )
            ( aRefList
                .GetRefListValue
                  ( refNum
                  , false
                  )
              / toolVersion
                  .Value
                  .fModuloFactor
            )
      ;
      startIndex
        .Value
        = toolVersion
            .Value
            .fParagraphPtrs
            .LongIntAtIndex
              ( theArticle
              ) - 32767
      ;
      // An article at or past fNumArticles has no following pointer to end at, so its stop comes
      // from the display's fNVerses, with the same 32767 subtracted.
      if (   theArticle
               >= toolVersion
                    .Value
                    .fNumArticles
         )
      {
        stopIndex
          .Value
          = toolVersion
              .Value
              .fTheDisplay
              .fNVerses - 32767
        ;
      }
      
      else
      {
        stopIndex
          .Value
          = toolVersion
              .Value
              .fParagraphPtrs
              .LongIntAtIndex
                ( theArticle
                    + 1
                ) - 1 - 32767
        ;
      }
    }
    // aRefList is non-null only when the lookup reached the index step, and it is freed on both
    // the success and failure paths. The chosen tool is returned through toolVersion and is not
    // freed here.
    if (   aRefList
             != null
         )
    {
      aRefList
        .Free
          (
          )
      ;
    }
  }

  
  /**
   * Creates an empty holder; $self and wordNum must be assigned before either method is called.
   */
  public
  TTagParseManager$3
    (
    )
    
    
    
  {
  }
}

;
