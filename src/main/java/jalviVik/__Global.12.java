package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;
import lanroRo.TDoubleArray;

import zalviVan.TFile;
import p205Version.THelpStyleArray;

public class __Global {

	
	
	/**
	 * Counts the hyper records of paragraph iIndex from 1-based start pointers: the next
	 * paragraph's pointer minus this one's. Returns 0 for an index outside 1..fNVerses or a null
	 * pointer.
	 */
	static int GetNumHyper(int iIndex, TUserDisplayList inDisplay){
		int result;
		Integer aRecN;
		Integer matchBegin;
		
		if ((iIndex <=0) || (iIndex > inDisplay.fNVerses ) ) result=0;
		else { if (iIndex== inDisplay.fNVerses ){
				// The last paragraph has no next pointer, so the count runs to fNHyper. With
				// pointers 1, 4, 6 and fNHyper 8, index 3 gives 8+1-6 = 3 and index 1 gives 4-1 =
				// 3.
				aRecN=inDisplay.fHyperPtrs.get(iIndex-1);
				if (aRecN!=null) result= inDisplay.fNHyper+1-aRecN.intValue();
				else result=0;
			}
			else {	matchBegin= inDisplay.fHyperPtrs.get(iIndex+1-1);
					if (matchBegin!=null) {
						aRecN=inDisplay.fHyperPtrs.get(iIndex-1);
						if (aRecN!=null) result=matchBegin.intValue()-aRecN.intValue();
						else result =0;
					}
					else result=0;
			}
		}
		
		
		
		return result;
	}

	/**
	 * Reads one verse's text into theChars. Nothing is read when hasError is already set on entry,
	 * though theChars is still resized.
	 */
	public static void GetNotesSingleVerse( TUserDisplayList inDisplay, int absVsNum, TCharArray theChars, @ValueTypeParameter VarParameter<Integer> nChars, @ValueTypeParameter VarParameter<Boolean> hasError){
		Integer aRecN;
		Integer firstRecVal;
		int cnt;

		if (absVsNum <=0) nChars.Value=0;
		else {
			nChars.Value=GetNumChars(absVsNum,inDisplay);
			nChars.Value+=2;  //  need room for trailing cr, cr in case not there.
			theChars.ResizeArray(nChars.Value);
			if (!hasError.Value){
				// Pointers are 1-based, so subtracting 1 gives the offset from fCharsFPos. Pointer
				// 5 with fCharsFPos 100 reads from 104. A null pointer makes the read start at
				// file position 0.
				aRecN=inDisplay.fCharPtrs.get(absVsNum-1);
				if (aRecN!=null) firstRecVal=aRecN.intValue()-1; else firstRecVal=null;
				if (firstRecVal!=null) firstRecVal= inDisplay.fCharsFPos+firstRecVal;
				if (firstRecVal==null) firstRecVal=0;
				zalviVan.__Global.FillCharArrayFromFile(inDisplay.fFromNotes.fTheFile, theChars ,firstRecVal,0,nChars.Value, hasError);
				// Overwrites the last two slots with '\r', so the verse always ends in two
				// carriage returns even when the file text lacks them. With nChars 10, indexes 8
				// and 9 are set.
				cnt=nChars.Value-1;
				cnt-=1;
				if (cnt<=nChars.Value-1) do  {
					theChars.SetCharAtIndex('\r', cnt);
					cnt+=1;
					} while (!(cnt==nChars.Value)) ;
			}
		}// (nChars>0)

			
	}  //GetNotesSingleVerse
	
	/**
	 * Reads the style records of one paragraph, or clears styleInfo when there are none. Unlike
	 * the text and hyper readers, it does not check hasError before reading.
	 */
	public static void GetNotesStyleInfo(TUserDisplayList inDisplay, THelpStyleArray  styleInfo, int paragraphIndex, @ValueTypeParameter VarParameter<Integer> nStyles, boolean canUsePrevStyle,  @ValueTypeParameter VarParameter<Boolean> hasError){
		TFile aFile;
		int filePos;
		Integer aRecN;
		Integer firstRecVal;
		
		if (paragraphIndex <=0) nStyles.Value=0;
		else nStyles.Value=GetNumStyles(paragraphIndex,inDisplay);
		if (nStyles.Value >0 ){
			aFile=inDisplay.fFromNotes.fTheFile;
			aRecN=inDisplay.fStylePtrs.get(paragraphIndex-1);
			
			if (aRecN!=null) firstRecVal=aRecN.intValue()-1; else firstRecVal=null;
			// Pointer 3 with fStyleFPos 200 gives 200 + (3-1)*12 = 224.
			if (firstRecVal!=null) firstRecVal=firstRecVal*12 ;  // 12 bytes per style record
			if (firstRecVal!=null) firstRecVal=inDisplay.fStyleFPos +firstRecVal;
			if (firstRecVal!=null) filePos=firstRecVal;
			else filePos=0;
			
			styleInfo.ReadStylesFromFile(aFile, nStyles.Value, filePos,  hasError); 
		}
		else styleInfo.Clear();
	}  //GetNotesStyleInfo
	
	
	/**
	 * hyperInfo is cleared only when the count is positive. For a count of zero or less it keeps
	 * its previous contents.
	 */
	public static void GetNotesHyperInfo(TUserDisplayList inDisplay, AcArrayList<HyperInfoRec> hyperInfo, int paragraphIndex, @ValueTypeParameter VarParameter<Integer> nHyper, @ValueTypeParameter VarParameter<Boolean> hasError){
		HyperInfoRec myHyperInfoRec=null;
		
		TFile aFile;
		int iSize;
		int nBytes;
		int iCntr;
		int filePos;
		
	
		Integer aRecN;
		Integer firstRecVal;
	
		if (paragraphIndex <=0) nHyper.Value=0;
		else nHyper.Value=GetNumHyper(paragraphIndex,inDisplay);
		if (nHyper.Value >0){
			iSize=GetRecordSize(myHyperInfoRec);
			nBytes=nHyper.Value* iSize;
			
			hyperInfo.clear();
			if ((nBytes>0) && (!hasError.Value )){
				aFile=inDisplay.fFromNotes.fTheFile;
				aRecN=inDisplay.fHyperPtrs.get(paragraphIndex-1);
				if (aRecN!=null) firstRecVal=aRecN.intValue()-1; else firstRecVal=null;
				if (firstRecVal!=null) firstRecVal=firstRecVal*(GetRecordSize(myHyperInfoRec));
				if (firstRecVal!=null) firstRecVal=inDisplay.fHyperFPos +firstRecVal;
				if (firstRecVal!=null) filePos=firstRecVal;
				else filePos=0;
				
				
				ByteBuffer myBBG=ByteBuffer.allocate(nBytes);
				zalviVan.__Global.CheckSetEndianness(aFile, myBBG);
				aFile.PosReadFile(myBBG, filePos, nBytes, true, hasError);
				// Record i is decoded at byte offset i*iSize of the buffer.
				myBBG.position(0);
	
				iCntr=0;
				if (iCntr<=nHyper.Value-1) do{
					hyperInfo.add(GetFromByteBufferHyperInfoRec(myBBG, iCntr*iSize));
					
					iCntr+=1;
				} while (!(iCntr==nHyper.Value));
			}
		}
	}  //GetNotesHyperInfo

	
	
	
	/**
	 * Writes hNum values of 4 bytes each at startPos. The list must hold at least hNum entries,
	 * and a null entry is written as 0.
	 */
	static void WriteLongIntArrayListAtPos(TFile aDocFile, AcArrayList<Integer> hLongIntArrayList, int startPos, int hNum, @ValueTypeParameter VarParameter<Boolean> hasError ){



			int hSize;
			int iCntr;
			ByteBuffer myBBG;
			Integer aRecN;
			Integer matchBegin;

			if (!hasError.Value){
				hSize=hNum*4;
				myBBG=ByteBuffer.allocate(hSize);
				zalviVan.__Global.CheckSetEndianness(aDocFile, myBBG);
				for (iCntr=0;iCntr<=hNum-1;iCntr++){
					aRecN=hLongIntArrayList.get(iCntr);
					if (aRecN!=null) matchBegin= aRecN.intValue();
					else matchBegin=0;
					myBBG.putInt(matchBegin);
				}
				// Rewinds the buffer so the write takes its bytes from the start.
				myBBG.position(0);
				
				zalviVan.__Global.SetPositionMode( aDocFile, (short)-1 );
				aDocFile.PosWriteFile(myBBG, startPos, hSize, true, hasError);
			}
	}  //WriteLongIntArrayListAtPos

	static void WriteHyperArray(int numHyper, AcArrayList<HyperInfoRec> theHyper, TFile newFile, @ValueTypeParameter VarParameter<Boolean> hasError){
		WriteHandleHyperArrayList( newFile, theHyper, numHyper, hasError );
	}//WriteHyperArray

	/**
	 * newFile is null on entry and stays null if creation fails. The folder reference is disposed
	 * at the end on every path.
	 */
	static void CreateTempFile(TUserNotes fromNotes, VarParameter<TFile> newFile, @ValueTypeParameter VarParameter<Boolean> hasError){
		TFile theTemporaryFolder=null;
		TFile aFile;
		int domain;
		String newUserFileName;
		short theErr;
		boolean createdOK;
		
		theErr= 0 ;
		aFile=fromNotes.fTheFile;
		newFile.Value=null;
		domain=  18028 ;
		
		newUserFileName=zalviVan.__Global.GetFileNameWithExt(aFile);
		VarParameter<TFile> folderParam=new VarParameter<>(theTemporaryFolder);
		zalviVan.__Global.GetDomainTypeFolder(aFile,true,domain,folderParam,hasError);
		theTemporaryFolder=folderParam.Value;
		
		VarParameter<Short> errParam=new VarParameter<>(theErr);
		createdOK = zalviVan.__Global.CreateFileInFolderOK(newUserFileName,  theTemporaryFolder,errParam,newFile);
		
		hasError.Value=!createdOK;
		if (!hasError.Value){
			VarParameter<String> nameParam=new VarParameter<>(newUserFileName);
			theErr=zalviVan.__Global.GetUniqueFileInDestFolder(zalviVan.__Global.GetFileNameWithExt(newFile.Value),  theTemporaryFolder,newFile,nameParam);  //find unique new file name if needed
			newUserFileName=nameParam.Value;
			
			hasError.Value= theErr==0;
		}
		
		if (!hasError.Value){
			createdOK=zalviVan.__Global.GetNewFileFromRefFileOK(newUserFileName, 18012, newFile.Value, 0, newFile );
			
			hasError.Value=!createdOK;
		}
		
		folderParam=new VarParameter<>(theTemporaryFolder);
		zalviVan.__Global.DoDisposeTFile(folderParam);
	}  //CreateTempFile
	

	static void WriteFileHeaders(TUserNotes fromNotes, TFile newFile, @ValueTypeParameter VarParameter<Boolean> hasError){

		WriteUserNotesFileHeader(  newFile, hasError );
		if (!hasError.Value){
			fromNotes.fNotesRefList.SaveAbsRefList( newFile, hasError );
		}
	}//WriteFileHeaders

	static void WritePointerArrays(TUserDisplayList userDisplay, TFile newFile, @ValueTypeParameter VarParameter<Boolean> hasError){
		int hSize;
			
		// The verse count comes first, then three pointer arrays of fNVerses*4 bytes each, in the
		// order chars, styles, hyper. Readers expect this layout.
		zalviVan.__Global.WriteLongInt(newFile, userDisplay.fNVerses, hasError );
		if (!hasError.Value){
			hSize=userDisplay.fNVerses*4;
			p030Settings.__Global.WriteHandleLongIntArrayList( newFile, userDisplay.fCharPtrs, hSize, hasError  );
			
			p030Settings.__Global.WriteHandleLongIntArrayList( newFile, userDisplay.fStylePtrs, hSize, hasError  );
			
			p030Settings.__Global.WriteHandleLongIntArrayList( newFile, userDisplay.fHyperPtrs, hSize, hasError  );
		}
	} // WritePointerArrays
	

	
	static void WriteRepairedCharData(TUserDisplayList userDisplay, TFile newFile, @ValueTypeParameter VarParameter<Boolean> hasError){
		
		// Each block is a count followed by its data: chars, then styles, then hyper records.
		zalviVan.__Global.WriteLongInt(newFile, userDisplay.fNChars, hasError );
		if (!hasError.Value){
			newFile.PosWriteArrayOfChar(userDisplay.fRepairTheChars, -1, userDisplay.fNChars, true, hasError );
		}
		zalviVan.__Global.WriteLongInt(newFile, userDisplay.fNStyles, hasError );
		if (!hasError.Value){
			userDisplay.fRepairStyleInfo.SaveStylesToFile( userDisplay.fNStyles, -1, newFile, hasError );
		}
		zalviVan.__Global.WriteLongInt(newFile, userDisplay.fNHyper, hasError );
		if (!hasError.Value){
			WriteHandleHyperArrayList( newFile, userDisplay.fRepairHyperInfo, userDisplay.fNHyper, hasError );
		}
	}//WriteRepairedCharData

	/**
	 * When newItemAdded is set, entries insertPos..numVerses-1 move up one place, so the array
	 * needs numVerses+1 slots. With numVerses 3 and insertPos 1, index 2 moves to 3 and 1 moves to
	 * 2, then index 1 gets the current time.
	 */
	static void UpdateTimeStamp(int insertPos, int numVerses,TDoubleArray theTimeStamp, boolean newItemAdded, boolean updateHandle,@ValueTypeParameter VarParameter<Boolean> hasError){
		int cnt;

	 
		if (newItemAdded){
			 // shift existing stamps up by one to make room at insertPos
			 for (cnt=numVerses; cnt >=  insertPos + 1  ; cnt--){
				theTimeStamp.SetDoubleAtIndex( theTimeStamp.DoubleAtIndex(cnt-1), cnt  );
			 }
			}
		theTimeStamp.SetDoubleAtIndex(lanroRo.__Global.GetCurrentTimeAsDouble(), insertPos);  
	} //UpdateTimeStamp
	
	
	static void SaveTimeStamp(TFile theFile, int numVerses, TUserNotes fromNotes, @ValueTypeParameter VarParameter<Boolean> hasError){
			int hSize;
	
			// Each stamp is a double of 8 bytes.
			hSize=numVerses*8;
			
			zalviVan.__Global.WriteDoubleArrayToFile(theFile, fromNotes.fTimeStamp, -1, hSize ,true, hasError ); 
	} //SaveTimeStamp
	
	
	
	/**
	 * A null inFile returns false and leaves outVersion null.
	 */
	public static boolean CreateTHelpsVersionFromFileOK(TFile inFile, short inDocNum, VarParameter<THelpsVersion> outVersion){
			boolean result = true;
			outVersion.Value=null;
			VarParameter<Boolean> error = new VarParameter<Boolean>(false);
			error.Value=inFile==null; if (!error.Value){
				outVersion.Value= new THelpsVersion(inFile,(short)inDocNum,error);
			}
	 
			result=!(error.Value);
	 
			return result;
			}

}
