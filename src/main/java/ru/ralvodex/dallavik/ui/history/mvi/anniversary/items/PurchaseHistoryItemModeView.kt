/*
 * Renders one purchase-history entry as a DivKit layout inside an Epoxy-managed FrameLayout. The
 * constructor builds one Div2View, themed with defStyleRes, whose configuration loads images
 * through CoilDivImageLoader and routes actions back through this view. Epoxy then calls setModel
 * for each bound item, which converts its payload to DivData and hands it to that same Div2View.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary.items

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

import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData
import ru.ralvodex.dallavik.ui.core.divkit.CoilDivImageLoader
import ru.ralvodex.dallavik.ui.core.divkit.asDivData

import timber.log.Timber

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PurchaseHistoryItemModeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  @AttrRes defStyleAttr: Int = 0,
  @StyleRes val defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  private val divView: Div2View

  init {
    // Создадим слегка модифицированную версию контекста чтобы использовать на div2View другие стили
    val contextThemeWrapper = ContextThemeWrapper(context, defStyleRes)
    val loadImage = CoilDivImageLoader(context)
    val divConfiguration = DivConfiguration.Builder(loadImage)
      .actionHandler(object : DivActionHandler() {
        // Calls the local hook first, then returns whatever the default handler decides, so
        // default action processing is kept.
        override fun handleAction(action: DivAction, view: DivViewFacade): Boolean {
          this@PurchaseHistoryItemModeView.handleAction(action)
          return super.handleAction(action, view)
        }
      })
      .supportHyphenation(true)
      .visualErrorsEnabled(true)
      .build()
    // One Div2View per item view, reused by every later setModel call.
    divView = Div2View(Div2Context(contextThemeWrapper, divConfiguration))
    addView(divView)
  }

  // Actions need no extra handling here; the default handler processes them
  private fun handleAction(action: DivAction) = Unit

  @ModelProp
  fun setModel(model: PurchaseDivKitData) {
    try {
      model.item?.let {
        val divData = it.asDivData()
        // The tag joins a fixed prefix with the id, e.g. id 42 gives "purchase_history_item42".
        divView.setData(divData, DivDataTag("purchase_history_item" + model.id))
      }
    } catch (e: Exception) {
      // Failures while converting or setting data are only logged, so one malformed item does not
      // crash list binding.
      Timber.w(e)
    }
  }

}
