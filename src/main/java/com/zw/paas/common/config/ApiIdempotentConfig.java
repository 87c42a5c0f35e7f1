/*
 * Plugs two request interceptors into Spring MVC, and only when WebMvcConfigurer is on the
 * classpath. The access-limit check gets the Redis helper and the idempotency check gets the raw
 * RedisTemplate. Spring runs interceptors' preHandle in the order they are registered, so the
 * access limit is checked before idempotency.
 */
package com.zw.paas.common.config;

import com.zw.paas.common.interceptor.AccessLimitInterceptor;
import com.zw.paas.common.interceptor.ApiIdempotentInterceptor;
import com.zw.paas.redis.template.util.RedisTemplateUtil;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * <p>
 * 幂等性自动化配置
 * </p>
 */
@Configuration
@ConditionalOnClass(WebMvcConfigurer.class)
public class ApiIdempotentConfig implements WebMvcConfigurer {

    /**
     * Resolved by bean name first, so a template bean named redisTemplate is the one the
     * idempotency interceptor receives.
     */
    @Resource
    private RedisTemplate<String, Object> redisTemplate;

    @Autowired
    private RedisTemplateUtil redisTemplateUtil;

    /**
     * 描述: 添加拦截器.<br>
     *
     * @param registry
     * @return void
     */
    @Override
    public void addInterceptors(InterceptorRegistry registry) {

        // With no path pattern given, Spring applies this interceptor to every request.
        registry.addInterceptor(new AccessLimitInterceptor(redisTemplateUtil));

        // The idempotency check covers all paths explicitly.
        registry.addInterceptor(new ApiIdempotentInterceptor(redisTemplate)).addPathPatterns("/**");

    }


}
