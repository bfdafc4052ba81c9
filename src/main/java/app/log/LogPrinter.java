/*
 * Implements yn over d2_2 and keeps one LogUtil instance, created with the object.
 */
package app.log;

import com.huawei.location.lite.common.log.d2_2;
import com.huawei.location.lite.common.log.yn;

public final class LogPrinter implements yn<d2_2> {
    public final LogUtil logWriter = new LogUtil();
}
