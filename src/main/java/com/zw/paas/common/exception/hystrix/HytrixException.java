/*
 * Unchecked exception that Hystrix treats as a bad request. It carries only the message it is
 * given.
 */
package com.zw.paas.common.exception.hystrix;

import com.netflix.hystrix.exception.HystrixBadRequestException;

/**
 * Feign远程业务异常：原样抛给调用方，不计入Hystrix失败，也不触发降级
 *
 */
public class HytrixException extends HystrixBadRequestException {

    private static final long serialVersionUID = -6195745472637018925L;

    public HytrixException(String msg) {
        super(msg);
    }
}
