/*
 * Record of three int vertex fields; clone returns a new instance from the copy constructor, which
 * copies all three and throws NullPointerException on a null argument.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class GRADIENT_TRIANGLE implements Cloneable {
    public int Vertex1;
    public int Vertex2;
    public int Vertex3;
    public GRADIENT_TRIANGLE (GRADIENT_TRIANGLE value) {
        Vertex1 = value.Vertex1;
        Vertex2 = value.Vertex2;
        Vertex3 = value.Vertex3;
    }
    public GRADIENT_TRIANGLE () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new GRADIENT_TRIANGLE(this);
    }
}
