/*
 * A dialog document whose members do no work as shown: the constructor ignores its arguments and
 * calls the no-argument TDialogDoc constructor, LoopUpdateOK always returns true, and
 * UpdatePromptText has an empty body.
 */
package dalneTo;

import ObjIntf.TObject;

public class TProgressDlg extends TDialogDoc
{
    
    public TProgressDlg(short promptItem, boolean hideBar)
    {
       
    }
    
    /**
     * Returns true for any iCurrent, iMax and forceUpdate, so a caller that keeps looping while
     * this is true never stops because of it.
     */
    public boolean LoopUpdateOK(int iCurrent, int iMax, boolean forceUpdate)
    {
        boolean result = true;
        
        return result;
    }
    
    public void UpdatePromptText(short strListID, short iIndex, String insertString, boolean doTextUpdate)
    {
    }    
    
    
    public TObject.MetaClass GetMetaClass(){return MetaClass.Instance;}
    public static class MetaClass extends TDialogDoc.MetaClass
    {
        public static final MetaClass Instance = new MetaClass();
        protected MetaClass(){}
         
        
        public Class ActualType()
        {
            return TProgressDlg.class;
        }                 
            
        /**
         * Both arguments are passed through, though the constructor does not read them.
         */
        public Object new__5(short promptItem, boolean hideBar){return new TProgressDlg(promptItem, hideBar);}         
    }  

}
