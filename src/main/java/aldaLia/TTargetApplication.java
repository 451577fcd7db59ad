/*
 * Application class that reports Java heap usage in megabytes and logs it, checks whether a
 * Dropbox access token is stored in settings, and forwards pane invalidation to the app activity.
 * Memory figures come from Runtime: used is total minus free, and available is max minus used.
 * Each memory query exists three ways: a static $meta_ method holding the logic, a static wrapper
 * passing the singleton metaclass, and a metaclass instance method passing itself. The pMe
 * argument is never read.
 */
package aldaLia;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.__Global;

import com.braveria.lsb.AccordanceApp;
import com.braveria.lsb.AsyncAppInit;

import torreVo.TApplication;

import galveFen.SettingsManager;

public class TTargetApplication extends TApplication {

    public AsyncAppInit fAsyncAppInit;


    public static long $meta_GetAvailableMemoryMB(TTargetApplication.MetaClass	pMe) {
        // Dividing by 1048576 (2^20 bytes) gives whole megabytes, truncated; with 300 MB used and
        // a 512 MB limit, 212 MB is reported.
        long	lUsed = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576L;
        long	lMax = Runtime.getRuntime().maxMemory() / 1048576L;
        return lMax - lUsed;
    }

    public static long $meta_GetUsedMemoryMB(TTargetApplication.MetaClass	pMe) {
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576L;
    }

    public static float $meta_GetUsedMemoryPercent(TTargetApplication.MetaClass	pMe) {
        // Converting to double before dividing keeps the fraction that long division would drop,
        // so 128 / 512 gives 25.0 rather than 0. A maximum below 1 MB rounds to zero and yields
        // infinity or NaN instead of throwing.
        return (float)((double)TTargetApplication.MetaClass.Instance.GetUsedMemoryMB() / TTargetApplication.MetaClass.Instance.GetMaxMemoryMB() * 100);
    }

    public static long $meta_GetMaxMemoryMB(TTargetApplication.MetaClass	pMe) {
        return Runtime.getRuntime().maxMemory() / 1048576L;
    }

    public static String $meta_GetDebugMemoryReport(TTargetApplication.MetaClass	pMe) {
        String	lReport;
        // Joins the figures with op_Addition into text such as "128MB / 512MB".
        lReport = ((__Global.op_Addition(__Global.op_Addition(__Global.op_Addition(Long.valueOf(TTargetApplication.MetaClass.Instance.GetUsedMemoryMB()),"MB / "),Long.valueOf(TTargetApplication.MetaClass.Instance.GetMaxMemoryMB())),"MB")));
        // Appends the percentage with two decimals, so 25 percent reads " (25.00%)"; String.format
        // follows the default locale, which can change the decimal separator.
        return __Global.op_Addition(lReport,String.format("%s%.2f%s"," (",Float.valueOf(TTargetApplication.MetaClass.Instance.GetUsedMemoryPercent()),"%)"));
    }

    public static void $meta_PrintDebugMemoryReport(TTargetApplication.MetaClass	pMe,String pDescription) {
        // Logs at level 1 under the tag "accord-memory", with the caller's description and a colon
        // placed before the report.
        AndroidLogger_2.Log(1,"accord-memory",__Global.op_Addition(__Global.op_Addition(pDescription,": "),TTargetApplication.MetaClass.Instance.GetDebugMemoryReport()));
    }

    /**
     * Indicates whether a non-empty Dropbox access token is stored in the settings.
     */
    public boolean IsLinkedToDropbox() {
        boolean lTemp = false;
        // A missing preference yields the empty default, which the checks below turn into false.
        String lAccessToken = SettingsManager.GetInstance().GetPreference("DropboxAccessToken","");
        // The null check must come first because isEmpty would throw on a null token.
        lTemp = !__Global.op_Equality(lAccessToken,null);
        if (lTemp)
            lTemp = !lAccessToken.isEmpty();
        return lTemp;
    }

    public void ToggleDropboxLinking() {
    }

    public void DisableDropboxLinking() {

    }

    public void StartDropboxSync(short pSyncActionType, boolean pDidRequest) {

    }

    public void DidDropboxChange(int pChangeKind) {

    }

    public void ResumeDropboxSync() {
    }

    public void CancelDropboxSync() {
    }

    public boolean IsDropboxAvailable() {
    // Reports availability unconditionally, without consulting settings.
    return true;
    }

    public void InvalHilitePanes(int pAdjust, TObject pTool) {
        // Both arguments are ignored; the whole activity is invalidated whichever panes changed.
        AccordanceApp.InvalidateAccordActivity();

        return;
    }

    /**
     * Static entry point; like the wrappers below it, it passes the singleton metaclass to the
     * matching $meta_ method.
     */
    public static long GetAvailableMemoryMB() {
        return TTargetApplication.$meta_GetAvailableMemoryMB(TTargetApplication.MetaClass.Instance);
    }

  public static String GetDebugMemoryReport() {
        return TTargetApplication.$meta_GetDebugMemoryReport(TTargetApplication.MetaClass.Instance);
    }

    public static long GetMaxMemoryMB() {
        return TTargetApplication.$meta_GetMaxMemoryMB(TTargetApplication.MetaClass.Instance);
    }

    public static long GetUsedMemoryMB() {
        return TTargetApplication.$meta_GetUsedMemoryMB(TTargetApplication.MetaClass.Instance);
    }

    public static float GetUsedMemoryPercent() {
        return TTargetApplication.$meta_GetUsedMemoryPercent(TTargetApplication.MetaClass.Instance);
    }

    public static void PrintDebugMemoryReport(String pDescription) {
        TTargetApplication.$meta_PrintDebugMemoryReport(TTargetApplication.MetaClass.Instance,pDescription);
    }

    @Override
    public TObject.MetaClass GetMetaClass() {
        return TTargetApplication.MetaClass.Instance;
    }

    /**
     * Singleton MetaClass type for TTargetApplication
     */
    public static class MetaClass extends TApplication.MetaClass {
        /**
         * Shared metaclass returned by GetMetaClass and passed by the static wrappers.
         */
        public final static TTargetApplication.MetaClass Instance = new TTargetApplication.MetaClass();

        protected MetaClass() {

        }

        @Override
        public Class ActualType() {
            return TTargetApplication.class;
        }

        /**
         * Instance forms of the memory queries pass this metaclass as the unread pMe argument.
         */
        public long GetAvailableMemoryMB() {
            return TTargetApplication.$meta_GetAvailableMemoryMB(this);
        }

        public String GetDebugMemoryReport() {
            return TTargetApplication.$meta_GetDebugMemoryReport(this);
        }

        public long GetMaxMemoryMB() {
            return TTargetApplication.$meta_GetMaxMemoryMB(this);
        }

        public long GetUsedMemoryMB() {
            return TTargetApplication.$meta_GetUsedMemoryMB(this);
        }

        public float GetUsedMemoryPercent() {
            return TTargetApplication.$meta_GetUsedMemoryPercent(this);
        }

        public void PrintDebugMemoryReport(String pDescription) {
            TTargetApplication.$meta_PrintDebugMemoryReport(this, pDescription);
        }

        /**
         * Creates a new application object through the no-argument constructor.
         */
        public Object new__2() {
            return new TTargetApplication();
        }
    }
}
