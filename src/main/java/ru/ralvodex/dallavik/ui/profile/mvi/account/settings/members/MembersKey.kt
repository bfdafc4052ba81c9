/*
 * Parcelable screen key that opens this screen by creating a new MembersController on each call.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members

import android.os.Parcelable
import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class MembersKey : ScreenKey(), Parcelable {
  override fun createController(): Controller = MembersController()
}
