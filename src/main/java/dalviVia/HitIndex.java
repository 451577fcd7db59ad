package dalviVia;

////////// Parse definition table records //////////////
public class HitIndex {
    public TWdSequence fromWdSequence;
    // static references
    public int hitPos; // offset into refList/phraseList
    public int absHitPos; // offset into whole text
    // dynamic references
    public int deltaHit;
    public int absDeltaHit;
    // need info for each possible WdHit item
    public int numWdHits;
    /**
     * Every per-hit array holds exactly 15 slots. duplicate copies indices 0 to 14, so a size
     * change must be made there too.
     */
    public int[] wdHits_0Base = new int[15]; // (dif) value flags (HitLevel) & (word hit ref) values
    public int[] nSyntaxWds_0Base = new int[15]; // for use with syntax matching
    public TWordHit[] localHits_0Base = new TWordHit[15]; // hit table for syntax phrases
    public short[] hitLevels_0Base = new short[15]; // save HA value (initially LoLevel, then HA value from hits)
    public short[] null2Level_0Base = new short[15]; // save Hit value (initially 0, then HA value from non-null hits)
    public short[] nullCPos_0Base = new short[15]; // "null char" terms (+/- 1)
    public byte[] nullTypes_0Base = new byte[15]; // type of "null char" term ($A..$F) (2 per byte)


    /**
     * Makes a deep copy. fromWdSequence and each non-null localHits entry are duplicated, and null
     * slots stay null. fromWdSequence must not be null, which the constructor ensures.
     */
    public HitIndex duplicate() {
    	HitIndex newHitIndex = new HitIndex();
    	
        newHitIndex.fromWdSequence = fromWdSequence.duplicate();
        newHitIndex.hitPos = hitPos;
        newHitIndex.absHitPos = absHitPos;

        newHitIndex.deltaHit = deltaHit;
        newHitIndex.absDeltaHit = absDeltaHit;

        newHitIndex.numWdHits = numWdHits;
        int iCntr = 0;
        // This test is always true, so the loop runs exactly 15 times.
        if (iCntr <= 14) {
            do {
                newHitIndex.wdHits_0Base[iCntr] = wdHits_0Base[iCntr];
                newHitIndex.nSyntaxWds_0Base[iCntr] = nSyntaxWds_0Base[iCntr];
                if (localHits_0Base[iCntr] != null) {
                    newHitIndex.localHits_0Base[iCntr] = localHits_0Base[iCntr]
                            .duplicate();
                } else {
                    newHitIndex.localHits_0Base[iCntr] = null;
                }

                newHitIndex.hitLevels_0Base[iCntr] = hitLevels_0Base[iCntr];
                newHitIndex.null2Level_0Base[iCntr] = null2Level_0Base[iCntr];
                newHitIndex.nullCPos_0Base[iCntr] = nullCPos_0Base[iCntr];
                // Masking and casting back to byte leaves the stored value unchanged.
                newHitIndex.nullTypes_0Base[iCntr] = (byte) (nullTypes_0Base[iCntr] & 0xff);
            } while (++iCntr != 15);
        }

        return newHitIndex;
    }

    public HitIndex() {
    	fromWdSequence = new TWdSequence();
    }
}
