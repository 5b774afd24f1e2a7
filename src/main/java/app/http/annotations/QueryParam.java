package app.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Named key/value query parameter for a request URL.
 *
 * @see GetRequest
 * @see PostRequest
 * @see PutRequest
 * @see EncodedQueryMap
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryParam {

  /**
   * The query parameter name.
   */
  String value();
}
