/*
 * Forwards JSON parsing errors to Assert.fail with the exception's message, but only when
 * Assert.isEnabled() is true; otherwise the error is dropped.
 */
package app.div.validators;

import com.yandex.div.core.util.Assert;
import com.yandex.div.json.ParsingErrorLogger;

public final class AssertErrorLogger implements ParsingErrorLogger {
    @Override
    public final void logError(Exception e) {
        boolean isEnabled = Assert.isEnabled();

        if (isEnabled) {
            Assert.fail(e.getMessage(), e);
        }
    }
}
