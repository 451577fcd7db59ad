package dalviVia;

public class HitRec {
    // main data
    public TWdSequence inWdSequence;
    public int hitBegin; // absolute offset into "word" text
    public int absHitBegin; // offset into whole text (syntax data, etc.)

    // reference data
    public int wdHitsBegin; // global reference (dupReflist), bigPhgitsList
    public short numTrialPos;
    public short trialClauseCount;
    public short[] trialPos_0Base = new short[15]; // word positions (values) & syntax clauses (upper short) of
                                                   // trial hit instance
    public byte[] nullTerms_0Base = new byte[15];
    
    /**
     * Makes a deep copy. inWdSequence is duplicated and must not be null. The constructor sets it.
     */
    public HitRec duplicate() {
    	HitRec newHitRec = new HitRec();
    	
        newHitRec.inWdSequence = inWdSequence.duplicate();
        newHitRec.hitBegin = hitBegin;
        newHitRec.absHitBegin = absHitBegin;

        newHitRec.wdHitsBegin = wdHitsBegin;
        newHitRec.numTrialPos = (short) numTrialPos;
        newHitRec.trialClauseCount = (short) trialClauseCount;
        int iCntr = 0;
        // The copy length comes from this record's arrays. They must not be longer than the new
        // record's 15 slots, or the copy throws.
        if (iCntr <= trialPos_0Base.length - 1) {
        	int i = trialPos_0Base.length - 1;
            do {
                newHitRec.trialPos_0Base[iCntr] = trialPos_0Base[iCntr];
            } while (++iCntr != i + 1);
        }

        iCntr = 0;
        if (iCntr <= nullTerms_0Base.length - 1) {
        	int i = nullTerms_0Base.length - 1;
            do {
                // Masking and casting back to byte leaves each value unchanged.
                newHitRec.nullTerms_0Base[iCntr] = (byte) (nullTerms_0Base[iCntr] & 0xFF);
            } while (++iCntr != i + 1);
        }

        return newHitRec;
    }

    public HitRec() {
    	inWdSequence = new TWdSequence();
    }


}
