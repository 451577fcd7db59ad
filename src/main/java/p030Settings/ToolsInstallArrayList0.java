package p030Settings;

import zenroVio.AcArrayList;

// Type alias for a list of tool records.
final class ToolsInstallArrayList0 {
  private AcArrayList<ToolsDefaultRec> $Alias;

  /**
   * The private constructor means this alias-only class cannot be instantiated from outside.
   */
  private ToolsInstallArrayList0() {}
}
