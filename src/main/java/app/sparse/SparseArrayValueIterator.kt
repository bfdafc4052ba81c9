/*
 * Walks a SparseArrayCompat's values by index from 0 up to size minus 1, ignoring their keys.
 */
package app.sparse

import androidx.collection.SparseArrayCompat

class SparseArrayValueIterator<T>(private val array: SparseArrayCompat<T>) : Iterator<T> {

    private var position: Int = 0

    override fun hasNext(): Boolean = array.size() > position

    override fun next() = array.valueAt(position++)
}
