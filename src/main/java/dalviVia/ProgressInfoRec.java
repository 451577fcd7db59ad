/*
 * Plain mutable record bundling a progress dialog, a stop flag, progress counters, timing values
 * and the parse being reported on.
 */
package dalviVia;

import ObjIntf.TObject;

import dalneTo.TProgressDlg;

public class ProgressInfoRec
{
    public TProgressDlg aDialog;
    public boolean didStop;
    public int currentProgressVal;
    public int progressRange;
    public int majorProgressSample;
    public TObject inParse;
    public int saveRefUnit;
    public int initRefTime;
};
