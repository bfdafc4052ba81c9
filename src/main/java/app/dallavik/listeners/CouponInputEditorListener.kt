/*
 * Reacts to editor actions in the coupon field: Enter or Done clears focus and submits the coupon
 * through the item view, while Back or any action with a non-zero low byte only clears focus.
 */
package app.dallavik.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.CouponInputItemView

class CouponInputEditorListener(val itemView: CouponInputItemView) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val couponInput = itemView
        val keyCode = event?.keyCode
        if (keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus()
            couponInput.submitCoupon()
        } else if ((actionId and 0xff) != 0 || keyCode == KeyEvent.KEYCODE_BACK) {
            v.clearFocus()
        }
        // Returning false leaves the action unconsumed, so the default editor behaviour still
        // follows.
        return false
    }
}
