package elleNo;

/**
 * Type to translate the TAcArrayList type to 0 based indexing, which
 * is slower, when the caller doesn't care about the data item's absolute
 * position in the data structure.  Specifically, the caller doesn't care
 * about the physical position when that item is added or when it is
 * referenced.
 */
  final class WdGroup_0Base
  {
    private short[] alias;

    /**
     * The only constructor is private, so no instance can be created outside this class.
     */
    private WdGroup_0Base() {}
  };
