package jalviVik;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import lanroRo.TByteBuffer;
import lanroRo.TLongIntArray;

/**
 * Each kind of data has a total list and a new list, and the getters below report only the totals.
 */
public class NewFileDataRec
{
	public int nDataStyles;
	public int nDataFormat;
	public int nDataHyper;
	public int nDataChars;
	public int nDataURL;
	public int nDataPict;

	/**
	 * These stored counts are separate from the total lists, and this class does not keep the two
	 * in sync.
	 */
	public int totalNumChars;
	public int totalNumHyper;
	public int nURLChars;
	public int nPictBytes;

	public TCharArray theChars = null; //CharHandle
	public TCharArray newURLChars = null; //CharHandle
	public TByteBuffer newPictBytes = null; //ByteHandle
	public AcArrayList<NewNoteStyleRec> totalStyles;
	public AcArrayList<NewNoteStyleRec> newStyles;
	public AcArrayList<NewNoteFormatRec> totalFormat;
	public AcArrayList<NewNoteFormatRec> newFormat;
	public AcArrayList<NewNoteHyperRec> totalHyper;
	public AcArrayList<NewNoteHyperRec> newHyper;
	public TLongIntArray totalURL; //URLHandle
	public TLongIntArray newURL; //URLHandle
	public TLongIntArray totalPict; //PictHandle
	public TLongIntArray newPict; //PictHandle
	public TCharArray totalURLChars; //CharHandle
	public TByteBuffer totalPictBytes; //ByteHandle

	// MARK: == computed properties ==
  /** totalNumStyles
   * # TOTAL styles for this notes part
   */
	public int gettotalNumStyles()
  {
    // Throws NullPointerException until totalStyles is assigned, because it has no initializer;
    // the other totals getters behave the same.
    return totalStyles.size();
  }

  /** totalNumFormat
   * # TOTAL format records for styles for this notes part
   */
  public int gettotalNumFormat()
  {
    return totalFormat.size();
  }

  /** totalNumURL
   * # TOTAL URLs for the notes part
   */
  public int gettotalNumURL()
  {
    return totalURL.NumLongInts();
  }

  /**
   * Counts the entries in totalPict, not picture bytes; gettotalNumPictBytes gives the byte total.
   */
  public int gettotalNumPict()
  {
    return totalPict.NumLongInts();
  }

  /** totalNumURLChars
   * # TOTAL URL characters for this notes part
   */
  public int gettotalNumURLChars()
  {
    return totalURLChars.NumChars();
  }

  /** totalNumPictBytes
   * # TOTAL picture bytes for this notes part
   */
  public int gettotalNumPictBytes()
  {
    return totalPictBytes.Count();
  }
}
