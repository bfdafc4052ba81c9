/*
 * When run, the integer a picks the work: 0 hands a pair of values to a query callback, 1 calls a
 * no-argument function, and any other value reports a scroll direction.
 */
package androidx.room

import ru.ralvodex.dallavik.ui.core.items.DirectionRecyclerViewScrollListener

// Runs one of several unrelated tasks on [b], chosen by [a].
class i0(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val task = b as j0_2
                task.b.onQuery(task.c, task.d)
            }
            1 -> {
                val action = b as Function0<*>
                action.invoke()
            }
            else -> {
                // Every other value of a ends here, negatives included, so b must then be a
                // DirectionRecyclerViewScrollListener or the cast throws; its action is passed
                // true, where q_2 passes false.
                val list = b as DirectionRecyclerViewScrollListener
                list.directionAction.invoke(true)
            }
        }
    }
}
