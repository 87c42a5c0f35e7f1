/*
 * Runs a sample web service that wires in the common library. It issues single-use tokens, exposes
 * one idempotent endpoint and one rate-limited endpoint, and echoes the token and trace headers it
 * receives. The feign and rest endpoints call this same service's /headers over HTTP. One goes
 * through a Feign client using the error decoder config, the other through a RestTemplate with the
 * shared interceptor. The echoed map shows what actually reached the callee.
 */
package com.zw.paas.example;

import com.zw.paas.common.annotation.AccessLimit;
import com.zw.paas.common.annotation.ApiIdempotent;
import com.zw.paas.common.annotation.EnableApiIdempotent;
import com.zw.paas.common.feign.FeignExceptionConfig;
import com.zw.paas.common.feign.GolbalFeignConfig;
import com.zw.paas.common.interceptor.ApiIdempotentInterceptor;
import com.zw.paas.common.interceptor.RestTemplateInterceptor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

/**
 * 示例服务：演示引入 paas-common 后的幂等、访问限制、traceId 与 token 传递
 *
 */
@SpringBootApplication
@EnableApiIdempotent
@EnableFeignClients(defaultConfiguration = GolbalFeignConfig.class)
@RestController
public class ExampleApplication {

    @Resource
    private RedisTemplate<String, Object> redisTemplate;

    @Autowired
    private HeadersClient headersClient;

    /**
     * Used to build the loopback URL; the Feign client's url reads the same property.
     */
    @Value("${server.port}")
    private int port;

    /**
     * Created directly rather than as a bean, so the interceptor is attached by hand in the
     * constructor.
     */
    private final RestTemplate restTemplate = new RestTemplate();

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    public ExampleApplication() {
        restTemplate.setInterceptors(Collections.singletonList(new RestTemplateInterceptor()));
    }

    @GetMapping("/token")
    public String token() {
        String token = UUID.randomUUID().toString();
        // Stored under the prefix the idempotency interceptor deletes. Five minutes bounds how
        // long an unused token stays valid.
        redisTemplate.opsForValue().set(ApiIdempotentInterceptor.TOKEN_PREFIX + token, token, 5, TimeUnit.MINUTES);
        return token;
    }

    @ApiIdempotent
    @PostMapping("/orders")
    public String orders() {
        return "下单成功";
    }

    /**
     * Allows two requests per caller in a 60-second window; the third one gets 429.
     */
    @AccessLimit(seconds = 60, maxCount = 2)
    @GetMapping("/limited")
    public String limited() {
        return "访问成功";
    }

    @GetMapping("/headers")
    public Map<String, String> headers(@RequestHeader(value = "accessToken", required = false) String accessToken,
                                       @RequestHeader(value = "app_trace_id", required = false) String appTraceId) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("accessToken", accessToken);
        headers.put("app_trace_id", appTraceId);
        // Read from MDC, not from a header, so it shows the trace value set for this request.
        headers.put("traceId", MDC.get("traceId"));
        return headers;
    }

    @GetMapping("/feign/headers")
    public Map<String, String> feignHeaders() {
        return headersClient.headers();
    }

    @GetMapping("/rest/headers")
    @SuppressWarnings("unchecked")
    public Map<String, String> restHeaders() {
        // Calls its own port so the callee can report the headers the RestTemplate interceptor
        // added.
        return restTemplate.getForObject("http://localhost:" + port + "/headers", Map.class);
    }

    @FeignClient(name = "example", url = "http://localhost:${server.port}", configuration = FeignExceptionConfig.class)
    public interface HeadersClient {

        @GetMapping("/headers")
        Map<String, String> headers();
    }
}
