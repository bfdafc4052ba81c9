/*
 * Keeps items in an in-memory map keyed by the caller's primaryKey function and lets callers query
 * it once or as a stream. Every write changes the map while holding a lock on it and then sends a
 * signal through writeTrigger. selectLive maps each signal to a fresh select, so subscribers get a
 * result when they subscribe and again after each write that signals.
 */
package ru.ralvodex.dallavik.data.storage.memory

import androidx.collection.SimpleArrayMap
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class MemoryStore<T>(private val primaryKey: (T) -> Any) {

    private val items: SimpleArrayMap<Any, T> = SimpleArrayMap()
    /**
     * Seeded with Unit so a new selectLive subscriber gets a result at once; serialized so accept
     * can be called from several threads.
     */
    private val writeTrigger: Relay<Unit> = BehaviorRelay.createDefault(Unit).toSerialized()

    fun insertOrReplace(items: List<T>) {
        if (items.isEmpty()) return
        synchronized(this.items) {
            this.items.ensureCapacity(items.size)
            // A key already in the map has its value replaced; if the list holds two items with
            // the same key, the later one wins.
            items.forEach { this.items.put(primaryKey(it), it) }
        }
        writeTrigger.accept(Unit)
    }

    fun update(newItem: T, where: ((T) -> Boolean)?) {
        var changed = false
        synchronized(items) {
            for (i in 0 until items.size()) {
                if (where == null || where(items.valueAt(i))) {
                    // The matched entry keeps its key but now holds newItem, so with a null filter
                    // every entry ends up holding the same object.
                    items.put(items.keyAt(i), newItem)
                    changed = true
                }
            }
        }
        // Signals only when at least one entry matched, so a no-op update does not refresh live
        // subscribers.
        if (changed) writeTrigger.accept(Unit)
    }

    fun select(where: ((T) -> Boolean)? = null, orderBy: ((T) -> Comparable<Any>)? = null, orderByAscending: Boolean = true): List<T> {
        val list = when (where) {
            // Without a filter every entry is copied, so the list is sized to the map up front.
            null -> ArrayList<T>(items.size())
            else -> ArrayList<T>()
        }
        // The where predicate runs while the lock is held; sorting happens after it is released,
        // on the copied list.
        synchronized(items) {
            for (i in 0 until items.size()) {
                if (where == null || where(items.valueAt(i))) list.add(items.valueAt(i))
            }
        }
        when {
            orderBy == null -> {
            }
            orderByAscending -> if (list.size > 1) list.sortWith(compareBy(orderBy))
            else -> if (list.size > 1) list.sortWith(compareByDescending(orderBy))
        }
        return list
    }

    fun delete(where: ((T) -> Boolean)?) {
        // walk backwards so that removing an entry does not shift the ones still to be checked
        synchronized(items) {
            for (i in items.size() - 1 downTo 0) {
                if (where == null || where(items.valueAt(i))) items.removeAt(i)
            }
        }
        // Signals even when nothing matched or the map was already empty.
        writeTrigger.accept(Unit)
    }

    fun selectLive(where: ((T) -> Boolean)? = null, orderBy: ((T) -> Comparable<Any>)? = null, orderByAscending: Boolean = true): Observable<List<T>> {
        return writeTrigger
                .map { select(where, orderBy, orderByAscending) }
    }


}
