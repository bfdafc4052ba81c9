/*
 * Gives the coupon screen scope its parameters: the id read from the controller's CouponKey is
 * wrapped in CouponScreen.Params and bound as an instance.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.util.key
import toothpick.config.Module

class CouponScreenBindings(private val controller: CouponController) : ToothpickModuleBindings {

    override fun bindInto(module: Module) {
        module.bind(CouponScreen.Params::class.java)
                .toInstance(CouponScreen.Params(
                        controller.key<CouponKey>().id
                ))
    }
}
