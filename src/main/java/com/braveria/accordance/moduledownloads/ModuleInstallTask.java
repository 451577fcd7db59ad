/*
 * Unpacks a downloaded module zip into the install folder, passes each file found there to
 * TModuleInstaller, and deletes the zip. ModuleDownloadTask.InstallModule calls the three methods
 * in that order and skips the remaining ones once hasError is set. DecompressZip and
 * DeleteInstalledZip can set the flag, but InstallModulesInFolder never does.
 */
package com.braveria.accordance.moduledownloads;

import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import zalviVan.TFile;

import obreDex.TModuleInstaller;

class ModuleInstallTask
{
    public TModuleInstaller installer;

    public ModuleDownloadTask downloadTask;

    public boolean hasError;

    public void DecompressZip()
    {
        String sFrom = downloadTask.downloadedZipFile.GetAbsolutePath();
        String sTo = downloadTask.settings.mManagedFoldersArray[15].GetAbsolutePath();
        long availableSpace = zalviVan.__Global.GetFreeSpaceInBytes(true);
        long unzippedSize = zalviVan.__Global.GetUnZippedSize(sFrom);
        // Needs strictly more free bytes than the unpacked size; with 500 free and 500 needed,
        // nothing is unpacked and hasError is set.
        if(availableSpace > unzippedSize)
            zalviVan.__Global.unZip(sFrom, sTo);
        else
            hasError = true;
    }

    public void InstallModulesInFolder()
    {
        short theErr = 0;
        TFile moduleFile = null;
        short theFileType = 0;

        AcArrayList<String> filesArray = new AcArrayList<String>();
        zalviVan.__Global.AddFilesInFolderToArrayFindFileType(downloadTask.installFolder, (short) 20, "", 0x4669, filesArray, false);

        // Runs a 1-based index, which the next line shifts to read the 0-based list.
        for(int iIndex1 = 1, _end2 = (int)(filesArray.size()); iIndex1 <= _end2; ++iIndex1)
        {
            String theFileName = filesArray.get(iIndex1-1);
            // A name ending in the path separator goes through DELETE at its last position, and
            // one starting with it goes through DELETE at position 1, so a separator at either end
            // is handled before the name is resolved in the install folder.
            if (theFileName.charAt((int)(theFileName.length() - 1)) == zenroVio.__Global.kPathSeparator.charAt(0))
            {
                VarParameter<String> nameParam = new VarParameter<>(theFileName);
                zenroVio.__Global.DELETE(nameParam, (int)theFileName.length(), 1);
                theFileName = nameParam.Value;
            }

            if (theFileName.charAt(0) == zenroVio.__Global.kPathSeparator.charAt(0))
            {
                VarParameter<String> nameParam = new VarParameter<>(theFileName);
                zenroVio.__Global.DELETE(nameParam, 1, 1);
                theFileName = nameParam.Value;
            }

            VarParameter<Short> errParam = new VarParameter<>(theErr);
            VarParameter<TFile> fileParam = new VarParameter<>(moduleFile);
            boolean fileExists = zalviVan.__Global.CreateFileInFolderOK(theFileName, downloadTask.installFolder, errParam, fileParam);
            theErr = errParam.Value;
            moduleFile = fileParam.Value;

            // theFileType is not reset for each file, so a name matching neither suffix keeps the
            // previous file's type, or 0 before any match.
            if(sybeVik.__Global.StrEndsIn(theFileName, "atext", false))
                theFileType = 1;
            else if (sybeVik.__Global.StrEndsIn(theFileName, "atool", false))
                theFileType = 2;

            if ((fileExists) && (theErr != -43))
            {
                VarParameter<TFile> installParam = new VarParameter<>(moduleFile);
                installer.InstallFile(theFileType, installParam);
                moduleFile = installParam.Value;
            }
        }
        filesArray.clear();
    }

    public void DeleteInstalledZip()
    {
        VarParameter<Boolean> errorParam = new VarParameter<>(hasError);
        zalviVan.__Global.DeleteTFile(downloadTask.downloadedZipFile, false, errorParam);
        // hasError takes whatever value DeleteTFile leaves in the parameter.
        hasError = errorParam.Value;
    }
}
