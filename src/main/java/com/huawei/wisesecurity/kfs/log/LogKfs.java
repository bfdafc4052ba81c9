/*
 * A static logging facade that sends info, error, debug and warning messages to a replaceable
 * ILogKfs sink. Each tag gets a "kfs-" prefix, and MessageFormat placeholders in the message are
 * filled from the arguments. The sink starts as LogKfsDefault and init can replace it. If
 * formatting fails, a fixed fallback message is logged instead.
 */
package com.huawei.wisesecurity.kfs.log;

import android.util.Log;

import java.text.MessageFormat;

/**
 * log class
 *
 */
public class LogKfs {
    /**
     * logger
     */
    public static ILogKfs logger = new LogKfsDefault();

    /**
     * Log kfs info
     */
    public static void i(String tag, String msg, Object... args) {
        // Reading the shared field once into a local lets the null check and the call see the same
        // sink, even if the field is reassigned in between.
        ILogKfs current = logger;
        if (current != null) {
            current.i(addKfsPrefix(tag), formatMessage(tag, msg, args));
        }
    }

    /**
     * Log kfs error
     */
    public static void e(String tag, String msg, Object... args) {
        ILogKfs current = logger;
        if (current != null) {
            current.e(addKfsPrefix(tag), formatMessage(tag,msg, args));
        }
    }

    /**
     * Log kfs debug
     */
    public static void d(String tag, String msg, Object... args) {
        ILogKfs current = logger;
        if (current != null) {
            current.d(addKfsPrefix(tag), formatMessage(tag,msg, args));
        }
    }

    /**
     * Log kfs warning
     */
    public static void w(String tag, String msg, Object... args) {
        ILogKfs current = logger;
        if (current != null) {
            current.w(addKfsPrefix(tag), formatMessage(tag, msg, args));
        }
    }

    /**
     * update logger
     */
    public static void init(ILogKfs logger) {
        // A null argument is ignored, so the current sink stays in place.
        if (logger != null) {
            LogKfs.logger = logger;
        }
    }

    /**
     * Add prefix
     */
    public static String addKfsPrefix(String tag) {
        return "kfs-" + tag ;
    }

    /**
     * format message, if error return default message
     */
    public static String formatMessage(String tag, String msg, Object... msgParams) {
        try {
            // For example, msg "code {0}" with the single argument 5 gives "code 5".
            return MessageFormat.format(msg, msgParams);
        } catch (Throwable t) {
            Log.e(tag, "log error : " + t.getMessage());
            return "return default";
        }
    }
}
