/*
 * Loads a book, chapter and verse index table from a file and converts between short absolute
 * verse numbers and book, chapter and verse references. The constructor reads the sections in a
 * fixed order: the book count, cumulative per-book chapter and verse arrays, the chapter count, a
 * cumulative per-chapter verse array, the per-chapter exception table and optional chapter
 * strings. Every later method only reads these fields. Verse totals are offset so that the first
 * verse is -32766, which is why book 1 and chapter 1 cases add 32767 instead of subtracting a
 * predecessor's total. Exception records can give a chapter its own label and shift its verse
 * numbers, and the Fix and BkChVs methods use them to translate between reference and real verse
 * numbers.
 */
package evvoVio;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import lanroRo.TByteBuffer;
import lanroRo.TIntArray;
import lanroRo.TLongIntArray;

import zalviVan.TFile;

/**
 * The arrays are read from 1, and element i holds the running total up to book or chapter i, so
 * the size of a unit is element i minus element i-1.
 */
public class TVsTable extends TObject
{

   	/**
   	 * Exception records filled by IExceptTable. Each record holds a reference verse and a diff,
   	 * and the number of records in a chapter's block is read at that chapter's pointer index.
   	 */
   	public TExceptionArray fChapX;
   	/**
   	 * One entry per absolute chapter: the index just before that chapter's first record in fChapX.
   	 * A value of 0 or less means the chapter has no exception records.
   	 */
   	public TIntArray fChapXPtrs;
   	/**
   	 * Number of exception records. It is forced to 0 when the file gives a negative count or one
   	 * whose byte size overflows an int.
   	 */
   	public int fNumX;
    /**
     * Number of books, taken from the caller or, when the caller passes 0, read from the file.
     */
    public int fNBks;
    /**
     * Running chapter total per book, with no offset. Book 1's chapter count is element 1 itself,
     * and book b owns the absolute chapters after element b-1 up to element b.
     */
    public TIntArray fBkChaps;
    /**
     * Offset like the chapter totals: book 1 has element 1 plus 32767 verses.
     */
    public TIntArray fBkVss;		//NB these are cumulative vss
    public int fNChaps;
    /**
     * Chapter c has element c minus element c-1 verses, or element 1 plus 32767 for chapter 1.
     * AbsVsToRef and RefToAbsVs both depend on this base.
     */
    public TIntArray fChapVss;	//NB absolute cumulative indexes !!!
   //Short15
    public AcArrayList<byte[]> fChapterStr;
    public boolean fNeedExactBookEntry;

    public TVsTable(
    		TFile aFile,
            int nBooks,
            boolean useVerseChapterString,
            boolean needExactBookEntry,
            @ValueTypeParameter VarParameter<Boolean> hasError)
    {
    	VarParameter nBksError, bkChapsError, bkVssError, nChapsError, chapVssError, exceptError, chapStrError;
        // Reading never stops on an error. Each step seeds its own flag from the current state and
        // copies the callee's result back, so hasError ends up holding what the last step
        // reported.
        hasError.Value = false;
        int tmpLInt;

        // A caller passing 0 books means the count is stored in the file ahead of the arrays.
        // Otherwise the file has no count and the given number is used.
        if (nBooks == 0) {
        	nBksError = new VarParameter<Boolean> (hasError.Value);
        	tmpLInt = zalviVan.__Global.ReadLongInt(aFile,nBksError);
        	hasError.Value = (boolean) nBksError.Value;
            fNBks = tmpLInt;
        }
        else {
            fNBks = nBooks;
		}

        //read book chapter indexes
        fBkChaps = new TIntArray();

        //read book verse indexes
        fBkVss = new TIntArray();

        // The order of these reads fixes the file layout: book chapter totals, book verse totals,
        // chapter count, chapter verse totals, exceptions, then strings. Reordering them would
        // misread every later value.
        bkChapsError = new VarParameter<Boolean> (hasError.Value);
        zalviVan.__Global.FillIntArrayFromFile(aFile, fBkChaps, -1, 1, fNBks, bkChapsError);
        hasError.Value = (boolean) bkChapsError.Value;

        bkVssError = new VarParameter<Boolean> (hasError.Value);
        zalviVan.__Global.FillIntArrayFromFile(aFile, fBkVss, -1, 1, fNBks, bkVssError);
        hasError.Value = (boolean) bkVssError.Value;


        //read number of chapters
        nChapsError = new VarParameter<Boolean> (hasError.Value);
        // This count sizes the chapter verse array, the exception pointers and the chapter string
        // list that follow.
        tmpLInt = zalviVan.__Global.ReadLongInt(aFile, nChapsError);
        hasError.Value = (boolean) nChapsError.Value;
        fNChaps = tmpLInt;


         //read chapter verse indexes
         fChapVss = new TIntArray();
         chapVssError = new VarParameter<Boolean> (hasError.Value);
         zalviVan.__Global.FillIntArrayFromFile(aFile, fChapVss, -1, 1, fNChaps, chapVssError);
         hasError.Value = (boolean) chapVssError.Value;


          //get the exception array
          exceptError = new VarParameter<Boolean> (hasError.Value);
          // Sets fChapXPtrs, fNumX and fChapX from the section that directly follows the chapter
          // verse totals.
          IExceptTable(aFile, fNChaps, exceptError);
          hasError.Value = (boolean) exceptError.Value;


          //read the chapter strings
          if (useVerseChapterString) {
              fChapterStr = new AcArrayList<byte[]>();
              chapStrError = new VarParameter<Boolean>(hasError.Value);
              // Reads one Str15 entry per chapter, which AbsVsToRef later turns into text.
              zalviVan.__Global.GetsStr15ArrayList0FromFile(aFile,fChapterStr, -1, fNChaps, chapStrError);

              hasError.Value = (boolean) chapStrError.Value;
          }
          else {
              fChapterStr = null;
          }


          fNeedExactBookEntry = needExactBookEntry;

   }

   /**
    * Clears and drops each owned array before calling TObject.Free. The null checks let this run
    * when chapter strings were never loaded.
    */
   public void Free()
   {
      if (fBkChaps != null) {
         fBkChaps.Clear();
         fBkChaps = null;
      };
      if (fBkVss != null) {
         fBkVss.Clear();
         fBkVss = null;
      };
      if (fChapVss != null) {
         fChapVss.Clear();
         fChapVss = null;
      };
      if (fChapXPtrs != null) {
         fChapXPtrs.Clear();
         fChapXPtrs = null;
      };
      if (fChapX != null) {
         fChapX.Clear();
         fChapX = null;
      };
      if (fChapterStr != null) {
         fChapterStr.clear();
         fChapterStr = null;
      };
      super.Free();
   }

   /**
    * Reads the exception section: one pointer per chapter, then a record count, then the raw
    * record bytes, which are unpacked into fChapX.
    */
   public void IExceptTable(TFile aFile, int nChaps, @ValueTypeParameter VarParameter<Boolean> hasError)
   {
      TIntArray lXChapXPtrs;
      TExceptionRec except;
      int hSize;
      TByteBuffer aByteBuff;
      VarParameter ptrsError, numXError, readError;

      //get chapXPtrs
      lXChapXPtrs = new TIntArray(nChaps);
      ptrsError = new VarParameter<Boolean>(hasError.Value);
      zalviVan.__Global.FillIntArrayFromFile(aFile, lXChapXPtrs, -1, 1, nChaps, ptrsError);
      hasError.Value = (boolean) ptrsError.Value;

      fChapXPtrs = lXChapXPtrs;

      //now get exception array
      numXError = new VarParameter<Boolean>(hasError.Value);
      fNumX = zalviVan.__Global.ReadLongInt(aFile, numXError);
      hasError.Value = (boolean) numXError.Value;
      // A negative count is flagged as an error and treated as empty, so no array of negative size
      // is created.
      if (fNumX < 0) {
          hasError.Value = true;
          fNumX = 0;
      }

      hSize = 0;
      if (fNumX > 0) {
          //see how many bytes fnumX*SizeOf(ExceptionRec) is
          except = new TExceptionRec();
          except.ITExceptionRec();
          int recSize = except.SizeOfRec();
          except.Free();
          // Guards the multiplication. With a 4-byte record, any count above 536870911 would
          // overflow an int, so the table is flagged and left empty instead.
          if (recSize > 0 && fNumX > Integer.MAX_VALUE / recSize) {
              hasError.Value = true;
              fNumX = 0;
          }
          else {
              hSize = fNumX * recSize;
          }
      }

      // Created even when empty, so later lookups always have an object to call.
      fChapX = new TExceptionArray(fNumX);

      if (fNumX > 0) {
          aByteBuff = new TByteBuffer();
          aByteBuff.ITByteBuffer(hSize);
          readError = new VarParameter<Boolean>(hasError.Value);
          // Reads hSize bytes of record data into the buffer.
          aFile.PosReadBytes(aByteBuff, -1, hSize, false, readError);
          hasError.Value = (boolean) readError.Value;

          //copy the array
          TIntArray tempIntArray = new TIntArray(hSize);
          // Unpacks the buffer into hSize/2 ints, one per two bytes, swapping byte order when
          // DoEndianSwap reports that the file needs it. fChapX then copies them as records.
          aByteBuff.GetIntArray(0, 1, hSize/2, zalviVan.__Global.DoEndianSwap(aFile), tempIntArray);
          fChapX.CopyFrom(tempIntArray,tempIntArray.NumInts());
          tempIntArray.Clear();


         aByteBuff.Free();
      }

   }


   /**
    * Book size from the running totals. Example: if fBkVss[1] is -32717, book 1 has -32717 + 32767
    * = 50 verses. Any book number above fNBks gives 0.
    */
   public void NumVersesInBook(short bkNum, @ValueTypeParameter VarParameter<Short> numVerses)
   {
      if (bkNum == 1) {
         numVerses.Value = (short) (fBkVss.IntAtIndex(bkNum) + ((short)32767)) ;
      }
      else if (bkNum > fNBks) {
         numVerses.Value = (short)0;
      }
      else {
         numVerses.Value = (short)(fBkVss.IntAtIndex(bkNum) - fBkVss.IntAtIndex(bkNum - 1));
      };
   }

   /**
    * True when absVsNum is the first verse of its own book. Book 1 starts at -32766, one above the
    * base value, and every other book starts one past the previous book's total.
    */
   public boolean IsFirstBkVerse( short absVsNum )
   {
      short bkNum;
      boolean Result;
      bkNum = 0;
      VarParameter bkNum_Ref = new VarParameter<Short>((short) bkNum);
      AbsVsToBk(absVsNum, bkNum_Ref);
      bkNum = (Short) bkNum_Ref.Value;

      Result = false ;
      if (bkNum == 1)
      {
         Result = (absVsNum == ((-32766))) ;
      }
      else
      {
         Result = (absVsNum == (fBkVss.IntAtIndex(bkNum-1)+1)) ;
      }
      return Result;

   }

   /**
    * Finds the verse's chapter by scanning from the start of its book, then tests whether the
    * verse's position in that chapter is 1.
    */
   public boolean IsFirstChVerse( short absVsNum )
   {
      int chNum;
      boolean Result;
      int chIndex;
      short refChap;
      short bkNum;
      bkNum = 0;
      VarParameter bkNum_Ref = new VarParameter<Short>((short) bkNum);
      AbsVsToBk(absVsNum, bkNum_Ref);
      bkNum = (Short) bkNum_Ref.Value;
      if (bkNum <= 1)
      {
         refChap = (short)0;
      }
      else
      {
         refChap = (short)(fBkChaps.IntAtIndex(bkNum-1));
      }
      chIndex = refChap;
      // Starts at the chapter after the previous book's last one and stops at the first chapter
      // whose running total reaches absVsNum, or at the last chapter.
      do {
         chIndex = chIndex + 1 ;
      } while (!(fChapVss.IntAtIndex(chIndex)>=absVsNum || chIndex>=fNChaps));
      if (chIndex==1)
      {
         // Chapter 1 is measured from the base. Example: -32766 + 32767 = 1, a first verse.
         chNum = ((short)(absVsNum + ((short)32767))) ;
      }
      else
      {
         chNum = absVsNum-fChapVss.IntAtIndex(chIndex-1);
      }
      Result = (chNum == 1) ;
      return Result;

   }

   /**
    * Linear search for the first book whose running verse total is at least absVsNum. A verse past
    * every total gives book fNBks, and the result is never below 1, even when fNBks is 0.
    */
   public void AbsVsToBk(short absVsNum, @ValueTypeParameter VarParameter<Short> bkNum )
   {
      boolean lDone;
      bkNum.Value = (short)0;
      do {
         bkNum.Value = (short)(bkNum.Value + 1 );
         lDone = (fBkVss.IntAtIndex(bkNum.Value) >= absVsNum) || (bkNum.Value >= fNBks);
      } while (!(lDone));
   }

   /**
    * Finds the absolute chapter holding absVsNum, starting the scan after the previous book's last
    * chapter. As in AbsVsToBk, a verse beyond every total ends at fNChaps.
    */
   public void AbsVsToAbsChap(short absVsNum, @ValueTypeParameter VarParameter<Short> absChapter )
   {
      boolean lDone;
      int chStartsAt;
      short bkNum;
      bkNum = 0;
      VarParameter bkNum_Ref = new VarParameter<Short>((short) bkNum);
      AbsVsToBk(absVsNum, bkNum_Ref);
      bkNum = (Short) bkNum_Ref.Value;
      if (bkNum <= 1)
      {
         chStartsAt = 0;
      }
      else
      {
         chStartsAt = fBkChaps.IntAtIndex(bkNum - 1);
      }
      absChapter.Value = (short)chStartsAt;
      do {

         absChapter.Value = (short)(absChapter.Value + 1  );
         lDone = (fChapVss.IntAtIndex(absChapter.Value) >= absVsNum) || (absChapter.Value >= fNChaps)  ;
      } while (!(lDone));
   }

   /**
    * Splits an absolute verse into its book, its chapter within the book, its verse within the
    * chapter and the chapter's string. It can optionally pass the chapter and verse through
    * FixRefToRealVs.
    */
   public void AbsVsToRef(short absVsNum, @ValueTypeParameter VarParameter<Short> bkNum, @ValueTypeParameter VarParameter<Short> chNum, @ValueTypeParameter VarParameter<Short> vsNum, VarParameter<String> sChap, boolean doFixVsNum)
   {
      boolean lDone;
      int chStartsAt;
      int chIndex;
      VarParameter chNumRef, vsNumRef;
      VarParameter bkNum_Ref = new VarParameter<Short>((short) bkNum.Value);
      AbsVsToBk(absVsNum, bkNum_Ref);
      bkNum.Value = (short)bkNum_Ref.Value;
      if (bkNum.Value <= 1)
      {
         chStartsAt = 0;
      }
      else
      {
         chStartsAt = fBkChaps.IntAtIndex(bkNum.Value - 1);
      }
      chIndex = chStartsAt;
      do {
         chIndex = chIndex + 1;
         lDone = (fChapVss.IntAtIndex(chIndex) >= absVsNum) || (chIndex >= fNChaps);
      } while (!(lDone));
      if (fChapterStr == null) {
      sChap.Value = "";
      }
      else {
      sChap.Value = zenroVio.__Global.StrXXTypeToString(fChapterStr.get(chIndex - 1), 15);
      }
      // The chapter number is the position within the book. Example: if book 2 starts after
      // absolute chapter 50 and the verse lies in absolute chapter 53, chNum is 3.
      chNum.Value = (short)(chIndex - chStartsAt);
      // The verse number is absVsNum minus the previous chapter's total, except for absolute
      // chapter 1, which is measured from the base.
      if (chIndex == 1)
      {
         vsNum.Value = (short) (absVsNum + ((short)32767)) ;
      }
      else
      {
         vsNum.Value = (short)(absVsNum - fChapVss.IntAtIndex(chIndex - 1)) ;
      }
      // With doFixVsNum set, the chapter's exception records may replace the chapter with its own
      // label and shift the verse. Without it, the stored positions are returned unchanged.
      if (doFixVsNum)
      {
      chNumRef = new VarParameter<Short>((short) chNum.Value);
      vsNumRef = new VarParameter<Short>((short) vsNum.Value);
      FixRefToRealVs((short)chIndex, chNumRef, vsNumRef);
      chNum.Value = (short)chNumRef.Value;
      vsNum.Value = (short)vsNumRef.Value;
      }
   }

   /**
    * Formats an absolute verse as text: either the verse number alone, or chapter, divider and
    * verse, using the exception-record numbering from AbsVsToRef.
    */
   public void AbsVsToStrRef(short absVsNum, boolean verseOnly, boolean useDecimalDivider, @ValueTypeParameter VarParameter<Short> bkNum, VarParameter<String> ref)
   {
      short chNum;
      short vsNum;
      String sChap = null;
      String sTemp = null;
      chNum = 0;
      vsNum = 0;
      VarParameter bkNumRef, chNumRef, vsNumRef, sChapRef, sTempRef, chTempRef;
      bkNumRef = new VarParameter<Short>((short) bkNum.Value);
      chNumRef = new VarParameter<Short>((short) chNum);
      vsNumRef = new VarParameter<Short>((short) vsNum);
      sChapRef = new VarParameter<String>((String) sChap);
      AbsVsToRef(absVsNum, bkNumRef, chNumRef, vsNumRef, sChapRef, true);
      bkNum.Value = (short)bkNumRef.Value;
      chNum = (short)chNumRef.Value;
      vsNum = (short)vsNumRef.Value;
      sChap =  (String) sChapRef.Value;
      sTempRef = new VarParameter<String>((String) sTemp);
      lanroRo.__Global.OTNumToString(vsNum, sTempRef);
      sTemp = (String) sTempRef.Value;
      ref.Value = sTemp ;
      // without chapter strings, a book with a single chapter shows the verse only
      if (fChapterStr == null && !verseOnly)
      {
         // enda is the book's chapter count. Book 1's chapter total needs no subtraction because
         // chapter totals are not offset.
         int enda = (bkNum.Value == 1 ? fBkChaps.IntAtIndex(bkNum.Value) : fBkChaps.IntAtIndex(bkNum.Value) - fBkChaps.IntAtIndex(bkNum.Value - 1));
         verseOnly= (enda == 1 && chNum == 1);
      }
      if (!verseOnly)
        {
         // An empty chapter string, which includes the case where no strings were loaded, falls
         // back to the numeric chapter.
         if ("".equals(sChap)) {
            chTempRef= new VarParameter<String>((String) sTemp);
            lanroRo.__Global.OTNumToString(chNum, chTempRef);
            sTemp = (String)chTempRef.Value;
         }

         else {
            sTemp = sChap;
         }
         byte theChar;
         // Picks the divider: character code 44 (comma) when the global default European notation
         // setting is on, which overrides useDecimalDivider. Otherwise it is 46 (full stop) when a
         // decimal divider is requested, else 58 (colon).
         if (p030Settings.__Global.gDefault.useEuropeanVerseNotation)
         {
            theChar = 44;
         }
         else {
            if (useDecimalDivider) {
               theChar = 46;
            }
            else {
               theChar = 58;
            }
         }
         // Example: chapter 3, verse 16 with neither option set gives "3:16".
         sTemp = zenroVio.__Global.CONCAT( new String [] { sTemp, Character.toString((char)theChar), ref.Value  });
         ref.Value = sTemp ;
        };
   }

   /**
    * Returns the reference verse of the record after xPtr, which is the first record of a
    * chapter's block. Values below -256 are taken as wrapped 16-bit values and raised by 2*32767+2
    * = 65536, so -32768 becomes 32768 and callers read it as chapter 128 with low byte 0. Values
    * from -256 to -1 stay negative, and callers read them as chapter 0.
    */
   public void GetRefVerse(short xPtr, @ValueTypeParameter VarParameter<Integer> refVerse )
   {
      refVerse.Value = (int) fChapX.GetRefVsAtIndex(xPtr + 1 );
      if (refVerse.Value < -256) {
         refVerse.Value = refVerse.Value + 2*((short)32767) + 2;
      }
   }

   /**
    * Returns 1 unless the book's first absolute chapter has a first record carrying a chapter
    * label (256 or more, or negative). In that case it returns the label, or 0 for a negative
    * value. Example: a reference verse of 513 gives 513/256 = 2.
    */
   public void GetFirstChapNum(short bkNum, @ValueTypeParameter VarParameter<Short> firstChNum )
   {
      short absChNum;
      absChNum = 0;
      int refVerse ;
      refVerse=0;
      boolean bResult;
      firstChNum.Value = (short)1 ;
      VarParameter absChNum_ref = new VarParameter<Short>((short) absChNum);
      BkChToAbsChap(bkNum, (short)1, (VarParameter<Short>)absChNum_ref);
      absChNum = (Short)absChNum_ref.Value;
      short xPtr;
      xPtr = fChapXPtrs.IntAtIndex(absChNum);
      bResult = (xPtr > 0);
      if (bResult)
      {
         VarParameter refVerse_tmp = new VarParameter<Integer>((int) refVerse);
         GetRefVerse(xPtr, refVerse_tmp);
         refVerse = (int) refVerse_tmp.Value;
         bResult = (refVerse >= ((short)256)) || (refVerse < 0) ;
      }
      if (bResult)
      {
         if (refVerse < 0)
         {
            firstChNum.Value = (short)0 ;
         }
         else
         {
            firstChNum.Value = (short)(refVerse / ((short)256));
         }
      }
   }

   /**
    * Starts from the book's last absolute chapter. If doFixChapNum is set and that chapter's first
    * record carries a label, the label is returned. Otherwise the previous book's total is
    * subtracted: totals of 40 and 90 for books 2 and 3 make book 3's last chapter 50.
    */
   public void BkToLastChap(short bkNum, @ValueTypeParameter VarParameter<Short> lastChNum, boolean doFixChapNum)
   {
      int refVerse ;
      refVerse =0;
      short xPtr;
      boolean bResult;
      lastChNum.Value = (short)fBkChaps.IntAtIndex(bkNum);
      VarParameter refVerse_ref = new VarParameter<Integer>((int) refVerse);
      bResult = doFixChapNum;
      if (doFixChapNum) {
         xPtr = fChapXPtrs.IntAtIndex(lastChNum.Value);
         bResult = xPtr > 0;
         if (bResult) {

            GetRefVerse(xPtr, refVerse_ref);
            refVerse = (int) refVerse_ref.Value;
            bResult = (refVerse >= ((short)256)) || (refVerse < 0);
         }
      }
      if (bResult)
      {
         if (refVerse < 0)
         {
            lastChNum.Value = (short)0;
         }
         else
         {
            lastChNum.Value = (short)(refVerse / ((short)256));
         }
      }
      else if (bkNum > 1)
      {
         lastChNum.Value = (short)(lastChNum.Value - fBkChaps.IntAtIndex(bkNum - 1));
      }

   }

   /**
    * Like BkToLastChap, but when the last chapter carries a label the whole book is scanned and
    * the largest label is returned, because labels need not rise with position.
    */
   public void BkToMaxChap(short bkNum, @ValueTypeParameter VarParameter<Short> lastChNum)
   {
      int refVerse ;
      refVerse=0;
      short xPtr;
      boolean bResult;
      int maxChapValue;
      int chapValue;
      int chIndex;
      short startChIndex;
      lastChNum.Value = (short)fBkChaps.IntAtIndex(bkNum) ;
      VarParameter refVerse_ref1 = new VarParameter<Integer>((int) refVerse);
      xPtr = fChapXPtrs.IntAtIndex(lastChNum.Value) ;
      bResult = xPtr > 0  ;
      if (bResult)
      {
         GetRefVerse(xPtr, refVerse_ref1) ;
         refVerse = (int) refVerse_ref1.Value ;
         bResult = (refVerse >= ((short)256)) || (refVerse < 0) ;
      }
      if (bResult)
      {
         if (bkNum == 1)
         {
            startChIndex = (short)0;
         }
         else
         {
            startChIndex = (short)fBkChaps.IntAtIndex(bkNum - 1);
         }
         maxChapValue = 0;
         // Each chapter contributes its label, or its position in the book when it has no records
         // or its label works out to 0. The largest of these is kept.
         for(chIndex=startChIndex; chIndex<lastChNum.Value;chIndex++)
         {
            xPtr = fChapXPtrs.IntAtIndex(chIndex + 1);
            if (xPtr > 0)
            {
               GetRefVerse(xPtr, refVerse_ref1);
               refVerse = (int) refVerse_ref1.Value;
               if (refVerse < 0)
               {
                  chapValue = 0;
               }
               else
               {
                  chapValue = (short)(refVerse / ((short)256));
               }
               if (chapValue == 0)
               {
                  chapValue = chIndex-startChIndex+1;
               }
            }
            else
            {
               chapValue = chIndex- startChIndex+1 ;
            }
            if (chapValue  > maxChapValue)
            {
               maxChapValue = chapValue;
            }
         }
         lastChNum.Value = (short)maxChapValue ;
      }
      else if (bkNum > 1)
      {
         lastChNum.Value = (short)(lastChNum.Value - fBkChaps.IntAtIndex(bkNum - 1)) ;
      }
   }

   /**
    * Chapter number for absChap: its label when its first record carries one (0 for negative
    * values), otherwise absChap minus refChap. Example: 53 - 50 = 3.
    */
   public short GetRealChapter(short absChap, short refChap)
   {
      short Result;
      int refVerse ;
      refVerse=0;
      short xPtr;
      boolean bResult;
      VarParameter refVerse_ref = new VarParameter<Integer>((int) refVerse);
      xPtr = fChapXPtrs.IntAtIndex(absChap);
      bResult = xPtr > 0;
      if (bResult)
      {
         GetRefVerse(xPtr, refVerse_ref);
         refVerse = (int) refVerse_ref.Value;
         bResult = (refVerse >= ((short)256)) || (refVerse < 0);
      }
      if (bResult)
      {
         if (refVerse < 0)
         {
            Result = (short)0;
         }
         else
         {
            Result = (short)(refVerse / ((short)256));
         }
      }
      else
      {
         Result = (short)(absChap - refChap) ;
      }
      return Result;
   }

   /**
    * Converts a chapter position within a book to an absolute chapter, ignoring labels, and treats
    * a chNum of 0 or less as 1. Example: book 3, chapter 5, with 40 chapters before the book,
    * gives 45.
    */
   public void BkChToAbsChap(short bkNum, short chNum, @ValueTypeParameter VarParameter<Short> absChNum )
   {
      absChNum.Value = (short) (chNum);
      if (absChNum.Value<=0) {
            absChNum.Value = (short) (1);
      }
      if (bkNum > 1) {
         absChNum.Value = (short)(absChNum.Value + fBkChaps.IntAtIndex(bkNum - 1));
      }
   }


   /**
    * True when the book's last absolute chapter has a first record carrying a chapter label.
    * BkChVsToAbsChap uses this to choose the label search over plain arithmetic.
    */
   boolean BkChVsToAbsChap$HasMixedChapters(short bkNum )
   {
      boolean Result;
      short xPtr;
      int refVerse ;
      refVerse=0;

      int lastAbsCh = fBkChaps.IntAtIndex(bkNum) ;
      xPtr = fChapXPtrs.IntAtIndex(lastAbsCh);
      Result = (xPtr>0);
      if (Result) {
         VarParameter refVerse_ref = new VarParameter<Integer>((int) refVerse);
         GetRefVerse(xPtr, refVerse_ref);
         refVerse = (int) refVerse_ref.Value;
         Result = (refVerse >= ((short)256)) || (refVerse < 0);
      }
      return Result;
   }


   /**
    * Decides whether real verse vsNum falls in one labelled chapter that has nVerses stored verses
    * and records after xPtr. Each record shifts real numbering by its diff from its reference
    * verse onward, so a segment's real verses start at the prior reference verse plus the prior
    * diff.
    */
   void BkChVsToAbsChap$CheckXChapter(short vsNum, short nVerses, short xPtr, @ValueTypeParameter VarParameter<ChapterInfoRec> chapterInfo)
   {
      int refVerse ;
      refVerse=0;
      short priorDiff;
      short initDiff;
      int priorRefVerse;
      int firstX;
      int lastX;
      short aDiff;
      short aRefVs;

      chapterInfo.Value.found = false;
      aRefVs = 0;
      aDiff = 0;
      int chIndex = xPtr;
      firstX = xPtr + 1;
      lastX = xPtr + fChapX.GetNXInChapAtIndex(xPtr);
      refVerse = fChapX.GetRefVsAtIndex(firstX);
      if (refVerse < -256) {
         refVerse = refVerse + 2*((short)32767) + 2;
      }
      // If the first record carries the label, its diff and low-byte verse open the first segment
      // and the loop skips that record. Otherwise the first segment starts at real verse 0 and
      // every record is walked.
      if ((refVerse>=((short)256)) || (refVerse<0))
      {
         priorDiff = fChapX.GetDiffAtIndex(firstX);
         priorRefVerse = zenroVio.__Global.ABS(refVerse) % ((short)256);
         chIndex = xPtr + 1;
      }
      else
      {
         priorDiff = 0;
         priorRefVerse = 0;
      }
      initDiff = priorDiff;
      while ((chIndex<lastX) && !chapterInfo.Value.found)
      {
         chIndex = chIndex + 1;
         VarParameter aRefVs_ref = new VarParameter<Short>((short) aRefVs);
         VarParameter aDiff_ref = new VarParameter<Short>((short) aDiff);
         fChapX.GetExceptionAtIndex(chIndex,aRefVs_ref,aDiff_ref);
         aRefVs =  (short) aRefVs_ref.Value;
         aDiff = (short) aDiff_ref.Value;
         refVerse = aRefVs;
         if (refVerse < -256) {
            refVerse = refVerse + 2*((short)32767) + 2;
         }
         if ((refVerse >= ((short)256)) || (refVerse < 0))
         {
            refVerse = zenroVio.__Global.ABS(refVerse) % ((short)256);
         }
         // A record matches outright when vsNum equals its real start. Otherwise vsNum must be at
         // or after the prior segment's start and below this record's reference verse under the
         // prior diff. When real numbering rises at this break, vsNum must also be below the
         // record's real start.
         chapterInfo.Value.found = (vsNum== (refVerse+aDiff));
         if (!chapterInfo.Value.found)
         {
            if ((refVerse+aDiff)>(priorRefVerse+priorDiff))
            {
               chapterInfo.Value.found = (vsNum<(refVerse+aDiff));
            }
            else
            {
               chapterInfo.Value.found = true;
            }
            if (chapterInfo.Value.found)
            {
               chapterInfo.Value.found = (vsNum<(refVerse+priorDiff));
            }
            if (chapterInfo.Value.found)
            {
               chapterInfo.Value.found = (vsNum>=(priorRefVerse+priorDiff));
            }
         }
         priorRefVerse = refVerse;
         priorDiff = aDiff;
      }
      // After the last record, the final segment runs to nVerses plus its diff. It is only tried
      // when vsNum exceeds the opening diff.
      if ((vsNum>initDiff) && !chapterInfo.Value.found)
      {
         chapterInfo.Value.found = (vsNum<=(nVerses+priorDiff));
         if (chapterInfo.Value.found)
         {
            chapterInfo.Value.found = (vsNum>=(priorRefVerse+priorDiff));
         }
      }
      // When nothing matched, a verse past the chapter's end updates the largest end seen and its
      // chapter. Otherwise the chapter's last diff is compared with the smallest seen, and verse 0
      // accepts the chapter when it sets a new smallest.
      if (!chapterInfo.Value.found)
      {
         if (vsNum>(nVerses+priorDiff))
         {
            if ((nVerses+priorDiff)>chapterInfo.Value.maxVsNumInChap)
            {
               chapterInfo.Value.maxVsNumInChap = (short) (nVerses+priorDiff);
               chapterInfo.Value.maxChapNum = (short) chapterInfo.Value.theAbsCh;
            }
         }
         else
        {
            if (priorDiff<chapterInfo.Value.minVsNumInChap)
            {
               chapterInfo.Value.minVsNumInChap = (short) priorDiff;
               chapterInfo.Value.minChapNum = (short) chapterInfo.Value.theAbsCh;
               chapterInfo.Value.found = (vsNum==0);
            }
         }
      }
   }


   /**
    * Handles a chapter with no records. It is found when vsNum is within its nVerses. Otherwise it
    * always becomes the min chapter with minimum 1, and it becomes the max chapter when its count
    * beats the largest seen.
    */
   static void BkChVsToAbsChap$CheckChapter(short vsNum, short nVerses, @ValueTypeParameter VarParameter<ChapterInfoRec> chapterInfo)
   {
      chapterInfo.Value.found = (vsNum<=nVerses);
      if (!chapterInfo.Value.found)
      {
         chapterInfo.Value.minVsNumInChap = 1;
         chapterInfo.Value.minChapNum = (short)chapterInfo.Value.theAbsCh;
         if (nVerses>chapterInfo.Value.maxVsNumInChap)
         {
            chapterInfo.Value.maxVsNumInChap = (short)nVerses;
            chapterInfo.Value.maxChapNum = (short)chapterInfo.Value.theAbsCh;
         }
      }
   }


   /**
    * Steps theAbsCh forward through the book's absolute chapters until one is found or lastAbsCh
    * is reached. On return, theAbsCh is either the found chapter or the book's last chapter.
    */
   void BkChVsToAbsChap$FindMinMaxVerse(short chNum, short vsNum, @ValueTypeParameter VarParameter<ChapterInfoRec> chapterInfo)
   {
      short nVerses;
      short xPtr;
      int refVerse ;
      refVerse=0;
      int chapValue;
      int zNumVs;
      VarParameter refVerse_ref;
      while ((chapterInfo.Value.theAbsCh<chapterInfo.Value.lastAbsCh) && !chapterInfo.Value.found)
      {
         chapterInfo.Value.theAbsCh = (short)(chapterInfo.Value.theAbsCh+1);
         nVerses = chapterInfo.Value.pCh.IntAtIndex(chapterInfo.Value.theAbsCh);
         // Stored verse count of this chapter from the running totals. Chapter 1 is measured from
         // the base.
         if (chapterInfo.Value.theAbsCh == 1)
         {
            zNumVs = (short)(nVerses + ((short)32767));
         }
         else
         {
            zNumVs = nVerses - chapterInfo.Value.pCh.IntAtIndex(chapterInfo.Value.theAbsCh-1);
         }
         xPtr = fChapXPtrs.IntAtIndex(chapterInfo.Value.theAbsCh);
         if (xPtr > 0)
         {
            refVerse_ref = new VarParameter<Integer>((int) refVerse);
            GetRefVerse(xPtr, refVerse_ref);
            refVerse = (int) refVerse_ref.Value;
            // A negative reference verse gives chapter 0 here, while a reference verse below 256
            // falls back to the chapter's position in the book.
            if (refVerse < 0)
            {
               chapValue  = 0;
            }
            else
            {
               chapValue = (short)(refVerse / ((short)256));
               if (chapValue == 0) {
            	   chapValue = chapterInfo.Value.theAbsCh-chapterInfo.Value.refAbsCh;
               }
            }
            // Only chapters whose label or position equals chNum are tested, so a label can select
            // a chapter anywhere in the book.
            if (chapValue == chNum)
            {
               VarParameter chapterInfo_ref = new VarParameter<ChapterInfoRec>((ChapterInfoRec) chapterInfo.Value);
               BkChVsToAbsChap$CheckXChapter((short)vsNum, (short)zNumVs, (short)xPtr, chapterInfo_ref);
               chapterInfo.Value = (ChapterInfoRec) chapterInfo_ref.Value;
            }
         }
         else
         {
            if (chNum == chapterInfo.Value.theAbsCh-chapterInfo.Value.refAbsCh)
            {
               VarParameter chapterInfo_ref = new VarParameter<ChapterInfoRec>((ChapterInfoRec) chapterInfo.Value);
               BkChVsToAbsChap$CheckChapter((short)vsNum,(short)zNumVs,chapterInfo_ref);
               chapterInfo.Value = (ChapterInfoRec) chapterInfo_ref.Value;
            }
         }
      }
   }


   /**
    * Finds the absolute chapter in a labelled book by scanning its chapters with FindMinMaxVerse,
    * starting just before its first chapter. When no chapter holds vsNum, it falls back to the
    * chapter with the largest or the smallest fit.
    */
   void BkChVsToAbsChap$CheckMixedChapters(short bkNum, short chNum, short vsNum, @ValueTypeParameter VarParameter<Short> absChNum )
   {
      ChapterInfoRec chapterInfo = new evvoVio.ChapterInfoRec();
      short refChap;
      chapterInfo.pBk = fBkChaps;
      chapterInfo.pCh = fChapVss;
      // 32767 is the largest short, so the first diff compared always lowers it.
      chapterInfo.minVsNumInChap = (short)32767;
      chapterInfo.minChapNum = (short)0;
      chapterInfo.maxVsNumInChap = (short)0;
      chapterInfo.maxChapNum = (short)0;
      chapterInfo.lastAbsCh = (short)chapterInfo.pBk.IntAtIndex(bkNum);
      if (bkNum == 1)
      {
         refChap = (short)0;
      }
      else
      {
         refChap = (short)chapterInfo.pBk.IntAtIndex(bkNum-1);
      }
      chapterInfo.theAbsCh = (short)refChap;
      chapterInfo.refAbsCh = (short)chapterInfo.theAbsCh;
      chapterInfo.found = false;
      VarParameter chapterInfo_ref1 = new VarParameter<ChapterInfoRec>((ChapterInfoRec) chapterInfo);
      BkChVsToAbsChap$FindMinMaxVerse((short)chNum,(short)vsNum, chapterInfo_ref1) ;
      chapterInfo = (ChapterInfoRec) chapterInfo_ref1.Value ;
      // If a chapter was found, or nothing was recorded (min and max chapters both still 0), the
      // chapter where the scan ended is used. Otherwise a verse at or beyond the largest end picks
      // that chapter, and any other verse picks the smallest one.
      if ((chapterInfo.found) || ((chapterInfo.minChapNum==0) && (chapterInfo.minChapNum==chapterInfo.maxChapNum)))
      {
         absChNum.Value = (short)chapterInfo.theAbsCh;
      }
      else if ((vsNum >= chapterInfo.maxVsNumInChap) && (chapterInfo.maxVsNumInChap > 0))
      {
         absChNum.Value = (short)chapterInfo.maxChapNum;
      }
      else
      {
         absChNum.Value = (short)chapterInfo.minChapNum;
      }
   }

   /**
    * Maps book, chapter and verse to an absolute chapter. Labelled books go through the record
    * search; other books use plain arithmetic, where vsNum plays no part.
    */
   public void BkChVsToAbsChap(short bkNum, short chNum, short vsNum, @ValueTypeParameter VarParameter<Short> absChNum )
   {
      if (BkChVsToAbsChap$HasMixedChapters((short)bkNum))
      {
         VarParameter absChNum_ref = new VarParameter<Short>((short) absChNum.Value);
         BkChVsToAbsChap$CheckMixedChapters((short)bkNum,(short)chNum,(short)vsNum,(VarParameter<Short>)absChNum_ref);
         absChNum.Value = (short)absChNum_ref.Value ;
      }
      else
      {
         VarParameter absChNum_ref = new VarParameter<Short>((short) absChNum.Value);
         BkChToAbsChap((short)bkNum,(short)chNum,(VarParameter<Short>)absChNum_ref);
         absChNum.Value = (short)absChNum_ref.Value ;
      }
   }

   /**
    * Returns the real number of the last verse of chapter chNum in book bkNum.
    */
   public void BkChToLastVs(short bkNum, short chNum, @ValueTypeParameter VarParameter<Short> lastVsNum )
   {
      short absChNum;
      short xPtr;
      short nVerses;
      int refVerse;
      int i;
      int startChIndex;
      int refChIndex;
      int chapValue;
      short lastAbsCh;
      boolean bResult;
      refVerse = 0;
      absChNum = 0;
      bResult = true;
      lastAbsCh = fBkChaps.IntAtIndex(bkNum) ;
      xPtr = fChapXPtrs.IntAtIndex(lastAbsCh);
      bResult = (xPtr > 0);
      if (bResult)
      {
         VarParameter refVerse_ref = new VarParameter<Integer>((int) refVerse);
         GetRefVerse(xPtr, refVerse_ref);
         refVerse = (int) refVerse_ref.Value;
         bResult = (refVerse >= ((short)256)) || (refVerse < 0);
      }
      if (bResult)
      {
         if (bkNum == 1)
         {
            startChIndex = 0;
         }
         else
         {
            startChIndex = fBkChaps.IntAtIndex(bkNum-1);
         }
         refChIndex = startChIndex;
         // In a labelled book every chapter is walked, and the last chapter whose label or
         // position matches chNum wins, because absChNum is overwritten on each match.
         for(i=startChIndex; i<lastAbsCh;i++)
         {
            xPtr = fChapXPtrs.IntAtIndex(i+1);
            if (xPtr > 0)
            {
               VarParameter refVerse_ref = new VarParameter<Integer>((int) refVerse);
               GetRefVerse(xPtr, refVerse_ref);
               refVerse = (int) refVerse_ref.Value;
               if (refVerse < 0)
               {
                  chapValue = 0;
               }
               else
               {
                  chapValue = (short)(refVerse / ((short)256));
                  if (chapValue == 0)
                  {
                     chapValue = i+1-refChIndex;
                  }
               }
               if (chapValue == chNum)
               {
                  nVerses = (short)fChapVss.IntAtIndex(i+1);
                  if (i == 0) {
                     lastVsNum.Value = (short) (nVerses + ((short)32767));
                  }
                  else
                  {
                      lastVsNum.Value = (short)(nVerses-fChapVss.IntAtIndex(i));
                  }
                  absChNum = (short)(i+1);
               }
            }
         }
      }
      // absChNum still 0 means no labelled match was found, so the chapter is looked up through
      // BkChVsToAbsChap with verse 1.
      bResult = (absChNum == 0);
      if (bResult)
      {
         VarParameter absChNum_ref = new VarParameter<Short>((short) absChNum);
         BkChVsToAbsChap((short)bkNum,(short)chNum,(short)1,(VarParameter<Short>)absChNum_ref);
         absChNum  = (short)absChNum_ref.Value ;
      }
      // Takes the chapter's stored verse count, which FixRefToRealVs then shifts to the real last
      // verse. Example: 20 stored verses with a final diff of 1 end at real verse 21.
      lastVsNum.Value = (short)(fChapVss.IntAtIndex(absChNum));
      if (absChNum == 1) {
         lastVsNum.Value = (short)(lastVsNum.Value + ((short)32767));
      }
      else
      {
         lastVsNum.Value = (short)(lastVsNum.Value- fChapVss.IntAtIndex(absChNum-1));
      }
      VarParameter chNum_ref = new VarParameter<Short>((short) chNum);
      VarParameter lastVsNum_ref = new VarParameter<Short>((short) lastVsNum.Value);
      FixRefToRealVs((short)absChNum,chNum_ref,lastVsNum_ref);
      chNum = (short)chNum_ref.Value;
      lastVsNum.Value = (short)lastVsNum_ref.Value ;
   }

   /**
    * Turns a book, chapter and real verse into an absolute verse number, going through the
    * labelled chapter search and the exception records.
    */
   public void RefToAbsVs(short bkNum, short chNum, short vsNum, @ValueTypeParameter VarParameter<Short> absVsNum, @ValueTypeParameter VarParameter<Boolean> isMissingVerse)
   {
      short absChNum;
      VarParameter absChNum_ref = new VarParameter<Short>((short)0);
      BkChVsToAbsChap(bkNum,chNum,vsNum, absChNum_ref);
      absChNum = (short)absChNum_ref.Value;
      // Verse 0 exists only where HasVerseZero says so; elsewhere it is read as verse 1.
      if ((vsNum == 0) && !HasVerseZero(absChNum))
      {
         vsNum = 1;
      }
      VarParameter vsNum_ref = new VarParameter<Short>((short) vsNum);


      // Turns the real verse into the stored verse and clamps it to the chapter's range.
      FixRealToRefVs((short)bkNum, (short)absChNum, vsNum_ref);
      vsNum = (short)vsNum_ref.Value;
      // Example: chapter 1, verse 1 gives 1 - 32767 = -32766, the value IsFirstBkVerse expects. In
      // other chapters the verse is added to the previous chapter's total.
      if (absChNum == 1)
      {
         absVsNum.Value = (short)(vsNum - ((short)32767));
      }
      else
      {
         absVsNum.Value = (short)(fChapVss.IntAtIndex(absChNum-1)+vsNum);
      }
   }

   /**
    * Converts a stored verse in absChNum to its real number. Records are walked in order, taking
    * each record's diff until one whose reference verse exceeds vsNum, and the last diff taken is
    * added. Example: records (1, 0) and (10, 1) turn 12 into 13, while 5 stays 5.
    */
   public void FixRefToRealVs(short absChNum, @ValueTypeParameter VarParameter<Short> chNum, @ValueTypeParameter VarParameter<Short> vsNum )
   {
      int refVerse = 0 ;
      int i = fChapXPtrs.IntAtIndex(absChNum) ;
      int doneFlag, lastX;
      short saveDiff;
      if (i > 0)
      {
         lastX = i + fChapX.GetNXInChapAtIndex(i);
         saveDiff = 0;
         do
         {
            VarParameter refVerse_ref = new VarParameter<Integer>((int) refVerse);
            GetRefVerse((short)i, refVerse_ref);
            refVerse = (int) refVerse_ref.Value;
            int saveVerse = refVerse ;
            i+=1;
            // A record carrying a label also replaces chNum (0 for negative values) and keeps only
            // its low byte as the reference verse. This happens before the stop test, so the
            // record that ends the walk can still set the label.
            if ((saveVerse >= ((short)256)) || (saveVerse < 0))
            {
               if (saveVerse < 0)
               {
                  chNum.Value = (short)0;
               }
               else
               {
                  chNum.Value = (short)(saveVerse / ((short)256))  ;
               }
               saveVerse = zenroVio.__Global.ABS (saveVerse) % ((short)256) ;
            }
            boolean done = (vsNum.Value<(saveVerse)) ;
            if (!done)
            {
               saveDiff = (short)fChapX.GetDiffAtIndex(i) ;
            }
            // The walk also ends after the chapter's last record at lastX.
            if (!done && (i<lastX))
            {
               doneFlag = 0;
            }
            else
            {
               doneFlag = 1;
            }
         } while (!(doneFlag != 0));
         vsNum.Value = (short)(vsNum.Value + saveDiff) ;
      }
   }

   /**
    * Reverse of FixRefToRealVs, followed by clamping. Example: with records (1, 0) and (10, 1),
    * real verse 13 becomes stored verse 12.
    */
   public void FixRealToRefVs(short bkNum, short absChNum, @ValueTypeParameter VarParameter<Short> vsNum )
   {
      int saveVerse = 0 ;
      int i =  fChapXPtrs.IntAtIndex(absChNum);
      int lastX;
      short maxRefSum;
      short saveDiff;
      if (i > 0)
      {
         lastX = i + fChapX.GetNXInChapAtIndex(i);
         maxRefSum = 0;
         saveDiff = 0;
         do
         {
            VarParameter saveVerse_ref = new VarParameter<Integer>((int) saveVerse);
            GetRefVerse((short)i, saveVerse_ref);
            saveVerse = (int) saveVerse_ref.Value;
            i+=1;
            if (saveVerse < 0)
            {
               saveVerse = zenroVio.__Global.ABS(saveVerse) ;
            }
            if (saveVerse>=((short)256))
            {
               saveVerse = saveVerse % ((short)256);
            }
            // A record's diff is adopted when vsNum reaches its reference verse under the diff
            // taken so far and that point is not below the highest sum already adopted, so the
            // walk never steps back.
            if ((vsNum.Value >= (saveVerse + saveDiff)) && (maxRefSum <= (saveVerse + saveDiff)))
            {
               maxRefSum = (short)(saveVerse + fChapX.GetDiffAtIndex(i)) ;
               saveDiff = (short)fChapX.GetDiffAtIndex(i) ;
            }
         } while (i<lastX);
         vsNum.Value = (short)(vsNum.Value - saveDiff) ;
         // The result is never allowed below verse 1.
         if (vsNum.Value < 1)
         {
            vsNum.Value = (short)1;
         }
      }

      int zNumVs = fChapVss.IntAtIndex(absChNum);
      if (absChNum == 1)
      {
         saveVerse = (short)(zNumVs + ((short)32767));
      }
      else
      {
         saveVerse = zNumVs - fChapVss.IntAtIndex(absChNum-1);
      }
      // Clamps the result to the chapter's stored count, with chapter 1 measured from the base.
      if (vsNum.Value > saveVerse)
      {
        vsNum.Value = (short)saveVerse ;
      }
   }

   /**
    * True when the chapter's first record has low byte 1 and diff -1. Under FixRefToRealVs, stored
    * verse 1 is then real verse 1 + (-1) = 0.
    */
   public boolean HasVerseZero(short absChNum)
   {
      boolean Result;
      short xPtr;

      xPtr = fChapXPtrs.IntAtIndex(absChNum) ;
      Result = (xPtr > 0) ;
      if (Result)
      {
         Result = ((((short)(fChapX.GetRefVsAtIndex(xPtr + 1) % ((short)256)))== 1) && ( fChapX.GetDiffAtIndex(xPtr + 1) == -1)) ;
      }
      return Result;
   }


   /**
    * Groups a list of absolute verses by book or chapter; the list must be ascending for the
    * grouping to hold. For each unit that contains the current verse, it appends a VerseIndex with
    * the unit number and the 1-based list index of that unit's first verse, then skips past the
    * unit's verses.
    */
   public void VsListToIndexList(boolean isBook, TLongIntArray vsList, int numVsList, AcArrayList<VerseIndex> vsIndex, @ValueTypeParameter VarParameter<Integer> numIndex, @ValueTypeParameter VarParameter<Boolean> hasError )
   {
      boolean nVerseLoopDone;
      TIntArray refList;
      int iVerse;
      short nextFirstVerse, theVerse;
      VerseIndex myVerseIndex;
      short refMax;
      int i;
      boolean bResult;

      if (isBook)
      {
         refList = fBkVss;
         refMax = (short)fNBks;
      }
      else
      {
         refList = fChapVss;
         refMax = (short)fNChaps;
      }
      iVerse = 1;
      numIndex.Value = 0;
      nVerseLoopDone = false;
      i = 0;
      if (numVsList > 0)
      {
         // Example: units ending at 10 and 20 with verses 3, 5 and 15 give (1, 1) and (2, 3).
         theVerse = (short)vsList.LongIntAtIndex(iVerse);
         do
         {
            bResult = true;
            i+=1;
            nextFirstVerse = refList.IntAtIndex(i);
            if (nextFirstVerse >= theVerse)
            {
               numIndex.Value = numIndex.Value + 1;
               myVerseIndex = new VerseIndex() ;
               myVerseIndex.unitNum = (short)i;
              myVerseIndex.firstVsIndex = iVerse;
              vsIndex.add(myVerseIndex) ;

               // hasError is only read here. When it is already true, no verses are skipped and
               // the outer loop ends after its first pass.
               if (!hasError.Value)
               {
                  do
                  {
                     iVerse+=1;
                     // Verses run out once iVerse passes numVsList or reaches vsList.NumLongInts.
                     nVerseLoopDone = ((iVerse>numVsList)) || (iVerse >= vsList.NumLongInts() );
                     if (!nVerseLoopDone)
                     {
                        theVerse = (short)vsList.LongIntAtIndex(iVerse);
                     }
                  } while (!(theVerse > nextFirstVerse) && !nVerseLoopDone);
               }
            }
            // Stops after the last unit, when the verses run out, or on error. Verses beyond the
            // last unit get no entry.
            bResult = (i >= refMax) || nVerseLoopDone || hasError.Value ;
         } while (!(bResult) );
      }
    }
   /**
    * Returns the shared metaclass instance for this type.
    */
   public TObject.MetaClass GetMetaClass()
   {

      return MetaClass.Instance;
   }

   /**
    * Singleton metaclass. new_ runs the constructor and copies its error flag back to the caller.
    */
   public static class MetaClass extends TObject.MetaClass
   {
      public static final MetaClass Instance = new MetaClass();

      protected MetaClass()
      {
      }

      public Class ActualType()
      {
         return TVsTable.class;
      }

      public Object new_( TFile aFile , int nBooks , boolean useVerseChapterString , boolean needExactBookEntry , @ValueTypeParameter VarParameter<Boolean> hasError )
      {
    	  VarParameter hasErrorRef;
         {
        	hasErrorRef = new VarParameter<Boolean>(hasError.Value);
            TVsTable rslt_new =  new TVsTable(aFile, nBooks, useVerseChapterString, needExactBookEntry, hasErrorRef);
            hasError.Value = (boolean) hasErrorRef.Value;
            return rslt_new;
         }
      }
   }
}
