package app.keyboard.visibility

import android.graphics.Rect
import android.view.ViewTreeObserver
import io.reactivex.ObservableEmitter
import util.KeyboardObserver
import util.KeyboardObserver.KeyboardStatus
import kotlin.math.max

class KeyboardLayoutListener(val observer: KeyboardObserver,
                             val emitter: ObservableEmitter<KeyboardStatus>) :
        ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rect = Rect()
        observer.rootView.getWindowVisibleDisplayFrame(rect)

        val visibleHeight = rect.height()
        // The largest visible height seen so far is kept and stored back, so later passes compare
        // against it. For example, a maximum of 2000 with a visible height of 1700 gives OPEN and
        // a keyboardHeight of 300.
        val heightDiff = max(visibleHeight, observer.previousHeight)
        observer.previousHeight = heightDiff

        val status: KeyboardStatus

        // The keyboard counts as open once the view shrinks below 90% of its largest height
        if (visibleHeight < heightDiff * 0.9) {
            status = KeyboardStatus.OPEN
            observer.keyboardHeight = heightDiff - visibleHeight
        } else {
            status = KeyboardStatus.CLOSED
            observer.keyboardHeight = 0
        }

        // Layout passes after disposal do not emit.
        if (!emitter.isDisposed) {
            emitter.onNext(status)
        }
    }

}
