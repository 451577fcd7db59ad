/*
 * Base class that gives every object a destroy step and a class object: Free calls the overridable
 * Destroy, and GetMetaClass returns a shared MetaClass that can build instances by reflection.
 */
package ObjIntf;

/**
 * Root of the translated class tree. Free releases the object through its destructor, Destroy,
 * which subclasses override to free what they own. Each class publishes its MetaClass.Instance,
 * which names the class and creates new instances of it.
 */
public class TObject {

    public TObject() {
    }

    public void Free() {
        Destroy();
    }

    public void Destroy() {
    }

    public TObject.MetaClass GetMetaClass() {
        return MetaClass.Instance;
    }

    /** The name of the object's own class, such as "TObjectDebug". */
    public String ClassName() {
        return getClass().getSimpleName();
    }

    public static class MetaClass {
        public static final MetaClass Instance = new MetaClass();

        protected MetaClass() {
        }

        public Class ActualType() {
            return TObject.class;
        }

        /**
         * Builds an instance of ActualType through its no-argument constructor; a missing or
         * failing constructor is rethrown as IllegalStateException. A metaclass subclass that
         * overrides ActualType makes this build its own class.
         */
        public Object new__2() {
            try {
                return ActualType().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
