package p030Settings;

import zenroVio.AcArrayList;

// Type alias for a list of version type records.
final class VInfoArrayList0 {
  private AcArrayList<VersionTypeRec> $Alias;

  /**
   * The private constructor means this alias-only class cannot be instantiated from outside.
   */
  private VInfoArrayList0() {}
}
