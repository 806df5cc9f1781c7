/*
 * Runtime-retained Dagger map key for methods: each annotated binding enters a multibound map
 * under its int value.
 */
package g.o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法注解，携带一个 int 值
 *
 */
@dagger.MapKey
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface c_2 {
    int value();
}
