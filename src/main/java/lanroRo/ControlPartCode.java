package lanroRo;

/**
 * The private constructor means no code outside this class can create one.
 */
final class ControlPartCode { // Soft-typing wrapper for the alias type
  private int alias;

  private ControlPartCode() {}
}
