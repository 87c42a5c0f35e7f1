/*
 * Marks a handler method for request counting per URI and caller within a fixed time window.
 */
package com.zw.paas.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 访问限制注解：每个调用方在 seconds 秒内对同一地址最多访问 maxCount 次
 *
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AccessLimit {

    // The window starts at the caller's first request, when the counter key gets this expiry.
    int seconds();

    int maxCount();
}
