package app.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Http body part represents an object of mime type
 *
 * @see PostRequest
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface PartParam {

    /**
     * The content-disposition (name) and value
     */
    String value() default "";

    /**
     * The https body part encoding, by default set to "binary"
     */
    String encoding() default "binary";
}
