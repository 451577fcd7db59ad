// Stand-in for the RemObjects Elements runtime (not served by any registry): a marker annotation.
package Remobjects.Elements.System;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ValueTypeParameter {
}
