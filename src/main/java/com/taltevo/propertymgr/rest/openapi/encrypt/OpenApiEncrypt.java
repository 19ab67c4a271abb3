/*
 * Marks a method whose first argument and return value are converted by the aspect. With reversal
 * set, the argument is encrypted and the result decrypted instead.
 */
package com.taltevo.propertymgr.rest.openapi.encrypt;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 实现 统筹openapi加密功能接口的 自定义注解
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OpenApiEncrypt {
    boolean reversal() default false;
}
