package util

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable

class KeyboardObserver(internal val rootView: View) {
    var keyboardHeight = 0
        internal set
    internal var previousHeight: Int = 0

    fun status(): Observable<KeyboardStatus> {
        return Observable.create<KeyboardStatus> { emitter ->
            // Compares the visible window frame with the root height to detect the keyboard
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val visibleFrame = Rect()
                rootView.getWindowVisibleDisplayFrame(visibleFrame)
                // A positive gap between the root bottom and the visible frame bottom, beyond the
                // bottom system bar inset, is treated as an open keyboard.
                val bottomInset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    rootView.rootWindowInsets?.stableInsetBottom ?: 0
                } else {
                    0
                }
                val heightDiff = (rootView.rootView.height - visibleFrame.bottom - bottomInset).coerceAtLeast(0)
                // Layout passes with an unchanged gap emit nothing; since the gap starts at 0, an
                // initial closed state is not emitted.
                if (heightDiff == previousHeight) return@OnGlobalLayoutListener
                previousHeight = heightDiff
                if (heightDiff > 0) {
                    keyboardHeight = heightDiff
                    emitter.onNext(KeyboardStatus.OPEN)
                } else {
                    emitter.onNext(KeyboardStatus.CLOSED)
                }
            }
            rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // Disposing the subscription removes the listener from the view tree.
            emitter.setCancellable { rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }
            .distinctUntilChanged()
    }

    enum class KeyboardStatus {
        OPEN, CLOSED
    }
}
