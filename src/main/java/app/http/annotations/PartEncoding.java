package app.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Http body part format, by default is "binary"
 *
 * @see PostRequest
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface PartEncoding {

    /**
     * The https body part encoding, by default set to "binary"
     */
    String encoding() default "binary";
}
