/*
 * Reflective property reference for ShippingScreen.View.onTimeDialogDismissed, whose getter
 * returns an io.reactivex.Observable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnTimeDialogDismissedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onTimeDialogDismissed", "getOnTimeDialogDismissed()Lio/reactivex/Observable;", 0) {
    /**
     * Reads the property off the receiver; a non-View receiver fails the cast.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onTimeDialogDismissed
    }

    public companion object {
        @JvmField
        public val INSTANCE: OnTimeDialogDismissedAccessor = OnTimeDialogDismissedAccessor()
    }
}
