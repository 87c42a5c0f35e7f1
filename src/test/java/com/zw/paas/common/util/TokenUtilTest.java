/*
 * Checks where TokenUtil.getToken finds the token on the request bound through
 * RequestContextHolder. Each source added takes over from the one before: the accessToken header
 * outranks a Bearer Authorization header, which outranks the access_token parameter.
 */
package com.zw.paas.common.util;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class TokenUtilTest {

    private final MockHttpServletRequest request = new MockHttpServletRequest();

    @AfterEach
    void reset() {
        // Unbinds the request so it does not carry into other tests on the same thread.
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void accessTokenHeaderThenBearerThenParameter() {
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        request.setParameter("access_token", "from-parameter");
        assertThat(TokenUtil.getToken()).isEqualTo("from-parameter");
        request.addHeader("Authorization", "Bearer from-bearer");
        // The Bearer prefix is stripped from the returned token.
        assertThat(TokenUtil.getToken()).isEqualTo("from-bearer");
        request.addHeader("accessToken", "from-header");
        assertThat(TokenUtil.getToken()).isEqualTo("from-header");
    }
}
