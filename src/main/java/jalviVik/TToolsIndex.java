/*
 * Builds a list of index marks for a helps version, one mark per chosen article, stored in
 * parallel 1-based arrays of article numbers and names. The constructor picks the word list, sets
 * the layer flags, allocates the arrays and then fills them at once through FillToolsIndex.
 * FillToolsIndex visits articles in order and keeps those whose subarticle entry is 0 and whose
 * name is not empty. For general tools or a suppressed top layer every such article gets a mark.
 * Otherwise it derives a scripture, number or first-letter abbreviation and adds a mark only when
 * that abbreviation differs from the previous one. GetArticleFromIndex and GetIndexInfo then read
 * the arrays, and Free releases them.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TIntArray;
import lanroRo.TLongIntArray;
import lanroRo.TStrArray;

import evvoVio.TProtoWordList;

/*
*  Builds an index that maps article numbers to short "Index Abbreviations"
*  derived from the article names.
*/

public class TToolsIndex extends TObject
{
        // fIndexWords maps article number to the word number in the wordlist
  public THelpsVersion fFromVersion;
  public boolean fSuppressProgressDialog;
  public TLongIntArray fToolsIndexWords;
  public TProtoWordList fIndexWdList;
  public boolean fIsGeneralTool;                    // general tool

  public boolean fSuppressTopLayer;                  // do not show top browser layer
  public boolean fIsRefWithIndex;                    // reference uses an index layer
  public int fNumIndex;
  public TLongIntArray fIndexArticles;
  public TStrArray fIndexNames;

  public void FillToolsIndex(@ValueTypeParameter VarParameter<Boolean> hasError)
     // Read through the articles and create the index
  {
    int theArticleNum=0, firstArticleNum=0;
    String sWord=null;
    boolean doAdd=false, checkedForNumberIndex=false, hasNumberIndex=false;
    boolean isHebrew=false;

    // With no subarticle table, or an empty one, nothing is added and fNumIndex stays 0.
    if (fFromVersion.fSubarticleTable == null || fFromVersion.fSubarticleTable.NumInts() == 0)
      return;
    else
    {
      String theAbbrev=null;

      // Group language 3 sets isHebrew, which reverses the case rule in GetArticleAbbreviation.
      if (fFromVersion.fWdGroups.get(0).wdGroupLanguage == 3)
        isHebrew = true;
      else isHebrew = false;

      String lastAbbrev = "";
      if (hasError.Value.booleanValue())
        return;
      // General tools outside a user module start at article 2 and skip article 1; every other
      // version starts at article 1.
      if (fIsGeneralTool && !fFromVersion.IsUserModule())
        firstArticleNum = 2;
      else firstArticleNum = 1;
      // The counter starts one below the first article because the loop increments before use, so
      // the last article handled is fNumArticles; the loop also stops as soon as a name lookup
      // reports an error.
      theArticleNum = firstArticleNum - 1;
      while (theArticleNum < fFromVersion.fNumArticles && !hasError.Value.booleanValue())
      {
        theArticleNum++;
		TIntArray fSubarticleTable = fFromVersion.fSubarticleTable;
		VarParameter wordRef = new VarParameter<>(sWord);
		VarParameter errorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
		boolean doAddIndex = FillToolsIndex$DoAddIndexOK(fSubarticleTable, theArticleNum, wordRef, errorRef);
		sWord = (String) wordRef.Value;
		hasError.Value = ((Boolean) errorRef.Value).booleanValue();
        doAdd = doAddIndex;
        if (doAdd)
        {
          // In this branch every accepted article gets its own mark, with no duplicate check
          // against the previous one.
          if (fIsGeneralTool || fSuppressTopLayer)
		  {
			VarParameter wordRef2 = new VarParameter<>(sWord);
			FillToolsIndex$AddGeneralToolIndex(theArticleNum, wordRef2);
			sWord = (String) wordRef2.Value;
		  }
          else
          {
            // The number-index test runs only once, on the first accepted name, and its answer
            // then applies to every later article.
            if (!checkedForNumberIndex)
            {
				VarParameter wordRef3 = new VarParameter<>(sWord);
				VarParameter hasNumberRef = new VarParameter<>(Boolean.valueOf(hasNumberIndex));
				VarParameter checkedRef = new VarParameter<>(Boolean.valueOf(checkedForNumberIndex));
				FillToolsIndex$CheckNumberIndex(wordRef3, hasNumberRef, checkedRef);
				sWord = (String) wordRef3.Value;
				hasNumberIndex = (Boolean) hasNumberRef.Value;
				checkedForNumberIndex = (Boolean) checkedRef.Value;
            }
            // Scripture takes precedence over a number index, which takes precedence over the
            // first-letter rule.
            if (fFromVersion.fWdGroups.get(0).wdGroupIsScripture)
			{
				VarParameter wordRef4 = new VarParameter<>(sWord);
				VarParameter abbrevRef = new VarParameter<>(theAbbrev);
				FillToolsIndex$GetScriptureAbbreviation(wordRef4, abbrevRef);
				sWord = (String) wordRef4.Value;
				theAbbrev = (String) abbrevRef.Value;
			}
			else if (hasNumberIndex)
			{
				VarParameter wordRef4 = new VarParameter<>(sWord);
				VarParameter abbrevRef = new VarParameter<>(theAbbrev);
				FillToolsIndex$GetNumberAbbreviation(wordRef4, abbrevRef);
				sWord = (String) wordRef4.Value;
				theAbbrev = (String) abbrevRef.Value;
			}
			else
			{
				TProtoWordList wdGroupList = fFromVersion.fWdGroups.get(0).wdGroupList;
				VarParameter wordRef4 = new VarParameter<>(sWord);
				VarParameter abbrevRef = new VarParameter<>(theAbbrev);
				VarParameter addRef = new VarParameter<>(Boolean.valueOf(doAddIndex));
				FillToolsIndex$GetArticleAbbreviation(wdGroupList, isHebrew, wordRef4, abbrevRef, addRef);
				sWord = (String) wordRef4.Value;
				theAbbrev = (String) abbrevRef.Value;
				doAdd = (Boolean) addRef.Value;
			}
            // Runs of articles sharing an abbreviation collapse into one mark at the first article
            // of the run; for example "Aaron", "abel" and "Bath" give "A" at Aaron's article and
            // "B" at Bath's.
            if (doAdd)
              doAdd = !Remobjects.Elements.System.__Global.op_Equality(theAbbrev, lastAbbrev);
            if (doAdd)
            {
              lastAbbrev = theAbbrev;
              AddIndex(theArticleNum, theAbbrev);
            }
          }
        }
      }
    }
  }
  
//************************** Local routines for FillToolsIndex *****************
    // Is this a reasonable letter?
  static boolean FillToolsIndex$IsLetter(char aChar)
  {
    boolean FillToolsIndex$IsLetter;
    // Only ASCII letters and digits pass, so accented and punctuation characters count as
    // non-letters and are stripped by GetArticleAbbreviation.
    boolean retValue = aChar >= 'A' && aChar <= 'Z';
    if (!retValue)
      retValue = aChar >= 'a' && aChar <= 'z';
    if (!retValue)
      retValue = aChar >= '0' && aChar <= '9';
    FillToolsIndex$IsLetter = retValue;
    return FillToolsIndex$IsLetter;
  }

   // Names longer than 15 characters are cut to 14 characters plus "É" for the abbreviation
  void FillToolsIndex$AddGeneralToolIndex(int theArticleNum, VarParameter<String> sWord)
  {
    String theAbbrev;

    if (sWord.Value.length() > 15)
      theAbbrev = zenroVio.__Global.CONCAT(new String[]{zenroVio.__Global.COPY(sWord.Value, 1, 14), "\u00c9"});
    else theAbbrev = sWord.Value;

    AddIndex(theArticleNum, theAbbrev);
  }

    // Is this a word that should be indexed?  Return true if so.
  boolean FillToolsIndex$DoAddIndexOK(TIntArray theSubarticleTable, int theArticleNum, VarParameter<String> sWord, @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    boolean result = false;

    hasError.Value = false;
    if (theSubarticleTable == null)
      result = true;
    else result = theSubarticleTable.IntAtIndex(theArticleNum) == 0;

    if (result)
    {
      VarParameter nameRef = new VarParameter<>(sWord.Value);
      VarParameter errorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
      GetArticleName(theArticleNum, nameRef, errorRef);
	  sWord.Value = (String) nameRef.Value;
	  hasError.Value = ((Boolean) errorRef.Value).booleanValue();
      // An empty name rejects the article, including the empty name that GetArticleName returns
      // after a load error.
      result = !Remobjects.Elements.System.__Global.op_Equality(sWord.Value, "");
    }

    return result;
  }

   // Find the standard abbreviation for an article name.  This is for scripture.
  static void FillToolsIndex$GetScriptureAbbreviation(VarParameter<String> sWord, VarParameter<String> theAbbrev)
  {
    short thePos;

    // POS gives a 1-based position with 0 for none, as the checks here use it; for example
    // "Genesis 1" has its blank at 8, which gives the abbreviation "Genesis".
    thePos = (short) zenroVio.__Global.POS(' ', sWord.Value);
    if (thePos == 0)
      theAbbrev.Value = sWord.Value;
    else theAbbrev.Value = zenroVio.__Global.COPY(sWord.Value, 1, thePos - 1);
  }

    // Checks whether the character before the first blank (or, without one, the last character) is a digit.
  static void FillToolsIndex$CheckNumberIndex(VarParameter<String> sWord, @ValueTypeParameter VarParameter<Boolean> hasNumberIndex, @ValueTypeParameter VarParameter<Boolean> checkedForNumberIndex)
  {
    char testChar;
    short blankPos;
  
    blankPos = (short) zenroVio.__Global.POS(' ', sWord.Value);
    // Callers pass only non-empty names. With a blank after position 1, the character just before
    // that blank is tested; for example "Chapter12 text" tests '2'. With no blank, or a leading
    // blank, the last character is tested.
    if (blankPos > 1)
      testChar = sWord.Value.charAt(blankPos - 1 - 1);
    else testChar = sWord.Value.charAt(sWord.Value.length() - 1);
    hasNumberIndex.Value = (testChar >= '0') && (testChar <= '9');
    checkedForNumberIndex.Value = true;
  }

    // Use the text before the first "."; without one, replace the last character
    // (or the last two, if the last is not a digit) with "0".
  static void FillToolsIndex$GetNumberAbbreviation(VarParameter<String> sWord, VarParameter<String> theAbbrev)
  {
    char testChar;
    short thePos;

    // With a period the text before it is used, so "12.5" gives "12". Without one, "123" gives
    // "120" and "12a" drops two characters to give "10". Names such as "121" and "125" both become
    // "120", so the duplicate check in FillToolsIndex merges them.
    testChar = sWord.Value.charAt(sWord.Value.length() - 1);
    thePos = (short) zenroVio.__Global.POS('.', sWord.Value);
    if (thePos == 0)
    {
      if (sWord.Value.length() == 1)
        theAbbrev.Value = "1";
      else
      {
        if (testChar >= '0' && testChar <= '9')
          theAbbrev.Value = zenroVio.__Global.CONCAT(new String[]{zenroVio.__Global.COPY(sWord.Value, 1, sWord.Value.length() - 1), "0"});
        else theAbbrev.Value = zenroVio.__Global.CONCAT(new String[]{zenroVio.__Global.COPY(sWord.Value, 1, sWord.Value.length() - 2), "0"});
      }
    }
    else theAbbrev.Value = zenroVio.__Global.COPY(sWord.Value, 1, thePos - 1);
  }

    // If a period is at position 1 to 4, do not add an index.
    // Otherwise skip leading deletable and non-letter characters and use the
    // first remaining character, with its case changed, as the abbreviation.
  void FillToolsIndex$GetArticleAbbreviation(TProtoWordList theWordList, boolean isHebrew, VarParameter<String> sWord, VarParameter<String> theAbbrev, @ValueTypeParameter VarParameter<Boolean> doAddIndex)
  {
	byte testCharByte;  
    char testChar;
    short thePos;

    thePos = (short) zenroVio.__Global.POS('.', sWord.Value);
    // For example "Mr. Smith" has its period at 3 and is skipped, while "Preface. Notes" has it at
    // 8 and is kept.
    doAddIndex.Value = (thePos == 0) || (thePos > 4);
    if (doAddIndex.Value)
    {
      // The character is narrowed to one byte, so only its low 8 bits reach DeleteChar and
      // ExchangeChar.
      testCharByte = (byte) sWord.Value.charAt(0);
      // Strips leading characters for as long as DeleteChar reports them deletable, rechecking the
      // new first character after each removal; it stops on the first kept character or on an
      // empty name.
      while (true)
      {
		boolean deleted;
        if (sWord.Value.length() <= 0)
          deleted = false;
        else
        {
          short language = (short) theWordList.GetCurrentLanguage();
		  VarParameter charRef = new VarParameter<>(UnsignedByte.valueOf((byte) testCharByte));
          deleted = evvoVio.__Global.DeleteChar(language, theWordList, charRef, false, false);
          testCharByte=((UnsignedByte) charRef.Value).byteValue();
        }
        if (!deleted)
          break;

		VarParameter wordRef = new VarParameter<>(sWord.Value);
		zenroVio.__Global.DELETE(wordRef, 1, 1);
		sWord.Value = (String) wordRef.Value;
        if (sWord.Value.length() > 0)
          testCharByte = (byte) sWord.Value.charAt(0);
      }
      // Then drops any leading characters that are not ASCII letters or digits.
      while ((sWord.Value.length() > 0) && !FillToolsIndex$IsLetter(sWord.Value.charAt(0)))
	  {
		VarParameter wordRef2 = new VarParameter<>(sWord.Value);
		zenroVio.__Global.DELETE(wordRef2, 1, 1);
		sWord.Value = (String) wordRef2.Value;
	  }
      
      if (sWord.Value.length() > 0)
      {
        testCharByte = (byte) sWord.Value.charAt(0);
		VarParameter charRef = new VarParameter<>(UnsignedByte.valueOf((byte) testCharByte));
        // ExchangeChar may map the first byte to another; the name changes only when it reports an
        // exchange.
        boolean exchanged = theWordList.ExchangeChar(charRef);
        testCharByte=((UnsignedByte) charRef.Value).byteValue();
        if (exchanged)
        {
          char[] myCharArray = sWord.Value.toCharArray();
          myCharArray[0] = (char) (testCharByte & 0xff);
          sWord.Value = new String(myCharArray);
        }
      }
      // A name emptied by the stripping gives no mark.
      doAddIndex.Value = (sWord.Value.length() > 0);

      if (doAddIndex.Value)
      {
        testChar = sWord.Value.charAt(0);
        // Outside Hebrew, a lowercase a–z is raised to upper case by subtracting 32 ('b' becomes
        // 'B'). For Hebrew the test is inverted: a character outside a–z is shifted up by 32 ('B'
        // becomes 'b') and a lowercase one is kept as is.
        boolean changeCase = testChar >= 'a' && testChar <= 'z';
        if (isHebrew)
        {
          changeCase = !changeCase;
          if (changeCase)
            testChar = (char)((short) testChar + 32);
        }
        else
          if (changeCase)
            testChar = (char)((short) testChar - 32);
        theAbbrev.Value = Character.toString(testChar);
      }
    }
  }

//********************** Index access ******************
  public void AddIndex(int articleNum, String theName)
     // Add an index item.
  {
    // The count and the article numbers always advance, but names are stored only when
    // fIndexNames exists, which is never for general tools or a suppressed top layer.
    fNumIndex++;
    // Marks are numbered from 1 in the order they are added, and both arrays grow together so that
    // one mark number indexes each of them.
    fIndexArticles.AddLongInt(articleNum);
    if (fIndexNames != null)  // we might not want them, but need to count them
    {
      fIndexNames.AddString(theName);
    }
  }

  public void GetArticleFromIndex(int indexNum, @ValueTypeParameter VarParameter<Integer> articleNum)
     // Return article number specified for a particular index mark
  {
    // Mark numbers run from 1 to fNumIndex; any other value, including 0, gives article 0.
    if ((indexNum > 0) && (indexNum <= fNumIndex))
      articleNum.Value = fIndexArticles.LongIntAtIndex(indexNum);
    else articleNum.Value = 0;
  }

  public void GetIndexInfo(int indexNum, VarParameter<String> theName)
     // Return Name of index mark number "indexNum".  Return "" if indexNum is not valid.
  {
    // fIndexNames is null for general tools and a suppressed top layer, so those versions always
    // get an empty name here.
    if (fIndexNames == null)
      theName.Value = "";
    else
    {
      if ((indexNum > 0) && (indexNum <= fNumIndex))
        theName.Value = fIndexNames.StringAtIndex(indexNum);
      else theName.Value = "";
    }
  }

  public void GetArticleName(int articleNum, VarParameter<String> sWord, @ValueTypeParameter VarParameter<Boolean> hasError)
     // Get name for Article # "articleNum"
  {
    int theWdNum;

    hasError.Value = false;
    // The file handle is refreshed before LoadWords, and the words are loaded again on every call.
    fFromVersion.RefreshFileHandle();
    TProtoWordList fIndexWdList = this.fIndexWdList;
	VarParameter errorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
    fIndexWdList.LoadWords(errorRef);
    hasError.Value = ((Boolean) errorRef.Value).booleanValue();
    if (hasError.Value.booleanValue())
      sWord.Value = "";
    else
    {
      // fToolsIndexWords gives the word number for the article, and that word's text in
      // fIndexWdList is the article name.
      theWdNum = fToolsIndexWords.LongIntAtIndex(articleNum);
      TProtoWordList wordList = this.fIndexWdList;
	  VarParameter wordRef = new VarParameter<>(sWord.Value);
      wordList.GetWord(theWdNum, false, false, wordRef);
      sWord.Value = (String) wordRef.Value;
    }
  }

  @Override
  public void Free()
  {
    // Only the two arrays this object created are cleared; fToolsIndexWords and fIndexWdList come
    // from fFromVersion and are left alone.
    if (fIndexArticles != null)
    {
      fIndexArticles.Clear();
      fIndexArticles = null;
    }
    if (fIndexNames != null)
    {
      fIndexNames.Clear();
      fIndexNames = null;
    }
    super.Free();
  }

  public TToolsIndex(THelpsVersion fromVersion, boolean suppressProgressDialog, @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    this.fFromVersion = fromVersion;
    this.fSuppressProgressDialog = suppressProgressDialog;
    this.fToolsIndexWords = fromVersion.fIndexWords;
    // The version's title list is preferred; without one the first word group's list supplies the
    // names.
    if (this.fFromVersion.fTitleList == null)
      this.fIndexWdList = fFromVersion.fWdGroups.get(0).wdGroupList;
    else this.fIndexWdList = fFromVersion.fTitleList;
    // fHelpsType 4 sets fIsGeneralTool, and type 3 with a title list sets fIsRefWithIndex, which
    // also suppresses the top layer.
    this.fIsGeneralTool = fFromVersion.fHelpsType == 4;
    this.fSuppressTopLayer = fFromVersion.fSuppressAlphaBrowser;
    this.fIsRefWithIndex = (fFromVersion.fTitleList != null) && (fFromVersion.fHelpsType == 3);
    if (!this.fSuppressTopLayer)
      this.fSuppressTopLayer = this.fIsRefWithIndex;
    fNumIndex = 0;
    hasError.Value = false;
    this.fIndexArticles = new TLongIntArray();
    // Names are kept only when the top layer is shown, which matches the branch of FillToolsIndex
    // that adds abbreviations.
    if (this.fIsGeneralTool || this.fSuppressTopLayer)
      this.fIndexNames = null;
    else this.fIndexNames = new TStrArray();
    // The index is filled inside the constructor, so a returned object is already complete, and
    // any word-loading error comes back through hasError.
    if (!hasError.Value)
	  {
	  VarParameter errorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue()));
      FillToolsIndex(errorRef);
	  hasError.Value = ((Boolean) errorRef.Value).booleanValue();
	  }
  }

  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass
  {
    public static final MetaClass Instance = new MetaClass();

    protected MetaClass()
    {
    }

    @Override
    public Class ActualType()
    {
      return TToolsIndex.class;
    }

    public Object new_(THelpsVersion version, boolean suppressProgressDialog, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
      VarParameter errorRef;
      // hasError is copied into a fresh reference for the constructor, and the constructor's final
      // value is written back.
      TToolsIndex index = new TToolsIndex(version, suppressProgressDialog, errorRef = new VarParameter<>(Boolean.valueOf(hasError.Value.booleanValue())));
      hasError.Value = ((Boolean) errorRef.Value).booleanValue();
      return index;
    }
  }
}
