package com.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Gson's @SerializedName under its obfuscated name, written from the app's beans:
 * a() is the JSON name of the field, b() further names it is read from. The Gson stand-in
 * com.a.a.f maps fields by it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c_2 {

    String a();

    String[] b() default {};
}
