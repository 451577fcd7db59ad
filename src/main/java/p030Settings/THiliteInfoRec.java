/*
 * Holds highlight-style bookkeeping: style, corpus and tool counts, three last-used highlight
 * styles, the highest absolute style number and a pen-style module count. It moves these values to
 * and from a TByteBuffer. GetFromByteBuffer and SetToByteBuffer walk one fixed order. First come
 * numStyles, numCorpus, numTools and lastHiliteStyle1 as shorts, then maxAbsoluteStyleNum and
 * nPenStyleModules as long integers. Then come lastHiliteStyle2 and lastHiliteStyle3, then eight
 * reserved long integers. That order, not the field order, is the layout, so both methods must
 * change together.
 */
package p030Settings;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;

// ----------------------------------------------------------------------------
// THiliteInfoRec
// ----------------------------------------------------------------------------
public class THiliteInfoRec extends TRecord {

	  public short numStyles;
	  public short numCorpus;
	  public short numTools;
	  public short lastHiliteStyle1;
	  /**
	   * In the byte layout this and nPenStyleModules sit between lastHiliteStyle1 and
	   * lastHiliteStyle2.
	   */
	  public int maxAbsoluteStyleNum;
	  public int nPenStyleModules;
	  public short lastHiliteStyle2;
	  public short lastHiliteStyle3;

    /**
     * Sets up the TRecord base, then zeroes all eight fields.
     */
    public void ITHiliteInfoRec()
    {
	        ITRecord();
	        numStyles = 0;
	        numCorpus = 0;
	        numTools = 0;
	        lastHiliteStyle1 = 0;
	        lastHiliteStyle2 = 0;
	        lastHiliteStyle3 = 0;
	        maxAbsoluteStyleNum = 0;
	        nPenStyleModules = 0;
    }

    @Override
    public TRecord CloneObj()
    {
        THiliteInfoRec aRec = new THiliteInfoRec();

        // Initialization runs first so the base record state is set up before the values are
        // copied over it.
        aRec.ITHiliteInfoRec();
        aRec.numStyles = (short)numStyles;
        aRec.numCorpus = (short)numCorpus;
        aRec.numTools = (short)numTools;
        aRec.lastHiliteStyle1 = (short)lastHiliteStyle1;
        aRec.lastHiliteStyle2 = (short)lastHiliteStyle2;
        aRec.lastHiliteStyle3 = (short)lastHiliteStyle3;
		aRec.maxAbsoluteStyleNum = maxAbsoluteStyleNum;
		aRec.nPenStyleModules = nPenStyleModules;

        return aRec;
    }

    @Override
    public void GetFromByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian)
   {
		// get all ints first
		short iHold = 0;
		// Each read is passed the same baseOffset, so the values are taken in sequence. A failed
		// read leaves that field at its current value instead of zeroing it.
		boolean ok = false;
        int liHold = 0;
        VarParameter<Short> iHoldParam;
        VarParameter<Integer> liHoldParam;

		iHoldParam = new VarParameter<Short>(iHold);
		// A buffer object that is not a TByteBuffer is passed on as null.
		ok = __Global.GetIntValueOK(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), doEndian, iHoldParam, baseOffset);
		iHold = iHoldParam.Value;
		if (ok)
			numStyles = (short)iHold;

		iHoldParam = new VarParameter<Short>(iHold);
		ok = __Global.GetIntValueOK(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), doEndian, iHoldParam, baseOffset);
		iHold = iHoldParam.Value;
		if (ok)
			numCorpus = (short)iHold;

		iHoldParam = new VarParameter<Short>(iHold);
		ok = __Global.GetIntValueOK(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), doEndian, iHoldParam, baseOffset);
		iHold = iHoldParam.Value;
		if (ok)
			numTools = (short)iHold;

		iHoldParam = new VarParameter<Short>(iHold);
		ok = __Global.GetIntValueOK(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), doEndian, iHoldParam, baseOffset);
		iHold = iHoldParam.Value;
		if (ok)
			lastHiliteStyle1 = (short)iHold;

		// The two long integers come here, between the fourth and fifth short, matching the order
		// SetToByteBuffer writes.
		liHoldParam = new VarParameter<Integer>(liHold);
		ok = __Global.GetLongIntValueOK(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), doEndian, liHoldParam, baseOffset);
		liHold = liHoldParam.Value;
		if (ok)
			maxAbsoluteStyleNum = liHold;

		liHoldParam = new VarParameter<Integer>(liHold);
		ok = __Global.GetLongIntValueOK(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), doEndian, liHoldParam, baseOffset);
		liHold = liHoldParam.Value;
		if (ok)
			nPenStyleModules = liHold;

		iHoldParam = new VarParameter<Short>(iHold);
		ok = __Global.GetIntValueOK(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), doEndian, iHoldParam, baseOffset);
		iHold = iHoldParam.Value;
		if (ok)
			lastHiliteStyle2 = (short)iHold;

		iHoldParam = new VarParameter<Short>(iHold);
		ok = __Global.GetIntValueOK(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), doEndian, iHoldParam, baseOffset);
		iHold = iHoldParam.Value;
		if (ok)
			lastHiliteStyle3 = (short)iHold;

		// skip the reserved longs
		for (int ii = 1; ii <= 8; ii++)
		{
			// The eight reserved values are read only to move past them; their contents and
			// success flags are dropped.
			liHoldParam = new VarParameter<Integer>(liHold);
			__Global.GetLongIntValueOK(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), doEndian, liHoldParam, baseOffset);
			liHold = liHoldParam.Value;
		}
   }


    /**
     * Writes in the same order GetFromByteBuffer reads, handing on the same baseOffset; reordering
     * either side would shift every later value.
     */
    @Override
    public void SetToByteBuffer(TObject myRecordByteBuffer, @ValueTypeParameter VarParameter<Integer> baseOffset, boolean doEndian)
    {
    	// store all ints first
    	__Global.SetIntValue(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), (short)numStyles, 
    			doEndian, baseOffset);

    	__Global.SetIntValue(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), (short)numCorpus, 
    			doEndian, baseOffset);

    	__Global.SetIntValue(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), (short)numTools, 
    			doEndian, baseOffset);

    	__Global.SetIntValue(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), (short)lastHiliteStyle1, 
    			doEndian, baseOffset);

    	// Written as long integers so the widths match the reader's GetLongIntValueOK calls.
    	__Global.SetLongIntValue(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), maxAbsoluteStyleNum, 
    			doEndian, baseOffset);

    	__Global.SetLongIntValue(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), nPenStyleModules, 
    			doEndian, baseOffset);

    	__Global.SetIntValue(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), (short)lastHiliteStyle2, 
    			doEndian, baseOffset);

    	__Global.SetIntValue(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), (short)lastHiliteStyle3, 
    			doEndian, baseOffset);

		// reserved longs are written as zero
		for (int ii = 1; ii <= 8; ii++)
			__Global.SetLongIntValue(((myRecordByteBuffer instanceof TByteBuffer) ? ((TByteBuffer)(myRecordByteBuffer)) : (null)), 0,
					doEndian, baseOffset);
    }

    @Override
    public TObject.MetaClass GetMetaClass() { return MetaClass.Instance; }


    /**
     * Singleton class descriptor; new__2 returns a record on which ITHiliteInfoRec has not been
     * run.
     */
    public static class MetaClass extends TRecord.MetaClass {

        public final static MetaClass Instance = new MetaClass();
        protected MetaClass() {
            super();
        }

    	@Override
        public Class ActualType() {
          return THiliteInfoRec.class;
        }

    	@Override
        public Object new__2() {
          return new THiliteInfoRec();
        }

    }

}
