/*
 * Checks how the Feign error decoder maps a failed response to an exception, chosen by its body. A
 * sub_code/sub_msg JSON body becomes HytrixException with sub_msg as the message. No body gives
 * Feign's exception with the original status. Any other body becomes ServiceException with a fixed
 * message.
 */
package com.zw.paas.common.feign;

import static org.assertj.core.api.Assertions.assertThat;

import com.zw.paas.common.exception.hystrix.HytrixException;
import com.zw.paas.common.exception.service.ServiceException;

import feign.FeignException;
import feign.Request;
import feign.Response;
import feign.codec.ErrorDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class FeignExceptionConfigTest {

    private final ErrorDecoder decoder = new FeignExceptionConfig().errorDecoder();

    /**
     * Builds a minimal POST response. A null body leaves it bodiless, which is the empty-body case
     * below.
     */
    private static Response response(int status, String body) {
        Request request = Request.create(Request.HttpMethod.POST, "http://localhost/orders", Collections.emptyMap(), null, StandardCharsets.UTF_8, null);
        Response.Builder builder = Response.builder().status(status).request(request).headers(Collections.emptyMap());
        return body == null ? builder.build() : builder.body(body, StandardCharsets.UTF_8).build();
    }

    @Test
    void subCodeBodyBecomesHytrixExceptionWithSubMsg() {
        // This body matches what ApiIdempotentInterceptor.refuse writes for a missing token, so
        // such refusals reach Feign callers as HytrixException.
        Exception exception = decoder.decode("Client#orders()", response(400, "{\"sub_code\":\"isv.token-missing\",\"sub_msg\":\"token不能为空\"}"));
        assertThat(exception).isInstanceOf(HytrixException.class).hasMessage("token不能为空");
    }

    @Test
    void emptyBodyBecomesFeignException() {
        Exception exception = decoder.decode("Client#orders()", response(404, null));
        assertThat(exception).isInstanceOf(FeignException.class);
        assertThat(((FeignException) exception).status()).isEqualTo(404);
    }

    @Test
    void otherBodyBecomesServiceException() {
        Exception exception = decoder.decode("Client#orders()", response(500, "<html>error</html>"));
        assertThat(exception).isInstanceOf(ServiceException.class).hasMessage("程序异常");
    }
}
