/*
 * Copies per-term data into one hit that TWordHit.AddNewHit has already appended, one term slot
 * per call. The owner and wdHitsBegin fields must be set before the first call. A term's data
 * comes either from its saved hits, chosen by hitIndx, or directly from its tag set's position,
 * null and syntax fields.
 */
package dalviVia;

import Remobjects.Elements.System.VarParameter;

// State shared with TWordHit.AddNewHit while filling in the hits of each term
final class TWordHitTransfer
{
    public TWordHit owner;
    public int wdHitsBegin;

    /**
     * Writes slot iTerm-1 of the owner's hit number outHitNum. iTerm, outHitNum and hitIndx are
     * all 1-based.
     */
    public void doTransferHits(short iTerm, TTagSet aTagSet, int hitIndx, int outHitNum)
    {
        TWordHit theHits = null;
        int numSaveHits = aTagSet.fSaveHits.getfNHits();
        if (numSaveHits > 0)
        {
            // With saved hits, alternative hitIndx is taken from a fresh copy made by SetHits. Its
            // first-slot values go into the term slot, and the whole copy is kept as the term's
            // local hits.
            if (hitIndx <= numSaveHits)
            {
                TWordHit fSaveHits = null;
                VarParameter<Boolean> hasError = null;
                theHits = new TWordHit();
                theHits.InitWordHit();
                boolean hasError1 = false;
                fSaveHits = aTagSet.fSaveHits;
                __Global.SetHits(fSaveHits, theHits, (hasError = new VarParameter<Boolean>(hasError1)));
                hasError1 = (boolean)hasError.Value;
                HitIndex saveHit = theHits.fHits.get(hitIndx - 1);
                owner.fHits.get(outHitNum - 1).wdHits_0Base[iTerm - 1] = saveHit.wdHits_0Base[0];
                owner.fHits.get(outHitNum - 1).nSyntaxWds_0Base[iTerm - 1] = saveHit.nSyntaxWds_0Base[0];
                owner.fHits.get(outHitNum - 1).hitLevels_0Base[iTerm - 1] = saveHit.hitLevels_0Base[0];
                owner.fHits.get(outHitNum - 1).null2Level_0Base[iTerm - 1] = saveHit.null2Level_0Base[0];
                owner.fHits.get(outHitNum - 1).nullCPos_0Base[iTerm - 1] = saveHit.nullCPos_0Base[0];
                owner.fHits.get(outHitNum - 1).nullTypes_0Base[iTerm - 1] = (byte)(saveHit.nullTypes_0Base[0] & 255);
                owner.fHits.get(outHitNum - 1).localHits_0Base[iTerm - 1] = theHits;
            }
            else
            {
                // When there are fewer saved hits than hitIndx, the slot gets defaults; 32 is the
                // space that AddNewHit uses as the empty null type.
                owner.fHits.get(outHitNum - 1).wdHits_0Base[iTerm - 1] = 0;
                owner.fHits.get(outHitNum - 1).nSyntaxWds_0Base[iTerm - 1] = 0;
                owner.fHits.get(outHitNum - 1).localHits_0Base[iTerm - 1] = null;
                owner.fHits.get(outHitNum - 1).hitLevels_0Base[iTerm - 1] = 0;
                owner.fHits.get(outHitNum - 1).null2Level_0Base[iTerm - 1] = 0;
                owner.fHits.get(outHitNum - 1).nullCPos_0Base[iTerm - 1] = 0;
                owner.fHits.get(outHitNum - 1).nullTypes_0Base[iTerm - 1] = (byte)32;
            }
        }
        else
        {
            // Without saved hits, the word position is wdHitsBegin plus the term's trial position,
            // for example 10 plus 3 gives 13.
            owner.fHits.get(outHitNum - 1).wdHits_0Base[iTerm - 1] = wdHitsBegin + aTagSet.fTrialPos;
            owner.fHits.get(outHitNum - 1).localHits_0Base[iTerm - 1] = null;
            // a null at the end of the text is stored as a negative character position
            if (aTagSet.fWasEndTextNull)
            {
                owner.fHits.get(outHitNum - 1).nullCPos_0Base[iTerm - 1] = (short)(-aTagSet.fNullCharPos);
            }
            else
            {
                owner.fHits.get(outHitNum - 1).nullCPos_0Base[iTerm - 1] = aTagSet.fNullCharPos;
            }
            owner.fHits.get(outHitNum - 1).nullTypes_0Base[iTerm - 1] = (byte)(aTagSet.fNullTerm & 255);
            // Syntax length and bracket level are read at index hitIndx exactly as given. Beyond
            // fNumSyntaxHits the slot gets no syntax words, and its level falls back to
            // fDepthOffset.
            if (hitIndx <= aTagSet.fNumSyntaxHits)
            {
                owner.fHits.get(outHitNum - 1).nSyntaxWds_0Base[iTerm - 1] = aTagSet.fSyntaxLengths_0Base[hitIndx];
                owner.fHits.get(outHitNum - 1).hitLevels_0Base[iTerm - 1] = aTagSet.fSyntaxBracketLevels_0Base[hitIndx];
            }
            else
            {
                owner.fHits.get(outHitNum - 1).nSyntaxWds_0Base[iTerm - 1] = 0;
                owner.fHits.get(outHitNum - 1).hitLevels_0Base[iTerm - 1] = aTagSet.fDepthOffset;
            }
            owner.fHits.get(outHitNum - 1).null2Level_0Base[iTerm - 1] = aTagSet.fDepthOffset2;
        }
    }

    public TWordHitTransfer()
    {
    }

}
