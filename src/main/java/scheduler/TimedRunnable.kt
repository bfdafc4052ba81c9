/*
 * Task node for the coroutines ThreadSafeHeap: it keeps the heap link and slot the heap maintains,
 * sorts by time and delegates run to the wrapped runnable.
 */
package scheduler

import kotlin.jvm.JvmField
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.ThreadSafeHeap
import kotlinx.coroutines.internal.ThreadSafeHeapNode

@OptIn(InternalCoroutinesApi::class)
class TimedRunnable(
    @JvmField val runnable: Runnable,
    @JvmField val sequence: Long,
    @JvmField val time: Long
) : Comparable<TimedRunnable>, Runnable, ThreadSafeHeapNode {
    override var heap: ThreadSafeHeap<*>? = null
    override var index: Int = 0

    // Ordered by time, ties broken by sequence.
    override fun compareTo(other: TimedRunnable): Int {
        // For example, time 5 with sequence 9 sorts before time 6 with sequence 1, and at equal
        // time sequence 2 precedes 3.
        return if (time == other.time) sequence.compareTo(other.sequence) else time.compareTo(other.time)
    }

    override fun run() {
        runnable.run()
    }

    override fun toString(): String {
        return "TimedRunnable(time=" + time + ", run=" + runnable + ")"
    }
}
