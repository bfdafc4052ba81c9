/*
 * Parcelable screen key that holds the document URL and the agree-button flag, and creates a
 * DocumentWalletController when opened.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class DocumentWalletKey(
    val url: String,
    val agreeButtonVisible: Boolean
) : ScreenKey() {
    override fun createController(): Controller = DocumentWalletController()
}
