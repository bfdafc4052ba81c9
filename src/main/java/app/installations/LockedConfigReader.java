/*
 * One class with two modes, chosen by constructor. Kind 0 holds an exclusive lock on
 * generatefid.lock in the app's files directory; it is taken through acquire and ended through
 * release. Kind 1 reads string values through a k_2 instance and caches non-null results in a
 * ConcurrentHashMap. Both Object fields are cast according to the mode, so a method meant for one
 * mode must only be called on an instance built for that mode.
 */
package app.installations;

import android.content.Context;
import android.util.Log;

import com.huawei.agconnect.config.ConfigReader;
import com.huawei.agconnect.config.impl.k_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Either a cross-process file lock (kind 0) or a caching config reader (kind 1).
 */
public final class LockedConfigReader implements ConfigReader {

    public final int kind;

    // Value cache for kind 1, file channel for kind 0.
    public final Object cacheOrChannel;

    // Config reader for kind 1, file lock for kind 0.
    public final Object readerOrLock;

    public LockedConfigReader(final Context context, final String key) {
        kind = 1;
        cacheOrChannel = new ConcurrentHashMap<>();
        readerOrLock = new k_2(context, key);
    }

    /**
     * Opens or creates the lock file in read-write mode and blocks in lock() until this process
     * holds it exclusively. On failure it returns null instead of throwing, so callers must check
     * for null.
     */
    public static LockedConfigReader acquire(final Context context) {
        FileChannel fc = null;
        FileLock lock = null;
        try {
            fc = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw")
                    .getChannel();
            lock = fc.lock();

            return new LockedConfigReader(fc, lock);
        } catch (final IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (final IOException ignored) {
                    // ignore errors
                }
            }
            if (fc != null) {
                try {
                    fc.close();
                } catch (final IOException ignored) {
                    // ignore errors
                }
            }
            return null;
        }
    }

    public void release() {
        try {
            ((FileLock) readerOrLock).release();
            ((FileChannel) cacheOrChannel).close();
        } catch (final IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public LockedConfigReader(final FileChannel channel, final FileLock lock) {
        kind = 0;
        cacheOrChannel = channel;
        readerOrLock = lock;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String getString(final String key, final String defValue) {
        final Map<String, String> map = (Map<String, String>) cacheOrChannel;
        final String value = map.get(key);
        if (value != null) {
            return value;
        }

        // A cache miss asks the reader. A null answer returns defValue without caching, since
        // ConcurrentHashMap rejects null values. A default is therefore never stored, and the next
        // call for the same key asks the reader again.
        final String ret = ((k_2) readerOrLock).a(key, defValue);
        if(ret==null){
            return defValue;
        }

        map.put(key,ret);
        return ret;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "SecurityResourcesReader{mKey=, encrypt=true}";
            default:
                return super.toString();
        }
    }
}
