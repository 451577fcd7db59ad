/*
 * Builds a debug line listing the abbreviations of the modules loaded in the version and help
 * lists. It logs that line with the file count held in numFiles, which CloseUnusedOpenFiles sets
 * before calling debugPrintOpenModules.
 */
package com.braveria.lsb;

import AndroidLogger.AndroidLogger_2;

import evvoVio.TProtoVersion;

import static zenroVio.__Global.CONCAT;
import static jalviVik.__Global.gHelpsList;
import static jalviVik.__Global.gVersionList;

final class OpenFilesLogger
{
    /**
     * Set by the caller before logging; this class only prints it.
     */
    public int numFiles;

    // Logs the number of open files and the abbreviations of the loaded modules
    public void debugPrintOpenModules()
    {
        int numVersions;
        int numHelps;
        String str = "";

        try
        {
            numVersions = ( gVersionList != null ? gVersionList.fLoadedModules.getNumObjects() : 0);
            // fLoadedModules is read with 1-based indices, so the loop runs from 1 to the count
            // inclusive.
            for (int i = 1; i <= numVersions; i++)
            {
                TProtoVersion aMod = (gVersionList.fLoadedModules.GetObjectAtIndex(i) instanceof TProtoVersion ? (TProtoVersion) gVersionList.fLoadedModules.GetObjectAtIndex(i) : null);
                str = CONCAT(new String[]{str, aMod.fVersionAbbr, ", "});
            }

            numHelps = ( gHelpsList != null ? gHelpsList.fLoadedModules.getNumObjects() : 0);
            for (int i = 1; i <= numHelps; i++)
            {
                TProtoVersion aMod = (gHelpsList.fLoadedModules.GetObjectAtIndex(i) instanceof TProtoVersion ? (TProtoVersion) gHelpsList.fLoadedModules.GetObjectAtIndex(i) : null);
                str = CONCAT(new String[]{str, aMod.fVersionAbbr, ", "});
            }
        }
        catch (Throwable e)
        {
            // Log whatever was collected so far
        }
        // Any Throwable while listing stops the collection, and the partial list is still logged.
        AndroidLogger_2.Log(0, "accord-memory", String.format("%d open files (%s)", numFiles, str));
    }
}
