package app.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>Headers to use for this request.
 *
 * @see HttpRequest
 * @see GetRequest
 * @see PostRequest
 * @see PutRequest
 * @see DeleteRequest
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Headers {
  /**
   * The headers field and value pair.
   */
  String[] value();
}
