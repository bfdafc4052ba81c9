/*
 * A parcelable screen key that carries the update screen's texts and its optional button title and
 * link. A new NeedUpdateController is created each time a controller is requested.
 */
package ru.ralvodex.dallavik.ui.card.mvi.update

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class NeedUpdateKey(
    val title: String,
    val description: String,
    val buttonTitle: String?,
    val link: String?,
) : ScreenKey() {

    override fun createController(): Controller = NeedUpdateController()

}
