package com.zw.paas.common.constant;

/**
 * @description: 链路追踪常量实体
 **/
public class TraceConstant {

    /**
     * 日志链路追踪id信息
     */
    public static final String LOG_TRACE_ID = "traceId";

    /**
     * springcloud链路id
     */
    public static final String LOG_B3_TRACEID = "X-B3-TraceId";

    /**
     * 链路追踪id
     */
    public static final String HTTP_HEADER_TRACE_ID = "app_trace_id";



}
