/*
 * Service-layer exception that can wrap a cause; the two-argument form also logs msg with the
 * cause's stack trace.
 */
package com.zw.paas.common.exception.service;

import com.zw.paas.common.exception.BaseException;

import lombok.extern.slf4j.Slf4j;

/**
 * 异常
 *
 */
@Slf4j
public class ServiceException extends BaseException {

    private static final long serialVersionUID = -2437160791033393978L;

    public ServiceException(String msg) {
        super(msg);
    }

    public ServiceException(String msg, Exception e) {
        // The exception's own message is taken from e, while msg only appears in the log line
        // below.
        this(e.getMessage());
        log.error("{}|{}", msg, e.getMessage(), e);
    }

    public ServiceException(Exception e) {
        this(e.getMessage());
    }

}
