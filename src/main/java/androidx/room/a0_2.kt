/*
 * Runs one of three unrelated actions chosen by a, with b cast to the type that action needs. If b
 * does not match that type, the cast throws ClassCastException.
 */
package androidx.room

import com.journeyapps.barcodescanner.camera.AutoFocusManager
import com.selsalix.ui_price_checker.shop_select.ShopSelectController
import androidx.fragment.app.FragmentActivity

class a0_2(val b: Any, val a: Int): Runnable {

    override fun run() {
        // Any a other than 0 or 1, negative values included, falls through to the
        // ShopSelectController branch.
        when (a) {
            0 -> {
                val helper = b as c0
                helper.b.onQuery("END TRANSACTION", emptyList())
            }
            1 -> {
                val focusRunnable = b as AutoFocusManager.b
                val autoFocusManager = focusRunnable.`this$0`
                // The flag b on the enclosing AutoFocusManager is cleared before a() is called on
                // it.
                autoFocusManager.b = false
                autoFocusManager.a()
            }
            else -> {
                val instance = b as ShopSelectController
                val dialog = instance.permissionsDialog
                // The !! throws if the controller has no activity when this runs. The cast then
                // fails unless that activity is a FragmentActivity.
                val currentActivity = instance.activity!!
                dialog.show(
                    (currentActivity as FragmentActivity).supportFragmentManager,
                    "SAGPermissionsDialog"
                )
            }
        }
    }
}
