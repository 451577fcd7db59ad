/*
 * Queues module downloads and runs them one at a time inside a foreground service, reporting
 * progress by local broadcast and by a notification. Download sends a start intent, and
 * DownloadFreeStarterModules calls it six times. Each onStartCommand wraps the intent extras in a
 * ModuleModel and passes it to AddModuleToQueue, which starts ProcessQueue only when no processing
 * chain is running. ProcessQueue takes one module, downloads it on the network runner, then
 * reschedules itself on the disk I/O runner until the queue is empty, and then stops the service.
 * ModuleDownloadTask reads fNumRequested and fNumCompleted for logging and increments
 * fNumCompleted after each install.
 */
package com.braveria.accordance.moduledownloads;

import AppContext.AppContext_2;

import Remobjects.Elements.System.VarParameter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.braveria.lsb.R;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.LinkedBlockingQueue;

import zalviVan.TFile;

import galveFen.SettingsManager;

public class ModuleDownloadService extends Service
{
    /**
     * Static, so it outlives a single service instance; DownloadFreeStarterModules sets it and
     * ProcessQueue clears it once the drained queue has been recorded as the starter set.
     */
    static boolean fIsDownloadingFreeStarterModules;
    /**
     * True while a ProcessQueue chain is active; the synchronized queue methods read and write it
     * so that later requests do not start a second chain.
     */
    boolean fIsProcessingQueue;
    LinkedBlockingQueue<ModuleModel> fModuleQueue;
    String fCurrentModule;
    int fNumRequested;
    int fNumCompleted;

    public static void Download(String abbrv, String url)
    {
        Context appCtx = AppContext_2.GetApplicationContext();

        Intent downloadServiceIntent = new Intent(appCtx, ModuleDownloadService.class);
        downloadServiceIntent.setPackage(appCtx.getPackageName());
        downloadServiceIntent.setAction(__Global.kStartModuleDownload);
        downloadServiceIntent.putExtra(__Global.kModuleDownloadAbbrv, abbrv);
        downloadServiceIntent.putExtra(__Global.kModuleDownloadUrl, url);

        // From Android O a background start must use startForegroundService, and the service must
        // then call startForeground soon after; BuildNotification does this from onStartCommand.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            appCtx.startForegroundService(downloadServiceIntent);
        }
        else {
            appCtx.startService(downloadServiceIntent);
        }
    }

    static String GetFreeStarterModuleUrl(String fileName)
    {
        String toReturn = ("https://downloads.example/product_files/" + fileName);
        return toReturn;
    }

    public static void DownloadFreeStarterModules()
    {
        // Set before any request is sent so that the empty-queue branch of ProcessQueue sees it
        // when the last of the six modules finishes.
        fIsDownloadingFreeStarterModules = true;

        Download("Outlines", GetFreeStarterModuleUrl("outlines.zip"));
        Download("HMT-DEMO", GetFreeStarterModuleUrl("hmt_demo.zip"));
        Download("GNT-DEMO", GetFreeStarterModuleUrl("gnt_demo.zip"));
        Download("WEB", GetFreeStarterModuleUrl("web.zip"));
        Download("BiblicalTraining.org", GetFreeStarterModuleUrl("biblicaltraining_org.zip"));
        Download("PhotoGuide Sampler", GetFreeStarterModuleUrl("photoguide_sampler.zip"));
    }

    LocalBroadcastManager fBroadcaster;
    @Override
    public void onCreate()
    {
        super.onCreate();
        fBroadcaster = LocalBroadcastManager.getInstance(this);
        fNumRequested = 0;
        fNumCompleted = 0;
    }

    @Override
    public IBinder onBind(Intent bindingIntent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId)
    {
        String moduleAbbrv = startIntent.getStringExtra(__Global.kModuleDownloadAbbrv);
        String moduleUrl = startIntent.getStringExtra(__Global.kModuleDownloadUrl);

        ModuleModel theModule = new ModuleModel(moduleAbbrv, moduleUrl);
        AddModuleToQueue(theModule);

        // Runs on every start command, so startForeground is called once per request, each time
        // with the same notification id.
        BuildNotification();

        // START_REDELIVER_INTENT asks the system to deliver this intent again if the process is
        // killed before the service stops.
        return START_REDELIVER_INTENT;
    }

    synchronized void AddModuleToQueue(ModuleModel theModule)
    {
        if(fModuleQueue == null)
            fModuleQueue = new LinkedBlockingQueue<ModuleModel>();

        try
        {
            fModuleQueue.put(theModule);
        } catch (InterruptedException e)
        {
            throw sneakyThrow(e);
        }
        // Counted only after put succeeds, so an interrupted put throws without raising the total.
        fNumRequested++;

        // Only a request to an idle service starts the chain; later requests are queued and picked
        // up by the running chain.
        if(!fIsProcessingQueue)
        {
            fIsProcessingQueue = true;
            ProcessQueue();
        }
    }

    synchronized void ProcessQueue()
    {
        if(fModuleQueue == null)
            fModuleQueue = new LinkedBlockingQueue<ModuleModel>();

        final ModuleModel nextModule = fModuleQueue.poll();
        if(nextModule == null)
        {
            fIsProcessingQueue = false;
            if(fIsDownloadingFreeStarterModules)
            {
                SettingsManager.GetInstance().SetPreference("SettingsHasInstalledFreeStarterModules", true);
                fIsDownloadingFreeStarterModules = false;
            }
            // The only call to stopSelf, so the service keeps running while any module remains
            // queued.
            stopSelf();
        }
        else
        {
            // The download runs on the network runner outside this method's lock, so new requests
            // can still be queued meanwhile; the next ProcessQueue is posted to the disk I/O
            // runner after DownloadAndInstallModule returns, which is after that method has posted
            // the install step there.
            aldaLia.__Global.RunOnNetworkThread(() -> {
                fCurrentModule = nextModule.fAbbrv;
                DownloadAndInstallModule(nextModule);
                aldaLia.__Global.RunOnDiskIOThread(() -> ProcessQueue());
            });
        }
    }

    void DownloadAndInstallModule(ModuleModel theModule)
    {
        final ModuleDownloadTask task = new ModuleDownloadTask();
        task.service = this;
        task.theModule = theModule;

        task.settings = SettingsManager.GetInstance();
        // The zip is unpacked into and scanned in installFolder, while the zip itself is created
        // in downloadsFolder and named from the abbreviation, so "WEB" gives "WEB.zip".
        task.installFolder = task.settings.mManagedFoldersArray[15];

        TFile downloadsFolder = task.settings.mManagedFoldersArray[16];
        String zipFileName = task.theModule.fAbbrv + ".zip";
        short anErr = 0;
        VarParameter<Short> errParam = new VarParameter<>(anErr);
        VarParameter<TFile> zipFileParam = new VarParameter<>(task.downloadedZipFile);
        boolean fileExists = zalviVan.__Global.CreateFileInFolderOK(zipFileName, downloadsFolder, errParam, zipFileParam);
        task.downloadedZipFile = zipFileParam.Value;

        // If the zip file cannot be created, nothing is downloaded or installed and fNumCompleted
        // is unchanged, yet ProcessQueue still moves on to the next module.
        if(fileExists)
        {
            task.DownloadModule();
            aldaLia.__Global.RunOnDiskIOThread(() -> task.InstallModule());
        }
    }

    void PublishProgress()
    {
        Intent theIntent = new Intent(__Global.kModuleDownloadMsgAction);
        theIntent.putExtra (__Global.kModuleDownloadCurrentModule, fCurrentModule);
        theIntent.putExtra (__Global.kModuleDownloadNumCompleted, fNumCompleted);
        theIntent.putExtra (__Global.kModuleDownloadNumRequested, fNumRequested);
        fBroadcaster.sendBroadcast(theIntent);

        BuildNotification();
    }

    void BuildNotification()
    {
        InitNotificationChannels();

        Context theContext = getApplicationContext();

        androidx.core.app.NotificationCompat.Builder aBuilder = new NotificationCompat.Builder(theContext, __Global.kModuleDownloadNotificationChannelName);

        aBuilder.setContentTitle("Downloading Free Resources");
        // Shows completed plus one as the module in progress; with 2 of 6 installed it reads "WEB
        // (3 of 6)".
        aBuilder.setContentText(String.format("%s (%d of %d)", fCurrentModule, fNumCompleted+1, fNumRequested));
        aBuilder.setSmallIcon(R.drawable.ic_statusbar_logo);
        aBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);

        Notification aNotification = aBuilder.build();
        // Reusing one id replaces the earlier notification instead of adding another.
        startForeground(7777, aNotification);
    }

    void InitNotificationChannels()
    {
        // Channels exist only from Android O; creating a channel whose id already exists does not
        // add a duplicate, so this runs on every notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            final Context theContext = getApplicationContext();
            final String channelName = "Module Downloads";
            final String channelDesc = "Reports progress for module downloads";
            Object systemService = theContext.getSystemService(Context.NOTIFICATION_SERVICE);
            final NotificationManager aNotificationManager = ((systemService)instanceof NotificationManager ? ((NotificationManager)systemService) : null);
            NotificationChannel aChannel = new NotificationChannel(__Global.kModuleDownloadNotificationChannelName, channelName, NotificationManager.IMPORTANCE_LOW);

            aChannel.setDescription(channelDesc);
            aChannel.enableVibration(false);
            aNotificationManager.createNotificationChannel(aChannel);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
