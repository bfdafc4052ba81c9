/*
 * Turns a shop row's Boolean callback into a selection event: a false flag sends code 0 carrying
 * the bound ShopUM, while true sends nothing.
 */
package app.ui.events

import com.selsalix.ui_price_checker.shop_select.ShopSelectController
import com.selsalix.ui_price_checker.shop_select.ShopUM

class ShopItemEventLambda(
        val controller: ShopSelectController,
        val shop: ShopUM
) : (Boolean) -> Unit {
    private fun preSwitch(isRightButton: Boolean){
        if (!isRightButton) {
            val event = 0 to shop
            controller.eventsRelay.accept(event)
        }
    }
    
    override fun invoke(isRightButton: Boolean) {
        preSwitch(isRightButton)
    }
}
