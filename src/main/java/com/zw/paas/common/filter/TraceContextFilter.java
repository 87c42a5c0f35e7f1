/*
 * Puts an inbound trace id into the SLF4J MDC under the log trace key for the length of one
 * request, so downstream log lines carry it. The trace header wins over the B3 id already in the
 * MDC, and the filter writes only when no trace id is set and removes only what it wrote.
 */
package com.zw.paas.common.filter;

import com.zw.paas.common.constant.TraceConstant;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.MDC;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 将请求头 app_trace_id（或 X-B3-TraceId）写入 MDC 的 traceId
 */

@Order(Ordered.HIGHEST_PRECEDENCE + 8)
@ConditionalOnClass(WebMvcConfigurer.class)
public class TraceContextFilter extends OncePerRequestFilter {

		
	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
			throws ServletException, IOException {
		// defaultString replaces only a null header, so a present but empty header yields "",
		// skips the B3 fallback, and nothing is put.
		String app_trace_id = StringUtils.defaultString(request.getHeader(TraceConstant.HTTP_HEADER_TRACE_ID),MDC.get(TraceConstant.LOG_B3_TRACEID));
		boolean put = false;
		// An existing trace id is left untouched, and because put stays false it is not removed in
		// the finally block either.
		if(StringUtils.isBlank(MDC.get(TraceConstant.LOG_TRACE_ID))){
            if(StringUtils.isNotEmpty(app_trace_id)){
                MDC.put(TraceConstant.LOG_TRACE_ID, app_trace_id);
                put = true;
            }
        }
		try {
			filterChain.doFilter(request, response);
		} finally {
			// 请求结束时移除本过滤器放入的traceId，避免复用线程时带到下一个请求
			if (put) {
				MDC.remove(TraceConstant.LOG_TRACE_ID);
			}
		}
	}
}
