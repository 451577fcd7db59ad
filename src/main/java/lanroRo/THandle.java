package lanroRo;

// Opaque type that is never instantiated.
final class THandle {
    /**
     * The private constructor stops code outside this class from creating instances.
     */
    private THandle() {
    }
}
