package lanroRo;

/**
 * The private constructor means no code outside this class can create one.
 */
final class GrafPtr { // Soft-typing wrapper for the alias type.
  private Object alias;

  private GrafPtr() {}
}
