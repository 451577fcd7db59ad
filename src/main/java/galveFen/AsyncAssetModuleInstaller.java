/*
 * Unpacks one bundled zip from the app assets and installs one module file from it, on a
 * background thread. The asset path is bundled_modules, then the path separator, then the zip
 * name. It is unzipped into managed folder 9 of SettingsManager, and the named module file is then
 * created or opened in that same folder and passed to a TModuleInstaller. Success returns true,
 * and any failure leaves the task through an unchecked rethrow.
 */
package galveFen;

import AppContext.AppContext_2;

import Remobjects.Elements.System.VarParameter;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;

import zalviVan.TFile;

import obreDex.TModuleInstaller;

public class AsyncAssetModuleInstaller extends AsyncTask<Void, Void, Boolean> {

    String fZipName;
    String fModuleName;

	/**
	 * Constructor for the AsyncAssetModuleInstaller class.
	 * @param zipName The name of a zip file in the bundled_modules asset folder.
	 * @param moduleName The name of the module file to install.
	 */
    public AsyncAssetModuleInstaller(String zipName, String moduleName) {
        fZipName = zipName;
        fModuleName = moduleName;
    }

    @Override
    protected Boolean doInBackground(Void... theParams) {
        try {
            // Unzip the bundled asset into managed folder 9
            InputStream theInputStream = null;
            Throwable e = null;
            String toPath = SettingsManager.GetInstance().mManagedFoldersArray[9].GetAbsolutePath();
            try{
                AssetManager assetMgr = AppContext_2.GetApplicationContext().getResources().getAssets();
                String fileNameInAssets = Remobjects.Elements.System.__Global.op_Addition(
                        Remobjects.Elements.System.__Global.op_Addition("bundled_modules",
                                zenroVio.__Global.kPathSeparator), fZipName);
                theInputStream = assetMgr.open(fileNameInAssets);
                zalviVan.__Global.unZip(theInputStream, toPath);
            } catch (Throwable ee) {
                e = ee;
            }
            // The stream is closed whether or not opening or unzipping failed, and only after that
            // is the saved error thrown.
            if (theInputStream != null) {
                theInputStream.close();
            }
            if(e != null){
               throw e;
            }

            // Install the unzipped module file
            TFile aFile;
            int theFileType = 0;
            // File type for InstallFile is 1 for a name ending in atext, 2 for a name ending in
            // atool, and 0 otherwise, so a name ending .atool gives 2.
            if(sybeVik.__Global.StrEndsIn(fModuleName, "atext", false)){
                theFileType = 1;
            }else if(sybeVik.__Global.StrEndsIn(fModuleName, "atool", false)){
                theFileType = 2;
            }
            VarParameter<TFile> aFileRef = new VarParameter<TFile>(null);
            VarParameter<Short> eCodeRef = new VarParameter<Short>((short) 0);
            p030Settings.__Global.CreateFileInFolderAndOpenOK(fModuleName, SettingsManager.GetInstance().mManagedFoldersArray[9], eCodeRef, aFileRef);
            short eCode = eCodeRef.Value;
            // A nonzero code from CreateFileInFolderAndOpenOK stops the install before any
            // installer is built.
            if (eCode != 0) {
                throw new IOException("Could not create or open module file, error code " + eCode);
            }
            aFile = aFileRef.Value;
            TModuleInstaller aInstaller = new TModuleInstaller(null, true, false);
            aFileRef.Value = aFile;
            aInstaller.InstallFile((short)theFileType, (VarParameter<TFile>) aFileRef);
            aFile = aFileRef.Value;
            return true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    protected void onPostExecute(Boolean success){
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged whether
        // checked or not. The RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
