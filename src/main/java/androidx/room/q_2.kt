/*
 * When run, the integer a picks one of four actions on b. The actions are resetting flags of an
 * InvalidationTracker under its lock, forwarding a query pair to a callback, reporting a scroll
 * direction, and requesting focus for an input field.
 */
package androidx.room

import java.util.Arrays
import ru.ralvodex.dallavik.ui.core.items.DirectionRecyclerViewScrollListener
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model.InputTextModelView

// Runs one of several unrelated tasks on [b], chosen by [a].
class q_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val tracker = b as InvalidationTracker
                // The tracker's monitor is held while the monitor of its i is taken, so the write
                // to g, the clearing of i.b and the setting of i.d all happen under both locks.
                synchronized(tracker) {
                    tracker.g = false
                    val observed = tracker.i
                    synchronized(observed) {
                        // Every entry of the array is set to false, whatever its length; an empty
                        // array is left unchanged.
                        Arrays.fill(observed.b, false)
                        observed.d = true
                    }
                }
            }
            1 -> {
                val task = b as j0_2
                task.b.onQuery(task.c, task.d)
            }
            2 -> {
                val list = b as DirectionRecyclerViewScrollListener
                // The listener's action is passed false, where i0 passes true.
                list.directionAction.invoke(false)
            }
            else -> {
                val view = b as InputTextModelView
                InputTextModelView.requestEditTextFocus(view)
            }
        }
    }
}
