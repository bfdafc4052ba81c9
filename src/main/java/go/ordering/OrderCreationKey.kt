/*
 * Parcelable screen key whose createController builds a fresh OrderCreationController on every
 * call.
 */
package go.ordering

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
public class OrderCreationKey : ScreenKey() {
  override fun createController(): Controller {
    return OrderCreationController()
  }
}
