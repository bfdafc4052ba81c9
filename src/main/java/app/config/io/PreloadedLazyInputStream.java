package app.config.io;

import android.content.Context;

import com.huawei.agconnect.config.LazyInputStream;

import java.io.InputStream;

/**
 * A {@link LazyInputStream} that hands out an already opened {@code java.io.InputStream}.
 */
public final class PreloadedLazyInputStream extends LazyInputStream {

    public final InputStream stream;

    public PreloadedLazyInputStream(Context context, InputStream inputStream) {
        super(context);
        this.stream = inputStream;
    }

    /**
     * Ignores the context and returns the same stream on every call. All callers share one stream
     * and its read position.
     */
    @Override
    public InputStream get(Context context) {
        return stream;
    }
}
