/*
 * Parcelable screen key that opens the auth screen by creating a new AuthController.
 */
package kd.auth

import android.os.Parcel
import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AuthKey : ScreenKey() {

    override fun createController(): Controller = AuthController()

}
