/*
 * Bridges a Boolean callback to the shop selection screen: true presses the find-nearest button
 * through code, and false does nothing.
 */
package app.ui.events

import com.selsalix.ui_price_checker.shop_select.ShopSelectController

class FindNearestClickLambda(
        val controller: ShopSelectController
) : (Boolean) -> Unit {
    private fun preSwitch(p1: Boolean){
        val case = p1
        if (case)
            controller.binding.findNearestBtn.performClick()
    }
    
    override fun invoke(p1: Boolean) {
        preSwitch(p1)
    }
}
