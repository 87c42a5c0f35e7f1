package com.zw.paas.common.annotation;

import com.zw.paas.common.selector.ApiIdempotentImportSelector;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 幂等服务注解
 *
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import({ApiIdempotentImportSelector.class})
public @interface EnableApiIdempotent {
}
