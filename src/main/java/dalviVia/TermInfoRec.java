/*
 * Mutable holder of per-term parsing state. Only wdSequence is initialized, to a fresh
 * TWdSequence; the other fields start at Java defaults, so theTagTerms stays null until assigned.
 */
package dalviVia;

import zenroVio.AcArrayList;

public class TermInfoRec
{
    public boolean firstIsPunct;
    public boolean firstIsVariant;
    public boolean isHebrew;
    public int maxTerms;
    public int nTrialPunct;
    public int iStart;
    public int iTrial;
    public AcArrayList<TTagSet> theTagTerms;
    public int nPunct;
    public TWdSequence wdSequence;
    public int iPhraseTerm;
    public boolean hadVariant;
    public int initStartPos;
    public int maxWords;

    public TermInfoRec()
    {
        wdSequence = new TWdSequence();
    }

}
