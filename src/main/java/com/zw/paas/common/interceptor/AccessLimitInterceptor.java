/*
 * Counts requests to handlers marked with AccessLimit in Redis, per URI and caller, and refuses
 * any past the limit with 429. The counter key gets its expiry only on the first increment. The
 * window therefore runs from a caller's first request and resets when the key expires; it does not
 * slide.
 */
package com.zw.paas.common.interceptor;

import com.zw.paas.common.annotation.AccessLimit;
import com.zw.paas.common.util.StringUtil;
import com.zw.paas.common.util.TokenUtil;
import com.zw.paas.redis.template.util.RedisTemplateUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.HttpStatus;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 访问限制拦截器：@AccessLimit 标注的接口按 请求地址+调用方（token，否则客户端地址）计数
 *
 */
public class AccessLimitInterceptor implements HandlerInterceptor {

    private static final String KEY_PREFIX = "access_limit:";

    private final RedisTemplateUtil redisTemplateUtil;

    public AccessLimitInterceptor(RedisTemplateUtil redisTemplateUtil) {
        this.redisTemplateUtil = redisTemplateUtil;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        if (!(handler instanceof HandlerMethod)) {
            return true;
        }
        AccessLimit accessLimit = ((HandlerMethod) handler).getMethodAnnotation(AccessLimit.class);
        if (accessLimit == null) {
            return true;
        }
        // The caller is the token when one is present, otherwise the client address. For example,
        // caller abc on /limited uses key access_limit:/limited:abc.
        String caller = StringUtil.defaultIfBlank(TokenUtil.getToken(), request.getRemoteAddr());
        String key = KEY_PREFIX + request.getRequestURI() + ":" + caller;
        long count = redisTemplateUtil.incr(key, 1);
        // Incrementing an absent key creates it at 1, so only the first request in a window sets
        // the expiry.
        if (count == 1) {
            // 第一次访问时开始计时
            redisTemplateUtil.expire(key, accessLimit.seconds());
        }
        // With maxCount 2, the third request in a window sees count 3 and is refused. Refused
        // requests still increment the counter.
        if (count > accessLimit.maxCount()) {
            return ApiIdempotentInterceptor.refuse(response, HttpStatus.TOO_MANY_REQUESTS, "isv.access-limit", "访问过于频繁，请稍后再试");
        }
        return true;
    }
}
