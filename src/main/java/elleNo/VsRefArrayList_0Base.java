package elleNo;

import zenroVio.AcArrayList;

/**
 * Type to translate the TAcArrayList type to 0 based indexing, which
 * is slower, when the caller doesn't care about the data item's absolute
 * position in the data structure.  Specifically, the caller doesn't care
 * about the physical position when that item is added or when it is
 * referenced.
 */
  final class VsRefArrayList_0Base
  {
    private AcArrayList<VsRefRec> alias;

    /**
     * The only constructor is private, so no instance can be created outside this class.
     */
    private VsRefArrayList_0Base() {}
  };
