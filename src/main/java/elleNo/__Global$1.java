/*
 * Decides whether the word at index is a main word of its tagged word group and, if it is, counts
 * how many of the group's leading main words carry referenceWd in tagH, adding that count to
 * wordOrder. The public fields hold the enclosing routine's data and must be set before the call.
 * GetWordGroup supplies the group and its main words, and WordNumInWdGroup tests membership.
 */
package elleNo;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import evvoVio.TWordList;

import p205Version.TVersion;

final class __Global$1 {
  public void GetKeyNumber$CheckPhraseTagging(final int index, int referenceWd, @ValueTypeParameter VarParameter<Short> wordOrder, @ValueTypeParameter VarParameter<Boolean> found) {
    short nMainWd = 0;
    short nWd = 0;
    short[] mainWdsArray = new short[32];
    short[] wdGroupArray = new short[32];
    short numWords = 0;

    {
      nMainWd = (short) 0;
      nWd = (short) 0;
      // get our data
      short ntags = (short) numTags;
      TLongIntArray strongsH = this.strongsH;
      TLongIntArray tagH = this.tagH;
      TIntArray inflectInfo = this.inflectInfo;
      TWordList fLexList = theVersion.fLexList;
      // Each out value is wrapped in a VarParameter and copied back after the call, since
      // GetWordGroup may replace both the counts and the arrays.
      VarParameter numWordsRef = new VarParameter<> (numWords);
      VarParameter nMainWdRef = new VarParameter<> (nMainWd);
      VarParameter wdGroupArrayRef = new VarParameter<> (wdGroupArray);
      VarParameter mainWdsArrayRef = new VarParameter<> (mainWdsArray);
      __Global.GetWordGroup((short) index, (short) ntags, strongsH, tagH, inflectInfo, fLexList, numWordsRef, nMainWdRef, wdGroupArrayRef, mainWdsArrayRef);
      numWords = (Short) numWordsRef.Value;
      nMainWd = (Short) nMainWdRef.Value;
      wdGroupArray = (short[]) wdGroupArrayRef.Value;
      mainWdsArray = (short[]) mainWdsArrayRef.Value;
      // With no main words or an empty group nothing else runs, so found and wordOrder keep the
      // caller's values.
      boolean flag = ((nMainWd > 0) && (numWords > 0));
      if (flag)  {
        // see if our word is a main word in our word group
        int iMainWd = 0;
        boolean foundMain = false;
        // Stops at the first main word that is in the group; iMainWd then holds its 1-based
        // position, or nMainWd if none was.
        while (((iMainWd < nMainWd) && (!foundMain))) {
          iMainWd = iMainWd + 1;
          nWd = (short) mainWdsArray[iMainWd - 1];
          VarParameter wdGroupArrayRef_3 = new VarParameter<> (wdGroupArray);
          foundMain = __Global.WordNumInWdGroup(nWd, (short) numWords, wdGroupArrayRef_3);
          wdGroupArray = (short[]) wdGroupArrayRef_3.Value;
        }

        if (foundMain)  {
          foundMain = false;
          int iTestWord = 0;
          // Only the main words up to iMainWd are searched for index, and a match counts only if
          // index is itself in the group.
          while (((iTestWord < iMainWd) && (!foundMain))) {
            iTestWord = iTestWord + 1;
            foundMain = (index == mainWdsArray[iTestWord - 1]);
            if (foundMain)  {
              VarParameter wdGroupArrayRef_2 = new VarParameter<> (wdGroupArray);
              foundMain = __Global.WordNumInWdGroup((short) index, (short) numWords, wdGroupArrayRef_2);
              wdGroupArray = (short[]) wdGroupArrayRef_2.Value;
            }

          }
          
          found.Value = foundMain;
          if (foundMain)  {
            int i = 0;
            while (i < iMainWd) {
              i = i + 1;
              int testWdNum = tagH.LongIntAtIndex(mainWdsArray[i - 1]);
              found.Value = referenceWd == testWdNum;
              if (found.Value)  {
                // wordOrder is added to, never reset, so the caller sets its start; starting at 0,
                // with two of three main words tagged referenceWd, it ends at 2.
                wordOrder.Value = (short) ((short) (wordOrder.Value + 1));
                found.Value = false;
              }
              
            }

          }
          
        }
        
      }
      
    }
    
  }
  
  
  public TIntArray inflectInfo;
  public int numTags;
  public TLongIntArray strongsH;
  public TLongIntArray tagH;
  public TVersion theVersion;

  public __Global$1() {}
}
