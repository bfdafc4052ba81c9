/*
 * Parcelable screen key holding a phone and an optional username; each createController call
 * builds a new ConfirmAuthController.
 */
package kd.confirm

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ConfirmAuthKey(val phone: String, val username: String?) : ScreenKey() {

    override fun createController(): Controller {
        return ConfirmAuthController()
    }
}
