/*
 * Drives module downloads for a document. Server records parsed from XML are chosen by minimum
 * version, module sizes from XML are written into the module tree, and the download queue advances
 * item by item. Progress and error dictionaries are sent to fFromDoc through SendDocAction.
 * Network callbacks enter through ProcessURLAction, which dispatches on the event and on
 * gNetworkStream.dataType. An error recorded by SetError locks the queue, so the next
 * DownloadModulesQueue call stops and, for a nonzero error type, reports it.
 */
package obreDex;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import zenroVio.AcArrayList;

import jalreTor.EXMLReadError;

import lanroRo.TDictionary;
import lanroRo.TStr255Array;

import zalviVan.TFile;

import torreVo.TDocument;

import aldaLia.TProtoModuleHandler;

import static zenroVio.__Global.CONCAT;
import static jalreTor.__Global.FindNode;
import static jalreTor.__Global.StrToUStr;
import static jalreTor.__Global.UStrToStr;
import static lanroRo.__Global.CreateDictionary;
import static lanroRo.__Global.GetVersionNumberForSettings;
import static lanroRo.__Global.OTNumToString;
import static lanroRo.__Global.OTStringToNum;
import static lanroRo.__Global.SetDictionaryBoolean;
import static lanroRo.__Global.SetDictionaryNumber;
import static lanroRo.__Global.SetDictionaryObject;
import static lanroRo.__Global.SetDictionaryString;
import static lanroRo.__Global.SetDictionaryUnicodeString;
import static zalviVan.__Global.CreateFileInFolderOK;
import static zalviVan.__Global.DoDisposeTFile;
import static zalviVan.__Global.GetFileSize64;
import static zalviVan.__Global.RecursiveDeleteTFileOK;
import static torreVo.__Global.ShowOptDebugStr;
import static galdaLio.__Global.gNetworkStream;
import static obreDex.__Global.FileInExternalDriveExists;
import static obreDex.__Global.IsModuleInstalled;
import static obreDex.__Global.ItemIsSuperceded;
import static obreDex.__Global.SendDocAction;

public class TModuleHandler extends TProtoModuleHandler
{
	/**
	 * Error code from SetError, where 0 means no code; the codes set in this class are 1, 2, 3, 8
	 * and 9. DownloadModulesQueue shows an error dialog only when this is nonzero.
	 */
	public short fErrorType;
	/**
	 * Error lock read by IsError. It can be true while fErrorType is 0, as event 4 sets it, and
	 * that stops the queue without an error dialog.
	 */
	public boolean fHasError;

	/**
	 * Server record list
	 */
	public AcArrayList<ServerRec> fServers;
	/**
	 * Index into fServers, or -1 for none. While it is out of range the server getters return
	 * fixed defaults.
	 */
	public int fCurrentServer = -1;

	public TDocument fFromDoc;
	public TFile fDownloadsFolder;
	public TFile fBackupsFolder;
	public TFile fFilesToInstallFolder;
	public TModuleInfoList fModules;
	public TModuleInfoList fItemsToDownload;
	public TFile fUserTempFolder;
	public TFile fCustomTempFolder;

	public boolean fUseExternalDrive;
	/**
	 * 1-based index into fItemsToDownload, advanced by DownloadModulesQueue before each item is
	 * started.
	 */
	public short fCurrentDownload;
	// work state of the current download item
	public short fCurrentDownloadWork;

	/**
	 * File name to size map, rebuilt by each error-free ProcessSizes call and read by
	 * ProcessSizesLocals.addSizesToModules.
	 */
	public HashMap<String, Integer> myHashMap;

	public RecallRec fRecall = new RecallRec();

	public String fCachedProgramVersion;

	/**
	 * Releases the owned lists and folders. The custom temp folder is first deleted from disk with
	 * its contents, and DoDisposeTFile hands back the reference through its VarParameter.
	 */
	@Override
	public void Free()
	{
		if( fModules != null )
			fModules.Free();
		if( fItemsToDownload != null )
			fItemsToDownload.Free();

		if( fDownloadsFolder != null )
			fDownloadsFolder.Free();
		if( fBackupsFolder != null )
			fBackupsFolder.Free();
		if( fFilesToInstallFolder != null )
			fFilesToInstallFolder.Free();

		if( fUserTempFolder != null )
		{
			fUserTempFolder.Free();
			fUserTempFolder = null;
		}
		if( fCustomTempFolder != null )
		{
			RecursiveDeleteTFileOK( fCustomTempFolder );

			{
				var stackTempBinNib2 = new VarParameter<>( fCustomTempFolder );
				DoDisposeTFile( stackTempBinNib2 );
				fCustomTempFolder = (TFile) stackTempBinNib2.Value;
			}
		}
		super.Free();
	}

	public void DoRefresh()
	{

	}

	public void XMLError( EXMLReadError theError )
	{
		// Only severity 2 counts and locks error 8; other severities are ignored.
		if( theError.getSeverity() == 2 )
			SetError( (short) 8, true );
	}

	// determines if missing some or all of aInfo or child modules
	// forceCheck is to force an up to date evaluation of installed, even if it's not a real module download
	public void CheckModuleInstallation( TModuleInfo aInfo, boolean forceCheck, @ValueTypeParameter VarParameter<Boolean> missingSome, @ValueTypeParameter VarParameter<Boolean> missingAll )
	{
		boolean hasIt, findIt;
		short i, theSize;
		String theCode;

		// Unless forced, an item is checked itself only when its first path byte is nonzero and
		// its size is not -1. Any other item just passes the check down to its bundled items.
		findIt = forceCheck || ((aInfo.path[0] & 0xFF & 0xFF) > 0 && aInfo.size != -1);
		if( findIt )
		{
			// Here the direct bundled items are checked one level deep only, not recursively.
			if( aInfo.bundledItems != null )
			{
				theSize = (short) aInfo.bundledItems.NumItems();
				for( i = 1; i <= theSize; ++i )
				{
					theCode = aInfo.bundledItems.GetItemCode( (int) (i) );

					// install status -1 means not checked yet
					if( (aInfo.bundledItems.GetItemInstallStatus( (int) (i) )) == -1 )
					{
						// new check with version checking if item is superceded
						hasIt = IsModuleInstalled( theCode, this.fFromDoc, true );
						if( !hasIt )
							hasIt = ItemIsSuperceded( aInfo.bundledItems.GetItem( (int) (i) ), this );

						// The result is cached as 1 or 0, so later calls skip the lookup.
						aInfo.bundledItems.SetItemInstallStatus( (int) i, (short) (hasIt ? 1 : 0) );
					}
					else
						// use the presaved result
						hasIt = (aInfo.bundledItems.GetItemInstallStatus( (int) (i) )) == 1;

					// The flags only move one way: any installed item clears missingAll and any
					// missing item sets missingSome, so callers start them at false and true.
					// Example: two bundled items with one installed give missingSome true and
					// missingAll false.
					if( hasIt )
						missingAll.Value = false;
					else
						missingSome.Value = true;
				}
			}

			if( aInfo.isModule )
			{
				// install status -1 means not checked yet
				if( aInfo.installStatus == -1 )
				{
					// new check with version checking if item is superceded
					hasIt = IsModuleInstalled( aInfo.code, this.fFromDoc, true );
					if( !hasIt )
						hasIt = ItemIsSuperceded( aInfo, this );

					aInfo.installStatus = (short) (hasIt ? 1 : 0);
				}
				else
					// use the presaved result
					hasIt = aInfo.installStatus == 1;

				if( hasIt )
					missingAll.Value = false;
				else
					missingSome.Value = true;
			}
		}
		else
		{

			// even so, need to search lower modules for maybe needed updates!
			if( aInfo.bundledItems != null )
			{
				theSize = (short) aInfo.bundledItems.NumItems();
				for( i = 1; i <= theSize; ++i )
				{
					{
						// The same flags are passed down and written back, so the results from
						// every bundled item accumulate.
						var stackTempBinInfo2 = aInfo.bundledItems.GetItem( (int) (i) );
						var stackTempBinflag5 = new VarParameter<>( missingSome.Value );
						var stackTempBinflag7 = new VarParameter<>( missingAll.Value );
						CheckModuleInstallation( stackTempBinInfo2, forceCheck, stackTempBinflag5, stackTempBinflag7 );
						missingSome.Value = stackTempBinflag5.Value;
						missingAll.Value = stackTempBinflag7.Value;
					}
				}
			}

		}

	}

	// sums the file sizes of the missing items of this module
	public void SumFileSizes( TModuleInfo aInfo, @ValueTypeParameter VarParameter<Integer> aSum )
	{
		// Starts from 0 and shares one file list across the whole tree, so a file name used by
		// several items is counted once.
		aSum.Value = 0;

		var stackTempBinFileList1 = new TStr255Array( 0 );
		{
			var stackTempBinaSum2 = new VarParameter<>( aSum.Value );
			DoSumThese( aInfo, stackTempBinFileList1, stackTempBinaSum2 );
			aSum.Value = stackTempBinaSum2.Value;
		}

		stackTempBinFileList1.Free();
	}

	// sums size of this module inside recursion
	void DoSumThese( TModuleInfo aInfo, TStr255Array aFileList, @ValueTypeParameter VarParameter<Integer> aSum )
	{
		short i, theSize;

		// only missing items count, each file only once
		boolean missingSome = false, missingAll = true;
		{
			var stackTempBinmissingSome4 = new VarParameter<>( missingSome );
			var stackTempBinmissingAll6 = new VarParameter<>( missingAll );
			// Only missingSome is used; the missingAll result is dropped.
			CheckModuleInstallation( aInfo, false, stackTempBinmissingSome4, stackTempBinmissingAll6 );
			missingSome = stackTempBinmissingSome4.Value;
		}

		if( missingSome )
		{
			if( !aFileList.ContainsString( aInfo.GetFilename(), false ) )
			{
				// An item with its own positive size counts that size, and its bundled items are
				// not visited. An item without one is counted through its bundled items instead.
				// Example: two missing items naming the same file of size 500 add 500 once,
				// because the second finds the name already in the list.
				if( aInfo.size > 0 )
				{
					aFileList.AddString( aInfo.GetFilename() );
					aSum.Value += aInfo.size;
				}
				else if( aInfo.bundledItems != null )
				{
					theSize = (short) aInfo.bundledItems.NumItems();
					for( i = 1; i <= theSize; ++i )
					{
						{
							var stackTempBinInfo3 = aInfo.bundledItems.GetItem( (int) (i) );
							var stackTempBinaSum5 = new VarParameter<>( aSum.Value );
							DoSumThese( stackTempBinInfo3, aFileList, stackTempBinaSum5 );
							aSum.Value = stackTempBinaSum5.Value;
						}
					}
				}
			}
		}

	}

	@Override
	public void ProcessURLAction( short anIndex, int aNum )
	{
		// The locals object carries the byte count, so addSizeFromCode reads the value after case
		// 6 has rescaled it.
		ProcessURLActionLocals URLActionLocals = new ProcessURLActionLocals();
		URLActionLocals.bytes = aNum;
		short errNum;

		switch( anIndex )
		{
			// Events 1 and 4 finish a transfer, and event 4 also locks error type 0, which cancels
			// the queue without an error dialog. The next step follows the stream's data type: 1
			// and 2 continue the module download, while 4 and 6 continue the size fetch.
			case  (short) 1:
			case  (short) 4:
				{
					if( anIndex == (short) 4 )
						SetError( (short) 0, true );

					switch( gNetworkStream.dataType )
					{
						case 1:
						case 2:
							{
								DownloadModulesProcessQueue();

							}
							break;
						case 4:
						case 6:
							{
								DownloadFileSizes();

								break;
							}
						default:
							break;
					}

					break;
				}
			case  (short) 2:
			case  (short) 3:
			case  (short) 7:
				{
					// Failure events are mapped to codes. Event 3 gives error 9 for data type 1
					// and error 1 otherwise, event 2 is a timeout with error 2, and event 7 gives
					// error 3.
					if( anIndex == (short) 3 )
						errNum = (short) (gNetworkStream.dataType == 1 ? 9 : 1);
					else if( anIndex == (short) 2 )
					{
						AndroidLogger_2.Log( 2, "accord-ei", "Network timeout" );
						errNum = (short) 2;
					}
					else
						errNum = (short) 3;

					SetError( (short) errNum, true );

					// a failed first attempt of this data type is retried over HTTP
					boolean isRedownload = anIndex == (short) 3 || anIndex == (short) 2;
					if( isRedownload )
						isRedownload = (gNetworkStream.dataType == 1);
					if( isRedownload )
						isRedownload = gNetworkStream.isFirstAttempt;

					// A retry clears the error first so the queue is not cancelled. Otherwise the
					// failure is passed on as event 1, so the normal data-type dispatch runs with
					// the error locked.
					if( isRedownload )
					{
						ShowOptDebugStr( CONCAT( new String[]{ "Redownloading ", CONCAT( new String[]{ fItemsToDownload.GetItemFileName( (short) fCurrentDownload ), ".zip" } ), " via HTTP" } ) );
						// clear the error before trying again
						SetError( (short) 0, false );
						DoHTTPRedownload();
					}
					else
						ProcessURLAction( (short) 1, 0 );

					break;
				}
			case  (short) 5:
				{
					boolean doDownloadSum = true;
					// For data type 1 the progress is summed only when the stream's size is not
					// already a total.
					if( gNetworkStream.dataType == 1 )
						doDownloadSum = !gNetworkStream.ftpSizeIsTotal;
					UpdateProgressSize( URLActionLocals.bytes, -1, doDownloadSum );
					break;
				}
			case  (short) 6:
				{
					// Outside a size fetch, event 6 updates progress from the stream's starting
					// byte, with the total given in kB.
					short dataType = gNetworkStream.dataType;
					if( dataType != 4 && dataType != 6 )
					{
						UpdateProgressSize( gNetworkStream.startingB, URLActionLocals.bytes / 1024, false );
						break;
					}

					// sizes below 1 kB count as unknown, the rest is stored in kB
					if( URLActionLocals.bytes >= 0 && URLActionLocals.bytes < 1024 )
						URLActionLocals.bytes = -1;
					// Example: 500 bytes becomes -1 and stays unknown, while 5000 bytes becomes 4.
					if( URLActionLocals.bytes != -1 )
						URLActionLocals.bytes /= 1024;
					// gNetworkStream.theFile is matched against item codes, not file names.
					URLActionLocals.addSizeFromCode( gNetworkStream.theFile, URLActionLocals.bytes, fModules );
					break;
				}
			default:
				break;
		}


	}

	public void SetError( short err, boolean lock )
	{
		// The lock flag is stored as given, so SetError(0, false) clears both the code and the
		// lock.
		fErrorType = (short) err;
		fHasError = lock;
	}

	public boolean IsError()
	{
		return fHasError;
	}

	public void UpdateProgressSize( int down, int total, boolean sumDownload )
	{
		TDictionary aDict;

		// Nothing is sent when there is no document, and the dictionary is freed after sending.
		if( fFromDoc != null )
		{
			aDict = new TDictionary();
			SetDictionaryNumber( aDict, "progress.update.downloaded LONGINT", down );			// downloaded progress bar value
			SetDictionaryNumber( aDict, "progress.update.index LONGINT", total );				// downloaded progress bar max
			SetDictionaryBoolean( aDict, "progress.update.sumDownload BOOLEAN", sumDownload );

			SendDocAction( (short) 3, aDict, fFromDoc );

			aDict.Free();
		}
	}

	/**
	 * Advances the queue. With no error it starts the next item, or sends actions 5 and 8 once
	 * past the last one. With an error it sends action 5 and, for a nonzero error type, builds an
	 * error dictionary for action 16.
	 */
	public void DownloadModulesQueue()
	{
		TDictionary aDict = null;
		String sErr = null;

		// cancel update if error, otherwise, download the next file
		if( !IsError() )
		{
			// move onto the next to download item
			if( ++fCurrentDownload <= fItemsToDownload.NumItems() )
			{
				// Resetting the work state to 0 leaves DownloadModulesProcessQueue with no case to
				// run until the state becomes 1 or 999.
				fCurrentDownloadWork = 0;

				// set progress work in download mode to -1
				{
					var stackTempBinaDict2 = new VarParameter<>( aDict );
					CreateDictionary( stackTempBinaDict2 );
					aDict = stackTempBinaDict2.Value;
				}
				SetDictionaryNumber( aDict, "progress.update.downloaded LONGINT", -1 );
				SetDictionaryNumber( aDict, "progress.update.index LONGINT", 0 );
				SetDictionaryBoolean( aDict, "progress.update.sumDownload BOOLEAN", false );
				SendDocAction( (short) 3, aDict, fFromDoc );
				aDict.Free();
				DownloadModulesProcessQueue();
			}
			else
			{
				SendDocAction( (short) 5, null, fFromDoc );
				SendDocAction( (short) 8, null, fFromDoc );
			}

		}
		else
		{
			SendDocAction( (short) 5, null, fFromDoc );

			if( fErrorType != 0 )
			{
				{
					var stackTempBinaDict5 = new VarParameter<>( aDict );
					CreateDictionary( stackTempBinaDict5 );
					aDict = stackTempBinaDict5.Value;
				}

				SetDictionaryNumber( aDict, "error.stringListID LONGINT", 7013 );

				// Past the first item, the dialog uses index 12 with the error number inserted,
				// and the items already done stay in the list. On the first item the whole list is
				// discarded and the error type itself becomes the index.
				if( fCurrentDownload > 1 )
				{
					SetDictionaryNumber( aDict, "error.index LONGINT", 12 );
					{
						var stackTempBinsErr8 = new VarParameter<>( sErr );
						OTNumToString( fErrorType, stackTempBinsErr8 );
						sErr = stackTempBinsErr8.Value;
					}
					SetDictionaryString( aDict, "error.string.insert Str", sErr );
					SetDictionaryObject( aDict, "error.parentDoc TDocument", fFromDoc );
					SetDictionaryNumber( aDict, "error.buttonFlags LONGINT", 16 );

					// remove remaining download items from the download queue
					short i;
					i = (short) fCurrentDownload;
					// Deleting from the end downward keeps the lower indices valid. Example: with
					// 5 items and a failure at item 3, items 5, 4 and 3 are deleted, leaving 1 and
					// 2.
					for( int i_stop7 = fItemsToDownload.NumItems(); i_stop7 >= i; --i_stop7  )
					{
						fItemsToDownload.DeleteItem( (int) i_stop7 );
					}

				}
				else
				{
					if( fItemsToDownload != null )
					{
						fItemsToDownload.Free();
						fItemsToDownload = null;
					}
					SetDictionaryNumber( aDict, "error.index LONGINT", fErrorType );
				}

				SendDocAction( (short) 16, aDict, fFromDoc );
				aDict.Free();
			}
		}

	}

	// works through the current download step: updates the progress screen for the current item,
	// or moves on to the next item once the current one is done
	public void DownloadModulesProcessQueue()
	{
		int bytesStarted;
		boolean err;
		short anErr;
		TFile aFile;
		String moduleName;
		TDictionary[] aDict = new TDictionary[1];
		String strCurrent = null;
		String strMax = null;

		bytesStarted = 0;
		anErr = 0;
		err = false;
		aDict[0] = null;

		// Only work states 1 and 999 are handled; any other value returns without doing anything.
		switch( fCurrentDownloadWork )
		{
			case 1:
				{

					{
						// State 1 sets up the progress screen for item fCurrentDownload. It resets
						// the bar to 0 of 100 and writes the item code line, using list 15 when
						// the file is on the external drive and 5 otherwise. It then writes the
						// current-of-total line and finds the resume starting point.
						var stackTempBinstrCurrent3 = new VarParameter<>( strCurrent );
						OTNumToString( fCurrentDownload, stackTempBinstrCurrent3 );
						strCurrent = stackTempBinstrCurrent3.Value;
					}
					String stempstring1 = null;
					{
						var stackTempBinstempstring2 = new VarParameter<>( stempstring1 );
						OTNumToString( fItemsToDownload.NumItems(), stackTempBinstempstring2 );
						stempstring1 = stackTempBinstempstring2.Value;
					}
					strMax = stempstring1;
					// **************** change progress screen line
					{
						var stackTempBinaDict5 = new VarParameter<>( aDict[0] );
						CreateDictionary( stackTempBinaDict5 );
						aDict[0] = stackTempBinaDict5.Value;
					}
					SetDictionaryNumber( aDict[0], "progress.update.current LONGINT", 0 );
					SetDictionaryNumber( aDict[0], "progress.update.max LONGINT", 100 );
					SendDocAction( (short) 4, aDict[0], fFromDoc );
					aDict[0].Free();

					// text changes depending on whether using external drive or not
					{
						var stackTempBinaDict6 = new VarParameter<>( aDict[0] );
						CreateDictionary( stackTempBinaDict6 );
						aDict[0] = stackTempBinaDict6.Value;
					}
					SetDictionaryNumber( aDict[0], "progress.update.index LONGINT", 1700 );

					if( this.fUseExternalDrive && FileInExternalDriveExists( fItemsToDownload.GetItemCode( fCurrentDownload ) ) )
						SetDictionaryNumber( aDict[0], "progress.update.strListID LONGINT", 15 );
					else
						SetDictionaryNumber( aDict[0], "progress.update.strListID LONGINT", 5 );

					SetDictionaryString( aDict[0], "progress.update.insertString1 Str", fItemsToDownload.GetItemCode( fCurrentDownload ) );
					SetDictionaryString( aDict[0], "progress.update.insertString2 Str", "" );
					SetDictionaryBoolean( aDict[0], "progress.update.updateText BOLEAN", true );
					SetDictionaryBoolean( aDict[0], "progress.update.altLine BOOLEAN", false );
					SendDocAction( (short) 2, aDict[0], fFromDoc );
					aDict[0].Free();

					// how many of these modules have been processed?
					{
						var stackTempBinaDict7 = new VarParameter<>( aDict[0] );
						CreateDictionary( stackTempBinaDict7 );
						aDict[0] = stackTempBinaDict7.Value;
					}
					SetDictionaryNumber( aDict[0], "progress.update.index LONGINT", 1700 );
					SetDictionaryNumber( aDict[0], "progress.update.strListID LONGINT", 11 );
					SetDictionaryString( aDict[0], "progress.update.insertString1 Str", strCurrent );
					SetDictionaryString( aDict[0], "progress.update.insertString2 Str", strMax );
					SetDictionaryBoolean( aDict[0], "progress.update.updateText BOLEAN", true );
					SetDictionaryBoolean( aDict[0], "progress.update.altLine BOOLEAN", true );
					SendDocAction( (short) 2, aDict[0], fFromDoc );
					aDict[0].Free();

					// if the server can resume, get the size of the part already downloaded
					if( ServerCanResume() )
					{
						// The partial download is looked up as the item's file name plus .zip in
						// the downloads folder. Its current size becomes the starting byte count,
						// and any failure leaves that count at 0.
						moduleName = CONCAT( new String[]{ fItemsToDownload.GetItemFileName( fCurrentDownload ), ".zip" } );
						aFile = null;
						boolean created;
						{
							var stackTempBinerr4 = new VarParameter<>( Short.valueOf( anErr ) );
							var stackTempBinaFile5 = new VarParameter<>( aFile );
							created = CreateFileInFolderOK( moduleName, this.fDownloadsFolder, stackTempBinerr4, stackTempBinaFile5 );
							anErr = stackTempBinerr4.Value;
							aFile = stackTempBinaFile5.Value;
						}

						if( created && anErr == 0 )
						{
							var stackTempBinerr6 = new VarParameter<>( err );
							bytesStarted = (int) (GetFileSize64( aFile, stackTempBinerr6 ));
							err = stackTempBinerr6.Value;
							if( err )
								bytesStarted = 0;
						}

						{
							// The file reference is disposed whether or not it was created.
							var stackTempBinaFile7 = new VarParameter<>( aFile );
							DoDisposeTFile( stackTempBinaFile7 );
							aFile = stackTempBinaFile7.Value;
						}
					}

					// reset progress bar for download stuff
					{
						var stackTempBinaDict9 = new VarParameter<>( aDict[0] );
						CreateDictionary( stackTempBinaDict9 );
						aDict[0] = stackTempBinaDict9.Value;
					}
					if( this.fUseExternalDrive )
					{
						// external drive shows progress by item count
						SetDictionaryNumber( aDict[0], "progress.update.downloaded LONGINT", this.fCurrentDownload - 1 );
						SetDictionaryNumber( aDict[0], "progress.update.index LONGINT", fItemsToDownload.NumItems() );
					}
					else
					{
						// Without the external drive, the bar runs from the resumed byte count up
						// to the item's size.
						SetDictionaryNumber( aDict[0], "progress.update.downloaded LONGINT", bytesStarted );
						SetDictionaryNumber( aDict[0], "progress.update.index LONGINT", fItemsToDownload.GetItemSize( fCurrentDownload ) );
					}
					SetDictionaryBoolean( aDict[0], "progress.update.sumDownload BOOLEAN", false );
					SendDocAction( (short) 3, aDict[0], fFromDoc );
					aDict[0].Free();

					DownloadModulesProcessQueue(); // process everything again
					break;
				}
			case 999:
				{
					// State 999 hands control back to DownloadModulesQueue, which moves to the
					// next item or stops on error.
					DownloadModulesQueue();
					break;
				}
		}
	}

	public void DownloadFileSizes()
	{
	}

	// sets up the progress screen for a download of the given number of items
	public void InitDownloadProgress( short howMany )
	{
		final TDictionary[] aDict = new TDictionary[1];
		String strCurrent = null;

		{
			var stackTempBinaDict2 = new VarParameter<>( aDict[0] );
			CreateDictionary( stackTempBinaDict2 );
			aDict[0] = stackTempBinaDict2.Value;
		}
		// new progress screen stuff
		SetDictionaryNumber( aDict[0], "progress.new.strListID LONGINT", 1700 );
		// Choosing the external drive selects string index 15 instead of 5, matching the item line
		// in DownloadModulesProcessQueue.
		if( this.fUseExternalDrive )
			SetDictionaryNumber( aDict[0], "progress.new.index LONGINT", 15 );
		else
			SetDictionaryNumber( aDict[0], "progress.new.index LONGINT", 5 );
		SetDictionaryNumber( aDict[0], "progress.new.initCurrent LONGINT", 0 );
		SetDictionaryNumber( aDict[0], "progress.new.initMax LONGINT", 100 );
		SetDictionaryBoolean( aDict[0], "progress.new.multiline BOOLEAN", true );
		SendDocAction( (short) 1, aDict[0], fFromDoc );

		// item count line
		{
			var stackTempBinstrCurrent3 = new VarParameter<>( strCurrent );
			OTNumToString( howMany, stackTempBinstrCurrent3 );
			strCurrent = stackTempBinstrCurrent3.Value;
		}
		// The same dictionary now also gets the update keys, so action 2 receives both the new and
		// the update entries. The line starts at item 1 of howMany.
		SetDictionaryNumber( aDict[0], "progress.update.index LONGINT", 1700 );
		SetDictionaryNumber( aDict[0], "progress.update.strListID LONGINT", 11 );
		SetDictionaryUnicodeString( aDict[0], "progress.update.insertString1 Str", "1" );
		SetDictionaryUnicodeString( aDict[0], "progress.update.insertString2 Str", StrToUStr( strCurrent ) );
		SetDictionaryBoolean( aDict[0], "progress.update.updateText BOLEAN", true );
		SetDictionaryBoolean( aDict[0], "progress.update.altLine BOOLEAN", true );

		SendDocAction( (short) 2, aDict[0], fFromDoc );
		aDict[0].Free();
	}

	// reads the module file sizes from the XML document and stores them in the modules
	public void ProcessSizes( Document aXMLDoc )
	{
		ProcessSizesLocals ProcessSizesLocals = new ProcessSizesLocals();
		ProcessSizesLocals.self = this;

		AndroidLogger_2.Log( 0, "accord-ei", "TModuleHandler.ProcessSizes" );

		// The locals start from the handler's error state. A size that later fails to parse sets
		// only the locals' flag, not the handler's.
		ProcessSizesLocals.hasError = IsError();

		if( !ProcessSizesLocals.hasError )
		{
			Element aNode = aXMLDoc.getDocumentElement();
			NodeList moduleNodes = aNode.getElementsByTagName( "module" );

			ProcessSizesLocals.buildSizeHashMap( moduleNodes );
			ProcessSizesLocals.addSizesToModules( fModules );
		}

		// DownloadFileSizes runs whether or not sizes were applied.
		DownloadFileSizes();
	}

	public void ProcessServerInfo( Document aXMLDoc )
	{
		// start over with the first usable server
		fCurrentServer = -1;

		// MoveToNextServer advances before testing, so starting from -1 the first server examined
		// is index 0. With no servers the index stays -1 and the defaults apply.
		if( fServers != null && (fServers.size() > 0) )
			MoveToNextServer();
	}

	public void ProcessServerItems( Node inNode )
	{
		int i, theSize, tempInt;
		Node aNode, aValue;
		ServerRec aServer;

		// One record is reused: its fields are reset for each child and a clone is added, so the
		// list entries do not share state.
		aServer = new ServerRec();
		aValue = null;
		tempInt = 0;
		if( fServers == null )
			fServers = new AcArrayList<ServerRec>();
		else
			fServers.clear();

		NodeList moduleNodes = inNode.getChildNodes();
		theSize = moduleNodes.getLength();
		for( i = 1; i <= theSize; ++i )
		{
			aServer.fURL = "";
			aServer.fScheme = "";
			aServer.fMinAccVersion = 0;
			aServer.fCanResume = false;

			// The loop counts from 1, but NodeList is 0-based.
			Node moduleNode = moduleNodes.item( i - 1 );

			if( moduleNode != null )
			{
				aNode = FindNode( moduleNode, "url" );
				// A child without a url element is skipped and adds no record.
				if( aNode == null )
					continue;

				// get url string
				aValue = (aNode != null) ? aNode.getFirstChild() : null;
				if( aValue != null )
					aServer.fURL = UStrToStr( aValue.getNodeValue() );

				// get scheme string
				aNode = FindNode( moduleNode, "scheme" );
				aValue = (aNode != null) ? aNode.getFirstChild() : null;
				if( aValue != null )
					aServer.fScheme = UStrToStr( aValue.getNodeValue() );

				// get acc min version
				aNode = FindNode( moduleNode, "requiresacc" );
				aValue = (aNode != null) ? aNode.getFirstChild() : null;
				if( aValue != null )
					{
						String stempstring1 = null;
						stempstring1 = UStrToStr( aValue.getNodeValue() );
						var stackTempBinaMinAccVersion2 = new VarParameter<>( Integer.valueOf( aServer.fMinAccVersion ) );
						OTStringToNum( stempstring1, stackTempBinaMinAccVersion2 );
						aServer.fMinAccVersion = stackTempBinaMinAccVersion2.Value;
					}

				// get can resume
				aNode = FindNode( moduleNode, "canresume" );
				aValue = (aNode != null) ? aNode.getFirstChild() : null;
				if( aValue != null )
					{
						String stempstring1 = null;
						stempstring1 = UStrToStr( aValue.getNodeValue() );
						// tempInt keeps its value between children, but fCanResume is recomputed
						// only when a canresume value exists. Otherwise it stays false from the
						// reset.
						var stackTemptempInt2 = new VarParameter<>( Integer.valueOf( tempInt ) );
						OTStringToNum( stempstring1, stackTemptempInt2 );
						tempInt = stackTemptempInt2.Value;
						// only a value of 1 allows resuming
						aServer.fCanResume = (tempInt == 1);
					}

				// add a copy of the server record
				fServers.add((ServerRec) aServer.clone() );
			}
		}

	}

	// moves on to the next server whose minimum version is met
	// if an acceptable one is not found, sets an error
	public void MoveToNextServer()
	{
		int theReq;
		boolean availServer;

		// Requires fServers to be non-null. Example: minimum versions 50 and 10, theReq 20,
		// starting at -1. Index 0 fails, index 1 passes, and fCurrentServer ends at 1.
		if( fCurrentServer < fServers.size() )
		{
			theReq = GetVersionNumberForSettings();
			availServer = false;

			while( (fCurrentServer < fServers.size() - 1) && !availServer )
			{
				++fCurrentServer;
				if( fServers.get(fCurrentServer).fMinAccVersion <= theReq )
					availServer = true;
			}
			// did not find a valid server
			if( !availServer )
				SetError( (short) 9, true );
		}
		else
			SetError( (short) 9, true );

	}

	public void DoHTTPRedownload()
	{
	}

	public void SetExternalDriveInstall( boolean useExternal )
	{
		fUseExternalDrive = useExternal;
	}

	// returns the url of the current server, or the default one if there is no current server
	public String GetServerURL()
	{
		boolean ok = false;
		// With the index at -1 the && stops before fServers is read, so a null server list still
		// yields the fixed default.
		ok = (fCurrentServer >= 0 && fCurrentServer < fServers.size());
		if( ok )
			return fServers.get(fCurrentServer).fURL;

		return "modules.example/files";
	}

	public String GetServerScheme()
	{
		boolean ok = false;
		ok = (fCurrentServer >= 0 && fCurrentServer < fServers.size());
		if( ok )
			return fServers.get(fCurrentServer).fScheme;

		return "HTTPS";
	}

	public boolean ServerCanResume()
	{
		// A negative index returns false before fServers is read.
		if( (fCurrentServer < 0 || fCurrentServer >= fServers.size()) )
			return false;
		else
			return fServers.get(fCurrentServer).fCanResume;
	}

	@Override
	public TObject.MetaClass GetMetaClass()
	{
		return MetaClass.Instance;
	}

	public static class MetaClass extends TProtoModuleHandler.MetaClass
	{
		/**
		 * Single shared metaclass returned by GetMetaClass; its new__2 builds a fresh
		 * TModuleHandler.
		 */
		public static final MetaClass Instance = new TModuleHandler.MetaClass();

		protected MetaClass()
		{
		}

		@Override
		public Class ActualType()
		{
			return TModuleHandler.class;
		}

		@Override
		public Object new__2()
		{
			return new TModuleHandler();
		}
	}

}
