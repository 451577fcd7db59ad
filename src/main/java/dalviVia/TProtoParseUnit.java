/*
 * Holds one unit of a parse: its source document and version, up to two child units, a function,
 * field positions, style settings and an owned word sequence. FixTagListLimits reorders a tag set
 * so its smallest non-negated word group comes first. It then marks groups as common by word
 * count, and FixCommonTags reads those marks to clear the list's has-common flag. Free releases
 * the children, the function and the word sequence.
 */
package dalviVia;

import ObjIntf.TObject;

import evvoVio.TProtoVersion;

import p205Version.TRefList;

import drateVex.TEntryDoc;

import quadaTec.TMainDoc;

public class TProtoParseUnit extends TObject
{
  public TEntryDoc fFromDoc;
  public TProtoVersion fSourceVersion;
  /**
   * Child units are owned: Free releases each one that is non-null.
   */
  public TProtoParseUnit fSubParse1;
  public TProtoParseUnit fSubParse2;
  public TFunction fFunction;
  public short fFieldPosition;
  public short fFieldCharStart;
  public short fFieldCharStop;
  public short fConstructDirection;
  public String fStyleName;
  public boolean fIsStyleHilite;
  public TWdSequence fWdSequence;
  public TMainDoc fLinkSearchDoc;
  public short fSaveWdGroupNum;
  public boolean fSaveIsMerge;

  /**
   * One group is common only above 300 words. With several groups, the smallest non-negated,
   * non-empty group moves to slot 0, and the others become common above 20 words, or all become
   * common when that smallest size exceeds 300.
   */
  public void FixTagListLimits(TTagSet theTagSet)
  {
    TagRec tRec;
    short useLinkNum;
    short i__;
    short limit;
    short fewest;

    tRec = new TagRec();
    if (theTagSet.fNGroups == 1) {
      theTagSet.fTheTag_0Base[0].fTreatAsCommon = theTagSet.fTheTag_0Base[0].fWdGroup.getfNWords() > 300;
    } else {
      {
        {
          useLinkNum = 1;
          // The first group is the starting candidate without a check of its fIsNot; an empty
          // first group starts at Short.MAX_VALUE so any non-empty group can replace it.
          fewest = (short)theTagSet.fTheTag_0Base[0].fWdGroup.getfNWords();
          if (fewest == 0) {
            fewest = Short.MAX_VALUE;
          }
          i__ = 2;
          limit = theTagSet.fNGroups;
          if (i__ <= limit) {
            limit++;
            do {
              if ((!theTagSet.fTheTag_0Base[i__ - 1].fIsNot
                  && theTagSet.fTheTag_0Base[i__ - 1].fWdGroup.getfNWords() > 0
                  && theTagSet.fTheTag_0Base[i__ - 1].fWdGroup.getfNWords() < fewest))
              {
                fewest = (short)theTagSet.fTheTag_0Base[i__ - 1].fWdGroup.getfNWords();
                useLinkNum = i__;
              }
              i__++;
            } while (!(i__ == limit));
          }
          // Example: counts 50, 10, 400 give fewest 10 at group 2. Slots 1 and 2 swap to 10, 50,
          // 400, and then 50 and 400 are marked common because each is above 20.
          if (useLinkNum > 1) {
            // start swap
            {
              // The swap stores clones of the TagRec entries instead of the original objects.
              tRec = theTagSet.fTheTag_0Base[0] != null ? (TagRec)theTagSet.fTheTag_0Base[0].clone() : null;
              theTagSet.fTheTag_0Base[0] = theTagSet.fTheTag_0Base[useLinkNum - 1] != null ? (TagRec)theTagSet.fTheTag_0Base[useLinkNum - 1].clone() : null;
              theTagSet.fTheTag_0Base[useLinkNum - 1] = tRec != null ? (TagRec)tRec.clone() : null;
            }
            // end swap
            useLinkNum = 1;
          }
          i__ = 1;
          limit = theTagSet.fNGroups;
          if (i__ <= limit) {
            limit++;
            do {
              if (fewest > 300) {
                theTagSet.fTheTag_0Base[i__ - 1].fTreatAsCommon = true;
              } else if (i__ != useLinkNum) {
                theTagSet.fTheTag_0Base[i__ - 1].fTreatAsCommon = theTagSet.fTheTag_0Base[i__ - 1].fWdGroup.getfNWords() > 20;
              }
              i__++;
            } while (!(i__ == limit));
          }
        }
      }
    }
  }

  /**
   * noCommon stays true only while every non-negated tag so far is common, and once false it stays
   * false. The list's fHasACommon is cleared when any non-negated tag is not common, and left
   * alone otherwise, including when no tags exist.
   */
  public void FixCommonTags(TTagSet theTagSet, TRefList vList)
  {
    boolean noCommon;
    short i__;
    short limit;

    noCommon = true;
    {
      {
        i__ = 1;
        limit = theTagSet.fNGroups;
        if (i__ <= limit) {
          limit++;
          do {
            if (noCommon && !theTagSet.fTheTag_0Base[i__ - 1].fIsNot) {
              noCommon = theTagSet.fTheTag_0Base[i__ - 1].fTreatAsCommon;
            }
            i__++;
          } while (!(i__ == limit));
        }
      }
    }
    if (!noCommon) {
      vList.fHasACommon = false;
    }
  }

  public TProtoParseUnit(TEntryDoc fromDoc, TProtoVersion sourceVersion)
  {
    fFromDoc = fromDoc;
    fSourceVersion = sourceVersion;
    fSubParse1 = null;
    fSubParse2 = null;
    fFunction = null;
    fFieldPosition = 0;
    fFieldCharStart = 0;
    fFieldCharStop = 0;
    fConstructDirection = 0;
    fStyleName = "";
    fIsStyleHilite = false;
    // The word sequence is always created here, which is why Free releases it without a null
    // check.
    fWdSequence = new TWdSequence();
  }

  @Override
  public void Free()
  {
    if (fSubParse1 != null) {
      fSubParse1.Free();
    }
    if (fSubParse2 != null) {
      fSubParse2.Free();
    }
    if (fFunction != null) {
      fFunction.Free();
    }
    // fFromDoc and fLinkSearchDoc are not released here.
    fWdSequence.Free();
    super.Free();
  }

  @Override
  public TObject.MetaClass GetMetaClass() {
    return TProtoParseUnit.MetaClass.Instance;
  }

  public static class MetaClass extends TObject.MetaClass
  {
    public static final MetaClass Instance = new MetaClass();

    public Object new_(TEntryDoc fromDoc, TProtoVersion sourceVersion)
    {
      TProtoParseUnit result;

      result = new TProtoParseUnit(fromDoc, sourceVersion);
      return result;
    }

    @Override
    public Class ActualType() {
      return TProtoParseUnit.class;
    }

    protected MetaClass()
    {
    }
  }
}
