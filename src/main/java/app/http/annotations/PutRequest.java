package app.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Annotation for http PUT request.
 *
 * @see QueryParam
 * @see EncodedQueryMap
 * @see Headers
 * @see HttpRequest
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PutRequest {

  /**
   * URL to call
   */
  String value() default "";
}
