package com.braveria.lsb;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Class used to receive messages regarding the
// progress of a transfer. It is set up to
// minimize the number of UI updates.

public class SdTransferHandler extends Handler
{
    public long fTotalSize;
    /**
     * fSum is the running total of the increments received so far. It is not set from absolute
     * positions.
     */
    public long fSum;
    public int fUpdateCount;
    public SdTransferService fService;

    public static final int kProgressUpdate = 1;
    public static final String kProgressUpdateKey = "sdtransfer.progressudpate";
    public static final int kTotalSize = 0;
    public static final String kTotalSizeKey = "sdtransfer.totalsize";
    public static final int kTransferComplete = 2;
    public static final int kCleanupComplete = 3;
    public static final int kTransferCancelled = 4;
    public static final int kCancelAndCleanupComplete = 5;
    public static final int kBeginCorruptionCleanup = 6;

    public SdTransferHandler() {}

    public SdTransferHandler(Handler.Callback callback)
    {
        super(callback);
    }

    public SdTransferHandler(Looper looper)
    {
        super(looper);
    }

    public SdTransferHandler(Looper looper, Handler.Callback callback)
    {
        super(looper, callback);
    }

    @Override
    public void handleMessage(Message aMsg)
    {
        boolean isUpdate = false;

        switch (aMsg.what)
        {
            // Size, progress and completion messages all count as pulses below. The notification
            // cases return early and are not counted.
            case kTotalSize:
                fTotalSize = aMsg.getData().getLong(kTotalSizeKey, 0);
                break;
            case kProgressUpdate:
                fSum += aMsg.getData().getLong(kProgressUpdateKey, 0);
                break;
            case kTransferComplete:
                // Make the progress bar show 100%. There are times
                // when the increments are small that we may not
                // get all the way to this total.
                fSum = fTotalSize;
                break;
            case kCleanupComplete:
                fService.NotifyUIOfCleanupComplete();
                return;
            case kTransferCancelled:
                fService.NotifyUIOfCancel();
                return;
            case kCancelAndCleanupComplete:
                fService.NotifyUIOfCancelAndCleanupComplete();
                return;
            case kBeginCorruptionCleanup:
                fService.NotifyUIOfBeginCorruptionCleanup();
                return;
        }
        // Example: with 2,500 counted messages, updates go out at message 1000 and message 2000.
        // Another goes out whenever the sum equals the total.
        fUpdateCount++;
        // Only do updates every 1000 pulses
        // Also do update if reached 100% (otherwise
        // UI would be just shy of 100% when done).
        if ((fUpdateCount % 1000) == 0 || (fSum == fTotalSize))
            isUpdate = true;

        if (isUpdate)
            fService.UpdateUI(fSum, fTotalSize);
    }
}
