/*
 * Runs either of two tasks. Code 0 forwards the statement b and its bind list d to a query
 * callback. Any other code rewrites the stored root state of the card named b.
 */
package androidx.room

import com.yandex.div.state.DivStateCacheImpl
import com.yandex.div.state.db.DivStateEntity

// Either reports a query to a callback or stores a card's root state, chosen by [a].
class v(
    @JvmField val a: Int,
    @JvmField val b: String,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val callback = c as c0
                val binds = d as List<Any>
                callback.b.onQuery(b, binds)
            }
            else -> {
                val cache = c as DivStateCacheImpl
                val stateId = d as String
                // The card's root state is deleted before the new row is written. A new entity is
                // then stored with b, the path "/", the state id taken from d and the current time
                // in milliseconds.
                cache.a.divStateDao.deleteCardRootState(b)
                cache.a.divStateDao.updateState(
                    DivStateEntity(
                        0,
                        b,
                        "/",
                        stateId,
                        System.currentTimeMillis()
                    )
                )
            }
        }
    }
}
