/*
 * Downloads one module's zip into a file that ModuleDownloadService has already created, then runs
 * the install steps through ModuleInstallTask. DownloadModule publishes progress and tries the
 * HTTP GET up to four times, copying the response body into downloadedZipFile. InstallModule is
 * then run on the disk I/O runner and increments the service's fNumCompleted when it ends,
 * whatever its steps report. The service fills in the fields before calling either method.
 */
package com.braveria.accordance.moduledownloads;

import AndroidLogger.AndroidLogger_2;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import zalviVan.TFile;

import obreDex.TModuleInstaller;

import galveFen.SettingsManager;

class ModuleDownloadTask
{
    public ModuleDownloadService service;

    public ModuleModel theModule;

    public HttpURLConnection theURLConnection;

    public URL javaNetURL;

    public BufferedInputStream theInputStream;

    public int iRetryCount;

    public TFile downloadedZipFile;

    public SettingsManager settings;

    public int numBytes;

    public TFile installFolder;

    /**
     * Copies in 1024-byte chunks until read returns zero or less, and closes both streams on the
     * normal path; any exception returns -1, which DownloadModule counts as a failed attempt.
     */
    int ReadStreamToFile(BufferedInputStream theStream, TFile aFile)
    {
        int toReturn;
        try
        {
            FileOutputStream myFileOutputStream = new FileOutputStream(aFile.fFileURI.getPath());
            byte[] myByteArray = new byte[1024];
            toReturn = 0;
            for (; true; )
            {
                int iLen = theStream.read(myByteArray);
                toReturn += iLen;
                if (iLen > 0)
                    myFileOutputStream.write(myByteArray, 0, iLen);
                else
                    break;

            }
            theStream.close();
            myFileOutputStream.close();
        } catch (Exception e)
        {
            toReturn = -1;
            AndroidLogger_2.Log(4, "accord-networking", String.format("Failed to read stream to file: %s", e.getMessage()));
        }

        return toReturn;
    }

    public void DownloadModule()
    {
        service.PublishProgress();

        AndroidLogger_2.Log(1, "ModuleDownloadService", String.format("Downloading %d of %d", service.fNumCompleted+1, service.fNumRequested));

        // Counts 0 through 3, so at most four tries, and leaves early after the first attempt
        // whose numBytes is not -1.
        for(iRetryCount = 0; (iRetryCount <= 3); iRetryCount += 1)
        {
            try
            {
                javaNetURL = new URL(galdaLio.__Global.LocalServerURL(theModule.fUrl));
                URLConnection connection = javaNetURL.openConnection();
                // A non-HTTP connection leaves the field null, so the next call throws into the
                // catch below and the attempt counts as failed.
                theURLConnection = connection instanceof HttpURLConnection ? ((HttpURLConnection)connection) : null;
                theURLConnection.setReadTimeout(30000);
                theURLConnection.setConnectTimeout(30000);
                theURLConnection.setRequestMethod("GET");
                theURLConnection.setDoInput(true);
                theURLConnection.connect();
                theInputStream = new BufferedInputStream(theURLConnection.getInputStream());
                numBytes = ReadStreamToFile(theInputStream, downloadedZipFile);
            } catch (Exception e)
            {
                numBytes = -1;
                AndroidLogger_2.Log(4, "accord-networking", String.format("Failed to download file from server (%s)", e.getMessage()));
            } finally
            {
                // Disconnects after every attempt, whether it succeeded or not.
                if (theURLConnection != null)
                    theURLConnection.disconnect();
            }

            boolean downloadWasSuccessful = (numBytes > -1);
            if (downloadWasSuccessful)
                break;
        }
    }

    public void InstallModule()
    {
        final ModuleInstallTask task = new ModuleInstallTask();
        task.downloadTask = this;
        task.hasError = false;
        task.installer = new TModuleInstaller(null, true, false);

        if(!task.hasError) {
            task.DecompressZip();
        }

        if(!task.hasError) {
            task.InstallModulesInFolder();
        }

        if(!task.hasError) {
            task.DeleteInstalledZip();
        }

        task.installer.Free();

        // Incremented even when a step set hasError, so the count tracks finished attempts, not
        // successful installs.
        task.downloadTask.service.fNumCompleted += 1;
    }
}
