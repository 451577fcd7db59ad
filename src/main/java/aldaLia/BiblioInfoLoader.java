/*
 * Records where the biblio file in one module's package folder lives, keyed by the module's file
 * name, and publishes the dictionary as gExtraBiblioInfo. The caller sets theFile and
 * theBiblioInfo before calling loadPackageBiblioInfo; CheckFileInExtraInfo does this. Each lookup
 * step runs only while no earlier step has failed, and the file handles are disposed afterwards
 * either way.
 */
package aldaLia;

import Remobjects.Elements.System.VarParameter;

import lanroRo.TDictionary;

import zalviVan.TFile;

final class BiblioInfoLoader {
    public TFile theFile;
    /**
     * May arrive null or already filled; new entries are added to it.
     */
    public TDictionary theBiblioInfo;

    // Adds the path of the package's biblio file for theFile to the biblio info.
    public void loadPackageBiblioInfo(TFile parentPackage) {
        short theErr;
        boolean hasError;
        String thePath;
        String biblioString;
        TFile modulesFolder;
        TFile aBiblioFile;
        theErr = 0;
        hasError = false;
        thePath = null;

        // Name of the biblio file that is looked for in the package folder.
        biblioString = lanroRo.__Global.GetResourceString((short)402, (short)1);
        modulesFolder = null;
        aBiblioFile = null;

        //create it if there is none.
        if (theBiblioInfo == null) {
            // A fresh dictionary is published at the end even when every later step fails.
            theBiblioInfo = new TDictionary();
        }

        String aAccString;
        aAccString = lanroRo.__Global.GetResourceString((short)10451, (short)20);
        // Out parameters travel in VarParameter wrappers and are copied back right after each
        // call.
        VarParameter<TFile> __ref_GetFolderInAccordanceFolder_modulesFolder = new VarParameter<>(modulesFolder);
        VarParameter<Boolean> __ref_GetFolderInAccordanceFolder_hasError = new VarParameter<>(hasError);
        p030Settings.__Global.GetFolderInAccordanceFolder(aAccString, __ref_GetFolderInAccordanceFolder_modulesFolder, __ref_GetFolderInAccordanceFolder_hasError);
        modulesFolder = __ref_GetFolderInAccordanceFolder_modulesFolder.Value;
        hasError = __ref_GetFolderInAccordanceFolder_hasError.Value;

        if (! hasError) {
            // Without a biblio file in the package, every later step is skipped and nothing is
            // added.
            hasError = ! zalviVan.__Global.FileInFolderExists(biblioString, parentPackage);
        }
        if (! hasError) {
            aBiblioFile = null;
            VarParameter<Short> __ref_CreateFileInFolderOK_theErr = new VarParameter<>(theErr);
            VarParameter<TFile> __ref_CreateFileInFolderOK_aBiblioFile = new VarParameter<>(aBiblioFile);
            // Obtains a TFile for the biblio file. Its error code is checked on its own below,
            // because success can still leave theErr non-zero.
            hasError = ! zalviVan.__Global.CreateFileInFolderOK(biblioString, parentPackage, __ref_CreateFileInFolderOK_theErr, __ref_CreateFileInFolderOK_aBiblioFile);
            theErr = __ref_CreateFileInFolderOK_theErr.Value;
            aBiblioFile = __ref_CreateFileInFolderOK_aBiblioFile.Value;
        }
        if (! hasError) {
            hasError = theErr != 0;
        }
        if (! hasError) {
            VarParameter<TFile> __ref_GetTFileMinimumPathNameOK_aBiblioFile = new VarParameter<>(aBiblioFile);
            VarParameter<String> __ref_GetTFileMinimumPathNameOK_thePath = new VarParameter<>(thePath);
            // thePath is worked out from aBiblioFile against the modules folder, so the stored
            // value is a path name rather than the file itself.
            hasError = ! zalviVan.__Global.GetTFileMinimumPathNameOK(modulesFolder, __ref_GetTFileMinimumPathNameOK_aBiblioFile, __ref_GetTFileMinimumPathNameOK_thePath);
            aBiblioFile = __ref_GetTFileMinimumPathNameOK_aBiblioFile.Value;
            thePath = __ref_GetTFileMinimumPathNameOK_thePath.Value;
        }
        if (! hasError) {
            // Now we have the folder/filename, add it to the biblio info
            lanroRo.__Global.SetDictionaryString(theBiblioInfo, zalviVan.__Global.GetFileName(theFile), thePath);
        }

        // Assigned whatever the outcome, so the global always points at this dictionary
        // afterwards.
        torreVo.__Global.gExtraBiblioInfo = theBiblioInfo;

        // Cleanup runs on every path, even when aBiblioFile or modulesFolder was never obtained.
        VarParameter<TFile> __ref_DoDisposeTFile_aBiblioFile = new VarParameter<>(aBiblioFile);
        zalviVan.__Global.DoDisposeTFile(__ref_DoDisposeTFile_aBiblioFile);
        aBiblioFile = __ref_DoDisposeTFile_aBiblioFile.Value;

        VarParameter<TFile> __ref_DoDisposeTFile_modulesFolder = new VarParameter<>(modulesFolder);
        zalviVan.__Global.DoDisposeTFile(__ref_DoDisposeTFile_modulesFolder);
        modulesFolder = __ref_DoDisposeTFile_modulesFolder.Value;
    }

}
