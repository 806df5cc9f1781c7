/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's @ViewModelInject (1.0.0-alpha), which no
 * registry here serves. It marks the constructor a ViewModel's assisted factory calls; the app
 * keeps those factories by hand (no annotation processor runs), so the annotation only marks.
 */
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
