/*
 * Reflective property reference for ShippingScreen.View.onDateDialogDismissed, whose getter
 * returns an io.reactivex.Observable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnDateDialogDismissedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onDateDialogDismissed", "getOnDateDialogDismissed()Lio/reactivex/Observable;", 0) {
    /**
     * Reads the property straight off the receiver; a non-View receiver fails the cast.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onDateDialogDismissed
    }

    public companion object {
        @JvmField
        public val INSTANCE: OnDateDialogDismissedAccessor = OnDateDialogDismissedAccessor()
    }
}
