/*
 * Holds statistics state for one search: view rectangles, stat, graph, table and concord document
 * lists, a hit-unit total, and a flat list of word-sequence records. UpdateStatList walks a parse
 * tree depth first, left operand before right, adding one WdSequenceInfo per leaf, so list order
 * follows the leaves from left to right. With top set, it first empties each record's stat terms
 * and then the list, so each new walk replaces the old one.
 */
package calmeVel;

import ObjIntf.TObject;

import java.util.ArrayList;

import zenroVio.AcArrayList;
import zenroVio.Rect;

import torreVo.TDocument;

import fenleLin.TGoToDoc;

import dalviVia.TANDFunction;
import dalviVia.TFunction;
import dalviVia.TProtoParseUnit;

public class TStatInfo extends TObject {

    /**
     * Returns the shared metaclass, whose new_ builds a TStatInfo from a TGoToDoc.
     */
    public TObject.MetaClass GetMetaClass(){ return TStatInfo.MetaClass.Instance; }

    public static class MetaClass extends TObject.MetaClass {
        public static final TStatInfo.MetaClass Instance = new TStatInfo.MetaClass();

        public Object new_(TGoToDoc aFromSearch) { return new TStatInfo(aFromSearch); }

        protected MetaClass() { }
        public Class ActualType() { return TStatInfo.class; }
    }

    public Rect      	                    fInitRect = new Rect();
    public Rect	                        	fInitGraphRect = new Rect();
    public Rect	                        	fInitTableRect = new Rect();
    public Rect	                        	fInitConcordRect = new Rect();

    public short                            fNumStatDocs;
    public short                            fNumGraphDocs;
    public short                            fNumTableDocs;
    public short                            fNumConcordDocs;
    public AcArrayList<TDocument>         fStatDocs;
    public AcArrayList<TDocument>         fGraphDocs;
    public AcArrayList<TDocument>         fTableDocs;
    public AcArrayList<TDocument>         fConcordDocs;
    public TGoToDoc                     fFromSearchDoc;
    public int                         fTotalHitUnits;
    public ArrayList<WdSequenceInfo>    fWdSeqList;
    
    public TStatInfo(TGoToDoc aFromSearch)
    {
    	super();
        fFromSearchDoc = aFromSearch;
        // The counts stay zero and the document lists stay null; only the word-sequence list is
        // created here.
        fTotalHitUnits = 0;
        fWdSeqList = new ArrayList<WdSequenceInfo>();
    }
    
    public short getfNumWdSequence()
    {
    	// The size is cast to short, so more than 32767 records would wrap negative.
    	return (short)fWdSeqList.size();
    }


    public void InitWdSequenceList()		/* a TStatInfo method */
    {
      short wdSeqCtr;

      // The counter is 1-based, hence index wdSeqCtr-1. Records whose stat list is null are
      // skipped.
      for (wdSeqCtr = 1; wdSeqCtr <= getfNumWdSequence(); wdSeqCtr++)
        if (fWdSeqList.get(wdSeqCtr-1).fStatInfo != null)
        	fWdSeqList.get(wdSeqCtr-1).fStatInfo.clear();
      fWdSeqList.clear();
    }

    public void UpdateStatList(TProtoParseUnit		aParse, 
                                   boolean                               top)		/* a TStatInfo method */
    {
      WdSequenceInfo		theWdSeqInfo;

      // Only the outermost call resets the list; recursive calls pass false, so all leaves add to
      // one list.
      if (top)
        InitWdSequenceList();
      if (aParse.fFunction == null)
      {
          // A leaf parse unit: record its word sequence and take over its stat terms
          theWdSeqInfo = new WdSequenceInfo();
          theWdSeqInfo.fSourceDoc = aParse.fWdSequence.fSaveCharSource;
          // Character offsets are narrowed to short.
          theWdSeqInfo.fCharBegin = (short)aParse.fWdSequence.fSaveCharBegin;
          theWdSeqInfo.fCharEnd = (short)aParse.fWdSequence.fSaveCharEnd;
          theWdSeqInfo.fNumHits = aParse.fWdSequence.fTotalHits;
          theWdSeqInfo.fConstructDirection = (short)aParse.fConstructDirection;
          theWdSeqInfo.fStatInfo = aParse.fWdSequence.fStatTerms;
          // The stat list moves to the record. Nulling the parse unit's field keeps a later
          // InitWdSequenceList clear from emptying a list the parse unit still points to, and a
          // second walk of the same tree records null here.
          aParse.fWdSequence.fStatTerms = null;
          fWdSeqList.add( theWdSeqInfo);
      }
      else
      {
        TANDFunction	 AndFn = null;

    	  		// For A OR B the list gets A then B; for A AND NOT B it gets only A.
    	  		UpdateStatList(aParse.fSubParse1, false);
    	  		// The second operand of an AND NOT contributes no statistics
    	  		if (!aParse.fFunction.fIsAnd ? true : !(aParse.fFunction instanceof TANDFunction ? (TANDFunction)aParse.fFunction : AndFn).fisNOT)
    	  			UpdateStatList(aParse.fSubParse2, false);
      }
    }
}
