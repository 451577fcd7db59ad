package elleNo;

/**
 * Type to translate the TVirtualArrayList type to 0 based indexing,
 * which is slower, when the caller doesn't care about the data item's
 * absolute position in the data structure.  Specifically, the caller
 * doesn't care about the physical position when that item is added or
 * when it is referenced.
 */
final class WordsArray_0Base
{
  private byte alias[][];

  /**
   * The only constructor is private, so no instance can be created outside this class.
   */
  private WordsArray_0Base() {}
};
