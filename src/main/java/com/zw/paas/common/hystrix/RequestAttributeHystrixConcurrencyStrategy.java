/*
 * Carries the calling thread's Spring request attributes and SLF4J MDC logging context into
 * Hystrix worker threads. Constructing an instance installs it as the global concurrency strategy,
 * so no further setup call is needed. Hystrix then passes work through wrapCallable before running
 * it on its pool. State is captured on the submitting thread and restored on the worker thread
 * around the call, then removed again.
 */
package com.zw.paas.common.hystrix;

import com.netflix.hystrix.strategy.HystrixPlugins;
import com.netflix.hystrix.strategy.concurrency.HystrixConcurrencyStrategy;
import com.netflix.hystrix.strategy.eventnotifier.HystrixEventNotifier;
import com.netflix.hystrix.strategy.executionhook.HystrixCommandExecutionHook;
import com.netflix.hystrix.strategy.metrics.HystrixMetricsPublisher;
import com.netflix.hystrix.strategy.properties.HystrixPropertiesStrategy;

import java.util.Map;
import java.util.concurrent.Callable;

import org.slf4j.MDC;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Hystrix并发策略：把调用线程的 RequestAttributes 与 MDC 传入Hystrix线程，执行完后清除
 *
 */
public class RequestAttributeHystrixConcurrencyStrategy extends HystrixConcurrencyStrategy {

    public RequestAttributeHystrixConcurrencyStrategy() {
        // 保留已注册的其他Hystrix插件，只替换并发策略
        HystrixPlugins plugins = HystrixPlugins.getInstance();
        HystrixEventNotifier eventNotifier = plugins.getEventNotifier();
        HystrixMetricsPublisher metricsPublisher = plugins.getMetricsPublisher();
        HystrixPropertiesStrategy propertiesStrategy = plugins.getPropertiesStrategy();
        HystrixCommandExecutionHook commandExecutionHook = plugins.getCommandExecutionHook();
        // Once a plugin getter has been called that slot is filled, and registering into a filled
        // slot fails. So every slot is emptied here and the four saved plugins are put back.
        HystrixPlugins.reset();
        plugins = HystrixPlugins.getInstance();
        // Any concurrency strategy registered earlier is not saved above, so it is replaced rather
        // than chained.
        plugins.registerConcurrencyStrategy(this);
        plugins.registerEventNotifier(eventNotifier);
        plugins.registerMetricsPublisher(metricsPublisher);
        plugins.registerPropertiesStrategy(propertiesStrategy);
        plugins.registerCommandExecutionHook(commandExecutionHook);
    }

    @Override
    public <T> Callable<T> wrapCallable(Callable<T> callable) {
        // Read on the submitting thread. This is null outside a request, and null is then bound on
        // the worker thread too.
        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
        Map<String, String> contextMap = MDC.getCopyOfContextMap();
        return () -> {
            RequestContextHolder.setRequestAttributes(requestAttributes);
            // getCopyOfContextMap can return null when MDC holds nothing. The worker's MDC is then
            // left as is until the clear below.
            if (contextMap != null) {
                MDC.setContextMap(contextMap);
            }
            try {
                return callable.call();
            } finally {
                RequestContextHolder.resetRequestAttributes();
                MDC.clear();
            }
        };
    }
}
