/*
 * Wraps a Kotlin Sequence as a supplier of Java Spliterators.
 */
package app.sequence

import java.util.Spliterator
import java.util.Spliterators
import java.util.function.Supplier

import kotlin.sequences.Sequence

class SequenceSpliteratorSupplier<T>(private val sequence: Sequence<T>) :
    Supplier<Spliterator<T>> {
    /**
     * Each call starts a new iterator, and the spliterator reports no known size.
     */
    override fun get(): Spliterator<T> =
        Spliterators.spliteratorUnknownSize(sequence.iterator(), Spliterator.ORDERED)
}
