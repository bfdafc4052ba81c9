/*
 * Passes the stored snack type and message to the click callback. Both must be non-null by click
 * time, or the click throws.
 */
package app.ui.listeners

import android.view.View
import ru.ralvodex.dallavik.domain.entities.wallet.Snack

class SnackActionClickListener(private val onClick : (Snack.SnackParams.Type, String) -> Unit,
                               private val snackType : Snack.SnackParams.Type?,
                               private val message : String?) : View.OnClickListener {
    override fun onClick(v: View) { onClick.invoke(snackType!!, message!!) }
}
