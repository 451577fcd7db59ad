/*
 * Reads the section layout of a help-style display list file after the base TDisplayList header.
 * It records counts and file positions for optional justify/tab data, steps, styles, hyperlink
 * pointers and records, pictures, thumbnails and external hyperlinks. The constructor walks these
 * sections strictly in file order, so the flags passed in must match what the file holds. Later
 * lookups reuse the stored positions: each lookup reads a 4-byte offset table, where two
 * neighbouring entries give a start and a size and the last entry is measured against a stored
 * total. Failures travel through a shared hasError flag that each call copies in and back out.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;

import zenroVio.AcArrayList;

import zalviVan.TFile;

import torteRix.TAccordPic;

import p100Text.TTabTableArray;

import evvoVio.TProtoVersion;

import p205Version.TDisplayList;

/**
 * Display list that also knows where hyperlinks, pictures, thumbnails and external hyperlinks sit
 * in the file; it keeps positions only and reads records on demand.
 */
public class THelpsDisplayList extends TDisplayList{

	//Public Instance methods
	public THelpsDisplayList() {   //needed to satisfy TObject
		// Zeroed counts make every later picture or thumbnail lookup behave as if the file had
		// none of them.
		fFromVersion=null;
		
		fHyperPtrsFPos=0;
		fNHyper=0;
		fHyperFPos=0;
		
		fNumPictures=0;
		fPictPtrsFPos=0;
		fTotalPictsSize=0;
		fPictFPos=0;
		
		fThumbPtrsFPos=0;
		fTotalThumbSize=0;
		fThumbFPos=0;
		
		fNumExternalHyper=0;
		fExternalHyperFPos=0;
	}


	public THelpsDisplayList(TFile aFile, TProtoVersion fromVersion, boolean useJustify, boolean hasPictures, boolean hasThumbNails, boolean hasExternalHyper, @ValueTypeParameter VarParameter<Boolean> hasError){
		// The base constructor always gets the fixed flags true,false,true,false, whatever flags
		// this constructor received.
		super(aFile,fromVersion,true,false,true,false,hasError);
		fFromVersion=fromVersion;
		fNumTabs=0;
		fTheTabs=null;
		int nJustify=0,justifyFPos=0;
		if (useJustify){
			VarParameter<Integer> rJFPDNJRecs=new VarParameter<Integer>(nJustify), rJFPDNJPtrs=new VarParameter<Integer>(justifyFPos);
			short ptrSize=2;  //the justify count is a short, not a longint
			VarParameter<Boolean> eNJ = new VarParameter<Boolean>(hasError.Value);
			// DoTFileLoadAdvance hands back a record count and a file position through its
			// VarParameters; here they are the justify count and where the justify pointers start.
			zalviVan.__Global.DoTFileLoadAdvance(aFile,ptrSize,rJFPDNJRecs,rJFPDNJPtrs,eNJ);
			nJustify=rJFPDNJRecs.Value;justifyFPos=rJFPDNJPtrs.Value;
			hasError.Value=eNJ.Value;
			fJustifyPtrsFPos=justifyFPos; //set up the justifyPointers spot
			
			//Now number of tabs and tabs if present
			int numJustify=0;
			VarParameter<Boolean> eNJ2 = new VarParameter<Boolean>(hasError.Value);
			// The tab count is a longint read straight after the justify section.
			numJustify=zalviVan.__Global.ReadLongInt(aFile,eNJ2);
			hasError.Value=eNJ2.Value;
			fNumTabs=numJustify;
			fTheTabs=new TTabTableArray(numJustify); 
			// With zero tabs the array stays empty and no tab bytes are read.
			if (numJustify>0){
				// The version flag picks which on-disk tab format to parse; both forms honour the
				// file's endian-swap setting.
				if (fromVersion.fHasLargeTabTable){ //has large tab table
					super.fTheTabs.FillArrayFromFile(aFile,numJustify,zalviVan.__Global.DoEndianSwap(aFile));	
				}else{
					super.fTheTabs.FillArrayFromRev0File(aFile, numJustify,zalviVan.__Global.DoEndianSwap(aFile));
				}
			}
		}
		
		//Now whatsteps, and any others that follow with a long pointer with the number of records
		int nSteps,stepFPos;
		VarParameter<Integer> rSFPDNJRecs=new VarParameter<Integer>(nJustify), rSFPDNJPtrs=new VarParameter<Integer>(justifyFPos);
		short ptrSize=4;  //whatsteps is a longint
		nSteps=0;stepFPos=0;
		VarParameter<Boolean> eNW = new VarParameter<Boolean>(hasError.Value);
		zalviVan.__Global.DoTFileLoadAdvance(aFile,ptrSize,rSFPDNJRecs,rSFPDNJPtrs,eNW);
		nSteps=rSFPDNJRecs.Value;stepFPos=rSFPDNJPtrs.Value;
		hasError.Value=eNW.Value;
		//and the styles
		short recSize=12; //style recs are 12 bytes wide
		fStylePtrsFPos=stepFPos;  //style pointers start where the steps left off
		VarParameter<Integer> rRF = new VarParameter<Integer>(nSteps),rRP=new VarParameter<Integer>(stepFPos);
		VarParameter<Boolean> eRF = new VarParameter<Boolean>(hasError.Value);
		// Read with 12-byte records, giving fNStyles and the position where the style records
		// begin.
		zalviVan.__Global.DoTFileLoadAdvance(aFile,recSize,rRF,rRP,eRF);
		nSteps=rRF.Value;stepFPos = rRP.Value;hasError.Value=eRF.Value;
		fNStyles=nSteps;
		fStyleFPos=stepFPos;
		//Now the hypers - must read the pointers
		rRF.Value = nSteps;rRP.Value = stepFPos;eRF = new VarParameter<Boolean>(hasError.Value);
		// The hyperlink pointer table has 4-byte entries; only its position is kept, since the
		// count is replaced by the next call.
		zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)4, rRF, rRP,eRF);
		nSteps=rRF.Value;stepFPos = rRP.Value;hasError.Value=eRF.Value;
		fHyperPtrsFPos=stepFPos;
		HyperInfoRec myHyper=null;
		// The record size comes from GetRecordSize, called with a null HyperInfoRec.
		recSize=(short)__Global.GetRecordSize(myHyper);
		rRF.Value = nSteps;rRP.Value = stepFPos;eRF = new VarParameter<Boolean>(hasError.Value);
		zalviVan.__Global.DoTFileLoadAdvance(aFile, recSize, rRF,rRP,eRF);
		nSteps=rRF.Value;stepFPos=rRP.Value;hasError.Value=eRF.Value;
		fNHyper=nSteps;fHyperFPos=stepFPos;
		
		// A picture section is a 4-byte offset table followed by raw data read with a size of 1,
		// so its count is the total byte size.
		if (hasPictures){
			//what about pictures
			rRF.Value = nSteps;rRP.Value = stepFPos;eRF = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)4, rRF, rRP,eRF);
			nSteps=rRF.Value;stepFPos = rRP.Value;hasError.Value=eRF.Value;
			fNumPictures=nSteps;fPictPtrsFPos=stepFPos;
			rRF.Value = nSteps;rRP.Value=stepFPos;
			eRF = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.DoTFileLoadAdvance(aFile,(short)1, rRF, rRP, eRF);
			nSteps=rRF.Value;stepFPos=rRP.Value;hasError.Value=eRF.Value;
			fTotalPictsSize=nSteps;fPictFPos=stepFPos;
		}else{
			// With every field zero, getPictFilePointer returns size 0 for any positive picture
			// number.
			fNumPictures=0;fPictPtrsFPos=0;fPictFPos=0;fTotalPictsSize=0;
		}
		
		// Thumbnails keep no count of their own; lookups index them with fNumPictures.
		if (hasThumbNails){
			rRF.Value = nSteps;rRP.Value = stepFPos;eRF = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)4, rRF, rRP,eRF);
			nSteps=rRF.Value;stepFPos = rRP.Value;hasError.Value=eRF.Value;
			fThumbPtrsFPos=stepFPos;
			rRF.Value = nSteps;rRP.Value = stepFPos;eRF = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)1, rRF, rRP,eRF);
			nSteps=rRF.Value;stepFPos = rRP.Value;hasError.Value=eRF.Value;
			fTotalThumbSize=nSteps;fThumbFPos=stepFPos;
		}else{
			fThumbPtrsFPos=0; fThumbFPos=0; fTotalThumbSize=0;
		}
		if (hasExternalHyper){ //read last
			// External hyperlink records are sized as SizeOfStr(127), and this section must come
			// last.
			recSize=(short)jalreTor.__Global.SizeOfStr(127);
			//Read the number of external hypers
			rRF.Value=nSteps;rRP.Value=stepFPos;eRF = new VarParameter<Boolean>(hasError.Value);
			zalviVan.__Global.DoTFileLoadAdvance(aFile, recSize, rRF, rRP, eRF);
			nSteps=rRF.Value;stepFPos=rRP.Value;hasError.Value=eRF.Value;
			fNumExternalHyper=nSteps;
			fExternalHyperFPos=stepFPos;
		}else{
			fNumExternalHyper=0;fExternalHyperFPos=0;
		}
	}


	public void GetHyperInfo(AcArrayList<HyperInfoRec> hyperInfo, int paragraphIndex, @ValueTypeParameter VarParameter<Integer> nHyper, @ValueTypeParameter VarParameter<Boolean> hasError){
		int hyperFPos;
		//make sure the file is not in the negative seek mode
		zalviVan.__Global.SetPositionMode(fTheFile,(short)-1);
		hyperFPos=0;
		VarParameter<Integer> gHPNH = new VarParameter<Integer>(nHyper.Value),gHPHFP= new VarParameter<Integer>(hyperFPos);
		VarParameter<Boolean> gHPHE = new VarParameter<Boolean>(hasError.Value);
		// getHyperPointer turns the paragraph into a record count and a file position.
		getHyperPointer(paragraphIndex,gHPNH,gHPHFP,gHPHE);	
		nHyper.Value=gHPNH.Value;hyperFPos=gHPHFP.Value;hasError.Value=gHPHE.Value;
		// A negative count, from pointer entries that run backwards, is treated as an error.
		if (!hasError.Value) hasError.Value=(nHyper.Value<0);
		if (!hasError.Value){
			if (nHyper.Value==0){
				// With no hyperlinks the list is cleared and the file is not read further.
				hyperInfo.clear();
			}else{
				VarParameter<Boolean> gHID = new VarParameter<Boolean>(hasError.Value);
				getHyperDetails(nHyper.Value,hyperFPos,hyperInfo,gHID);
				hasError.Value=gHID.Value;
			}
		}
	}


	void getHyperPointer(int paragraphIndex, @ValueTypeParameter VarParameter<Integer> nHyper, @ValueTypeParameter VarParameter<Integer> hyperFPos, @ValueTypeParameter VarParameter<Boolean> hasError) {
		HyperInfoRec myHyper=null;
		int ptrFPos,numPairs;
		paragraphIndex+=32767-1;  //offset of the index into the pointer table
		// Each pointer entry is 4 bytes, so entry k lies at fHyperPtrsFPos+k*4.
		ptrFPos=fHyperPtrsFPos+paragraphIndex*4;
		
		// The entry at or past fNVerses has no neighbour after it, so its count runs to the end:
		// with fNHyper 40 and a start of 37, three records are returned, starting at record 37.
		if (paragraphIndex>=fNVerses){  //get the whole amount
			int startHyperNum=0;
			VarParameter<Boolean> eG = new VarParameter<Boolean>(hasError.Value);
			startHyperNum=fTheFile.PosReadFileLongInt(ptrFPos,true,eG);
			hasError.Value=eG.Value;
			if (!hasError.Value){
				nHyper.Value=fNHyper-startHyperNum;
				hyperFPos.Value=fHyperFPos+startHyperNum*__Global.GetRecordSize(myHyper);
			}else{
				nHyper.Value=0;
				hyperFPos.Value=0;
			}
		}else{
			numPairs=2;
			int[] hyperPointers;
			VarParameter<Boolean> eG = new VarParameter<Boolean>(hasError.Value);
			// Two neighbouring entries bound this paragraph's records: entries 5 and 8 give 3
			// records starting at fHyperFPos+5*record size.
			hyperPointers=fTheFile.PosReadFileArrayOfLongInt(ptrFPos,numPairs,true,eG);
			hasError.Value=eG.Value;
			nHyper.Value=hyperPointers[1]-hyperPointers[0];
			hyperFPos.Value=fHyperFPos+hyperPointers[0]*__Global.GetRecordSize(myHyper);
		}
	}
	
	void getHyperDetails(int nHyper, int hyperFPos, AcArrayList<HyperInfoRec> hyperInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
		HyperInfoRec myHyper=null;
		ByteBuffer myBBG=null;
		int iSize,nBytes;
		
		iSize=__Global.GetRecordSize(myHyper);
		// The list is cleared first, so a caller sees an empty list after any early return.
		hyperInfo.clear();
		// Rejects negative counts, counts above fNHyper, and byte totals that would overflow an
		// int.
		if (nHyper<0||nHyper>fNHyper||(long)nHyper*iSize>Integer.MAX_VALUE){
			hasError.Value=true;
			return;
		}
		nBytes=nHyper*iSize;
		if (!hasError.Value) myBBG=ByteBuffer.allocate(nBytes);
		zalviVan.__Global.CheckSetEndianness(fTheFile,myBBG);
		VarParameter<Boolean> eG = new VarParameter<Boolean>(hasError.Value);
		fTheFile.PosReadFile(myBBG,hyperFPos,nBytes,true,eG);
		hasError.Value=eG.Value;
		// Rewound to 0 after the read; records are decoded at absolute offsets 0, iSize, 2*iSize
		// and so on.
		myBBG.position(0);
		int iCntr;
		for (iCntr=0;iCntr<=nHyper-1;iCntr++){
			myHyper=__Global.GetFromByteBufferHyperInfoRec(myBBG,iCntr*iSize);
			hyperInfo.add(myHyper);
		}
	}
	
	//Use this direct form if you need to read pict id by pointer and size, not index
	public void GetPictureContents(int pictSize, int pictFPos, VarParameter<TAccordPic> thePicture, boolean showErrorMessage, boolean isThumbnail, @ValueTypeParameter VarParameter<Boolean> hasError){
		// The output starts as null, so every failure path hands back null.
		thePicture.Value=null;
		// The alert only fires for an error already set on entry; in that case no picture is
		// built.
		if (showErrorMessage&&hasError.Value) sybeVik.__Global.ShowStopAlert((short)7008,(short)15,"");
		if (!hasError.Value){
			if(isThumbnail){
				thePicture.Value=new TAccordPic(fTheFile, pictSize, pictFPos, true);
			}else{
				thePicture.Value=new TAccordPic(fTheFile, pictSize, pictFPos);
			}
			// A picture that fails IsValid turns into an error.
			hasError.Value=!thePicture.Value.IsValid();
		}
		if (hasError.Value&&thePicture.Value!=null){
			// An invalid picture is freed here so the caller never receives it.
			thePicture.Value.Free();
			thePicture.Value=null;
		}
	}
	

	public void FillPicture(VarParameter<TAccordPic> thePicture, int pictureNumber, boolean showErrorMessage, @ValueTypeParameter VarParameter<Boolean> hasError) {	
		int pictSize=0,pictFPos=0;
		
		//make sure the file is not in the negative seek mode
		zalviVan.__Global.SetPositionMode(fTheFile,(short)-1);	
		
		VarParameter<Integer> gPFP1 = new VarParameter<Integer>(pictSize),gPFP2 = new VarParameter<Integer>(pictFPos);
		VarParameter<Boolean> eG = new VarParameter<Boolean>(hasError.Value);
		// Looks up the picture's byte size and start position from the offset table.
		getPictFilePointer(pictureNumber,gPFP1,gPFP2,eG);
		pictSize=gPFP1.Value;pictFPos=gPFP2.Value;hasError.Value=eG.Value;
		if (!hasError.Value){
			VarParameter<TAccordPic> rPCp=new VarParameter<TAccordPic>(thePicture.Value);
			VarParameter<Boolean> eG2 = new VarParameter<Boolean>(hasError.Value);
			// Passes false for isThumbnail, so the full-size picture constructor is used.
			GetPictureContents(pictSize,pictFPos,rPCp,showErrorMessage,false,eG2);
			thePicture.Value = rPCp.Value;hasError.Value = eG2.Value;
		}
	}

	void getPictFilePointer(int pictureNumber, @ValueTypeParameter VarParameter<Integer> pictSize, @ValueTypeParameter VarParameter<Integer> pictFPos, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int ptrFPos,numPairs;

		// Pictures are numbered from 1, so picture 1 uses the entry at fPictPtrsFPos itself.
		ptrFPos=fPictPtrsFPos+(pictureNumber-1)*4;  //start from 1, not 0
		// No file read here; pictFPos keeps whatever the caller passed, which is 0 from
		// FillPicture.
		if (pictureNumber>fNumPictures){  //then those are all the 0 pictures requested, so return a 0 size
			pictSize.Value=0;
		}else{
			// The last picture has no next offset, so its size runs to fTotalPictsSize: a total of
			// 1000 and a start of 900 give 100 bytes.
			if (pictureNumber==fNumPictures){  //special case here
				int startPictOffset=0;
				VarParameter<Boolean> eG=new VarParameter<Boolean>(hasError.Value);
				startPictOffset=fTheFile.PosReadFileLongInt(ptrFPos,true,eG);
				hasError.Value=eG.Value;
				pictSize.Value=fTotalPictsSize-startPictOffset;
				pictFPos.Value=fPictFPos+startPictOffset;
			}else{
				numPairs=2;
				int[] pictOffsets;
				VarParameter<Boolean> eG=new VarParameter<Boolean>(hasError.Value);
				// Offsets 100 and 250 give a 150-byte picture at fPictFPos+100.
				pictOffsets=fTheFile.PosReadFileArrayOfLongInt(ptrFPos,numPairs,true,eG);
				hasError.Value=eG.Value;			
				pictSize.Value=pictOffsets[1]-pictOffsets[0];
				pictFPos.Value=fPictFPos+pictOffsets[0];
			}
		}
	}
	
	public void FillThumbnail(VarParameter<TAccordPic> thePicture, int pictureNumber, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int pictSize=0, pictFPos=0;

		//make sure the file is not in the negative seek mode
		zalviVan.__Global.SetPositionMode(fTheFile,(short)-1);

		
		VarParameter<Integer> gPFP=new VarParameter<Integer>(pictSize),gPFP2=new VarParameter<Integer>(pictFPos);
		VarParameter<Boolean> eG=new VarParameter<Boolean>(hasError.Value);
		getThumbnailFilePointer(pictureNumber,gPFP,gPFP2,eG);
		pictSize=gPFP.Value;pictFPos=gPFP2.Value;hasError.Value=eG.Value;
		if (!hasError.Value){
			VarParameter<TAccordPic> rPCp=new VarParameter<TAccordPic>(thePicture.Value);
			VarParameter<Boolean> eG2 = new VarParameter<Boolean>(hasError.Value);
			// Thumbnails always pass false for showErrorMessage, so they never raise the alert.
			GetPictureContents(pictSize,pictFPos,rPCp,false,true,eG2);
			thePicture.Value = rPCp.Value;hasError.Value = eG2.Value;
		}
	}
	
	void getThumbnailFilePointer(int pictureNumber, @ValueTypeParameter VarParameter<Integer> pictSize, @ValueTypeParameter VarParameter<Integer> pictFPos, @ValueTypeParameter VarParameter<Boolean> hasError) {
		int ptrFPos;

		// Numbers past the end are clamped, so they return the last thumbnail.
		if (pictureNumber>fNumPictures) pictureNumber=fNumPictures; //must always have at least the first picture
		ptrFPos=fThumbPtrsFPos+(pictureNumber-1)*4;  //start from 1, not 0
		// After clamping, only the last thumbnail reaches this branch; it is measured against
		// fTotalThumbSize.
		if (pictureNumber>=fNumPictures){  
			int startPictOffset=0;
			VarParameter<Boolean> eG=new VarParameter<Boolean>(hasError.Value);
			startPictOffset=fTheFile.PosReadFileLongInt(ptrFPos,true,eG);
			hasError.Value=eG.Value;
			pictSize.Value=fTotalThumbSize-startPictOffset;
			pictFPos.Value=fThumbFPos+startPictOffset;
		}else{
			int numPairs=2;
			int[] pictOffsets;
			VarParameter<Boolean> eG=new VarParameter<Boolean>(hasError.Value);
			pictOffsets=fTheFile.PosReadFileArrayOfLongInt(ptrFPos,numPairs,true,eG);
			hasError.Value=eG.Value;
			pictSize.Value=pictOffsets[1]-pictOffsets[0];
			pictFPos.Value=fThumbFPos+pictOffsets[0];
		}
	}
	
//Start Boilerplate MetaClass Code

	@Override
	public TObject.MetaClass GetMetaClass() {
		return MetaClass.Instance;
	}

	/**
	 * Class-level factory whose shared Instance builds THelpsDisplayList objects in place of the
	 * base type.
	 */
	public static class MetaClass extends TDisplayList.MetaClass {

		@Override
		public Class ActualType() {
			return THelpsDisplayList.class;
		}

		public static final THelpsDisplayList.MetaClass Instance = new THelpsDisplayList.MetaClass();

		protected MetaClass() {
			super();
		}

		@Override
		public Object new__2() {
			// Builds the file-less default object with every count zeroed.
			return new THelpsDisplayList();
		}

		@Override
		public Object new_(TFile aFile, TProtoVersion fromVersion, boolean useJustify, boolean hasPictures, boolean hasThumbNails, boolean hasExternalHyper, @ValueTypeParameter VarParameter<Boolean> hasError) {
			// The error flag goes through a copy and is written back after construction.
			VarParameter<Boolean> hE = new VarParameter<Boolean>(hasError.Value);
			THelpsDisplayList result = new THelpsDisplayList(aFile, fromVersion, useJustify, hasPictures, hasThumbNails, hasExternalHyper, hE);
			hasError.Value = hE.Value;
			return result;
		}

	}
	//End Boilerplate Generated MetaClass Code
	
	
	
	
	
	
	public TProtoVersion fFromVersion;
	
	/**
	 * Hyperlink pointer table position, hyperlink record count and position of the first hyperlink
	 * record.
	 */
	public int fHyperPtrsFPos,fNHyper,fHyperFPos;
	/**
	 * Picture count, offset table position, total picture bytes and position of the picture data.
	 */
	public int fNumPictures, fPictPtrsFPos,fTotalPictsSize,fPictFPos;
	/**
	 * Thumbnail offset table position, total thumbnail bytes and thumbnail data position; the
	 * count is shared with pictures.
	 */
	public int fThumbPtrsFPos,fTotalThumbSize,fThumbFPos;
	/**
	 * External hyperlink record count and the position of the first record.
	 */
	public int fNumExternalHyper,fExternalHyperFPos;

	
}
