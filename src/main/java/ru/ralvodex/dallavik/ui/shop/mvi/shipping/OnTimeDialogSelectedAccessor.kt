/*
 * Property reference to ShippingScreen.View.onTimeDialogSelected, an io.reactivex.Observable read
 * through get.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnTimeDialogSelectedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onTimeDialogSelected", "getOnTimeDialogSelected()Lio/reactivex/Observable;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onTimeDialogSelected
    }

    /**
     * Shared single instance, visible to Java as a static field because of JvmField.
     */
    public companion object {
        @JvmField
        public val INSTANCE: OnTimeDialogSelectedAccessor = OnTimeDialogSelectedAccessor()
    }
}
