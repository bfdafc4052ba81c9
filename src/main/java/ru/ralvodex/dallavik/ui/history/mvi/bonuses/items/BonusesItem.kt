/*
 * An Epoxy list item that renders one bonus history entry by hosting a DivKit Div2View inside a
 * FrameLayout. The Div2View is built once, when the item is constructed. Its configuration loads
 * images with Coil, turns on hyphenation and visual error display, and routes every DivKit action
 * through a handler that calls this item's own hook before the default handler. Epoxy calls
 * setModel on each bind, which turns the entry's item into DivData and hands it to the Div2View
 * under a tag keyed by the entry id.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses.items

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.DivViewFacade
import com.yandex.div.core.view2.Div2View
import com.yandex.div2.DivAction

import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData
import ru.ralvodex.dallavik.ui.core.divkit.CoilDivImageLoader
import ru.ralvodex.dallavik.ui.core.divkit.asDivData

import timber.log.Timber

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BonusesItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  @AttrRes defStyleAttr: Int = 0,
  @StyleRes val defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  private val divView = run {
    // The Div2Context is built on this wrapper, so the style resource passed to the constructor
    // becomes the div view's theme.
    val ctw = ContextThemeWrapper(context, defStyleRes)
    val config = DivConfiguration.Builder(CoilDivImageLoader(context))
      .actionHandler(object: DivActionHandler() {
        override fun handleAction(action: DivAction, view: DivViewFacade): Boolean {
          // The local hook runs first, but the return value still comes from the default handler,
          // so the hook cannot mark an action as handled.
          this@BonusesItem.handleAction(action)
          return super.handleAction(action, view)
        }
      })
      .supportHyphenation(true)
      .visualErrorsEnabled(true)
      .build()

    Div2View(Div2Context(ctw, config))
  }

  init {
    addView(divView)
  }

  // No item-specific handling; the default handler processes the action.
  private fun handleAction(action: DivAction) {
  }

  @ModelProp
  fun setModel(model: BonuseDivKitData) {
    try {
      // A null item or a null conversion result skips setData, so the view keeps what it last
      // showed. The tag is built from the id: an id of 5 gives "bonuse_history_item5".
      model.item?.asDivData()?.let { data ->
        divView.setData(data, DivDataTag("bonuse_history_item${model.id}"))
      }
    } catch (e: Exception) {
      // Errors from converting the item or from setData are only logged as warnings, so a bad
      // payload does not break binding of the list.
      Timber.w(e)
    }
  }
}
