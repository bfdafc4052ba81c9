/*
 * Screen key carrying the start URL and creating the ShopInfoController that shows it.
 */
package go.web

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ShopInfoKey(val startUrl: String) : ScreenKey() {
    override fun createController(): Controller = ShopInfoController()
}
