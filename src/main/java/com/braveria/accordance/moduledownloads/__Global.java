package com.braveria.accordance.moduledownloads;

/**
 * Action, channel id and extra keys shared by the service, its start intents and receivers of its
 * progress broadcasts.
 */
public class __Global {
    // Service
    public static final String kStartModuleDownload = "com.braveria.accordance.moduledownloads.Start";

    // NotificationChannels
    public static final String kModuleDownloadNotificationChannelName = "com.braveria.accordance.moduledownloads.notifications";

    // Broadcast Action
    public static final String kModuleDownloadMsgAction = "com.braveria.accordance.moduledownloads.action";

    // Broadcast Fields
    public static final String kModuleDownloadCurrentModule = kModuleDownloadMsgAction + ".currentmodule";
    /**
     * Keys are derived from the broadcast action, e.g.
     * "com.braveria.accordance.moduledownloads.action.numrequested". Both counts are sent
     * as ints.
     */
    public static final String kModuleDownloadNumRequested = kModuleDownloadMsgAction + ".numrequested";
    public static final String kModuleDownloadNumCompleted = kModuleDownloadMsgAction + ".numcompleted";

    /**
     * Extra keys of the start intent, read back in onStartCommand.
     */
    public static final String kModuleDownloadAbbrv = "ModuleAbbrv";
    public static final String kModuleDownloadUrl = "ModuleUrl";
}
