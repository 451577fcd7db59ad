/*
 * Stores text-style records for help content as a flat list of integers, seven per style (start
 * char, font code, size, superscript, color code, face, small caps), on top of the inherited
 * long-int array. Style positions are 1-based, and the first slot of style i is (i-1)*7+1; for
 * example, style 3 occupies slots 15 to 21. Per-field getters and setters, whole-style copy in and
 * out, and insert and remove operations all use that mapping. Styles are read from and written to
 * a file as fixed 12-byte records: five 16-bit ints, one byte and one boolean, with byte order
 * decided by the file. A nested MetaClass lets generic code create instances through either
 * constructor.
 */
package p205Version;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TByteBuffer;
import lanroRo.TLongIntArray;
import lanroRo.TUStrArray;

import zalviVan.TFile;

public class THelpStyleArray extends TLongIntArray
 {

  /**
   * Defaults to a block increment of 70 styles, which becomes 490 long ints in the base class.
   */
  public THelpStyleArray()
  {
    this( 70 );
  }

  /**
   * The increment is given in styles and scaled by 7 here, so growth always covers whole style
   * records.
   */
  public THelpStyleArray( int blockIncrement )
  {
    super( blockIncrement * 7 );
  }

  /**
   * The names are returned in slot order, so name n describes offset n-1 within each seven-int
   * record, matching the +0 to +6 offsets used by the accessors below.
   */
  @Override
  public TUStrArray CopyMultiItemNames()
  {
    TUStrArray Result;
    Result = new TUStrArray( 7 );
    Result.AddString( "startChar" );
    Result.AddString( "fontCode" );
    Result.AddString( "size" );
    Result.AddString( "superScript" );
    Result.AddString( "colorCode" );
    Result.AddString( "face" );
    Result.AddString( "useSmallCaps" );
    return Result;
  }
  
  public void SetStartCharAtIndex( int startChar, int index )
  {
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    SetLongIntAtIndex( startChar, arrayIndex   );
  }

  /**
   * Reads the stored start char, adds delta and writes the sum back; a negative delta moves the
   * start earlier.
   */
  public void OffsetStartCharAtIndex( int delta, int index )
  {
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    SetLongIntAtIndex( LongIntAtIndex( arrayIndex )+delta, arrayIndex   );
  }

  public int StartCharAtIndex( int index )
  {
  int Result;
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    Result = LongIntAtIndex( arrayIndex   );
    return Result;
  }

  public void SetFontCodeAtIndex( int fontCode, int index )
  {
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    SetLongIntAtIndex( fontCode, arrayIndex+1   );
  }

  public int FontCodeAtIndex( int index )
  {
  int Result;
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    Result = LongIntAtIndex( arrayIndex+1   );
    return Result;
  }

  public void SetSizeAtIndex( int size, int index )
  {
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    SetLongIntAtIndex( size, arrayIndex+2   );
  }

  /**
   * The product is rounded to the nearest whole number by RoundToL before it is stored; for
   * example, size 12 with factor 1.5 stores 18, and with factor 0.8 stores 10 (9.6 rounded).
   */
  public void MultiplySizeAtIndex( float factor, int index )
  {
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    SetLongIntAtIndex( caltaNex.__Global.RoundToL( LongIntAtIndex( arrayIndex+2   ) * factor ), arrayIndex+2   );
  }

  public int SizeAtIndex( int index )
  {
  int Result;
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    Result = LongIntAtIndex( arrayIndex+2   );
    return Result;
  }

  public void SetSuperScriptAtIndex( int superScript, int index )
  {
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    SetLongIntAtIndex( superScript, arrayIndex+3   );
  }

  public int SuperScriptAtIndex( int index )
  {
  int Result;
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    Result = LongIntAtIndex( arrayIndex+3   );
    return Result;
  }

  public void SetColorCodeAtIndex( int colorCode, int index )
  {
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    SetLongIntAtIndex( colorCode, arrayIndex+4   );
  }

  public int ColorCodeAtIndex( int index )
  {
  int Result;
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    Result = LongIntAtIndex( arrayIndex+4   );
    return Result;
  }

  public void SetFaceAtIndex( int face, int index )
  {
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    SetLongIntAtIndex( face, arrayIndex+5   );
  }

  public void OffsetFaceAtIndex( int delta, int index )
  {
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    SetLongIntAtIndex( LongIntAtIndex( arrayIndex+5 )+delta, arrayIndex+5   );
  }

  public int FaceAtIndex( int index )
  {
  int Result;
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    Result = LongIntAtIndex( arrayIndex+5   );
    return Result;
  }

  /**
   * Small caps is stored as 0 or 1 by every writer in this class, but any nonzero slot value reads
   * back as true.
   */
  public boolean UseSmallCapsAtIndex( int index )
  {
  boolean Result;
    int arrayIndex;

    arrayIndex = (int)((index-1) * 7 + 1);
    Result = LongIntAtIndex( arrayIndex+6   ) != 0;
    return Result;
  }

  /**
   * Overwrites all seven slots of an existing style; the index must already be within the array,
   * because nothing here grows it.
   */
  public void SetStyleAtIndex( VarParameter<HelpStyle> aStyle, int index )
  {
    int arrayIndex;
    int useSmallCaps;

    arrayIndex = (int)((index-1) * 7 + 1);
    SetLongIntAtIndex( aStyle.Value.stHStartChar, arrayIndex   );
    SetLongIntAtIndex( aStyle.Value.stHFontCode, arrayIndex+1   );
    SetLongIntAtIndex( aStyle.Value.stHSize, arrayIndex+2   );
    SetLongIntAtIndex( aStyle.Value.stHSuperScript, arrayIndex+3   );
    SetLongIntAtIndex( aStyle.Value.stHColorCode, arrayIndex+4   );
    SetLongIntAtIndex( aStyle.Value.stHFace, arrayIndex+5   );
    // The boolean is stored as 1 or 0 so the slot stays an ordinary integer like the other six
    // fields.
    if (aStyle.Value.stHUseSmallCaps)
      useSmallCaps = 1;
    else
      useSmallCaps = 0;
    SetLongIntAtIndex( useSmallCaps, arrayIndex+6   );
  }

  /**
   * A null HelpStyle in the holder is replaced by a new one, so callers may pass an empty holder
   * and receive a filled record.
   */
  public void GetStyleAtIndex( int index, VarParameter<HelpStyle> aStyle )
  {
    int arrayIndex;

    if (aStyle.Value == null)
    {
      aStyle.Value = new HelpStyle();
    }
    arrayIndex = (int)((index-1) * 7 + 1);
    aStyle.Value.stHStartChar = LongIntAtIndex( arrayIndex   );
    aStyle.Value.stHFontCode = LongIntAtIndex( arrayIndex+1   );
    aStyle.Value.stHSize = LongIntAtIndex( arrayIndex+2   );
    aStyle.Value.stHSuperScript = LongIntAtIndex( arrayIndex+3   );
    aStyle.Value.stHColorCode = LongIntAtIndex( arrayIndex+4   );
    // The face slot is narrowed to a byte here, so only its low 8 bits reach stHFace.
    aStyle.Value.stHFace = (byte)LongIntAtIndex( arrayIndex+5   );
    aStyle.Value.stHUseSmallCaps = LongIntAtIndex( arrayIndex+6   ) != 0;
  }

  /**
   * Removes nDelete whole records beginning with style index; for example, index 2 with nDelete 3
   * removes 21 ints starting at slot 8.
   */
  public void RemoveStylesAtIndex( int nDelete, int index )
  {
    int arrayIndex;

    // Remove the specified styles from the array
    arrayIndex = (int)((index-1) * 7 + 1);
    RemoveLongIntsAtIndex( arrayIndex, nDelete * 7 );
  }

  /**
   * Offsets and count here are 0-based style numbers, not 1-based indexes; each is multiplied by 7
   * to address long ints, so offset 1 means the record starting at slot 8.
   */
  public void CopyFromStyleArray( THelpStyleArray inArray, int inOffset, int selfOffset, int numItems )
  {
    CopyFrom( inArray, inOffset * 7, selfOffset * 7, numItems * 7 );
  }

  public void AddStyle( VarParameter<HelpStyle> aStyle )
  {
    int useSmallCaps;

    AddLongInt( aStyle.Value.stHStartChar );
    AddLongInt( aStyle.Value.stHFontCode );
    AddLongInt( aStyle.Value.stHSize );
    AddLongInt( aStyle.Value.stHSuperScript );
    AddLongInt( aStyle.Value.stHColorCode );
    AddLongInt( aStyle.Value.stHFace );
    if (aStyle.Value.stHUseSmallCaps)
      useSmallCaps = 1;
    else
      useSmallCaps = 0;
    AddLongInt( useSmallCaps );
  }

  /**
   * The new style takes position index, and every style from index onward moves one place later.
   */
  public void InsertStyleAtIndex( VarParameter<HelpStyle> aStyle, int index )
  {
    int arrayIndex;
    int nAdjust;
    int useSmallCaps;

	  // Add a new style to the array at a specific index
    // Do the insertion by moving the last styles down
      nAdjust = (int)(NumStyles()-(index-1));
      CopyFromStyleArray( this, index-1, index, nAdjust );
      arrayIndex = (int)((index-1) * 7 + 1);
      SetLongIntAtIndex( aStyle.Value.stHStartChar, arrayIndex   );
      SetLongIntAtIndex( aStyle.Value.stHFontCode, arrayIndex+1   );
      SetLongIntAtIndex( aStyle.Value.stHSize, arrayIndex+2   );
      SetLongIntAtIndex( aStyle.Value.stHSuperScript, arrayIndex+3   );
      SetLongIntAtIndex( aStyle.Value.stHColorCode, arrayIndex+4   );
      SetLongIntAtIndex( aStyle.Value.stHFace, arrayIndex+5   );
      if (aStyle.Value.stHUseSmallCaps)
        useSmallCaps = 1;
      else
        useSmallCaps = 0;
      SetLongIntAtIndex( useSmallCaps, arrayIndex+6   );
  }

  /**
   * Integer division drops any trailing partial record, so 15 long ints count as 2 styles.
   */
  public int NumStyles()
  {
  int Result;
    Result = NumLongInts()/7;
    return Result;
  }

  /**
   * Replaces the whole array with nStyles records read from the file at readPos; when nStyles is
   * zero or negative, nothing is read and both the array and hasError stay as they were.
   */
  public void ReadStylesFromFile( TFile aFile, int nStyles, int readPos, @ValueTypeParameter VarParameter<Boolean> hasError )
  {
  int offset;
  int byteHold;
  boolean bHold, ok;
  int hSize;
  short iHold;
  int iHilite;
  TByteBuffer aByteBuff;
  int saveBlockIncrement;
  VarParameter<Boolean> errorParam;
  VarParameter<Short> intParam;
  VarParameter<UnsignedByte> byteParam;
  VarParameter<Boolean> boolParam;
  VarParameter<Integer> offsetParam;

    byteHold = 0;
    bHold = false;
    iHold = 0;
    if (nStyles > 0)
    {
      // Each record is 12 bytes on disk (5 × 2 + 1 + 1), so 10 styles read 120 bytes.
      hSize = (int)(nStyles*12);
      aByteBuff = new TByteBuffer();
      aByteBuff.ITByteBuffer( hSize );
      errorParam = new VarParameter<>( hasError.Value );
      aFile.PosReadBytes( aByteBuff, readPos, hSize, true, errorParam );
      hasError.Value = errorParam.Value;
      // The array is cleared after the read whether or not hasError was set, so contents before
      // the call are never kept once nStyles is positive.
      Clear();
      // The block increment is raised to the exact long-int count for the duration of the loop and
      // restored afterwards, so the appends below can fit in one growth step.
      saveBlockIncrement = GetBlockIncrement();
      SetBlockIncrement( nStyles * 7 );
      // The swap flag is derived from the file and passed to every int read, so multi-byte fields
      // are decoded in the file's byte order.
      boolean localVarswapGibbly = zalviVan.__Global.DoEndianSwap( aFile );
      offset = 0;
      for (iHilite = 1; iHilite <= nStyles; iHilite++)
      {
        // each style is five ints, a byte and a boolean
        intParam = new VarParameter<>( iHold );
        // The offset is threaded through each read helper and copied back, so consecutive reads
        // walk the buffer in record order without separate position arithmetic.
        offsetParam = new VarParameter<>( offset );
        ok = p030Settings.__Global.GetIntValueOK( aByteBuff, localVarswapGibbly, intParam, offsetParam );
        iHold = intParam.Value;
        offset = offsetParam.Value;
        // A field is appended only when its read succeeds; the 16-bit value is sign-extended to
        // int, so negative values on disk stay negative in the array.
        if (ok)
          AddLongInt( iHold );
        intParam = new VarParameter<>( iHold );
        offsetParam = new VarParameter<>( offset );
        ok = p030Settings.__Global.GetIntValueOK( aByteBuff, localVarswapGibbly, intParam, offsetParam );
        iHold = intParam.Value;
        offset = offsetParam.Value;
        if (ok)
          AddLongInt( iHold );
        intParam = new VarParameter<>( iHold );
        offsetParam = new VarParameter<>( offset );
        ok = p030Settings.__Global.GetIntValueOK( aByteBuff, localVarswapGibbly, intParam, offsetParam );
        iHold = intParam.Value;
        offset = offsetParam.Value;
        if (ok)
          AddLongInt( iHold );
        intParam = new VarParameter<>( iHold );
        offsetParam = new VarParameter<>( offset );
        ok = p030Settings.__Global.GetIntValueOK( aByteBuff, localVarswapGibbly, intParam, offsetParam );
        iHold = intParam.Value;
        offset = offsetParam.Value;
        if (ok)
          AddLongInt( iHold );
        intParam = new VarParameter<>( iHold );
        offsetParam = new VarParameter<>( offset );
        ok = p030Settings.__Global.GetIntValueOK( aByteBuff, localVarswapGibbly, intParam, offsetParam );
        iHold = intParam.Value;
        offset = offsetParam.Value;
        if (ok)
          AddLongInt( iHold );
        byteParam = new VarParameter<>( UnsignedByte.valueOf( (byte)byteHold ) );
        offsetParam = new VarParameter<>( offset );
        ok = p030Settings.__Global.GetByteValueOK( aByteBuff, byteParam, offsetParam );
        // The byte is masked with 0xff, so the stored face falls in 0 to 255 rather than coming
        // out negative.
        byteHold = byteParam.Value.byteValue() & 0xff;
        offset = offsetParam.Value;
        if (ok)
          AddLongInt( byteHold & 0xff );
        boolParam = new VarParameter<>( bHold );
        offsetParam = new VarParameter<>( offset );
        ok = p030Settings.__Global.GetBooleanValueOK( aByteBuff, boolParam, offsetParam );
        bHold = boolParam.Value;
        offset = offsetParam.Value;
        if (ok)
        {
          // The boolean becomes 1 or 0 so it matches the small-caps encoding used by AddStyle and
          // SetStyleAtIndex.
          if (bHold)
            iHold = 1;
          else
            iHold = 0;
          AddLongInt( iHold );
        }
      }
      SetBlockIncrement( saveBlockIncrement );
    }
  }

  /**
   * Inserts one record read from readPos as style 1, ahead of all existing styles.
   */
  public void PrependStyleFromFile( TFile aFile, int readPos, @ValueTypeParameter VarParameter<Boolean> hasError )
  {
  int offset;
  byte byteHold;
  boolean bHold, ok;
  int hSize;
  short iHold;
  TByteBuffer aByteBuff;
  VarParameter<Boolean> errorParam;
  VarParameter<Short> intParam;
  VarParameter<UnsignedByte> byteParam;
  VarParameter<Boolean> boolParam;
  VarParameter<Integer> offsetParam;

    byteHold = 0;
    bHold = false;
    iHold = 0;
    // push current styles down one
    CopyFromStyleArray( this, 0, 1, NumStyles() );
      // One record is always 12 bytes, the same layout ReadStylesFromFile uses per style.
      hSize = 12;
      aByteBuff = new TByteBuffer();
      aByteBuff.ITByteBuffer( hSize );
      errorParam = new VarParameter<>( hasError.Value );
      aFile.PosReadBytes( aByteBuff, readPos, hSize, true, errorParam );
      hasError.Value = errorParam.Value;
      boolean localVarswapGibbly = zalviVan.__Global.DoEndianSwap( aFile );
      offset = 0;
      // fields that fail to read are stored as zero
      intParam = new VarParameter<>( iHold );
      offsetParam = new VarParameter<>( offset );
      ok = p030Settings.__Global.GetIntValueOK( aByteBuff, localVarswapGibbly, intParam, offsetParam );
      iHold = intParam.Value;
      offset = offsetParam.Value;
      if (!ok)
        iHold = 0;
      // Slots 1 to 7 are the first record's seven fields, written directly because the new style
      // is always at position 1.
      SetLongIntAtIndex( iHold, 1 );
      intParam = new VarParameter<>( iHold );
      offsetParam = new VarParameter<>( offset );
      ok = p030Settings.__Global.GetIntValueOK( aByteBuff, localVarswapGibbly, intParam, offsetParam );
      iHold = intParam.Value;
      offset = offsetParam.Value;
      if (!ok)
        iHold = 0;
      SetLongIntAtIndex( iHold, 2 );
      intParam = new VarParameter<>( iHold );
      offsetParam = new VarParameter<>( offset );
      ok = p030Settings.__Global.GetIntValueOK( aByteBuff, localVarswapGibbly, intParam, offsetParam );
      iHold = intParam.Value;
      offset = offsetParam.Value;
      if (!ok)
        iHold = 0;
      SetLongIntAtIndex( iHold, 3 );
      intParam = new VarParameter<>( iHold );
      offsetParam = new VarParameter<>( offset );
      ok = p030Settings.__Global.GetIntValueOK( aByteBuff, localVarswapGibbly, intParam, offsetParam );
      iHold = intParam.Value;
      offset = offsetParam.Value;
      if (!ok)
        iHold = 0;
      SetLongIntAtIndex( iHold, 4 );
      intParam = new VarParameter<>( iHold );
      offsetParam = new VarParameter<>( offset );
      ok = p030Settings.__Global.GetIntValueOK( aByteBuff, localVarswapGibbly, intParam, offsetParam );
      iHold = intParam.Value;
      offset = offsetParam.Value;
      if (!ok)
        iHold = 0;
      SetLongIntAtIndex( iHold, 5 );
      byteParam = new VarParameter<>( UnsignedByte.valueOf( byteHold ) );
      offsetParam = new VarParameter<>( offset );
      ok = p030Settings.__Global.GetByteValueOK( aByteBuff, byteParam, offsetParam );
      byteHold = byteParam.Value.byteValue();
      offset = offsetParam.Value;
      if (!ok)
        byteHold = 0;
      // The mask keeps the stored face in 0 to 255 even though byteHold is a signed Java byte.
      SetLongIntAtIndex( byteHold & 0xff, 6 );
      boolParam = new VarParameter<>( bHold );
      offsetParam = new VarParameter<>( offset );
      ok = p030Settings.__Global.GetBooleanValueOK( aByteBuff, boolParam, offsetParam );
      bHold = boolParam.Value;
      offset = offsetParam.Value;
      if (!ok)
        bHold = false;
      if (bHold)
        iHold = 1;
      else
        iHold = 0;
      SetLongIntAtIndex( iHold, 7 );
  }

  /**
   * Writes the first nStyles records as 12-byte entries at writePos, using the same layout the
   * read methods expect.
   */
  public void SaveStylesToFile( int nStyles, int writePos, TFile aFile, @ValueTypeParameter VarParameter<Boolean> hasError )
  {
  int offset;
  int hSize, last;
  int iStyle;
  TByteBuffer aByteBuff;
  int arrayIndex;
  VarParameter<Integer> offsetParam;
  VarParameter<Boolean> errorParam;

    // A count larger than the array holds is clamped to NumStyles(), so nothing past the last
    // record is read; a count of zero or less writes nothing.
    if (nStyles > NumStyles())
      nStyles = (int)NumStyles();
	if (nStyles > 0)
	{
      // For example, 3 styles produce a 36-byte buffer that is filled and then written in a single
      // call.
      hSize = (int)(nStyles*12);
      aByteBuff = new TByteBuffer();
      aByteBuff.ITByteBuffer( hSize );
      offset = 0;
      boolean localVarswapGibbly = zalviVan.__Global.DoEndianSwap( aFile );
      last = (int)((nStyles)-1);
      for (iStyle = 0; iStyle <= last; iStyle++)
      {
          // iStyle is 0-based here, so iStyle*7+1 gives the same first slot as (index-1)*7+1 does
          // elsewhere.
          arrayIndex = (int)(iStyle * 7 + 1);
          offsetParam = new VarParameter<>( offset );
          // Each int field is cast to short, so only its low 16 bits are written; values outside
          // the 16-bit range will not read back unchanged.
          p030Settings.__Global.SetIntValue( aByteBuff, (short)LongIntAtIndex( arrayIndex   ), localVarswapGibbly, offsetParam );
          offset = offsetParam.Value;
          offsetParam = new VarParameter<>( offset );
          p030Settings.__Global.SetIntValue( aByteBuff, (short)LongIntAtIndex( arrayIndex+1   ), localVarswapGibbly, offsetParam );
          offset = offsetParam.Value;
          offsetParam = new VarParameter<>( offset );
          p030Settings.__Global.SetIntValue( aByteBuff, (short)LongIntAtIndex( arrayIndex+2   ), localVarswapGibbly, offsetParam );
          offset = offsetParam.Value;
          offsetParam = new VarParameter<>( offset );
          p030Settings.__Global.SetIntValue( aByteBuff, (short)LongIntAtIndex( arrayIndex+3   ), localVarswapGibbly, offsetParam );
          offset = offsetParam.Value;
          offsetParam = new VarParameter<>( offset );
          p030Settings.__Global.SetIntValue( aByteBuff, (short)LongIntAtIndex( arrayIndex+4   ), localVarswapGibbly, offsetParam );
          offset = offsetParam.Value;
          offsetParam = new VarParameter<>( offset );
          // The face is cast to byte, keeping only its low 8 bits to fill the single byte in the
          // record.
          p030Settings.__Global.SetByteValue( aByteBuff, (byte)LongIntAtIndex( arrayIndex+5   ), offsetParam );
          offset = offsetParam.Value;
          offsetParam = new VarParameter<>( offset );
          // Any nonzero small-caps slot is written as true, matching the check in
          // UseSmallCapsAtIndex.
          p030Settings.__Global.SetBooleanValue( aByteBuff, LongIntAtIndex( arrayIndex+6   ) != 0, offsetParam );
          offset = offsetParam.Value;
      }
      errorParam = new VarParameter<>( hasError.Value );
      aFile.PosWriteBytes( aByteBuff, writePos, hSize, true, errorParam );
      hasError.Value = errorParam.Value;
      // The buffer is freed only on this path after the write; ReadStylesFromFile and
      // PrependStyleFromFile do not call Free on theirs.
      aByteBuff.Free();
    }
  }

  /**
   * Returns the shared MetaClass singleton, so every instance reports the same metaclass object.
   */
  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return THelpStyleArray.MetaClass.Instance;
  }

  /**
   * Gives generic code a class reference and factory methods for this type, in place of calling
   * the constructors directly.
   */
  public static class MetaClass extends TLongIntArray.MetaClass
  {

    public static final THelpStyleArray.MetaClass Instance = new THelpStyleArray.MetaClass();

    protected MetaClass()
    {
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class ActualType()
    {
      return THelpStyleArray.class;
    }

    /**
     * Creates an instance with the default 70-style block increment.
     */
    @Override
    public Object new__2()
    {
      return new THelpStyleArray();
    }

    /**
     * Passes the increment through unchanged; the constructor then scales it by 7.
     */
    @Override
    public Object new__4( int blockIncrement )
    {
      return new THelpStyleArray( blockIncrement );
    }

  }
}
