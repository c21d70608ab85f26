/*
 * Runtime annotation on fields. DeviceHelper.WORDS_GSON reads its value as the JSON name and uses
 * the field's own name when the annotation is absent.
 */
package json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The JSON key of a field, read when the backend's words are mapped onto WordModels. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {
    String value();
}
