/*
 * Guards handlers marked with ApiIdempotent using single-use tokens held in Redis. A request
 * passes only if deleting its prefixed key succeeds, so of two requests sharing a token only one
 * can pass. Tokens are issued elsewhere by writing the prefixed key. refuse is shared with
 * AccessLimitInterceptor, so both write the same JSON error shape.
 */
package com.zw.paas.common.interceptor;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zw.paas.common.annotation.ApiIdempotent;
import com.zw.paas.common.util.StringUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 幂等拦截器：@ApiIdempotent 标注的接口须携带一次性token（请求头或参数 token），用后即删；
 * token 在 Redis 中的键为 TOKEN_PREFIX + token
 *
 */
public class ApiIdempotentInterceptor implements HandlerInterceptor {

    private static final String TOKEN_NAME = "token";

    /**
     * Public so that token issuers write keys under the same prefix this interceptor deletes.
     */
    public static final String TOKEN_PREFIX = "api_idempotent:";

    private final RedisTemplate<String, Object> redisTemplate;

    public ApiIdempotentInterceptor(RedisTemplate<String, Object> redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        if (!(handler instanceof HandlerMethod) || !((HandlerMethod) handler).hasMethodAnnotation(ApiIdempotent.class)) {
            return true;
        }
        // The header wins over the parameter; a blank header falls back to the parameter.
        String token = StringUtil.defaultIfBlank(request.getHeader(TOKEN_NAME), request.getParameter(TOKEN_NAME));
        if (StringUtil.isBlank(token)) {
            return refuse(response, HttpStatus.BAD_REQUEST, "isv.token-missing", "token不能为空");
        }
        // 删除成功才说明token存在且未被使用
        if (!Boolean.TRUE.equals(redisTemplate.delete(TOKEN_PREFIX + token))) {
            return refuse(response, HttpStatus.BAD_REQUEST, "isv.repeat-operation", "token无效或重复操作");
        }
        return true;
    }

    /**
     * 拒绝请求：写出 sub_code、sub_msg 形式的JSON（FeignExceptionConfig 可解析）
     *
     * @return false
     */
    static boolean refuse(HttpServletResponse response, HttpStatus status, String subCode, String subMsg) throws IOException {
        // LinkedHashMap keeps sub_code ahead of sub_msg in the written JSON.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("sub_code", subCode);
        body.put("sub_msg", subMsg);
        response.setStatus(status.value());
        // The encoding is set before getWriter is called; the servlet API ignores it once the
        // writer exists.
        response.setCharacterEncoding("UTF-8");
        response.setContentType(MediaType.APPLICATION_JSON_VALUE);
        response.getWriter().write(new ObjectMapper().writeValueAsString(body));
        return false;
    }
}
