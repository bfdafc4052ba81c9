/*
 * Removes the listener that one subscription added to the root view's tree observer, so a disposed
 * stream stops receiving layout callbacks.
 */
package app.keyboard.visibility

import android.view.ViewTreeObserver
import io.reactivex.functions.Cancellable
import util.KeyboardObserver

class ListenerCanceller(
        val observer: KeyboardObserver,
        listener: KeyboardLayoutListener
) : Cancellable {

    val listener: ViewTreeObserver.OnGlobalLayoutListener = listener

    override fun cancel() {
        observer.rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
