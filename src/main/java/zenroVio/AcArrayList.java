package zenroVio;

//Helper class for correctly handling RemoveRange
public class AcArrayList<E> extends java.util.ArrayList<E> {
    @Override
    public void removeRange(int f, int t) {
        // The end index is exclusive here: removeRange(2, 4) drops indices 2 and 3.
        super.removeRange(f, t);
    }

    public AcArrayList() {
        super();
    }

    public AcArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    public AcArrayList(java.util.Collection<? extends E> c) {
        super(c);
    }
}
