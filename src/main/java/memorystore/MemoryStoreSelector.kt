package memorystore

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.storage.memory.MemoryStore

class MemoryStoreSelector(
    @JvmField val store: MemoryStore,
    @JvmField val selector: (Any?) -> Any?,
    @JvmField val mapper: (Any?) -> Any?,
    @JvmField val flag: Boolean
) : Function<Unit, Any> {
    /**
     * Ignores its Unit input; every call runs a fresh select on the store.
     */
    override fun apply(t: Unit): Any {
        return store.select(selector, mapper, flag)
    }
}
