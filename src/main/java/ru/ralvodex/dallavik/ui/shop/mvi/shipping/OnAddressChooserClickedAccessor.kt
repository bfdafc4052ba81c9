/*
 * Property reference for ShippingScreen.View.onAddressChooserClicked, whose JVM getter returns
 * io.reactivex.Observable; get reads it from a receiver.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnAddressChooserClickedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onAddressChooserClicked", "getOnAddressChooserClicked()Lio/reactivex/Observable;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onAddressChooserClicked
    }

    /**
     * One shared instance, exposed as a static field through JvmField.
     */
    public companion object {
        @JvmField
        public val INSTANCE: OnAddressChooserClickedAccessor = OnAddressChooserClickedAccessor()
    }
}
