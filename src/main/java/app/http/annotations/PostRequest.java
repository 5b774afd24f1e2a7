package app.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Annotation for http POST request.
 *
 * @see PartEncoding
 * @see QueryParam
 * @see EncodedQueryMap
 * @see Headers
 * @see HttpRequest
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PostRequest {

  /**
   * URL to call
   */
  String value() default "";
}
