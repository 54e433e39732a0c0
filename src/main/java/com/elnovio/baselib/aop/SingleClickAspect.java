package com.elnovio.baselib.aop;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice for @SingleClick handlers: a click proceeds unless the same view was clicked less
 * than CLICK_INTERVAL ms before, in which case it is dropped.
 */
public class SingleClickAspect {

    public static final long CLICK_INTERVAL = 1000;

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /**
     * Key of the last click that proceeded (the clicked view, or the join point's method when no
     * view is passed) and when it happened. No key yet means the next click always proceeds.
     */
    private Object lastClickKey;
    private long lastClickTime;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        Object key = clickKey(joinPoint);
        long now = SystemClock.elapsedRealtime();
        synchronized (this) {
            if (lastClickKey != null && lastClickKey.equals(key) && now - lastClickTime < CLICK_INTERVAL) {
                return null;
            }
            lastClickKey = key;
            lastClickTime = now;
        }
        return joinPoint.proceed();
    }

    private static Object clickKey(ProceedingJoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof View) {
                    return System.identityHashCode(arg);
                }
            }
        }
        return String.valueOf(joinPoint.getSignature());
    }
}
