/*
 * Turns error responses from Feign calls into application exceptions. decode reads the whole
 * response body as text and picks a result by its content. An empty or missing body yields Feign's
 * standard status exception. A body containing sub_code is parsed into FeignFaildResult; with a
 * non-200 status the result is a HytrixException carrying sub_msg, otherwise a FeignException. Any
 * other body gives a ServiceException with a generic message. For example, status 500 with a body
 * holding sub_code and sub_msg "x" produces HytrixException("x").
 */
package com.zw.paas.common.feign;

import com.zw.paas.common.exception.hystrix.HytrixException;
import com.zw.paas.common.exception.service.ServiceException;

import feign.FeignException;
import feign.Response;
import feign.Util;
import feign.codec.ErrorDecoder;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.springframework.context.annotation.Bean;
import org.springframework.http.HttpStatus;

/**
 * @description: Feign异常Config
 **/
@Slf4j
public class FeignExceptionConfig {

    @Bean
    public ErrorDecoder errorDecoder() {
        return new UserErrorDecoder();
    }

    public class UserErrorDecoder implements ErrorDecoder {
        @Override
        public Exception decode(String methodKey, Response response) {
            Exception exception = null;

            // A new Jackson 1.x mapper is built on every call; unknown fields such as sub_code are
            // ignored, so only sub_msg is bound.
            ObjectMapper mapper = new ObjectMapper();
            mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_EMPTY);
            mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            mapper.configure(DeserializationConfig.Feature.FAIL_ON_NUMBERS_FOR_ENUMS, true);

            try {
                // The body can be read only once, which is why it is captured as a string before
                // every branch below.
                String json = response.body() == null ? null : Util.toString(response.body().asReader());
                if (StringUtils.isEmpty(json)) {
                    return FeignException.errorStatus(methodKey, response);
                } else if (json.contains("sub_code")) {
                    FeignFaildResult exMsg = mapper.readValue(json, FeignFaildResult.class);
                    // The status comes from the HTTP response, not from the JSON, so it overrides
                    // any status field in the body.
                    exMsg.setStatus(response.status());

                    if (exMsg.getStatus() != HttpStatus.OK.value()) {
                        exception = new HytrixException(exMsg.getSub_msg());
                    } else {
                        exception = FeignException.errorStatus(methodKey, response);
                    }

                } else {
                    exception = new ServiceException("程序异常");
                }
            } catch (IOException ex) {
                // On a read or parse failure the error is logged and the still-null exception is
                // returned.
                log.error(ex.getMessage(), ex);
            }
            return exception;
        }
    }
}
