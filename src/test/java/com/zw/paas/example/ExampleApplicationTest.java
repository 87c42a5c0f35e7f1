/*
 * Drives the example service end to end with MockMvc on fixed port 18080, against a running Redis.
 * The tests cover single-use tokens, per-caller rate limiting, per-request trace ids, header
 * propagation through Feign and RestTemplate, and ModelMapper auto-configuration. A real port is
 * needed because the Feign and RestTemplate calls go over HTTP, while MockMvc handles the outer
 * request in-process.
 */
package com.zw.paas.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.modelmapper.ModelMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = "server.port=18080")
@AutoConfigureMockMvc
class ExampleApplicationTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private ApplicationContext context;

    @Test
    void idempotentTokenIsAcceptedOnce() throws Exception {
        // A request with no token at all is refused with this message before Redis is consulted.
        mockMvc.perform(post("/orders"))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.sub_msg").value("token不能为空"));
        String token = mockMvc.perform(get("/token")).andReturn().getResponse().getContentAsString();
        // The first use, by header, succeeds and deletes the key. The same token then fails even
        // as a parameter, since both sources are read.
        mockMvc.perform(post("/orders").header("token", token)).andExpect(status().isOk());
        mockMvc.perform(post("/orders").param("token", token))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.sub_code").value("isv.repeat-operation"));
        // Redis 中其他键（如访问计数）不能当作token
        mockMvc.perform(get("/limited").header("accessToken", token)).andExpect(status().isOk());
        // The /limited call above created access_limit:/limited:<token>. Sending that string as a
        // token looks up api_idempotent:access_limit:/limited:<token>, which does not exist. The
        // prefix keeps other keys from counting as tokens.
        mockMvc.perform(post("/orders").header("token", "access_limit:/limited:" + token))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.sub_code").value("isv.repeat-operation"));
    }

    @Test
    void accessLimitRefusesPastMaxCountForEachCaller() throws Exception {
        // A random caller means a fresh counter key, so reruns within 60 seconds and the other
        // test do not share a count.
        String caller = UUID.randomUUID().toString();
        for (int i = 0; i < 2; i++) {
            mockMvc.perform(get("/limited").header("accessToken", caller)).andExpect(status().isOk());
        }
        mockMvc.perform(get("/limited").header("accessToken", caller))
                .andExpect(status().isTooManyRequests())
                .andExpect(jsonPath("$.sub_code").value("isv.access-limit"));
        // A different caller has its own key and is not limited.
        mockMvc.perform(get("/limited").header("accessToken", UUID.randomUUID().toString())).andExpect(status().isOk());
    }

    @Test
    void traceIdIsTakenInAndNotCarriedToNextRequest() throws Exception {
        // app_trace_id becomes traceId. The next request, sent without it, gets none, which shows
        // MDC is cleared between requests handled on the same thread.
        mockMvc.perform(get("/headers").header("app_trace_id", "trace-in")).andExpect(jsonPath("$.traceId").value("trace-in"));
        mockMvc.perform(get("/headers")).andExpect(jsonPath("$.traceId").isEmpty());
    }

    @Test
    void tokenAndTraceIdReachCalleeThroughFeignWithHystrix() throws Exception {
        // The Bearer token arrives at the callee as accessToken, and the trace id arrives both as
        // a header and in MDC. This works even though the Feign call runs on a Hystrix thread,
        // which receives the request context through the concurrency strategy.
        mockMvc.perform(get("/feign/headers").header("Authorization", "Bearer feign-token").header("app_trace_id", "trace-feign"))
                .andExpect(jsonPath("$.accessToken").value("feign-token"))
                .andExpect(jsonPath("$.app_trace_id").value("trace-feign"))
                .andExpect(jsonPath("$.traceId").value("trace-feign"));
    }

    @Test
    void tokenAndTraceIdReachCalleeThroughRestTemplate() throws Exception {
        // The same propagation checked for RestTemplate, with the token sent as an accessToken
        // header.
        mockMvc.perform(get("/rest/headers").header("accessToken", "rest-token").header("app_trace_id", "trace-rest"))
                .andExpect(jsonPath("$.accessToken").value("rest-token"))
                .andExpect(jsonPath("$.app_trace_id").value("trace-rest"));
    }

    @Test
    void modelMapperIsAutoConfigured() {
        // Exactly one ModelMapper bean exists although the example declares none.
        assertThat(context.getBeansOfType(ModelMapper.class)).hasSize(1);
    }
}
