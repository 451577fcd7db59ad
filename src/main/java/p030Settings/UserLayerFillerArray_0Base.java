package p030Settings;

// Type alias for the filler array of a user layer header.
final class UserLayerFillerArray_0Base {
  private int[] $Alias;

  /**
   * The private constructor means this alias-only class cannot be instantiated from outside.
   */
  private UserLayerFillerArray_0Base() {}
}
