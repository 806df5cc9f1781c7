/*
 * Runtime-retained Dagger map key for methods: each annotated binding enters a multibound map
 * under its long value.
 */
package g.o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法注解，携带一个 long 值
 *
 */
@dagger.MapKey
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface f_2 {
    long value();
}
