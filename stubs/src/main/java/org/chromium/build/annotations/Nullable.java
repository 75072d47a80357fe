// Replacement, written for this project, of the outside annotation that the bindings use: it
// marks a parameter or a field that may hold null. It has no effect at run time.
package org.chromium.build.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface Nullable {
}
