/*
 * Stand-in for ARouter's @Route (com.alibaba:arouter-annotation). The real annotation is read by
 * ARouter's annotation processor, whose generated route tables the real init() finds by scanning
 * the APK's dex files; neither exists here. This one is kept at run time so the stand-in ARouter
 * finds the annotated classes itself.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {

    /** The path the class is reached by, e.g. "/user/login". */
    String path();
}
