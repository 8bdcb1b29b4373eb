package android.support.a;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.LOCAL_VARIABLE;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.RetentionPolicy.CLASS;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

/**
 * Stands in for the short-named support annotation the app puts on {@code onCreateView} and
 * {@code onCreate} parameters, the place of {@code android.support.annotation.Nullable}: the
 * return value or parameter may be null. Like Nullable it only documents; nothing reads it.
 */
@Documented
@Retention(CLASS)
@Target({METHOD, PARAMETER, FIELD, LOCAL_VARIABLE})
public @interface z {
}
