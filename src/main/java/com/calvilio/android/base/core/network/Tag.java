/*
 * A runtime-retained class annotation that HttpManager reads by reflection from classes on the
 * call stack. scope defaults to "default" and tag to empty.
 */
package com.calvilio.android.base.core.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {

    String scope() default "default";

    String tag() default "";
}
