package lanroRo;

/**
 * The private constructor means no code outside this class can create one.
 */
final class LRESULT { // Soft-typing wrapper for the alias type
  private int alias;

  private LRESULT() {}
}
