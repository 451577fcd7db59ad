/*
 * Keeps a list of book and book-relative verse pairs that does not depend on any one version's
 * verse numbering, with fNumItems kept in step with the records in fRefList. A version's absolute
 * verse number is turned into a pair by GetRefInfo and searched for with RefListFound. The pair is
 * then inserted or removed at the position that search reports. UpdateRefList maps the stored
 * pairs back into a chosen version's absolute verse numbers to fill a reference list or a mark
 * group. SaveAbsRefList and RecallAbsRefList write and read the list as an 8-byte header followed
 * by packed records. ITAbsRefList must run before use, since the constructor leaves fRefList null.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import caltaNex.TRecord;

import lanroRo.TByteBuffer;

import zalviVan.TFile;

import evvoVio.TBookMatchObjArray;
import evvoVio.TBookMatchRec;
import evvoVio.TProtoVersion;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;

	public class TAbsRefList extends TObject
	{
/**
 * Metaclass singleton that reports TAbsRefList as its type and creates blank instances through
 * new__2.
 */
public static class MetaClass extends TObject.MetaClass{
	
		public static final MetaClass Instance = new MetaClass();

		protected MetaClass(){}

	@Override
	public Class ActualType(){
		return TAbsRefList.class;
		}
	
	@Override
	public Object new__2(){
		// Returns an instance without calling ITAbsRefList, so its fRefList is still null.
		return new TAbsRefList();
		}

	}
	
			/**
			 * fNumItems must match the number of records here, because searches pass fNumItems
			 * instead of asking the array for its size.
			 */
			public TRefListInfoArray fRefList;
			public int fNumItems;
		public TAbsRefList(){
			super();
		}
		
		/**
		 * Second-stage initialiser; adding, searching, copying and saving all dereference
		 * fRefList, so this must run first.
		 */
		public void ITAbsRefList(){
			
			fRefList = new TRefListInfoArray();
			
			fNumItems=0;
		}
		
		@Override
		public void Free(){
			// The null check lets Free run on an instance whose ITAbsRefList never ran.
			if(fRefList!=null){
				fRefList.Clear();
				fRefList = null;
			}
			
			super.Free();
		}
		
		/**
		 * Empties the list only when it holds items; when fNumItems is already 0, fRefList is left
		 * untouched.
		 */
		public void InitRefList(){
			if(fNumItems > 0){
				fNumItems=0;
				fRefList.Clear();
			}
		}

		/**
		 * Takes the count and records from another list; fRefList must already exist here, since
		 * CopyRecordsFrom is called on it.
		 */
		public void CopyAbsRefList(TAbsRefList fromAbsRefList){
			fNumItems = fromAbsRefList.fNumItems;
			TRefListInfoArray refList_From=fromAbsRefList.fRefList;
			fRefList.CopyRecordsFrom(refList_From);
		}
		
		/**
		 * Converts a version's absolute verse number into a book and book-relative verse pair,
		 * using the version's corpus, and returns it in a newly created record.
		 */
		public void GetRefInfo(int absVsNum, TProtoVersion fromVersion,VarParameter<TRefListInfoRec> refListItem){
			refListItem.Value=new TRefListInfoRec();
			refListItem.Value.ITRefListInfoRec();
			short corpus;
			corpus=(short)fromVersion.fTheCorpus;
			// The conversion writes its results into VarParameter wrappers, so they are unboxed
			// back into the record afterwards.
			VarParameter bkNumParam=new VarParameter(refListItem.Value.fBkNum);
			VarParameter bkVerseParam=new VarParameter(refListItem.Value.fBkVerse);
			
			__Global.VersionAbsVsNumToAbsBookVerse(absVsNum, fromVersion,corpus,bkNumParam,bkVerseParam);
			
			refListItem.Value.fBkNum=(short)((Short)bkNumParam.Value);
			refListItem.Value.fBkVerse=(short)((Short)bkVerseParam.Value);
		}
		
		/**
		 * Returns whether the converted pair is in the list; theIndex receives the position
		 * RefListFound reports, which is the match position or the insert position.
		 */
		public boolean HasAbsVsNum(int absVsNum,TProtoVersion fromVersion, @ValueTypeParameter VarParameter<Integer> theIndex){
			/*absVsNum is in text, so need to convert to absRef num*/
			TRefListInfoRec refListItem=null;
			VarParameter refItemParam;
			refItemParam=new VarParameter(refListItem);
			GetRefInfo(absVsNum,fromVersion,refItemParam);
			refListItem=(TRefListInfoRec)refItemParam.Value;
			boolean Result = false;
			VarParameter foundItemParam;
			foundItemParam=new VarParameter(refListItem);
			VarParameter insertPosParam;
			insertPosParam=new VarParameter(theIndex.Value);
			Result=RefListFound(foundItemParam,insertPosParam);
			refListItem=(TRefListInfoRec)foundItemParam.Value;
			theIndex.Value=(Integer)insertPosParam.Value;
			return Result;
		}
		
		/**
		 * Adds one verse by passing the same record as both ends of the range; newItemAdded tells
		 * whether it was missing before.
		 */
		public void AddNewReference(int absVsNum,TVersion fromVersion, @ValueTypeParameter VarParameter<Boolean> newItemAdded){
			/*absVsNum is in text, so need to convert to absRef num*/
			TRefListInfoRec refListItem=null;
			VarParameter reflItemParam;
			reflItemParam=new VarParameter(refListItem);
			GetRefInfo(absVsNum,fromVersion,reflItemParam);
			refListItem=(TRefListInfoRec)reflItemParam.Value;
			VarParameter newItemParam;
			newItemParam=new VarParameter(newItemAdded.Value);
			AddNewReferenceItem(fromVersion,refListItem,refListItem,newItemParam);
			newItemAdded.Value=(Boolean)newItemParam.Value;
		}
		
		/**
		 * Walks every pair from firstRefInfo through lastRefInfo and inserts each one not already
		 * present. When the walk reaches a book's last verse, it moves to verse 1 of the next
		 * book.
		 */
		public void AddNewReferenceItem(TProtoVersion fromVersion,TRefListInfoRec firstRefInfo,TRefListInfoRec lastRefInfo, @ValueTypeParameter VarParameter<Boolean> newItemAdded){
			short lastVsNum, theBkNum;
			int insertPos;
			insertPos = 0;
			lastVsNum = 0;
			theBkNum = 0;
			TRefListInfoRec refItemCopy, workingRefInfo;
			
			refItemCopy=firstRefInfo;
			// Steps a clone so the caller's record is left alone; when both ends are the same
			// object, stepping the original would also move lastRefInfo.
			TRecord clonedRec = refItemCopy.CloneObj();
			workingRefInfo = clonedRec instanceof TRefListInfoRec ? (TRefListInfoRec) clonedRec : null;
			
			// With a verse-match table, the standard book number is first mapped to this version's
			// text book number, because verse counts are looked up by text book.
			if(fromVersion.fVsMatch == null)
				theBkNum = (short)workingRefInfo.fBkNum;
			else
				theBkNum = (short)fromVersion.fVsMatch.fStdToTxtBk.IntAtIndex(workingRefInfo.fBkNum);
			TVsTable fVsTable =fromVersion.fVsTable; /*to check bounds*/
			
			VarParameter maxVsParam=new VarParameter(lastVsNum);
			// lastVsNum holds the verse count of the current book and is the point at which the
			// walk moves to the next book.
			fVsTable.NumVersesInBook((short)theBkNum, maxVsParam);
			lastVsNum=(short)((Short)maxVsParam.Value);
			
			newItemAdded.Value = false;
			boolean done;
			done=false;
			
			// Example: a range from book 2 verse 30 to book 3 verse 2, where book 2 has 31 verses.
			// The walk visits 2:30 and 2:31, resets to 3:0, steps to 3:1, then reaches 3:2, where
			// it stops.
			do{
				VarParameter reflParam;
				reflParam=new VarParameter(workingRefInfo);
				VarParameter insParam;
				insParam=new VarParameter(insertPos);
				boolean found;
				found=RefListFound(reflParam,insParam);
				workingRefInfo=(TRefListInfoRec)reflParam.Value;
				insertPos=(Integer)insParam.Value;
				if( !found ){
					newItemAdded.Value = true;
					InsertReference(insertPos,workingRefInfo);
				}
				/*handles multiple verse selection*/
				if(workingRefInfo.fBkNum==lastRefInfo.fBkNum){
					done=(workingRefInfo.fBkVerse==lastRefInfo.fBkVerse);
				}else{
					// At the book's last verse, move on to the next book. Setting 0 here means
					// the increment below lands on verse 1.
					if(workingRefInfo.fBkVerse >= lastVsNum){
						workingRefInfo.fBkVerse=(short)0;
						workingRefInfo.fBkNum=(short)(workingRefInfo.fBkNum+1);
						// The text book number advances alongside the standard one, so the next
						// book's verse count is read from this version's table.
						theBkNum=(short)(theBkNum+1);
						fVsTable=fromVersion.fVsTable;
						maxVsParam=new VarParameter(lastVsNum);
						fVsTable.NumVersesInBook((short)theBkNum, maxVsParam);
						lastVsNum=(short)((Short)maxVsParam.Value);
					}
				}
				// Runs after the reset as well, which turns verse 0 into verse 1 of the new book.
				workingRefInfo.fBkVerse=(short)(workingRefInfo.fBkVerse+1);
				
			}while(!(done) );
			
			workingRefInfo.Free();
			
		}
		
		/**
		 * Searches only the first fNumItems records. Callers use insertPos as the delete position
		 * on a match and as the insert position otherwise.
		 */
		public boolean RefListFound(VarParameter<TRefListInfoRec> refListItem, @ValueTypeParameter VarParameter<Integer> insertPos){
			boolean Result=false;
			TRefListInfoArray list;
			int numItems;
			list = fRefList;
			numItems = fNumItems;
			
			VarParameter itemParam, posParam;
			itemParam=new VarParameter(refListItem.Value);
			posParam=new VarParameter(insertPos.Value);
			Result=__Global.RefListInfoFound(list,numItems,itemParam,posParam);
			
			refListItem.Value=(TRefListInfoRec)itemParam.Value;
			insertPos.Value=(Integer)posParam.Value;
			
			return Result;
		}
		
		/**
		 * Rebuilds refList for forVersion. Each stored pair is mapped to that version's book, then
		 * through the book's inverse verse match, then to an absolute verse number. Results become
		 * marks when showAll is set and references otherwise.
		 */
		public void UpdateRefList(TRefList refList,TVersion forVersion,TRefListGroup markList,boolean showAll,boolean showMissingVerse,boolean keepListOrder){
			short refBkNum, refBkVerse;
			refBkNum = 0;
			refBkVerse = 0;
			int aVsNum, index, iLast, theVsNum;
			aVsNum = 0;
			index = 0;
			iLast = 0;
			theVsNum = 0;

			boolean newItemAdded;
			newItemAdded = false;
			TVsTable aTable;

			TVsMatch newVsMatch;
			TBookMatchObjArray matchInfo;
			TBookMatchRec aBookMatch;
			
			refList.fHasAllRefs = showAll;
			
			refList.fTheRefs.Clear();
			aTable = forVersion.fVsTable;
			newVsMatch = forVersion.fVsMatch;
			// forVersion.fVsMatch is dereferenced here without a null check, so forVersion must
			// have a verse-match object.
			matchInfo = forVersion.fVsMatch.fMatchInfo;
			// Indices run from 1 to fNumItems, so GetBkVsAtIndex is called one-based.
			for(index=1;index<=fNumItems;index++){
				VarParameter bkNumParam=new VarParameter(refBkNum);
				VarParameter bkVerseParam=new VarParameter(refBkVerse);
				
				fRefList.GetBkVsAtIndex(index,bkNumParam,bkVerseParam);
				refBkNum=(Short)bkNumParam.Value;
				refBkVerse=(Short)bkVerseParam.Value;
				
				boolean isInText, done;
				short bkNum, parBkNum;
				// Books above fNumInvBooks get 0, which the range check below treats as outside
				// the text.
				if(refBkNum > newVsMatch.fNumInvBooks)
					bkNum=0;
				else
					bkNum=(short)newVsMatch.fStdToTxtBk.IntAtIndex(refBkNum);
				
				// A pair counts only if its book lies in 1..fNBks and its verse is positive.
				isInText = !(bkNum > aTable.fNBks || bkNum <= 0);
				if(isInText){
					aVsNum = refBkVerse;
					isInText = (aVsNum > 0);
				}
				iLast = 0;
				if(isInText){
					do{
						aBookMatch = matchInfo.GetObject(bkNum);
						// The bound is checked against the original refBkVerse, while the lookup
						// uses aVsNum, which drops by one on each retry. Without an inverse table,
						// the verse is kept as it is.
						if(refBkVerse > aBookMatch.fNumInvMatch)
							aVsNum = 0;
						else
							if(aBookMatch.fInvMatch != null){/*has matching info*/
								aVsNum = (int)aBookMatch.fInvMatch.IntAtIndex(aVsNum);
							}
						isInText = (aVsNum > 0);
						if(isInText){
							/*so turn from a relative reference to the whole text*/
							if(bkNum == 1){
								aVsNum = aVsNum - 32767;
							}else{
								parBkNum=(short) (bkNum-1);
								aVsNum = (int) (aVsNum + aTable.fBkVss.IntAtIndex(parBkNum));
							}
						}
						// With showMissingVerse, an unmatched verse retries the verses before it,
						// up to 10 tries or until the verse would fall below 1. For example,
						// refBkVerse 3 tries 3, then 2, then 1, then stops. Without the flag, only
						// one try is made.
						if(showMissingVerse && !(isInText)){
							/*step back to an earlier verse, at most 10 times*/
							iLast=(int)iLast+1;
							done = (iLast > 10);
							if(!done){
								aVsNum=(int)refBkVerse - iLast;
								done = (aVsNum < 1);
							}
						}else{
							done = true;
						}
					}while(!(isInText) && !(done));
				}
				if (isInText){
					if (showAll){
						
							// In showAll mode only marks are added, and only when a mark group is
							// given, so refList.fTheRefs stays empty after the Clear above.
							if (markList != null){
								theVsNum = aVsNum;
								
								VarParameter newItem;
								newItem=new VarParameter(newItemAdded);
								markList.InsertMark(theVsNum + 32767, newItem);
								newItemAdded=(Boolean) newItem.Value;
							}
						}else {
							// keepListOrder appends each number at position fNumRefs+1, following
							// stored order; otherwise InsertNewRefNum chooses where it goes.
							if (keepListOrder){
								refList.InsertNewRefNumFromPos(aVsNum, refList.fNumRefs+1);
							}else{
								refList.InsertNewRefNum(aVsNum);
							}
						}
				}
			}/*loop thru all verses*/
			refList.fFromVersion = forVersion;
			if (!(showAll)){
				// Trims the reference storage to the count actually inserted; this is skipped in
				// showAll mode, where no references were added.
				refList.fTheRefs.ReduceNumLongIntsTo(refList.fNumRefs); /*memory housekeeping*/
			}
		}
		
		/**
		 * Removes the pair for a version verse number if present; itemDeleted reports whether it
		 * was found. hasError is set false and not changed afterwards.
		 */
		public void DeleteReference(int absVsNum,TVersion fromVersion, @ValueTypeParameter VarParameter<Boolean> itemDeleted, @ValueTypeParameter VarParameter<Boolean> hasError){
			int deletePos;
			deletePos=0;
			hasError.Value=false;
			// GetRefInfo assigns a new record to the parameter, so the record made here is
			// replaced, and the later Free acts on the replacement.
			TRefListInfoRec refListItem=new TRefListInfoRec();
			refListItem.ITRefListInfoRec();
			VarParameter refItemParam=new VarParameter(refListItem);
			GetRefInfo(absVsNum,fromVersion,refItemParam);
			refListItem=(TRefListInfoRec)refItemParam.Value;
			VarParameter foundItemParam=new VarParameter(refListItem);
			VarParameter deletePosParam=new VarParameter(deletePos);
			boolean found=RefListFound(foundItemParam,deletePosParam);
			refListItem=(TRefListInfoRec)foundItemParam.Value;
			deletePos=(Integer)deletePosParam.Value;
			
			itemDeleted.Value=found;
			if(found)
				DeleteItem(deletePos);
			refListItem.Free();
		}
		/**
		 * DeleteItem and InsertReference each change fRefList and fNumItems together, which keeps
		 * the count used by searches in step with the records.
		 */
		public void DeleteItem(int deletePos){
			fRefList.RemoveRefListAtIndex(deletePos);
			fNumItems=fNumItems-1;
		}
		public void InsertReference(int insertPos,TRefListInfoRec refListItem){
			fNumItems=fNumItems+1;
			fRefList.InsertRefListAtIndex(refListItem, insertPos);
		}
		
		/**
		 * Writes a header of the item count and a zero int, then fNumItems records converted from
		 * fRefList's ints.
		 */
		public void SaveAbsRefList(TFile destFile,@ValueTypeParameter VarParameter<Boolean> hasError){
			ByteBuffer myBBG=ByteBuffer.allocate(8);
			// Called before the putInt calls, because ByteBuffer writes ints in whatever byte
			// order is set at that moment.
			zalviVan.__Global.CheckSetEndianness(destFile,myBBG);
			
			myBBG.putInt(0,(int) fNumItems);
			myBBG.putInt(4,0);
			
			VarParameter positionlessWriteParam;
			positionlessWriteParam=new VarParameter(hasError.Value);
			destFile.PosWriteFile(myBBG, (int)-1, 8, true, positionlessWriteParam); //this is the header and the count: first 8
			hasError.Value=(Boolean)positionlessWriteParam.Value;

			TRefListInfoRec rlInfoRec=new TRefListInfoRec(); //an instance is needed to calculate the record size
			rlInfoRec.ITRefListInfoRec();
			int recSize=rlInfoRec.SizeOfRec();
			// The payload is count times record size; e.g. with 4-byte records, 10 items give 40
			// bytes.
			int nBytes=fNumItems*recSize;
			rlInfoRec.Free();
			TByteBuffer aByteBuff=new TByteBuffer();
			aByteBuff.ITByteBuffer(nBytes); 
			// Copies NumInts() ints from fRefList into the buffer, swapping byte order when
			// DoEndianSwap says the file needs it.
			aByteBuff.PutIntArray(0, 1, (int)fRefList.NumInts(), zalviVan.__Global.DoEndianSwap(destFile), fRefList);
			positionlessWriteParam=new VarParameter(hasError.Value);
			destFile.PosWriteBytes(aByteBuff, (int)-1, (int)nBytes, true, positionlessWriteParam);
			hasError.Value=(Boolean)positionlessWriteParam.Value;
			aByteBuff.Free();
			
			return;
			
		}		
		
		/**
		 * Reads the 8-byte header, takes the first int as the item count, then reads count times
		 * record size bytes into a new array.
		 */
		public void RecallAbsRefList(TFile sourceFile,boolean isOldVersion,@ValueTypeParameter VarParameter<Boolean> hasError){
			int[] myLongPair;
			VarParameter positionlessreadParam;
			positionlessreadParam=new VarParameter(hasError.Value);
			myLongPair=sourceFile.PosReadFileArrayOfLongInt((int)-1, 2, true, positionlessreadParam);
			hasError.Value=(Boolean)positionlessreadParam.Value;
			fNumItems=(int)myLongPair[0];

			if((!(hasError.Value))){
				int iSize = __Global.sizeOfRefListInfo();
				// Rejects a negative count, or one whose byte size would overflow int, e.g. any
				// count above 536870911 with 4-byte records. The list then reads as empty with
				// hasError set.
				if(fNumItems < 0 || (iSize > 0 && fNumItems > Integer.MAX_VALUE / iSize)){
					fNumItems=0;
					hasError.Value=true;
					return;
				}
				int nBytes=fNumItems * iSize;
				// A new array replaces the existing one, built with the record size from
				// sizeOfRefListInfo.
				fRefList=new TRefListInfoArray(iSize);
				TByteBuffer aByteBuff=new TByteBuffer();
				aByteBuff.ITByteBuffer(nBytes);
				positionlessreadParam=new VarParameter(hasError.Value);
				sourceFile.PosReadBytes(aByteBuff, (int)-1, (int)nBytes, true, positionlessreadParam);
				hasError.Value=(Boolean)positionlessreadParam.Value;
			    aByteBuff.GetIntArray(0, 1, (int)(nBytes/2), zalviVan.__Global.DoEndianSwap(sourceFile), fRefList); 
				aByteBuff.Free();
			}
			
			return;
		}
		
		@Override
		public TObject.MetaClass GetMetaClass(){
			return MetaClass.Instance;
		}
		
	
	}
;;
