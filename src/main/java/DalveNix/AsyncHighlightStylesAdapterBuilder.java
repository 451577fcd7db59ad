/*
 * AsyncTask that builds a HighlightStylesAdapter on a background thread. onPostExecute runs on the
 * UI thread and stores the result in the dialog's fStylesAdapter, which is null if construction
 * threw. When the first execute argument is true it also installs the adapter through SetAdapter.
 */
package DalveNix;

import AndroidLogger.AndroidLogger_2;

import android.os.AsyncTask;

public class AsyncHighlightStylesAdapterBuilder extends AsyncTask<Boolean, Void, HighlightStylesAdapter> {

    HighlightChooser fDialog;

    public AsyncHighlightStylesAdapterBuilder(HighlightChooser theDialog) {
        fDialog = theDialog;
    }

    boolean fSetAdapterOnComplete = false;

    @Override
    protected HighlightStylesAdapter doInBackground(Boolean[] theParams) {
        // A null first argument counts as false; this field is written here and read in
        // onPostExecute, which AsyncTask runs after this method.
        fSetAdapterOnComplete = (theParams[0]!=null ? theParams[0] : false);
        HighlightStylesAdapter Result;
        try {
        	Result = new HighlightStylesAdapter();
        } catch (Exception e) {
            // A failure is logged at level 4 and null is returned, so the dialog's field becomes
            // null.
            AndroidLogger_2.Log(4, "accord-highlights", Remobjects.Elements.System.__Global.op_Addition("Error building Highlight Styles adapter: ", e.getMessage()));
            Result = null;
        }
        return Result;
    }

    @Override
    protected void onPostExecute(HighlightStylesAdapter theAdapter) {
        super.onPostExecute(theAdapter);
        fDialog.fStylesAdapter = theAdapter;
        // Also called when theAdapter is null.
        if(fSetAdapterOnComplete)
        	fDialog.SetAdapter(theAdapter);
    }
}
