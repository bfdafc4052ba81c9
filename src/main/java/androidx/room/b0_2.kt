/*
 * Runnable chosen by a. When a is 0, it passes the SQL string c, with an empty argument list, to
 * onQuery on b's field b. For any other a, it hands the list c to the wrapper's consumer c.
 */
package androidx.room

import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo

class b0_2(val a: Int, val b: Any, val c: Any): Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val helper = b as c0
                val sql = c as String
                helper.b.onQuery(sql, ArrayList(0))
            }
            else -> {
                val splitListenerWrapper = b as ExtensionEmbeddingBackend.SplitListenerWrapper
                // Generic types are erased, so only the cast to List is checked at run time, not
                // the element type.
                @Suppress("UNCHECKED_CAST")
                val newSet = c as List<SplitInfo>
                splitListenerWrapper.c.accept(newSet)
            }
        }
    }
}
