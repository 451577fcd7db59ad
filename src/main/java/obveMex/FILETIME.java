/*
 * Record of one long and two int fields; clone produces a separate instance through the copy
 * constructor, which copies all three. No relation between the fields is enforced.
 */
package obveMex;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

@RecordType
public final class FILETIME implements Cloneable {
    public long i64LastModified;
    public int dwLowDateTime;
    public int dwHighDateTime;
    public FILETIME (FILETIME value) {
        i64LastModified = value.i64LastModified;
        dwLowDateTime = value.dwLowDateTime;
        dwHighDateTime = value.dwHighDateTime;
    }
    public FILETIME () {
    }
    @Override
    @ReadOnlyMethod
    public Object clone() {
        return new FILETIME(this);
    }
}
