/*
 * Collects search hits for a word sequence as a list of HitIndex entries, with fHasAll marking a
 * match on all words instead of listed hits. Hits arrive in two ways: AddNewWdHit either builds
 * one hit from a nested sequence's plain terms or inserts single-word hits in position order,
 * while AddNewHit appends one hit per syntax alternative and lets TWordHitTransfer fill each
 * term's slot. FixHitValues later shifts all stored positions by an offset. InitWordHit resets the
 * object for reuse, including after Free.
 */
package dalviVia;

import static zenroVio.__Global.ABS;

import ObjIntf.TObject;

import zenroVio.AcArrayList;

public class TWordHit extends TObject
{
    /**
     * Hit entries; null only after Free, until InitWordHit recreates the list.
     */
    public AcArrayList<HitIndex> fHits;
    /**
     * Set by AddAllWords, which also empties fHits; InitWordHit clears it.
     */
    public boolean fHasAll;
    public int getfNHits()
    {
        return fHits.size();
    }


    public TObject.MetaClass GetMetaClass()
    {
        return MetaClass.Instance;
    }

    public static class MetaClass extends TObject.MetaClass
    {
        public static final MetaClass Instance = new MetaClass();

        public Object new__2()
        {
            return new TWordHit();
        }

        public Class ActualType()
        {
            return TWordHit.class;
        }

        protected MetaClass()
        {
        }
    }

    public TWordHit()
    {
        fHits = new AcArrayList<HitIndex>();
        fHasAll = false;
    }

    /**
     * Copies fHasAll and fills a new list with HitIndex.duplicate of each entry, in the same
     * order, rather than sharing this list.
     */
    public TWordHit duplicate()
    {
        TWordHit newTWordHit = new TWordHit();
        newTWordHit.fHasAll = fHasAll;
        for (int iCntr = 0, last = fHits.size() - 1; iCntr <= last; iCntr++)
        {
            newTWordHit.fHits.add(fHits.get(iCntr).duplicate());
        }
        return newTWordHit;
    }

    /**
     * Empties and drops the list; getfNHits then throws a NullPointerException until InitWordHit
     * makes a new list.
     */
    public void Free()
    {
        if (fHits != null)
        {
            fHits.clear();
            fHits = null;
        }
        super.Free();
    }

    /**
     * Returns to an empty, not-all state, reusing the existing list or creating one if Free
     * dropped it.
     */
    public void InitWordHit()
    {
        fHasAll = false;
        if (fHits == null)
        {
            fHits = new AcArrayList<HitIndex>();
        }
        else
        {
            fHits.clear();
        }
    }

    public void AddAllWords()
    {
        InitWordHit();
        fHasAll = true;
    }

    /**
     * With tPos null, records one hit spanning the sequence. Otherwise it inserts one single-word
     * hit for each of the first nTrial entries of tPos, keeping the list in ascending order of
     * absolute first word position. nullTermPtr supplies the null type for each position in that
     * mode and is not read in the other.
     */
    public void AddNewWdHit(TWdSequence wdSequence, TWdSequence nestedWdSequence, int hitBegin, int absHitBegin, int wdHitsBegin, short nTrial, short[] tPos, byte[] nullTermPtr, boolean forceAddHit)
    {
        int absDelta;
        int delta;
        // The span is measured only for a multi-term sequence in the first mode; when tPos is
        // given, delta and absDelta are both 0.
        if ((wdSequence.getfNTerms() <= 1) | ((tPos) != null))
        {
            absDelta = 0;
            delta = 0;
        }
        else
        {
            // Example: a first term at trial position 2 with 0 punctuation and a last term at 7
            // with 1 punctuation give absDelta 5 and delta 4, the span without punctuation.
            absDelta = wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fTrialPos - wdSequence.fTerms.get(0).fTrialPos;
            delta = absDelta - wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fNumTrialPunct + wdSequence.fTerms.get(0).fNumTrialPunct;
        }
        if (tPos == null)
        {
            HitIndex myHitIndex = new HitIndex();
            myHitIndex.fromWdSequence = wdSequence;
            myHitIndex.hitPos = hitBegin;
            myHitIndex.deltaHit = delta;
            myHitIndex.absHitPos = absHitBegin;
            myHitIndex.absDeltaHit = absDelta;
            myHitIndex.numWdHits = 0;
            boolean hitFound = false;
            // Each plain term fills the next slot with its position offset by wdHitsBegin; terms
            // with a nested parse unit leave no slot, so numWdHits can be below the term count.
            for (int iTerm = 1, nTerms = nestedWdSequence.getfNTerms(); iTerm <= nTerms; iTerm++)
            {
                // only plain terms (without a nested parse unit) produce word hits
                if (nestedWdSequence.fTerms.get(iTerm - 1).fSubParseUnit == null)
                {
                    myHitIndex.numWdHits++;
                    myHitIndex.wdHits_0Base[myHitIndex.numWdHits - 1] = wdHitsBegin + nestedWdSequence.fTerms.get(iTerm - 1).fTrialPos;
                    myHitIndex.nullTypes_0Base[myHitIndex.numWdHits - 1] = (byte)(nestedWdSequence.fTerms.get(iTerm - 1).fNullTerm & 0xFF);
                    hitFound = true;
                }
            }
            // The hit is dropped when no plain term was found, unless forceAddHit is set.
            if (hitFound ? true : forceAddHit)
            {
                fHits.add(myHitIndex);
            }
        }
        else
        {
            for (int iTerm = 1; iTerm <= nTrial; iTerm++)
            {
                // a negative position keeps its sign in the resulting hit
                int testHit;
                if (tPos[iTerm - 1] < 0)
                {
                    // Example: wdHitsBegin 2 with tPos -3 gives testHit -5, and with tPos 3 gives
                    // 5.
                    testHit = -(wdHitsBegin + (int)ABS(tPos[iTerm - 1]));
                }
                else
                {
                    testHit = wdHitsBegin + tPos[iTerm - 1];
                }
                // find the first hit whose position is not below the new one
                int iHit = 0;
                boolean found = false;
                while ((iHit < getfNHits()) & !found)
                {
                    iHit++;
                    // Entries with no word hits are skipped; when no entry qualifies, found stays
                    // false.
                    if (fHits.get(iHit - 1).numWdHits > 0)
                    {
                        found = ABS(fHits.get(iHit - 1).wdHits_0Base[0]) >= ABS(testHit);
                    }
                }
                boolean doAddHit;
                if (!found)
                {
                    // Nothing lies at or beyond the new position, so iHit becomes count plus one
                    // and the insert below appends.
                    doAddHit = true;
                    iHit++;
                }
                else
                {
                    // A strictly larger stored position puts the new hit in front of it. At equal
                    // magnitude the hit is still added when the stored one has the opposite sign
                    // or a different null type, unless the next entry already holds exactly
                    // testHit. Example: first hits 3 and 8 with testHit 5 stop at the 8, and the
                    // new hit lands between them.
                    doAddHit = ABS(fHits.get(iHit - 1).wdHits_0Base[0]) > ABS(testHit);
                    if (!doAddHit)
                    {
                        doAddHit = fHits.get(iHit - 1).wdHits_0Base[0] == -testHit;
                        if (!doAddHit)
                        {
                            doAddHit = (fHits.get(iHit - 1).nullTypes_0Base[0] & 0xFF) != (nullTermPtr[iTerm - 1] & 0xFF);
                        }
                        if (doAddHit && iHit < getfNHits())
                        {
                            doAddHit = fHits.get(iHit + 1 - 1).wdHits_0Base[0] != testHit;
                        }
                    }
                }
                if (doAddHit)
                {
                    HitIndex myHitIndex = new HitIndex();
                    myHitIndex.fromWdSequence = wdSequence;
                    // hitPos is one below the unsigned position, so testHit -5 stores hitPos 4,
                    // and absHitPos repeats that value.
                    myHitIndex.hitPos = ABS(testHit) - 1;
                    myHitIndex.deltaHit = delta;
                    myHitIndex.absHitPos = myHitIndex.hitPos;
                    myHitIndex.absDeltaHit = absDelta;
                    myHitIndex.numWdHits = 1;
                    myHitIndex.wdHits_0Base[0] = testHit;
                    myHitIndex.nullTypes_0Base[0] = (byte)(nullTermPtr[iTerm - 1] & 0xFF);
                    // insert in front of the found hit to keep the list ordered
                    fHits.add(iHit - 1, myHitIndex);
                }
            }
        }
    }

    /**
     * Adds nHitOffset to both hit positions and to each word hit. Negative word hits move away
     * from zero so they keep their sign: with offset 10, -5 becomes -15 and 5 becomes 15.
     */
    public void FixHitValues(int nHitOffset)
    {
        for (int iHit = 1, nHits = getfNHits(); iHit <= nHits; iHit++)
        {
            fHits.get(iHit - 1).hitPos += nHitOffset;
            fHits.get(iHit - 1).absHitPos += nHitOffset;
            for (int iWdHits = 1, nWdHits = fHits.get(iHit - 1).numWdHits; iWdHits <= nWdHits; iWdHits++)
            {
                if (fHits.get(iHit - 1).wdHits_0Base[iWdHits - 1] < 0)
                {
                    fHits.get(iHit - 1).wdHits_0Base[iWdHits - 1] = -((int)(ABS(fHits.get(iHit - 1).wdHits_0Base[iWdHits - 1]) + nHitOffset));
                }
                else
                {
                    fHits.get(iHit - 1).wdHits_0Base[iWdHits - 1] += nHitOffset;
                }
            }
        }
    }

    /**
     * Appends one hit for each extra count reported by incrementNumHits, all sharing the
     * sequence's start and span, then has the transfer object fill them one term slot at a time.
     * delHitNum numbers the new hits from 1 and selects which saved or syntax alternative each
     * term copies.
     */
    public void AddNewHit(TWdSequence wdSequence, int hitBegin, int absHitBegin, int wdHitsBegin)
    {
        TWordHitTransfer transfer = new TWordHitTransfer();
        transfer.owner = this;
        transfer.wdHitsBegin = wdHitsBegin;
        int absDelta;
        int delta;
        if (wdSequence.getfNTerms() <= 1)
        {
            absDelta = 0;
            delta = 0;
        }
        else
        {
            absDelta = wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fTrialPos - wdSequence.fTerms.get(0).fTrialPos;
            delta = absDelta - wdSequence.fTerms.get(wdSequence.getfNTerms() - 1).fNumTrialPunct + wdSequence.fTerms.get(0).fNumTrialPunct;
        }
        int saveNumHits = getfNHits();
        int newfNHits = incrementNumHits(wdSequence);
        for (int iHit = saveNumHits + 1, lastHit = newfNHits; iHit <= lastHit; iHit++)
        {
            int delHitNum = iHit - saveNumHits;
            HitIndex newHitIndex = new HitIndex();
            newHitIndex.fromWdSequence = wdSequence;
            newHitIndex.hitPos = hitBegin;
            newHitIndex.absHitPos = absHitBegin;
            newHitIndex.deltaHit = delta;
            newHitIndex.absDeltaHit = absDelta;
            newHitIndex.numWdHits = wdSequence.getfNTerms();
            // Sets the first 15 slots of each per-term array to defaults, with a space standing
            // for no null type.
            for (int i = 1; i <= 15; i++)
            {
                newHitIndex.wdHits_0Base[i - 1] = 0;
                newHitIndex.nSyntaxWds_0Base[i - 1] = 0;
                newHitIndex.localHits_0Base[i - 1] = null;
                newHitIndex.hitLevels_0Base[i - 1] = 0;
                newHitIndex.null2Level_0Base[i - 1] = 0;
                newHitIndex.nullCPos_0Base[i - 1] = 0;
                newHitIndex.nullTypes_0Base[i - 1] = (byte)' ';
            }
            // The entry must already be in fHits before the transfer runs, because the transfer
            // looks it up by its 1-based number iHit.
            fHits.add(newHitIndex);
            for (int iTerm = 1, nTerms = wdSequence.getfNTerms(); iTerm <= nTerms; iTerm++)
            {
                transfer.doTransferHits((short)iTerm, wdSequence.fTerms.get(iTerm - 1), delHitNum, iHit);
            }
        }
    }

    /**
     * Returns the current count plus the number of hits to add. That number is the largest
     * fNumSyntaxHits over the terms, at least 1, or the current count where a term does not raise
     * the maximum. Example: an empty list with terms having 1 and 3 syntax hits returns 3, and a
     * sequence with no terms yields one new hit.
     */
    int incrementNumHits(TWdSequence wdSequence)
    {
        int Result;
        short maxSyntaxTerms = 1;
        for (int i = 1, nTerms = wdSequence.getfNTerms(); i <= nTerms; i++)
        {
            if (wdSequence.fTerms.get(i - 1).fNumSyntaxHits > maxSyntaxTerms)
            {
                maxSyntaxTerms = wdSequence.fTerms.get(i - 1).fNumSyntaxHits;
            }
            else if (getfNHits() > maxSyntaxTerms)
            {
                maxSyntaxTerms = (short)getfNHits();
            }
        }
        Result = getfNHits() + maxSyntaxTerms;
        return Result;
    }

}
