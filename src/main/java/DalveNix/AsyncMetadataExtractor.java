/*
 * Reads the title and artist of one media path or URL off the UI thread and passes them to the
 * AudioService that built it. doInBackground stores the path, the tags and an error flag in
 * fields, and onPostExecute reads them on the UI thread to choose between UpdateMetadata and
 * ExitWithError.
 */
package DalveNix;

import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import java.util.HashMap;

public class AsyncMetadataExtractor extends AsyncTask<String, Void, String> {

    AudioService fAudioService;
    boolean fHasError;
    String fThePath;
    String fArtist;
    String fTitle;

    public AsyncMetadataExtractor (AudioService theAudioService) {
        fAudioService = theAudioService;
    } // end constructor


    @Override
    protected void onPreExecute() {
    } // end preExecute


    @Override
    protected String doInBackground(String... theParams) {
        fHasError = false; // until proven otherwise
        MediaMetadataRetriever aMMR = null;
        try {
            fThePath = theParams[0];

            // Extract the title and artist of the passed-in media:
            String aLowerPath = fThePath.trim().toLowerCase();
            boolean aIsMediaFromServer = aLowerPath.startsWith("http://") || aLowerPath.startsWith("https://");
            aMMR = new MediaMetadataRetriever();
            if (aIsMediaFromServer == true)
                aMMR.setDataSource(fThePath, new HashMap<String, String>());
            else
                aMMR.setDataSource(fThePath);
            // extractMetadata returns null for a missing tag, so the title or artist handed on may
            // be null without fHasError being set.
            fTitle = aMMR.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            fArtist = aMMR.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        } catch (Throwable theException) {
            // Catching Throwable turns any failure into the flag, which onPostExecute reports;
            // nothing is thrown out of the background thread here.
            fHasError = true;
        } finally {
            // Release even when the extraction fails, so that memory can be freed:
            try {
                aMMR.release();
            } catch (Exception theException) {
                throw new RuntimeException(theException);
            }
        } // end try...catch
        // The result is unused; onPostExecute reads the fields instead.
        return null;
    } // end doInBackground


    @Override
    protected void onPostExecute(String theResult) {
        if (fHasError == true) {
            String anErrMsg = fAudioService.getApplicationContext().getResources().getString(com.braveria.lsb.R.string.audio_playback_error);
            fAudioService.ExitWithError(anErrMsg);
        } else
            if (fAudioService != null)
                fAudioService.UpdateMetadata(fTitle, fArtist);
    } // end postExecute
} // end class
