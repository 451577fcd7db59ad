// Stand-in for the RemObjects Elements runtime (not served by any registry): a var parameter.
package Remobjects.Elements.System;

/** A by-reference parameter: the callee reads and writes Value, the caller sees the change. */
public class VarParameter<T> {
    public T Value;

    public VarParameter(T value) {
        Value = value;
    }

    public T getValue() {
        return Value;
    }

    public void setValue(T value) {
        Value = value;
    }
}
