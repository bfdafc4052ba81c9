/*
 * Adapts a MemoryStore query to an RxJava Function so a chain emitting Unit can fetch a list,
 * passing selector, mapper and flag unchanged to select.
 */
package memorystore

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.storage.memory.MemoryStore

class MemoryStoreSelector<T>(
    @JvmField val store: MemoryStore<T>,
    @JvmField val selector: ((T) -> Boolean)?,
    @JvmField val mapper: ((T) -> Comparable<Any>)?,
    @JvmField val flag: Boolean
) : Function<Unit, List<T>> {
    override fun apply(t: Unit): List<T> {
        return store.select(selector, mapper, flag)
    }
}
