/*
 * Reads the access token from the HTTP request that Spring has bound to the current thread, trying
 * the Authorization Bearer value, a query parameter and an accessToken header.
 */
package com.zw.paas.common.util;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * token值工具类
 *
 */
public class TokenUtil {

	/**
	 * 获取前端登陆的token值
	 * 
	 * @return token值
	 */
	public static String getToken() {
		// Throws IllegalStateException when no request is bound to the thread.
		HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes())
				.getRequest();
		String authorization = request.getHeader("Authorization");
		String accessToken = StringUtil.isBlank(StringUtil.substringAfter(authorization, "Bearer ")) ? request.getParameter("access_token") : StringUtil.substringAfter(authorization, "Bearer ");
		// A non-blank accessToken header overrides both of the earlier sources.
		accessToken = StringUtil.isBlank(request.getHeader("accessToken")) ? accessToken : request.getHeader("accessToken");
		return accessToken;
	}

}
