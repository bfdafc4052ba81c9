/*
 * Represents one log entry with its level, tag, creation time and a growable message. It renders
 * as a bracketed header followed by the message text.
 */
package app.log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogRecord {
    public long timestamp = 0;
    public String tag = "Location";
    public int level = 0;
    public final StringBuilder message = new StringBuilder();
    public final boolean showMarker;

    public void appendTo(StringBuilder sb) {
        // Each call builds a new formatter with the default locale and time zone, so concurrent
        // calls share no formatter.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

        sb.append('[');
        sb.append(format.format(Long.valueOf(this.timestamp)));
        sb.append(' ');

        String result;
        // Android priority numbers map to letters: 3 to D, 4 to I, 5 to W and 6 to E. Any other
        // value, such as 2, is printed as the number itself.
        switch (this.level) {
            case 3:
                result = "D";
                break;
            case 4:
                result = "I";
                break;
            case 5:
                result = "W";
                break;
            case 6:
                result = "E";
                break;
            default:
                result = String.valueOf(this.level);
                break;
        }

        sb.append(result);
        sb.append('/');
        sb.append(this.tag);
        sb.append(']');

        if (!this.showMarker) {
            sb.append("[m]");
        }
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        appendTo(sb);
        return sb.append(' ').append(this.message.toString()).toString();
    }

    public LogRecord(int level, String tag) {
        this.level = level;

        // A null tag keeps the default Location tag.
        if (tag != null) {
            this.tag = tag;
        }

        this.timestamp = System.currentTimeMillis();
        this.showMarker = true;
    }
}
