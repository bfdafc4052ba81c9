/*
 * Reacts to an IOException from a DiskLruCache by marking that cache's journal as having errors.
 */
package cache

import java.io.IOException

import okhttp3.internal.Util
import okhttp3.internal.cache.DiskLruCache

internal class DiskLruCacheFailureHandler(private val diskLruCache: DiskLruCache) : (IOException) -> Unit {

    override fun invoke(e: IOException) {
        // With assertions on, checks that the caller holds the cache's monitor before the flag is
        // written.
        if (Util.assertionsEnabled && !Thread.holdsLock(diskLruCache)) {
            throw AssertionError("Thread " + Thread.currentThread()
                .name + " MUST hold lock on " + diskLruCache)
        }
        diskLruCache.hasJournalErrors = true
    }
}
