/*
 * Turns layout changes of the observer's root view into a stream of keyboard statuses; each
 * subscription registers its own layout listener and removes it once disposed.
 */
package app.keyboard.visibility

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import util.KeyboardObserver
import util.KeyboardObserver.KeyboardStatus

class KeyboardEmitterSubscriber(val observer: KeyboardObserver) : ObservableOnSubscribe<KeyboardStatus> {

    override fun subscribe(emitter: ObservableEmitter<KeyboardStatus>) {
        val listener = KeyboardLayoutListener(observer, emitter)
        observer.rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)

        emitter.setCancellable(ListenerCanceller(observer, listener))
    }

}
