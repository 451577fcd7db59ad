/*
 * AsyncTask that builds a HighlightSymbolsAdapter off the UI thread. onPostExecute stores the
 * result in the dialog's fSymbolsAdapter, which is null if construction threw. It also passes the
 * adapter to SetAdapter when the first execute argument was true.
 */
package DalveNix;

import AndroidLogger.AndroidLogger_2;

import android.os.AsyncTask;

public class AsyncHighlightSymbolsAdapterBuilder extends AsyncTask<Boolean, Void, HighlightSymbolsAdapter> {

    HighlightChooser fDialog;

    public AsyncHighlightSymbolsAdapterBuilder(HighlightChooser theDialog) {
        fDialog = theDialog;
    }

    boolean fSetAdapterOnComplete = false;

    @Override
    protected HighlightSymbolsAdapter doInBackground(Boolean[] theParams) {
        // A null first argument counts as false; the flag carries the caller's choice from this
        // method to onPostExecute.
        fSetAdapterOnComplete = (theParams[0]!=null ? theParams[0] : false);
        HighlightSymbolsAdapter Result;
        try {
        	Result = new HighlightSymbolsAdapter();
        } catch (Exception e) {
            // An exception is logged at level 4 and turned into a null result, not thrown.
            AndroidLogger_2.Log(4, "accord-highlights", Remobjects.Elements.System.__Global.op_Addition("Error building Highlight Symbols adapter: ", e.getMessage()));
            Result = null;
        }
        return Result;
    }

    @Override
    protected void onPostExecute(HighlightSymbolsAdapter theAdapter) {
        super.onPostExecute(theAdapter);
        fDialog.fSymbolsAdapter = theAdapter;
        // A null adapter is installed too when the flag is set.
        if(fSetAdapterOnComplete)
        	fDialog.SetAdapter(theAdapter);
    }
}
