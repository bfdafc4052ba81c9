/*
 * Builds a LogRecord and writes it to the Android log. createRecord sets the tag and appends a
 * line break plus the throwable's stack trace to the message. Both print methods render the
 * record, normalize the text and pass it to Log.println.
 */
package app.log;

import app.binding.ObservableStringUtils;

import android.util.Log;

import java.text.Normalizer;

public final class LogUtil {
    public static void printLog(int level, String moduleName, String message, Throwable throwable) {
        LogRecord logRecord = createRecord(level, moduleName, message, throwable);
        StringBuilder sb = new StringBuilder();
        logRecord.appendTo(sb);

        String logText = sb.toString() + " " + logRecord.message.toString();
        if (logText != null) {
            // NFKC folds compatibility characters, and then the two-character sequences
            // backslash-n and backslash-r are removed. Real line breaks, such as the one
            // createRecord adds, are kept.
            logText = Normalizer.normalize(logText, Normalizer.Form.NFKC).replace("\\n", "").replace("\\r", "");
        } else {
            logText = "";
        }
        Log.println(level, moduleName, logText);
    }

    public static void printSimple(int level, String moduleName, String message) {
        // Passes no throwable, so Log.getStackTraceString(null) yields an empty string and the
        // message ends in a bare line break.
        LogRecord logRecord = createRecord(level, moduleName, message, null);
        StringBuilder sb = new StringBuilder();
        logRecord.appendTo(sb);

        String logText = sb.toString() + " " + logRecord.message.toString();
        if (logText != null) {
            logText = Normalizer.normalize(logText, Normalizer.Form.NFKC).replace("\\n", "").replace("\\r", "");
        } else {
            logText = "";
        }
        Log.println(level, moduleName, logText);
    }

    public static LogRecord createRecord(int level, String moduleName, String message, Throwable throwable) {
        LogRecord logRecord = new LogRecord(level, ObservableStringUtils.concatStrings("LITE_SDK-", moduleName));
        logRecord.message.append(message).append('\n').append(Log.getStackTraceString(throwable));
        return logRecord;
    }
}
