/*
 * Parcelable screen key that carries the URL to open. Its controller is a new
 * KdPayWebViewController, which reads the url back through key().
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.webview

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
internal class KdPayWebViewKey(
    val url: String
) : ScreenKey() {
    override fun createController(): Controller {
        return KdPayWebViewController()
    }
}
