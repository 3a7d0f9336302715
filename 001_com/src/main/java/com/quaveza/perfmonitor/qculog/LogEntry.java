/*
 * Holds one message with its wall-clock time and a process-wide sequence number. The sequence
 * comes from a shared AtomicLong, starts at 1 and increases across threads. getMessage turns null
 * into an empty string.
 */
package com.quaveza.perfmonitor.qculog;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 一条带时间和序号的日志
 */
public class LogEntry {

    private static final AtomicLong counter = new AtomicLong();

    public final long timestamp;
    public final long sequence;
    private final String message;

    public LogEntry(String message) {
        this.message = message;
        this.timestamp = System.currentTimeMillis();
        this.sequence = counter.incrementAndGet();
    }

    public String getMessage() {
        return message == null ? "" : message;
    }
}
