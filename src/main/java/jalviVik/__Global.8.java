package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import zalviVan.TFile;
import p205Version.TAbsRefList;
import p205Version.TRefListInfoArray;
import p205Version.TRefListInfoRec;

/**
 * Merges user notes from two note sets into one new file, corpus by corpus. Every step runs only
 * while hasError is false, so a failure skips all later steps. Indexes into ref lists, verses and
 * corpora are 1-based.
 */
public class __Global
{
	/**
	 * Builds the union of the two reference lists, starting from a copy of notes1's list and
	 * headers, and adds each notes2 reference not already present. A reference found in both keeps
	 * notes1's header and timestamp.
	 */
	static void GetNewMergedHeaders(TNewUserNoteInfo notes1, TNewUserNoteInfo notes2, VarParameter<TAbsRefList> newRefList, VarParameter<AcArrayList<NewNoteHeaderRec>> newNoteHeaders,
			@ValueTypeParameter VarParameter<Boolean> hasError) {
		int insertPos=0;
		TAbsRefList list1=notes1.fNotesRefList;
		TAbsRefList list2=notes2.fNotesRefList;
		NewNoteHeaderRec headerRec=new NewNoteHeaderRec();
		newNoteHeaders.Value=new AcArrayList<NewNoteHeaderRec>();
		newNoteHeaders.Value.addAll(notes1.fTheNotes);
		newRefList.Value=new TAbsRefList();
		newRefList.Value.ITAbsRefList();
		newRefList.Value.CopyAbsRefList(list1);
		TRefListInfoRec theRef=null;
		{
			for (int iVerse=1; iVerse<=notes2.getfNumNotes(); iVerse++){
				if (!hasError.Value){
					TRefListInfoArray refArray=list2.fRefList;
					VarParameter<TRefListInfoRec> CSRTempRef0=new VarParameter<TRefListInfoRec>(theRef);
					refArray.FillRefListInfoAtIndex(CSRTempRef0,iVerse);
					theRef=CSRTempRef0.Value;
					VarParameter<Integer> CSRTempRef1=new VarParameter<Integer>(insertPos);
					VarParameter<TRefListInfoRec> CSRTempRef2=new VarParameter<TRefListInfoRec>(theRef);
					// On a miss, RefListFound reports the 1-based position where the reference
					// belongs, so the list stays in order.
					boolean found=newRefList.Value.RefListFound(CSRTempRef2,CSRTempRef1);
					theRef=CSRTempRef2.Value;
					insertPos=CSRTempRef1.Value;
					if (!found){
						newRefList.Value.InsertReference(insertPos, theRef);
						// shift the headers from insertPos on up by one to make room for the new one
						{
							// fNumItems already counts the inserted reference, so the headers
							// shift up from the end down to insertPos. For example, with 3 items
							// and an insert at 2, indexes 3←2 and 2←1 are moved, then index 1
							// receives the new header. An insert at the end moves nothing.
							int _step=-1;
							int _limit1=insertPos+1;
							int _cntr=newRefList.Value.fNumItems;
							if (_cntr>=_limit1){
								_limit1--;
								do {
									newNoteHeaders.Value.set(_cntr-1,newNoteHeaders.Value.get((_cntr-1)-1));
									_cntr+=_step;
								}
								while (_cntr!=_limit1);
							}
						}
						headerRec.bkNum=theRef.fBkNum;
						headerRec.vsNum=theRef.fBkVerse;
						// The timestamp is taken from notes2's own header for this note, not from
						// the merged list.
						headerRec.timeStamp=notes2.fTheNotes.get(iVerse-1).timeStamp;
						newNoteHeaders.Value.set(insertPos-1,headerRec);
					}
				}
			}
		}
	}
	/**
	 * Writes, in order, the corpus number, the merged ref list, an info record holding only the
	 * note count, and the note headers. The order defines the file layout.
	 */
	static void WriteHeadersForNotesMerge(TFile newFile, int theCorpus, TAbsRefList newRefList, AcArrayList<NewNoteHeaderRec> newNoteHeaders,
		@ValueTypeParameter VarParameter<Integer> saveFilePos, @ValueTypeParameter VarParameter<Boolean> hasError) {
		NewNotesInfoRec notesInfoRec;
		ByteBuffer buffer;
		int i;
		VarParameter<Boolean> CSRTempRef1=new VarParameter<Boolean>(hasError.Value);
		zalviVan.__Global.WriteLongInt(newFile,theCorpus,CSRTempRef1);
		hasError.Value=CSRTempRef1.Value;
		if (!hasError.Value){
			VarParameter<Boolean> CSRTempRef3=new VarParameter<Boolean>(hasError.Value);
			newRefList.SaveAbsRefList(newFile,CSRTempRef3);
			hasError.Value=CSRTempRef3.Value;
		}
		if (!hasError.Value){
			notesInfoRec=new NewNotesInfoRec();
			notesInfoRec.numNotes=newRefList.fNumItems;
			buffer=GetByteBufferFromNewNotesInfoRec(notesInfoRec);
			i=GetRecordSize(notesInfoRec);
			VarParameter<Boolean> CSRTempRef7=new VarParameter<Boolean>(hasError.Value);
			newFile.PosWriteFile(buffer,-1,i,true,CSRTempRef7);
			hasError.Value=CSRTempRef7.Value;
		}
		if (!hasError.Value){
			VarParameter<Boolean> CSRTempRef9=new VarParameter<Boolean>(hasError.Value);
			// This position is taken just before the headers are written. MergeNotesTogether
			// passes it on to FinishNewFile.
			saveFilePos.Value=zalviVan.__Global.GetFilePosition(newFile,CSRTempRef9);
			hasError.Value=CSRTempRef9.Value;
		}
		if (!hasError.Value){
			i=newRefList.fNumItems;
			VarParameter<Boolean> CSRTempRef11=new VarParameter<Boolean>(hasError.Value);
			WriteNoteHeaders(newFile,i,newNoteHeaders,CSRTempRef11);
			hasError.Value=CSRTempRef11.Value;
		}
	}
	/**
	 * Appends the second note's text, styles, hyperlinks, formats, URLs and pictures to the first
	 * note, then writes the combined note for iVerse.
	 */
	static void MergeSameVerse(TFile newFile, VarParameter<NewFileDataRec> newFileData1, VarParameter<NewFileDataRec> newFileData2, AcArrayList<NewNoteHeaderRec> newNoteHeaders,
			TNewUserNoteInfo notes1, TNewUserNoteInfo notes2, int iVerse, int insertPos1, int insertPos2, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int iIndex;
		VarParameter<NewFileDataRec> CSRTempRef1=new VarParameter<NewFileDataRec>(newFileData1.Value);
		VarParameter<Boolean> CSRTempRef2=new VarParameter<Boolean>(hasError.Value);
		GetCompleteVerseInfo(insertPos1,notes1,CSRTempRef1,CSRTempRef2);
		newFileData1.Value=CSRTempRef1.Value;
		hasError.Value=CSRTempRef2.Value;
		if (!hasError.Value){
			VarParameter<NewFileDataRec> CSRTempRef3=new VarParameter<NewFileDataRec>(newFileData2.Value);
			VarParameter<Boolean> CSRTempRef4=new VarParameter<Boolean>(hasError.Value);
			GetCompleteVerseInfo(insertPos2,notes2,CSRTempRef3,CSRTempRef4);
			newFileData2.Value=CSRTempRef3.Value;
			hasError.Value=CSRTempRef4.Value;
		}
		if (!hasError.Value){
			// data2's characters are placed right after data1's, so every character offset copied
			// from data2 must be raised by data1's old nDataChars. For example, with 120 chars in
			// data1, a data2 style starting at 5 becomes 125.
			sybeVik.__Global.MoveCharArray(newFileData2.Value.theChars,0,newFileData1.Value.nDataChars,newFileData2.Value.nDataChars,newFileData1.Value.theChars);
			{
				int _step=1;
				int _limit=newFileData2.Value.nDataStyles;
				iIndex=1;
				if (iIndex<=_limit){
					_limit++;
					do {
						// This changes data2's style record in place before it is added to data1's
						// list.
						newFileData2.Value.newStyles.get(iIndex-1).startChar=newFileData2.Value.newStyles.get(iIndex-1).startChar+newFileData1.Value.nDataChars;
						newFileData1.Value.newStyles.add(newFileData2.Value.newStyles.get(iIndex-1));
						iIndex+=_step;
					}
					while (iIndex!=_limit);
				}
			}
			{
				int _step=1;
				int _limit=newFileData2.Value.nDataHyper;
				iIndex=1;
				if (iIndex<=_limit){
					_limit++;
					do {
						newFileData2.Value.newHyper.get(iIndex-1).startChar=newFileData2.Value.newHyper.get(iIndex-1).startChar+newFileData1.Value.nDataChars;
						newFileData2.Value.newHyper.get(iIndex-1).stopChar=newFileData2.Value.newHyper.get(iIndex-1).stopChar+newFileData1.Value.nDataChars;
						newFileData1.Value.newHyper.add(newFileData2.Value.newHyper.get(iIndex-1));
						iIndex+=_step;
					}
					while (iIndex!=_limit);
				}
			}
			// The counts are summed only after all copies, because the loops above use data1's old
			// counts as offsets and destinations.
			newFileData1.Value.nDataChars=newFileData1.Value.nDataChars+newFileData2.Value.nDataChars;
			newFileData1.Value.nDataStyles=newFileData1.Value.nDataStyles+newFileData2.Value.nDataStyles;
			newFileData1.Value.nDataHyper=newFileData1.Value.nDataHyper+newFileData2.Value.nDataHyper;
			// Format entries carry no character offset, so they are appended unchanged.
			if (newFileData1.Value.newFormat!=null){
				{
					int _step=1;
					int _limit=newFileData2.Value.nDataFormat;
					iIndex=1;
					if (iIndex<=_limit){
						_limit++;
						do {
							newFileData1.Value.newFormat.add(newFileData2.Value.newFormat.get(iIndex-1));
							iIndex+=_step;
						}
						while (iIndex!=_limit);
					}
				}
			}
			if (newFileData1.Value.newURL!=null){
				{
					int _step=1;
					int _limit=newFileData2.Value.nDataURL;
					iIndex=1;
					if (iIndex<=_limit){
						_limit++;
						do {
							// URL offsets point into the URL character pool, so they shift by
							// data1's nURLChars. They are stored after data1's existing entries.
							newFileData1.Value.newURL.SetLongIntAtIndex(newFileData2.Value.newURL.LongIntAtIndex(iIndex)+newFileData1.Value.nURLChars,newFileData1.Value.nDataURL+iIndex);
							iIndex+=_step;
						}
						while (iIndex!=_limit);
					}
				}
			}
			if (newFileData1.Value.newURLChars!=null){
				sybeVik.__Global.MoveCharArray(newFileData2.Value.newURLChars,0,newFileData1.Value.nURLChars,newFileData2.Value.nURLChars,newFileData1.Value.newURLChars);
			}
			if (newFileData1.Value.newPict!=null){
				{
					int _step=1;
					int _limit=newFileData2.Value.nDataPict;
					iIndex=1;
					if (iIndex<=_limit){
						_limit++;
						do {
							// Picture offsets shift by data1's nPictBytes, just as URL offsets do.
							newFileData1.Value.newPict.SetLongIntAtIndex(newFileData2.Value.newPict.LongIntAtIndex(iIndex)+newFileData1.Value.nPictBytes,newFileData1.Value.nDataPict+iIndex);
							iIndex+=_step;
						}
						while (iIndex!=_limit);
					}
				}
			}
			if (newFileData1.Value.newPictBytes!=null){
				newFileData1.Value.newPictBytes.PutByteBuffer(newFileData1.Value.nPictBytes,0,newFileData2.Value.nPictBytes,newFileData2.Value.newPictBytes);
			}
			newFileData1.Value.nDataFormat=newFileData1.Value.nDataFormat+newFileData2.Value.nDataFormat;
			newFileData1.Value.nDataURL=newFileData1.Value.nDataURL+newFileData2.Value.nDataURL;
			newFileData1.Value.nDataPict=newFileData1.Value.nDataPict+newFileData2.Value.nDataPict;
			newFileData1.Value.nURLChars=newFileData1.Value.nURLChars+newFileData2.Value.nURLChars;
			newFileData1.Value.nPictBytes=newFileData1.Value.nPictBytes+newFileData2.Value.nPictBytes;
		}
		if (!hasError.Value){
			VarParameter<NewFileDataRec> CSRTempRef17=new VarParameter<NewFileDataRec>(newFileData1.Value);
			VarParameter<Boolean> CSRTempRef18=new VarParameter<Boolean>(hasError.Value);
			UpdateNewNotesFromData(iVerse,newNoteHeaders,newFile,CSRTempRef17,CSRTempRef18);
			newFileData1.Value=CSRTempRef17.Value;
			hasError.Value=CSRTempRef18.Value;
		}
	}
	/**
	 * Loads a verse present in only one source and writes it to the new file as is.
	 */
	static void CopyFromNotes(TFile newFile, VarParameter<NewFileDataRec> newFileData, AcArrayList<NewNoteHeaderRec> newNoteHeaders, TNewUserNoteInfo theNotes,
		int iVerse, int insertPos, @ValueTypeParameter VarParameter<Boolean> hasError) {
		VarParameter<NewFileDataRec> CSRTempRef1=new VarParameter<NewFileDataRec>(newFileData.Value);
		VarParameter<Boolean> CSRTempRef2=new VarParameter<Boolean>(hasError.Value);
		GetCompleteVerseInfo(insertPos,theNotes,CSRTempRef1,CSRTempRef2);
		newFileData.Value=CSRTempRef1.Value;
		hasError.Value=CSRTempRef2.Value;
		VarParameter<NewFileDataRec> CSRTempRef3=new VarParameter<NewFileDataRec>(newFileData.Value);
		VarParameter<Boolean> CSRTempRef4=new VarParameter<Boolean>(hasError.Value);
		UpdateNewNotesFromData(iVerse,newNoteHeaders,newFile,CSRTempRef3,CSRTempRef4);
		newFileData.Value=CSRTempRef3.Value;
		hasError.Value=CSRTempRef4.Value;
	}
	/**
	 * Walks the merged list and writes each verse's data, merging when both sources have it. An
	 * entry found in neither source list writes nothing.
	 */
	static void MergeNotesTogether(TFile newFile, TNewUserNoteInfo notes1, TNewUserNoteInfo notes2, TAbsRefList newRefList, AcArrayList<NewNoteHeaderRec> newNoteHeaders,
			int saveFilePos, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int insertPos1=0;
		int insertPos2=0;
		NewFileDataRec newFileData1=new NewFileDataRec();
		NewFileDataRec newFileData2=new NewFileDataRec();
		// newFileData1 carries every written verse, merged or copied, so the totals below come
		// from it. newFileData2 only holds the second side of a merge.
		VarParameter<NewFileDataRec> CSRTempRef1=new VarParameter<NewFileDataRec>(newFileData1);
		VarParameter<Boolean> CSRTempRef2=new VarParameter<Boolean>(hasError.Value);
		InitNewFileData(CSRTempRef1,true,CSRTempRef2);
		newFileData1=CSRTempRef1.Value;
		hasError.Value=CSRTempRef2.Value;
		VarParameter<NewFileDataRec> CSRTempRef3=new VarParameter<NewFileDataRec>(newFileData2);
		VarParameter<Boolean> CSRTempRef4=new VarParameter<Boolean>(hasError.Value);
		InitNewFileData(CSRTempRef3,true,CSRTempRef4);
		newFileData2=CSRTempRef3.Value;
		hasError.Value=CSRTempRef4.Value;
		TAbsRefList list1=notes1.fNotesRefList;
		TAbsRefList list2=notes2.fNotesRefList;
		TRefListInfoRec theRef=null;
		{
			for (int iVerse=1; iVerse<=newRefList.fNumItems; iVerse++){
				if (!hasError.Value){
					TRefListInfoArray refArray=newRefList.fRefList;
					VarParameter<TRefListInfoRec> CSRTempRef16=new VarParameter<TRefListInfoRec>(theRef);
					refArray.FillRefListInfoAtIndex(CSRTempRef16,iVerse);
					theRef=CSRTempRef16.Value;
					VarParameter<Integer> CSRTempRef5=new VarParameter<Integer>(insertPos1);
					VarParameter<TRefListInfoRec> CSRTempRef6=new VarParameter<TRefListInfoRec>(theRef);
					boolean hasRef1=list1.RefListFound(CSRTempRef6,CSRTempRef5);
					theRef=CSRTempRef6.Value;
					insertPos1=CSRTempRef5.Value;
					VarParameter<Integer> CSRTempRef7=new VarParameter<Integer>(insertPos2);
					VarParameter<TRefListInfoRec> CSRTempRef8=new VarParameter<TRefListInfoRec>(theRef);
					boolean hasRef2=list2.RefListFound(CSRTempRef8,CSRTempRef7);
					theRef=CSRTempRef8.Value;
					insertPos2=CSRTempRef7.Value;
					if (hasRef1&&hasRef2){
						VarParameter<NewFileDataRec> CSRTempRef9=new VarParameter<NewFileDataRec>(newFileData1);
						VarParameter<NewFileDataRec> CSRTempRef10=new VarParameter<NewFileDataRec>(newFileData2);
						VarParameter<Boolean> CSRTempRef11=new VarParameter<Boolean>(hasError.Value);
						MergeSameVerse(newFile,CSRTempRef9,CSRTempRef10,newNoteHeaders,notes1,notes2,iVerse,insertPos1,insertPos2,CSRTempRef11);
						newFileData1=CSRTempRef9.Value;
						newFileData2=CSRTempRef10.Value;
						hasError.Value=CSRTempRef11.Value;
					}
					else if (hasRef1) {
						VarParameter<NewFileDataRec> CSRTempRef12=new VarParameter<NewFileDataRec>(newFileData1);
						VarParameter<Boolean> CSRTempRef13=new VarParameter<Boolean>(hasError.Value);
						CopyFromNotes(newFile,CSRTempRef12,newNoteHeaders,notes1,iVerse,insertPos1,CSRTempRef13);
						newFileData1=CSRTempRef12.Value;
						hasError.Value=CSRTempRef13.Value;
					}
					else if (hasRef2) {
						// A verse found only in notes2 still goes through newFileData1 so it is
						// counted in the totals.
						VarParameter<NewFileDataRec> CSRTempRef14=new VarParameter<NewFileDataRec>(newFileData1);
						VarParameter<Boolean> CSRTempRef15=new VarParameter<Boolean>(hasError.Value);
						CopyFromNotes(newFile,CSRTempRef14,newNoteHeaders,notes2,iVerse,insertPos2,CSRTempRef15);
						newFileData1=CSRTempRef14.Value;
						hasError.Value=CSRTempRef15.Value;
					}
				}
			}
		}
		if (!hasError.Value){
			NewNotesInfoRec notesInfo=new NewNotesInfoRec();
			notesInfo.numNotes=newRefList.fNumItems;
			notesInfo.numChars=newFileData1.totalNumChars;
			notesInfo.numStyles=newFileData1.gettotalNumStyles();
			notesInfo.numHyper=newFileData1.totalNumHyper;
			VarParameter<NewFileDataRec> CSRTempRef17=new VarParameter<NewFileDataRec>(newFileData1);
			VarParameter<NewNotesInfoRec> CSRTempRef18=new VarParameter<NewNotesInfoRec>(notesInfo);
			VarParameter<Boolean> CSRTempRef19=new VarParameter<Boolean>(hasError.Value);
			FinishNewFile(newFile,CSRTempRef17,saveFilePos,newRefList.fNumItems,CSRTempRef18,newNoteHeaders,CSRTempRef19);
			newFileData1=CSRTempRef17.Value;
			notesInfo=CSRTempRef18.Value;
			hasError.Value=CSRTempRef19.Value;
		}
		// Both data records are disposed even when an error occurred.
		VarParameter<NewFileDataRec> CSRTempRef20=new VarParameter<NewFileDataRec>(newFileData1);
		DisposeNewFileData(CSRTempRef20);
		newFileData1=CSRTempRef20.Value;
		VarParameter<NewFileDataRec> CSRTempRef21=new VarParameter<NewFileDataRec>(newFileData2);
		DisposeNewFileData(CSRTempRef21);
		newFileData2=CSRTempRef21.Value;
	}
	/**
	 * Merges corpus iCorpus of allNotes1 with corpus iNotes2Corpus of allNotes2 into one section
	 * written as theCorpus. The headers are written before the note data.
	 */
	static void MergeNewNotesWithSameCorpus(TFile newFile, int iCorpus, int iNotes2Corpus, int theCorpus, TNewUserNotes allNotes1, TNewUserNotes allNotes2,
		@ValueTypeParameter VarParameter<Boolean> hasError) {
		int saveFilePos;
		TAbsRefList newRefList;
		AcArrayList<NewNoteHeaderRec> newNoteHeaders;
		saveFilePos=0;
		newRefList=null;
		newNoteHeaders=null;
		TNewUserNoteInfo notes1;
		TNewUserNoteInfo notes2;
		notes1=allNotes1.fTextNotes.get(iCorpus-1);
		notes2=allNotes2.fTextNotes.get(iNotes2Corpus-1);
		VarParameter<TAbsRefList> CSRTempRef1=new VarParameter<TAbsRefList>(newRefList);
		VarParameter<AcArrayList<NewNoteHeaderRec>> CSRTempRef2=new VarParameter<AcArrayList<NewNoteHeaderRec>>(newNoteHeaders);
		VarParameter<Boolean> CSRTempRef3=new VarParameter<Boolean>(hasError.Value);
		GetNewMergedHeaders(notes1,notes2,CSRTempRef1,CSRTempRef2,CSRTempRef3);
		newRefList=CSRTempRef1.Value;
		newNoteHeaders=CSRTempRef2.Value;
		hasError.Value=CSRTempRef3.Value;
		if (!hasError.Value){
			VarParameter<Integer> CSRTempRef4=new VarParameter<Integer>(saveFilePos);
			VarParameter<Boolean> CSRTempRef5=new VarParameter<Boolean>(hasError.Value);
			WriteHeadersForNotesMerge(newFile,theCorpus,newRefList,newNoteHeaders,CSRTempRef4,CSRTempRef5);
			saveFilePos=CSRTempRef4.Value;
			hasError.Value=CSRTempRef5.Value;
		}
		if (!hasError.Value){
			notes1=allNotes1.fTextNotes.get(iCorpus-1);
			notes2=allNotes2.fTextNotes.get(iNotes2Corpus-1);
			VarParameter<Boolean> CSRTempRef6=new VarParameter<Boolean>(hasError.Value);
			MergeNotesTogether(newFile,notes1,notes2,newRefList,newNoteHeaders,saveFilePos,CSRTempRef6);
			hasError.Value=CSRTempRef6.Value;
		}
	}
	/**
	 * Copies a corpus unchanged from the original file, starting at filePos.
	 */
	static void CopyAllNotesFromCorpus(TFile newFile, int iCorpus, @ValueTypeParameter VarParameter<Integer> filePos, TNewUserNotes allNotes,
		@ValueTypeParameter VarParameter<Boolean> hasError) {
		int totalCorpusSize;
		totalCorpusSize=GetTotalCorpusSize(iCorpus,allNotes);
		int destFilePos=filePos.Value;
		TFile origFile=allNotes.fTheFile;
		VarParameter<Boolean> CSRTempRef1=new VarParameter<Boolean>(hasError.Value);
		p030Settings.__Global.CopyFromOldFileToNewFile(destFilePos,totalCorpusSize,origFile,newFile,CSRTempRef1);
		hasError.Value=CSRTempRef1.Value;
		// filePos grows by the corpus size whatever hasError holds, so the next corpus is placed
		// right after this one.
		filePos.Value=filePos.Value+totalCorpusSize;
	}
}
