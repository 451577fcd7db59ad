/*
 * Describes one word sequence from a parse: its source document, character span, hit count,
 * construct direction and list of stat words.
 */
package calmeVel;

import zenroVio.AcArrayList;

import drateVex.TEntryDoc;

import quadaTec.TStatWords;

public class WdSequenceInfo {
    public short                            fCharBegin;
    public short                            fCharEnd;
    public int                         fNumHits;
    public TEntryDoc                     fSourceDoc;
    public short                            fConstructDirection;
    public AcArrayList<TStatWords>        fStatInfo;
    
    /**
     * fStatInfo must be non-null.
     */
    public short getfNumStatInfo()
    {
    	return (short)fStatInfo.size();
    }
   
    
}
