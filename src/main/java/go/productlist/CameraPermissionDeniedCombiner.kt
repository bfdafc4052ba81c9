package go.productlist

import io.reactivex.functions.BiFunction

class CameraPermissionDeniedCombiner<T1, T2, R> : BiFunction<Unit, Boolean, Event> {
    override fun apply(t1: Unit, t2: Boolean): Event {
        // The Unit trigger carries nothing; only the rationale flag is forwarded.
        return CameraPermissionDenied(shouldShowRequestPermissionRationale = t2)
    }
}
