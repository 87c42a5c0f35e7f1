/*
 * Controller-layer exception whose two-argument constructor also logs the cause with its stack
 * trace as the exception is created.
 */
package com.zw.paas.common.exception.controller;

import com.zw.paas.common.exception.BaseException;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class ControllerException extends BaseException {

    private static final long serialVersionUID = 1412104290896291466L;

    public ControllerException(String msg) {
        super(msg);
    }

    public ControllerException(String msg, Exception ex) {
        super(msg);
        // The cause is the last argument, so SLF4J prints its stack trace; a null ex fails here on
        // getMessage.
        log.error("{}|{}", msg, ex.getMessage(), ex);
    }

    public ControllerException(Exception e) {
        // e must be non-null; its message becomes this exception's message.
        this(e.getMessage());
    }
}
