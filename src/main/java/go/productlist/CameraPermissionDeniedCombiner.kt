/*
 * Builds a CameraPermissionDenied action. The Unit trigger is ignored and the Boolean becomes
 * isCameraPermissionAsked.
 */
package go.productlist

import io.reactivex.functions.BiFunction

class CameraPermissionDeniedCombiner<T1, T2, R> : BiFunction<Unit, Boolean, ScreenAction> {
    override fun apply(t1: Unit, t2: Boolean): ScreenAction {
        return CameraPermissionDenied(isCameraPermissionAsked = t2)
    }
}
