/*
 * Mutable record of merge state over a list of HitIndex entries, with a count, a maximum, the last
 * hit seen and a done flag. The copy constructor, which clone uses, copies references only, so a
 * clone shares its pHits list and lastHit object with the source.
 */
package dalviVia;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import zenroVio.AcArrayList;

@RecordType
public final class MergeHitList implements Cloneable {
    public AcArrayList<HitIndex> pHits;

    public int iCount;
    public int iMax;
    public HitIndex lastHit;
    public boolean done;

    public MergeHitList(MergeHitList value)
    {
    	pHits = value.pHits;
    	iCount = value.iCount;
    	iMax = value.iMax;
    	lastHit = value.lastHit;
    	done = value.done;
    }
    
    /**
     * The 1-based position of lastHit in pHits.
     */
    public int getiCount() { return iCount; }

    public void setiCount(int value) { iCount = value; }

    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new MergeHitList(this);
    }
    
    /**
     * A new instance starts with an empty list and a fresh HitIndex, so lastHit is non-null right
     * after construction.
     */
    public MergeHitList() {
    	pHits = new AcArrayList<HitIndex>();
		lastHit = new HitIndex();
    }
}
