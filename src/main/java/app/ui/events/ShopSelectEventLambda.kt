/*
 * Wraps a no-argument callback that, each time it is invoked, sends code 1 with Unit into the shop
 * selection controller's eventsRelay.
 */
package app.ui.events

import com.selsalix.ui_price_checker.shop_select.ShopSelectController

class ShopSelectEventLambda(
        val controller: ShopSelectController
) : () -> Unit {
    private fun preSwitch(){
        val event = 1 to Unit
        controller.eventsRelay.accept(event)
    }
    
    override fun invoke() {
        preSwitch()
    }
}
