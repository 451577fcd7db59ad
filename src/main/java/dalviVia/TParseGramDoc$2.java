/*
 * Builds the parse of one grammar item for a list parse, working through the parse document
 * referenced by $self. GetListParse$BuildParse chooses the path by the item's gram type. Type 404
 * becomes a text range, types 501 and 502 go to GetListParse$BuildClauseParse, and any other type
 * turns into characters and then tag items. The clause path also checks the clause's columns and
 * connects. When a last column comes back, it generates a nested sub-parse and hangs it on the
 * newest term of wdSeqInfo. Errors pass out through the hasError wrapper, and only a nonzero error
 * number is shown to the user.
 */
package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

import drateVex.TEntryDoc;

import telraNo.TColumnList;
import telraNo.TElements;
import telraNo.TGramObject;
import telraNo.TSyntaxClause;

import quadaTec.TMainDoc;

final class TParseGramDoc$2 {
  /**
   * Parse document that owns this helper; gram checks, sub-parse generation, the recursion counter
   * and error display all go through it.
   */
  public TParseGramDoc $self;
  /**
   * Sub-parse carried between calls: it is handed to GenerateParse as input and replaced by what
   * comes back.
   */
  public TParseUnit theSubParse;

  /**
   * Parses a clause item: converts its text, reads tag items, then runs CheckGramErrors and, if a
   * column is found, a nested GenerateParse; only showError decides whether a GetTagItems error
   * number is displayed.
   */
  public void GetListParse$BuildClauseParse(TGramObject aGram, TCharArray aParseH, TParseBuild aBuild, TWdSequence wdSeqInfo, boolean isFirst, boolean hadTag, boolean doReverseOrder, boolean isInsideClause, boolean showError, @ValueTypeParameter VarParameter<Boolean> hasError) {
    short numChars = 0;
    short lenPrefix = 0;
    short errorNum = 0;
    short lastColumn = 0;
    boolean isInflect = false;
    boolean isKeyNumber = false;

    VarParameter<Short> numCharsTemp1;
    VarParameter<Short> lenPrefixTemp2;
    VarParameter<Boolean> isInflectTemp3;
    VarParameter<Boolean> isKeyNumberTemp4;
    VarParameter<Boolean> hasErrorTemp5;
    short numCharsTemp6;
    short lenPrefixTemp7;
    boolean isInflectTemp8;
    boolean isKeyNumberTemp9;
    short cPos;
    VarParameter<Short> cPosTemp11;
    VarParameter<Short> errorNumTemp12;
    VarParameter<Boolean> atParseEndTemp13;
    boolean atParseEnd;
    boolean hasErrorNow;
    TElements fClauseColumnsTemp18;
    TColumnList fClauseConnectsTemp19;
    VarParameter<Boolean> hasErrorTemp20;
    VarParameter<Short> lastColumnTemp21;
    TMainDoc fromMainDocTemp22;
    TEntryDoc fFromDocTemp23;
    TMainDoc fromMainDocTemp24;
    TEntryDoc fFromDocTemp25;
    VarParameter<Boolean> hasErrorTemp26;
    VarParameter<TParseUnit> subParseTemp27;
    TElements fClauseColumnsTemp28;
    TColumnList fClauseConnectsTemp29;
    short lastColumnTemp30;

    // Locals are wrapped so TextToCharsHandle can write its outputs back, and they are copied out
    // right after the call.
    numCharsTemp1 = new VarParameter<Short>(numChars);
    lenPrefixTemp2 = new VarParameter<Short>(lenPrefix);
    isInflectTemp3 = new VarParameter<Boolean>(isInflect);
    isKeyNumberTemp4 = new VarParameter<Boolean>(isKeyNumber);
    hasErrorTemp5 = new VarParameter<Boolean>(hasError.Value);
    // Converts the gram text held in aParseH into characters, reporting the character count,
    // prefix length, inflect and key-number flags and any conversion error.
    aGram.TextToCharsHandle(aParseH, numCharsTemp1, lenPrefixTemp2, hadTag, false, isInflectTemp3, isKeyNumberTemp4, hasErrorTemp5);
    numCharsTemp6 = numCharsTemp1.Value;
    lenPrefixTemp7 = lenPrefixTemp2.Value;
    isInflectTemp8 = isInflectTemp3.Value;
    isKeyNumberTemp9 = isKeyNumberTemp4.Value;
    hasError.Value = hasErrorTemp5.Value;

    hasErrorNow = hasError.Value;
    // Tag items are read only when the text converted without error; otherwise errorNum stays 0
    // and nothing is shown at the end.
    if (!hasErrorNow) {
      {
        {
          // The build's parse length must be set before GetTagItems, which scans from position 0
          // over numChars characters.
          aBuild.fParseLen = numCharsTemp6;
          cPos = 0;
          atParseEnd = false;
          cPosTemp11 = new VarParameter<Short>(cPos);
          errorNumTemp12 = new VarParameter<Short>(errorNum);
          atParseEndTemp13 = new VarParameter<Boolean>(atParseEnd);
          aBuild.GetTagItems(cPosTemp11, errorNumTemp12, null, wdSeqInfo, isFirst, atParseEndTemp13);
          cPos = cPosTemp11.Value;
          errorNum = errorNumTemp12.Value;
          atParseEnd = atParseEndTemp13.Value;
          // A nonzero errorNum from GetTagItems marks the failure and is also the number shown at
          // the end when showError is true.
          hasError.Value = errorNum != 0;
        }
      }
      // For the first item, the term just added records whether the gram is negated.
      if (isFirst && wdSeqInfo.getfNTerms() > 0 && !hasError.Value) {
        {
          wdSeqInfo.fTerms.get(wdSeqInfo.getfNTerms() - 1).fNegativeColumn = aGram.fIsNot;
        }
      }
    }

    {
      {
        {
          // This check runs even after an earlier error, seeded with the current hasError so a
          // prior failure is kept.
          fClauseColumnsTemp18 = (aGram instanceof TSyntaxClause ? (TSyntaxClause)aGram : null).fClauseColumns;
          fClauseConnectsTemp19 = (aGram instanceof TSyntaxClause ? (TSyntaxClause)aGram : null).fClauseConnects;
          hasErrorTemp20 = new VarParameter<Boolean>(hasError.Value);
          lastColumnTemp21 = new VarParameter<Short>(lastColumn);
          {
            fFromDocTemp23 = aBuild.fFromDoc;
            // A source document that is not a TMainDoc is passed on as null.
            fromMainDocTemp22 = fFromDocTemp23 instanceof TMainDoc ? (TMainDoc)fFromDocTemp23 : null;
          }
          $self.CheckGramErrors(aGram, fClauseColumnsTemp18, fClauseConnectsTemp19, true, isInsideClause, hasErrorTemp20, lastColumnTemp21, fromMainDocTemp22);
          hasError.Value = hasErrorTemp20.Value;
          lastColumn = lastColumnTemp21.Value;
        }
        // A positive lastColumn from CheckGramErrors means the clause has columns to expand into a
        // nested parse.
        if (lastColumn > 0 && !hasError.Value) {
          // Raised once for each nested GenerateParse; nothing in this helper lowers it again.
          $self.fLayerRecursionCount++;
          {
            fClauseColumnsTemp28 = (aGram instanceof TSyntaxClause ? (TSyntaxClause)aGram : null).fClauseColumns;
            fClauseConnectsTemp29 = (aGram instanceof TSyntaxClause ? (TSyntaxClause)aGram : null).fClauseConnects;
            // The current theSubParse goes in, and GenerateParse may replace it; the result is
            // stored back in the field.
            subParseTemp27 = new VarParameter<TParseUnit>(theSubParse);
            {
              fFromDocTemp25 = aBuild.fFromDoc;
              fromMainDocTemp24 = fFromDocTemp25 instanceof TMainDoc ? (TMainDoc)fFromDocTemp25 : null;
            }
            lastColumnTemp30 = (short)lastColumn;
            hasErrorTemp26 = new VarParameter<Boolean>(hasError.Value);
            $self.GenerateParse(fClauseColumnsTemp28, fClauseConnectsTemp29, subParseTemp27, fromMainDocTemp24, lastColumnTemp30, doReverseOrder, true, hasErrorTemp26);
            theSubParse = subParseTemp27.Value;
            hasError.Value = hasErrorTemp26.Value;
          }
          // The new sub-parse is attached to the most recent term only if the sequence has terms
          // and generation succeeded.
          if (wdSeqInfo.getfNTerms() > 0 && !hasError.Value) {
            {
              wdSeqInfo.fTerms.get(wdSeqInfo.getfNTerms() - 1).fSubParseUnit = theSubParse;
            }
          }
        }
      }
    }

    // Only GetTagItems sets errorNum, so failures from conversion, CheckGramErrors or
    // GenerateParse are reported solely through hasError.
    if (showError && errorNum != 0) {
      $self.ShowGramParseError((short)errorNum, lenPrefixTemp7, aGram, aBuild);
    }
  }

  /**
   * Parses one list item by gram type and records results on the last term of wdSeqInfo; it shows
   * an error only when noEntry ends nonzero.
   */
  public void GetListParse$BuildParse(TGramObject aGram, TCharArray aParseH, TParseBuild aBuild, TWdSequence wdSeqInfo, boolean isFirst, boolean hadTag, boolean doReverseOrder, boolean isInsideClause, @ValueTypeParameter VarParameter<Boolean> hasError) {
    short numChars = 0;
    short lenPrefix = 0;
    int place1 = 0;
    int place2 = 0;
    boolean isInflect = false;
    boolean isKeyNumber = false;
    short noEntry = 0;

    VarParameter<Short> numCharsTemp1;
    VarParameter<Short> lenPrefixTemp2;
    VarParameter<Boolean> isInflectTemp3;
    VarParameter<Boolean> isKeyNumberTemp4;
    VarParameter<Boolean> hasErrorTemp5;
    short cPos;
    VarParameter<Short> cPosTemp11;
    VarParameter<Short> errorNumTemp12;
    VarParameter<Boolean> atParseEndTemp13;
    boolean atParseEnd;
    VarParameter<Boolean> clauseErrorTemp15;
    VarParameter<Integer> place1Temp16;
    VarParameter<Integer> place2Temp17;
    VarParameter<Boolean> hasErrorTemp18;
    TParseGramDoc ownerParse;

    switch (aGram.fGramType)
    {
      // Type 404 reads a text range instead of tag items.
      case 404 : {
      {
        ownerParse = $self;
        place1Temp16 = new VarParameter<Integer>(place1);
        place2Temp17 = new VarParameter<Integer>(place2);
        hasErrorTemp18 = new VarParameter<Boolean>(hasError.Value);
        // ParseTextRange returns the start and end places of the range in place1 and place2.
        ownerParse.ParseTextRange(aGram, place1Temp16, place2Temp17, false, hasErrorTemp18);
        place1 = place1Temp16.Value;
        place2 = place2Temp17.Value;
        hasError.Value = hasErrorTemp18.Value;
        // The range and the gram's negation are stored on the newest term, provided one exists and
        // no error occurred.
        if (wdSeqInfo.getfNTerms() > 0 && !hasError.Value) {
          {
            wdSeqInfo.fTerms.get(wdSeqInfo.getfNTerms() - 1).fPlace = place1;
            wdSeqInfo.fTerms.get(wdSeqInfo.getfNTerms() - 1).fToPlace = place2;
            wdSeqInfo.fTerms.get(wdSeqInfo.getfNTerms() - 1).fNotPlace = aGram.fIsNot;
          }
        }
      }
      break;
      }

      // Both clause types take the clause path with showError false, so a clause error number is
      // not shown from there, and noEntry stays 0 here.
      case 501 :
      case 502 :
      {
      {
        clauseErrorTemp15 = new VarParameter<Boolean>(hasError.Value);
        GetListParse$BuildClauseParse(aGram, aParseH, aBuild, wdSeqInfo, isFirst, hadTag, doReverseOrder, isInsideClause, false, clauseErrorTemp15);
        hasError.Value = clauseErrorTemp15.Value;
      }
      break;
      }

      default : {
      {
        {
          numCharsTemp1 = new VarParameter<Short>(numChars);
          lenPrefixTemp2 = new VarParameter<Short>(lenPrefix);
          isInflectTemp3 = new VarParameter<Boolean>(isInflect);
          isKeyNumberTemp4 = new VarParameter<Boolean>(isKeyNumber);
          hasErrorTemp5 = new VarParameter<Boolean>(hasError.Value);
          aGram.TextToCharsHandle(aParseH, numCharsTemp1, lenPrefixTemp2, hadTag, false, isInflectTemp3, isKeyNumberTemp4, hasErrorTemp5);
          numChars = numCharsTemp1.Value;
          lenPrefix = lenPrefixTemp2.Value;
          isInflect = isInflectTemp3.Value;
          isKeyNumber = isKeyNumberTemp4.Value;
          hasError.Value = hasErrorTemp5.Value;
        }
        if (!hasError.Value) {
          // The entry check runs only after a clean conversion; if it fails, code 82 is kept,
          // GetTagItems is skipped, and 82 is shown at the end.
          hasError.Value = __Global.HasNoEntry(aParseH, (short)numChars);
          if (hasError.Value) {
            noEntry = 82;
          }
        }
        if (!hasError.Value) {
          {
            // The inflect and key-number flags from conversion set the build's modes before tag
            // items are read.
            aBuild.fInLiteralMode = isInflect;
            aBuild.fIsKeyNumber = isKeyNumber;
            aBuild.fParseLen = (short)numChars;
            cPos = 0;
            atParseEnd = false;
            cPosTemp11 = new VarParameter<Short>(cPos);
            // noEntry is still 0 at this point, so it is the starting error number and takes
            // whatever GetTagItems writes back.
            errorNumTemp12 = new VarParameter<Short>((short)noEntry);
            atParseEndTemp13 = new VarParameter<Boolean>(atParseEnd);
            aBuild.GetTagItems(cPosTemp11, errorNumTemp12, null, wdSeqInfo, isFirst, atParseEndTemp13);
            cPos = cPosTemp11.Value;
            noEntry = errorNumTemp12.Value;
            atParseEnd = atParseEndTemp13.Value;
            hasError.Value = noEntry != 0;
          }
          if (isFirst && wdSeqInfo.getfNTerms() > 0 && !hasError.Value) {
            {
              wdSeqInfo.fTerms.get(wdSeqInfo.getfNTerms() - 1).fNegativeColumn = aGram.fIsNot;
            }
          }
        }
      }
      break;
      }
    }

    // Covers both the entry-check code 82 and any error from GetTagItems; the 404 and clause cases
    // never set noEntry.
    if (noEntry != 0) {
      $self.ShowGramParseError((short)noEntry, lenPrefix, aGram, aBuild);
    }
  }

  public TParseGramDoc$2() {
  }
}
