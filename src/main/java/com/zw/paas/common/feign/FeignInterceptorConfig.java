/*
 * Adds two headers to every outgoing Feign request so that downstream services see the caller's
 * context. The current token from TokenUtil is sent as accessToken when it is not blank. The trace
 * id comes from the MDC, preferring traceId and falling back to X-B3-TraceId, and is sent as
 * app_trace_id. For example, an empty traceId with X-B3-TraceId "abc" sends app_trace_id: abc.
 */
package com.zw.paas.common.feign;

import cn.hutool.core.util.StrUtil;

import com.zw.paas.common.constant.TraceConstant;
import com.zw.paas.common.util.TokenUtil;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.MDC;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @description: 内部通讯Feign拦截器
 **/
@Configuration
public class FeignInterceptorConfig {

    @Bean
    public RequestInterceptor requestInterceptor() {
        return new RequestInterceptor() {
            @Override
            public void apply(RequestTemplate requestTemplate) {
                // When the token is blank or null, no accessToken header is added at all.
                if (StringUtils.isNotBlank(TokenUtil.getToken())) {

                    //传递access_token
                    requestTemplate.header("accessToken", TokenUtil.getToken());
                }

                //传递链路追踪ID
                String traceId = StrUtil.isNotEmpty(MDC.get(TraceConstant.LOG_TRACE_ID)) ? MDC.get(TraceConstant.LOG_TRACE_ID) : MDC.get(TraceConstant.LOG_B3_TRACEID);
                // If neither MDC key holds a value, the trace header is left out.
                if (StrUtil.isNotEmpty(traceId)) {
                    requestTemplate.header(TraceConstant.HTTP_HEADER_TRACE_ID, traceId);
                }
            }
        };
    }

}
