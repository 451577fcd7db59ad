/*
 * Holds the state that TFinalParse.GetScanInfo shares with its syntax helpers: the parse, the
 * current unit number and the ScanDataRec being filled. CheckSyntaxDataOK finds the syntax book
 * for the current verse, then either loads syntax data through the parse's GetSyntaxInfo or zeroes
 * the syntax counters. InitWdSequence walks the parse-unit tree and clears temporary hit lists.
 * GetScanInfo calls InitWdSequence before CheckSyntaxDataOK and afterwards copies scanInfo back to
 * its caller.
 */
package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

final class ScanInfoLocals
{

  public TFinalParse parse;
  public int iUnit;
  public ScanDataRec scanInfo;

    //------------------ check that syntax data is present and correct

    public void CheckSyntaxDataOK(@ValueTypeParameter VarParameter<Boolean> hasError)
    {
        int vsNumIndex = 0;
        boolean fSearchByVerse = parse.fSearchByVerse;
        // Syntax data is only loaded for verse searches; any other mode is reported as error
        // 7000/31 and loads nothing.
        hasError.Value = !fSearchByVerse;
        if (hasError.Value)
            p060Access.__Global.ShowError((short)7000, (short)31, "");
        else
        {
            VarParameter<Integer> vsNumIndexParam = new VarParameter<Integer>(vsNumIndex);
            parse.GetRefVerse(vsNumIndexParam);
            vsNumIndex = vsNumIndexParam.Value;
            boolean isGreek = (parse.fTheVersion.fLanguage == 2);
            short theDefaultSyntax = p030Settings.__Global.GetDefaultSyntax(isGreek);
						short bkIndex = 0;
            VarParameter<Short> bkIndexParam = new VarParameter<Short>(bkIndex);
            // GetRefVerse returns fSaveVerseNum - 1, so adding 1 passes the current unit's own
            // number to the book lookup.
            p205Version.__Global.GetSyntaxBkIndexFromVsNum(parse.fTheVersion, (short) theDefaultSyntax, vsNumIndex + 1, bkIndexParam);
            bkIndex = bkIndexParam.Value;
            // A book index of 0 means no syntax book holds this verse.
            boolean found = bkIndex > 0;
            if (found)
            {
                VarParameter<ScanDataRec> scanInfoParam = new VarParameter<ScanDataRec>(scanInfo);
                VarParameter<Boolean> hasErrorParam = new VarParameter<Boolean>(hasError.Value);
                parse.GetSyntaxInfo((short) bkIndex, (short) theDefaultSyntax, iUnit, 
                                       scanInfoParam, hasErrorParam);
                scanInfo = scanInfoParam.Value;
                hasError.Value = hasErrorParam.Value;
            }
            else
            {
                // Zeroing the counters makes later code see a unit with no syntax words.
                scanInfo.numSyntaxWds = 0;
                scanInfo.numSyntax = 0;
                scanInfo.resetToWdNum = 0;
            }
        }
    } // CheckSyntaxDataOK

    public void InitWdSequence(TProtoParseUnit theParseUnit)
    {
        if (theParseUnit.fFunction == null)
        {
            if (theParseUnit.fWdSequence.fTempHits != null)
                theParseUnit.fWdSequence.fTempHits.clear();
            // Terms are counted from 1 but stored in a 0-based list; only terms that own a
            // sub-parse are descended into.
            for (int i = 1, fin_i = theParseUnit.fWdSequence.getfNTerms(); i <= fin_i; i++)
                if (theParseUnit.fWdSequence.fTerms.get(i - 1).fSubParseUnit != null)
                    InitWdSequence(theParseUnit.fWdSequence.fTerms.get(i - 1).fSubParseUnit);
        }
        else
        {
            // A function node has no word sequence of its own, so both operand sub-parses are
            // cleared instead.
            InitWdSequence(theParseUnit.fSubParse1);
            InitWdSequence(theParseUnit.fSubParse2);
        }
    }

    public ScanInfoLocals() {}
}
