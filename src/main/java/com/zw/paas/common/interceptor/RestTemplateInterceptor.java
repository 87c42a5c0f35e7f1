/*
 * Before each outgoing RestTemplate call, copies the caller's access token from the current
 * inbound servlet request onto the outgoing request's headers, and the current trace id from the
 * MDC as well.
 */
package com.zw.paas.common.interceptor;

import cn.hutool.core.util.StrUtil;

import com.zw.paas.common.constant.TraceConstant;
import com.zw.paas.common.util.StringUtil;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.MDC;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * @Classname RestTemplateInterceptor
 * @含义  <p> 定义request拦截器 </p>
 */
public class  RestTemplateInterceptor implements ClientHttpRequestInterceptor {

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        // Requires a servlet request bound to the current thread; the cast assumes the holder
        // contains ServletRequestAttributes.
        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
        HttpServletRequest httpRequest = ((ServletRequestAttributes) requestAttributes).getRequest();

        String header = httpRequest.getHeader("Authorization");

        // Token precedence, lowest to highest: the access_token parameter is used only when the
        // Authorization text after the Bearer prefix is blank, and a non-blank accessToken header
        // then overrides either.
        String token = StringUtil.isBlank(StringUtil.substringAfter(header, "Bearer ")) ? httpRequest.getParameter("access_token") : StringUtil.substringAfter(header, "Bearer ");
        token = StringUtil.isBlank(httpRequest.getHeader("accessToken")) ? token : httpRequest.getHeader("accessToken");
        

        HttpHeaders headers = request.getHeaders();
        // add appends, so any accessToken value already on the outgoing request is kept alongside
        // this one.
        headers.add("accessToken", token);
        // The request's own trace id wins over the B3 trace id; when both are empty no trace
        // header is sent.
        String traceId = StrUtil.isNotEmpty(MDC.get(TraceConstant.LOG_TRACE_ID)) ? MDC.get(TraceConstant.LOG_TRACE_ID) : MDC.get(TraceConstant.LOG_B3_TRACEID);
        if(StrUtil.isNotEmpty(traceId)){
        	headers.add(TraceConstant.HTTP_HEADER_TRACE_ID, traceId);
        }
        return execution.execute(request, body);

    }

}
