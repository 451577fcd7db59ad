/*
 * Runs as a started foreground service that moves the app's data between the device storage path
 * and the removable storage path, or wipes one of those paths, on a single worker thread.
 * onStartCommand reads the action and task-type extra, shows a notification, then starts the
 * worker; a cancel action interrupts that thread and stops the service. The worker posts Message
 * objects to an SdTransferHandler on the main looper, which calls back into UpdateUI and the
 * NotifyUIOf methods; those send local broadcasts and refresh or drop the notification.
 * fTransferTaskType, fStorage and fTransferThread are shared between the command path and the
 * worker, and each start command overwrites them.
 */
package com.braveria.lsb;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import lanroRo.__Extensions;
import zalviVan.__Global;

import galveFen.StorageInfo;

public class SdTransferService extends Service {

	public static final boolean kIsLoggingEnabled = false;

	/**
	 * Action strings accepted by onStartCommand; the cancel action is also what the notification
	 * button sends back to this service.
	 */
	final private static String INTENT_COMMAND_TRANSFER_ID = "com.braveria.accordance.sdtransfer.action.START";
	final private static String INTENT_COMMAND_CANCEL = "com.braveria.accordance.sdtransfer.action.CANCEL";
	final private static String INTENT_COMMAND_CLEANUP_CORRUPT_FILES = "com.braveria.accordance.sdtransfer.action.START_CLEANUP_CORRUPT_FILES";
	final private static String INTENT_INFO_TASK_TYPE = "com.braveria.accordance.sdtransfer.info.TASK_TYPE";
	/**
	 * Task types carried in the INTENT_INFO_TASK_TYPE extra: 0 copies device storage into
	 * removable storage, 1 copies the other way (as does any value other than 0 in
	 * DoAsyncTransfer), and 2 and 3 wipe the device or removable path.
	 */
	final private static int kTaskTransferIntoDevice = 0;
	final private static int kTaskTransferOutOfDevice = 1;
	final private static int kTaskCleanupCorruptDeviceFiles = 2;
	final private static int kTaskCleanupCorruptRemovableStorageFiles = 3;
	/**
	 * Created in the copy's target root while a copy runs and deleted only after the copy returns,
	 * so a copy cut off by process death leaves it behind.
	 */
	final private static String kIncompleteTransferFileName = "SdTransferInProgress.iAccord";

	/**
	 * Action of every local broadcast; receivers tell events apart by which of the extras below is
	 * present.
	 */
	final private static String INTENT_IDENTIFIER_SDTRANSFER_MSG_ACTION = "com.braveria.accordance.sdtransfer.msg.ACTION";
	final private static String INTENT_IDENTIFIER_SDTRANSFER_MSG_PROGRESS = "com.braveria.accordance.sdtransfer.msg.PROGRESS";
	final private static String INTENT_IDENTIFIER_SDTRANSFER_MSG_TOTAL = "com.braveria.accordance.sdtransfer.msg.SIZE";
	final private static String INTENT_IDENTIFIER_SDTRANSFER_MSG_CLEANUP_COMPLETE = "com.braveria.accordance.sdtransfer.msg.CLEANUP_COMPLETE";
	final private static String INTENT_IDENTIFIER_SDTRANSFER_MSG_CANCELLED = "com.braveria.accordance.sdtransfer.msg.CLEANUP_CANCELLED";
	final private static String INTENT_IDENTIFIER_SDTRANSFER_MSG_CANCEL_AND_CLEANUP_COMPLETE = "com.braveria.accordance.sdtransfer.msg.CANCEL_AND_CLEANUP_COMPLETE";
	final private static String INTENT_IDENTIFIER_SDTRANSFER_MSG_BEGIN_CORRUPTION_CLEANUP = "com.braveria.accordance.sdtransfer.msg.BEGIN_CORRUPTION_CLEANUP";
	final private static String kNotificationChannel_Sdtransfer = "com.braveria.accordance.sdtransfer";

	/**
	 * Bundle keys for the total byte count of the source tree and for the byte length of one
	 * copied chunk.
	 */
	final private static String KEY_TRANSFER_SIZE = "sdtransfer.totalsize";
	final private static String KEY_TRANSFER_PROGRESS_INCREMENT = "sdtransfer.progressudpate";
	/**
	 * Message.what codes sent from the worker threads to fTransferHandler.
	 */
	final private static int kSdTransferMsg_SetTotal = 0;
	final private static int kSdTransferMsg_FileProgress = 1;
	final private static int kSdTransferMsg_TransferComplete = 2;
	final private static int kSdTransferMsg_CleanupComplete = 3;
	final private static int kSdTransferMsg_CancelSent = 4;
	final private static int kSdTransferMsg_CancelAndCleanupComplete = 5;
	final private static int kSdTransferMsg_BeginCorruptionCleanup = 6;

	/**
	 * Set by each start command before the worker starts; read by the worker, the marker logic and
	 * the notification text.
	 */
	int fTransferTaskType;
	LocalBroadcastManager fBroadcaster;
	/**
	 * Last whole percent shown; BuildNotification reads it and UpdateUI rebuilds the notification
	 * only when it changes.
	 */
	int fCompletionPercent = 0;
	/**
	 * The current worker; cancel interrupts it and the copy loops poll its interrupt flag.
	 */
	Thread fTransferThread;
	SdTransferHandler fTransferHandler;
	StorageInfo fStorage;
	@Override
	public void onCreate() {
		super.onCreate();
		// Because the handler runs on the main looper, messages sent from the worker are handled
		// on the main thread, where the broadcast and notification calls run.
		fTransferHandler = new SdTransferHandler(Looper.getMainLooper()); // queue handler to main msg thread
		// Back-reference the handler uses to call UpdateUI and the NotifyUIOf methods.
		fTransferHandler.fService = this;
		fBroadcaster = LocalBroadcastManager.getInstance(this);
		fCompletionPercent = 0;
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {

		// Returned as the restart mode: 0 is START_STICKY_COMPATIBILITY, and 2, used after any
		// exception, is START_NOT_STICKY.
		int errorCode = 0;

		fStorage = StorageInfo.GetInstance();

		try {

			// A null intent makes getAction throw, and the catch turns that into errorCode 2.
			String theCommand = intent.getAction();
			if ((theCommand != null) && !theCommand.isEmpty()) {

				if (theCommand.equals(INTENT_COMMAND_TRANSFER_ID)) {
					Log("Received command: Start Transfer");
					// A missing extra defaults to type 0, device to removable.
					fTransferTaskType = intent.getIntExtra(INTENT_INFO_TASK_TYPE, kTaskTransferIntoDevice);
					// startForeground is called here, on the main thread, before the worker thread
					// exists.
					BuildNotification();
					DoAsyncTransfer();
				} else if (theCommand.equals(INTENT_COMMAND_CLEANUP_CORRUPT_FILES)) {
					Log("Received command: Cleanup Corrupt Files");
					// A missing extra defaults to type 3, the removable path.
					fTransferTaskType = intent.getIntExtra(INTENT_INFO_TASK_TYPE, kTaskCleanupCorruptRemovableStorageFiles);
					BuildNotification();
					DoAsyncCleanupCorruptFiles();
				} else if (theCommand.equals(INTENT_COMMAND_CANCEL)) {
					Log("Received command: Cancel Transfer");
					if(fTransferThread != null)
					{
						// Interrupting only sets the flag; the worker notices it at its next
						// check, then deletes the partial copy and posts the cancel messages
						// itself.
						fTransferThread.interrupt();
					}
					
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						// On N and later the int overload takes flags; before N the boolean
						// overload removes the notification.
						stopForeground(7777);
					} else {
						stopForeground(true);
					}
					// stopSelf does not end the worker thread, which keeps running until it sees
					// the interrupt.
					this.stopSelf();
				}

			}

		} catch (Exception e) {
			Log(String.format("E: Error receiving command: %s", e.getMessage()));
			Log.d("accord-error", e.getMessage());
			errorCode = 2;
		}

		return errorCode;
	}

	void DoAsyncTransfer() {

		fTransferThread = new Thread(
			() -> {

				File sourceDirectory;
				File targetDirectory;

				// Any type other than 0 takes the else branch and copies removable to device.
				if(fTransferTaskType == kTaskTransferIntoDevice) {
					Log("    Task: Transfer from Device to SD Card");
					sourceDirectory = new File(fStorage.GetDeviceStoragePath());
					targetDirectory = new File(fStorage.GetRemovableStoragePath());
				}
				else {
					Log("    Task: Transfer from SD Card to Device");
					sourceDirectory = new File(fStorage.GetRemovableStoragePath());
					targetDirectory = new File(fStorage.GetDeviceStoragePath());
				}

				Log(String.format("        source: %s", sourceDirectory.getAbsolutePath()));
				Log(String.format("        dest: %s", targetDirectory.getAbsolutePath()));

				Message theMessage;
				Bundle theBundle;

				SdTransferHandler theHandler = fTransferHandler;

				//	Get total size and set as "total" on UI side
				theMessage = theHandler.obtainMessage(kSdTransferMsg_SetTotal);
				theBundle = new Bundle();
				// Summed before anything is deleted or copied, so the UI has a denominator for
				// progress.
				long theTotalSize = __Global.RecursiveSumFileSize(sourceDirectory);
				theBundle.putLong(KEY_TRANSFER_SIZE, theTotalSize);
				theMessage.setData(theBundle);
				theHandler.sendMessage(theMessage);

				//	Delete all target files
				Log(String.format("    Removing existing files from target directory"));
				// Runs before the marker is created, so this delete cannot remove the new marker.
				__Global.RecursiveDeleteFileOK(targetDirectory, false);

				//	Flag the transfer as in progress
				MarkPreviousTransferComplete(false);
				
				//	Recursive File Copy
				Log(String.format("    Starting transfer"));
				// The recursive call replaces both message and bundle for each chunk, so these act
				// only as starting values.
				theBundle = new Bundle();
				boolean isTransferSucceeded = DoThreadedRecursiveFileTransfer(sourceDirectory, targetDirectory, theMessage, theBundle);
				
				//	Clear the in-progress flag
				MarkPreviousTransferComplete(true);
				
				// On cancel or a failed copy the marker has already been cleared. Only the partial
				// copy in the target is deleted, and the source is left as it was.
				if(fTransferThread.isInterrupted() || !isTransferSucceeded) {
					Log(String.format("    Transfer cancelled"));
					// Cancel path posts CancelSent, then wipes the target, then posts
					// CancelAndCleanupComplete, so the UI sees the wipe between the two messages.
					theHandler.sendMessage(theHandler.obtainMessage(kSdTransferMsg_CancelSent, -1, -1));

					__Global.RecursiveDeleteFileOK(targetDirectory, false);

					theHandler.sendMessage(theHandler.obtainMessage(kSdTransferMsg_CancelAndCleanupComplete, -1, -1));
				}
				else {
					// The storage preference is flipped before TransferComplete is posted and
					// before the source is wiped.
					Log(String.format("    Transfer complete"));

					//	Update storage setting
					ToggleIsDataOnRemovableStorage();

					theHandler.sendMessage(theHandler.obtainMessage(kSdTransferMsg_TransferComplete, -1, -1));

					//	Cleanup source directory
					Log(String.format("    Removing files from source directory"));
					// Reached only after a full copy that succeeded and was not interrupted; the
					// interrupt flag is not checked again during this delete.
					__Global.RecursiveDeleteFileOK(sourceDirectory, false);

					theHandler.sendMessage(theHandler.obtainMessage(kSdTransferMsg_CleanupComplete, -1, -1));
				}

				SdTransferService.this.stopSelf();

		});
		// As a daemon, the thread does not keep the process's runtime from exiting.
		fTransferThread.setDaemon(true);

		fTransferThread.start();
	}

	/**
	 * Walks the source tree top-down, copying each file in 1024-byte chunks and posting one
	 * progress message per chunk. It returns false when the thread was already interrupted on
	 * entry, a file copy failed or a child returned false, so one interrupt ends the whole walk. isInterrupted does
	 * not clear the flag, so every later check, including those in DoAsyncTransfer, still sees the
	 * cancel.
	 */
	boolean DoThreadedRecursiveFileTransfer(File fromFile, File toFile, Message theMessage, Bundle theBundle) {

		try {
			// Stays false when the method is entered after an interrupt, so a cancelled walk
			// reports failure.
			boolean isSucceeded = false;

			//	If thread interrupted, stop processing
			if(!fTransferThread.isInterrupted()) {
			
				isSucceeded = true;
			
				if(fromFile.isDirectory()) {

					Log(String.format("        Copying directory: %s", fromFile.getAbsolutePath()));

					if(!toFile.exists()) {
						// If mkdir fails, each child's FileOutputStream throws, and the file
						// branch turns that into false.
						toFile.mkdir();
					}

					// list returns null on an I/O error; that case copies nothing and still
					// returns true.
					String theFileList[] = fromFile.list();
					
					if(theFileList != null) {
						for(int i = 0; i < theFileList.length; i++) {
							
							String theFileName = theFileList[i];

							//	If thread interrupted, stop processing
							if(fTransferThread.isInterrupted()) break;
							
							File theFromChild = new File(fromFile, theFileName);
							File theToChild = new File(toFile, theFileName);
							
							// Example: with three children where the second fails, the first is
							// copied, the loop breaks after the second, the third is never
							// visited, and false propagates up to DoAsyncTransfer.
							isSucceeded = DoThreadedRecursiveFileTransfer(theFromChild, theToChild, theMessage, theBundle);
							
							//	If copy failed OR thread interrupted, stop processing
							if(!isSucceeded || fTransferThread.isInterrupted()) break;
						}
					}
				}
				else {
					
					Log(String.format("            Copying file: %s", fromFile.getAbsolutePath()));

					InputStream fromStream 	= null;
					OutputStream toStream 	= null;
					// Holds a Throwable that is not an Exception, such as an Error, so it is
					// rethrown only after both streams are closed.
					Throwable thrown 		= null;
					
					try {
					
						fromStream = new FileInputStream(fromFile);
						// FileOutputStream creates the target file or truncates an existing one.
						toStream = new FileOutputStream(toFile);
						
						byte[] buffer = new byte[1024];
						// read returns -1 at end of file, which ends the loop; an empty file
						// writes nothing and posts no progress.
						int length = fromStream.read(buffer);
						
						// An interrupt stops the copy mid-file and leaves a partial target file;
						// this call still returns true, and the caller's interrupt checks end the
						// walk.
						while((length > 0) && !fTransferThread.isInterrupted()) {

							toStream.write(buffer, 0, length);
							
							// UPDATE PROGRESS ON UI
							theMessage = fTransferHandler.obtainMessage(kSdTransferMsg_FileProgress);
							// Each chunk gets a new Message and Bundle because a sent Message
							// belongs to the queue until it is handled. Example: a 2500-byte file
							// posts increments of 1024, 1024 and 452.
							theBundle = new Bundle();
							theBundle.putLong(KEY_TRANSFER_PROGRESS_INCREMENT, length);
							theMessage.setData(theBundle);
							fTransferHandler.sendMessage(theMessage);
							
							length = fromStream.read(buffer);
							
						}
					
					} catch(Exception e) {
						// An Exception while copying one file is logged and marks the walk as
						// failed, so no further entries are copied.
						Log(String.format("E: Error copying file: %s", e.getMessage()));
						isSucceeded = false;
					} catch (Throwable e) {
						thrown = e;
					} finally {
						
						// Closing happens whether the copy finished, failed or was interrupted; an
						// IOException from close reaches the outer catch and is rethrown
						// unchecked.
						if(fromStream != null) fromStream.close();
						if(toStream != null) toStream.close();

						if(thrown != null) throw thrown;
					}
				}
			}
				
			return isSucceeded;
		} catch (Throwable t) {
			// rethrow lets a checked exception escape even though this method declares none.
			throw rethrow(t);
		}
	}
	
	
	void DoAsyncCleanupCorruptFiles() {

		fTransferThread = new Thread(
			() -> {

				File targetDirectory;

				// Type 2 wipes the device path; every other value, including the default of 3,
				// wipes the removable path.
				if(fTransferTaskType == kTaskCleanupCorruptDeviceFiles) {
					targetDirectory = new File(fStorage.GetDeviceStoragePath());
				}
				else {
					targetDirectory = new File(fStorage.GetRemovableStoragePath());
				}

				SdTransferHandler theHandler = fTransferHandler;

				// This task has no interrupt check, so once started the wipe runs to the end.
				theHandler.sendMessage(theHandler.obtainMessage(kSdTransferMsg_BeginCorruptionCleanup, -1, -1));

				__Global.RecursiveDeleteFileOK(targetDirectory, false);

				theHandler.sendMessage(theHandler.obtainMessage(kSdTransferMsg_CleanupComplete, -1, -1));

				SdTransferService.this.stopSelf();
			});
		fTransferThread.setDaemon(true);
		fTransferThread.start();
	}
	
	//	Called from within the SdTransferHandler
	public void UpdateUI(long theProgress, long theTotal) {

		//	Broadcasts to any activities running
		Intent theIntent = new Intent(INTENT_IDENTIFIER_SDTRANSFER_MSG_ACTION);
		// Progress and total go out on every call, even when the percent and the notification stay
		// the same.
		theIntent.putExtra(INTENT_IDENTIFIER_SDTRANSFER_MSG_PROGRESS, theProgress);
		theIntent.putExtra(INTENT_IDENTIFIER_SDTRANSFER_MSG_TOTAL, theTotal);
		fBroadcaster.sendBroadcast(theIntent);
		
		//	Calculate progress
		int theUpdatedCompletionPercent = 0;
		// A zero total keeps the percent at 0 instead of dividing by zero.
		if(theTotal > 0) {
			float theFloatProgress = theProgress;
			float theFloatTotal = theTotal;
			// Example: 1536 of 6144 bytes gives 0.25 × 100 = 25; floor rounds down, so 6143 of
			// 6144 still shows 99.
			theUpdatedCompletionPercent = (int) Math.floor((theFloatProgress / theFloatTotal) * 100);
		}
		if(theUpdatedCompletionPercent != fCompletionPercent) {
			fCompletionPercent = theUpdatedCompletionPercent;
			// At 100 the rebuilt notification switches to the complete text and drops the cancel
			// button.
			BuildNotification();
		}
	}
	
	//	Called from within the SdTransferHandler
	public void NotifyUIOfCleanupComplete() {

		//	Broadcasts to any activities running
		Intent theIntent = new Intent(INTENT_IDENTIFIER_SDTRANSFER_MSG_ACTION);
		theIntent.putExtra(INTENT_IDENTIFIER_SDTRANSFER_MSG_CLEANUP_COMPLETE, true);
		fBroadcaster.sendBroadcast(theIntent);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			stopForeground(7777);
		} else {
			stopForeground(true);
		}
	}

	//	Called from within the SdTransferHandler
	public void NotifyUIOfCancel() {

		//	Broadcasts to any activities running
		Intent theIntent = new Intent(INTENT_IDENTIFIER_SDTRANSFER_MSG_ACTION);
		theIntent.putExtra(INTENT_IDENTIFIER_SDTRANSFER_MSG_CANCELLED, true);
		fBroadcaster.sendBroadcast(theIntent);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			stopForeground(7777);
		} else {
			stopForeground(true);
		}
	}

	//	Called from within the SdTransferHandler
	public void NotifyUIOfCancelAndCleanupComplete() {
		
		//	Broadcasts to any activities running
		Intent theIntent = new Intent(INTENT_IDENTIFIER_SDTRANSFER_MSG_ACTION);
		theIntent.putExtra(INTENT_IDENTIFIER_SDTRANSFER_MSG_CANCEL_AND_CLEANUP_COMPLETE, true);
		fBroadcaster.sendBroadcast(theIntent);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			stopForeground(7777);
		} else {
			stopForeground(true);
		}
	}
	
	//	Called from within the SdTransferHandler
	public void NotifyUIOfBeginCorruptionCleanup() {
		//	Broadcasts to any activities running
		Intent theIntent = new Intent(INTENT_IDENTIFIER_SDTRANSFER_MSG_ACTION);
		theIntent.putExtra(INTENT_IDENTIFIER_SDTRANSFER_MSG_BEGIN_CORRUPTION_CLEANUP, true);
		fBroadcaster.sendBroadcast(theIntent);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			stopForeground(7777);
		} else {
			stopForeground(true);
		}
	}
	
	void ToggleIsDataOnRemovableStorage() {
		
		// The new value is the negation of the stored one, not derived from fTransferTaskType; for
		// example, a stored false becomes true after each successful copy.
		SharedPreferences thePrefs = getSharedPreferences("com.braveria.lsb", Context.MODE_PRIVATE);
		boolean theIsDataOnRemovableStorage = thePrefs.getBoolean("SettingsIsUsingRemovableStorage", false);
		SharedPreferences.Editor thePrefEditor = thePrefs.edit();

		//	Toggle value
		theIsDataOnRemovableStorage = !theIsDataOnRemovableStorage;
		thePrefEditor.putBoolean("SettingsIsUsingRemovableStorage", theIsDataOnRemovableStorage);

		// apply changes the in-memory value at once and writes to disk asynchronously.
		thePrefEditor.apply();

	}

	void MarkPreviousTransferComplete(boolean isComplete) {

		try {
			// Stays empty for the cleanup types, which then skip the marker file and only write
			// the preference.
			String theRootDirectory = "";

			switch(fTransferTaskType) {
				case kTaskTransferIntoDevice:
					// The marker goes in the copy's target root: type 0 copies into the removable
					// path and type 1 into the device path.
					theRootDirectory = fStorage.GetRemovableStoragePath();
					break;
				case kTaskTransferOutOfDevice:
					theRootDirectory = fStorage.GetDeviceStoragePath();
					break;
				default: break;
			}

			SharedPreferences thePrefs = getSharedPreferences("com.braveria.lsb", Context.MODE_PRIVATE);
			SharedPreferences.Editor thePrefEditor = thePrefs.edit();
			// The preference is true while a copy runs and false after it, whether or not the copy
			// succeeded.
			thePrefEditor.putBoolean("SettingsIsRunningSdTransfer", !isComplete);
			thePrefEditor.apply();

			if(__Extensions.isNotEmpty(theRootDirectory)) {
				File theFile = new File(theRootDirectory, kIncompleteTransferFileName);

				if (isComplete) {
					// delete and createNewFile report failure only by return value, which is
					// ignored; createNewFile also returns false if the marker already exists.
					theFile.delete();
				} else {
					theFile.createNewFile();
				}
			}

		} catch(Throwable t) {
			throw rethrow(t);
		}
	}
	
	void BuildNotification() {

		
		// Creating a channel whose id already exists only updates its name and description, so
		// calling this on every rebuild keeps a single channel.
		InitNotificationChannels();

		//	Create the base notification
		Context theContext = getApplicationContext();
		NotificationCompat.Builder aBuilder = new NotificationCompat.Builder(theContext, kNotificationChannel_Sdtransfer);
		aBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
		aBuilder.setSmallIcon(R.drawable.ic_statusbar_logo);
		
		//	Branch forks notification content
		if(   (fTransferTaskType == kTaskCleanupCorruptDeviceFiles)
		   || (fTransferTaskType == kTaskCleanupCorruptRemovableStorageFiles)
		   ) {
			
			// Cleanup types get fixed text with no percent and no cancel action.
			aBuilder.setContentTitle("Cleaning Up");
			aBuilder.setContentText(String.format("Removing corrupted data from the %s",
												  (fTransferTaskType == kTaskCleanupCorruptDeviceFiles) ? "device" : "SD card"
												  ));
		}
		else {

			// Below 100 the notification shows the percent and a cancel button; at 100 the copy is
			// done and the source wipe follows, with no cancel offered.
			if(fCompletionPercent < 100) {
				
				aBuilder.setContentTitle(String.format("Transferring Accordance data %s the SD card",
													   (fTransferTaskType == kTaskTransferIntoDevice) ? "to" : "from"
													   ));
				aBuilder.setContentText(String.format("%d%% complete", fCompletionPercent));
				aBuilder.addAction(buildNotificationAction(theContext, INTENT_COMMAND_CANCEL));
			}
			else {
				aBuilder.setContentTitle("Transfer Complete");
				aBuilder.setContentText("Cleaning up old files...");
			}
		}
		
		//	Notify the change
		Notification aNotification = aBuilder.build();
		// Reusing id 7777 replaces the shown notification in place, which is how progress updates
		// appear.
		startForeground(7777, aNotification);
	}
	
	NotificationCompat.Action buildNotificationAction(Context theContext, String code) {
		
		Intent theIntent;
		String actionId;
		Integer resId;
		String strCommand;
		NotificationCompat.Action aNotificationAction = null;
		boolean isValidAction = true;
		theIntent = new Intent(theContext, SdTransferService.class);
		
		// Only the cancel code builds an action; any other code, or null, makes the method return
		// null.
		if (code != null && code.equals(INTENT_COMMAND_CANCEL)) {
			actionId 		= INTENT_COMMAND_CANCEL;
			resId 			= R.drawable.close;
			strCommand 		= "Cancel transfer";
		} else {
			// Invalid Action! Nothing to do!
			isValidAction 	= false;
			resId 			= 0;
			actionId 		= null;
			strCommand 		= null;
			theIntent 		= null;
		}
		
		if(isValidAction) {
		
			theIntent.setAction(actionId);
			PendingIntent thePendigntIntent;
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this service;
			// tapping it delivers the cancel action to onStartCommand.
			thePendigntIntent = PendingIntent.getService(theContext, 0, theIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationCompat.Action.Builder aActionBuilder = new NotificationCompat.Action.Builder(resId, strCommand, thePendigntIntent);
			aNotificationAction = aActionBuilder.build();
		}
		
		return aNotificationAction;
	}
	
	void InitNotificationChannels() {
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create the NotificationChannel, but only on API 26+ because
			// the NotificationChannel class is new and not in the support library
			Context theContext = this.getApplicationContext();
			CharSequence name = "SdCard Transfer Utility";
			String description = "Manages the transfer of modules to or from an SdCard";
			// Low importance shows the notification without sound.
			int importance = NotificationManager.IMPORTANCE_LOW;
			NotificationManager aNotificationManager = (NotificationManager) theContext.getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationChannel aChannel = new NotificationChannel(kNotificationChannel_Sdtransfer, name, importance);
			aChannel.setDescription(description);
			// Register the channel with the system.
			aChannel.enableVibration(false);
			aNotificationManager.createNotificationChannel(aChannel);
		}
		
	}
	
	/**
	 * Discards its text, so every Log(...) call in this class does nothing; Log.d still resolves
	 * to android.util.Log because a qualified name refers to the type.
	 */
	public void Log(String text) {
	}

	//	Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException where callers write throw rethrow(t), and the cast is
		// erased, so the original Throwable propagates unchanged without a throws clause; the
		// return type only lets callers write throw.
		throw (T) thrown;
	}
	
}
