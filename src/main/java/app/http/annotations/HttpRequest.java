package app.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Generic http request.
 *
 * @see QueryParam
 * @see EncodedQueryMap
 * @see Headers
 * @see HttpRequest
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {

  /**
   * http request method
   */
  String method();

  /**
   * URL to call
   */
  String path() default "";

  /**
   * http request have body or no
   */
  boolean hasBody() default false;
}
