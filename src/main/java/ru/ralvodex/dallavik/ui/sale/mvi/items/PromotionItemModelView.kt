/*
 * Epoxy row view that renders a PromotionItem's data string as a DivKit layout and turns
 * interaction into callbacks. setModel stores the item, hides the Div2View, and shows it again
 * only once new data has been set. Taps on the row report the stored item's id. A DivKit action
 * with log id "change_favourite_state" is routed through the configured action handler into
 * handleAction, which hands the favourite listener a copy of the stored item carrying the new
 * favourite flag. Both callbacks read the stored item and listener when the event happens, so
 * Epoxy may set the props in any order.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.items

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.DivViewFacade
import com.yandex.div.core.view2.Div2View
import com.yandex.div2.DivAction
import org.json.JSONException
import org.json.JSONObject
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.ui.core.divkit.CoilDivImageLoader
import ru.ralvodex.dallavik.ui.core.divkit.asDivData
import timber.log.Timber

@ModelView(
  autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class PromotionItemModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  @AttrRes defStyleAttr: Int = 0,
  @StyleRes val defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Built once per view with a context themed by defStyleRes. Every action fired in the layout is
   * first offered to handleAction below.
   */
  private val divView = Div2View(
    Div2Context(
      baseContext = ContextThemeWrapper(context, defStyleRes),
      configuration = DivConfiguration.Builder(CoilDivImageLoader(context))
        .actionHandler(object : DivActionHandler() {
          override fun handleAction(action: DivAction, view: DivViewFacade): Boolean {
            this@PromotionItemModelView.handleAction(action)
            // Default handling still runs after the local handling, and its result is returned.
            return super.handleAction(action, view)
          }
        })
        .supportHyphenation(true)
        .visualErrorsEnabled(true)
        .build()
    )
  )

  init {
    addView(divView)
  }

  private fun handleAction(action: DivAction) {
    // Only the "change_favourite_state" log id is acted on. Any other action gets only the default
    // handling.
    when (action.logId) {
      "change_favourite_state" -> {
        // The new state is true only when the action URL's text ends with "first". Any other URL,
        // or no URL, gives false.
        val favouriteState = action
          .url
          ?.rawValue
          ?.toString()
          ?.endsWith("first") ?: false
        // Nothing is sent if no model or no favourite listener has been set. The stored item
        // itself is left unchanged; only the copy carries the new flag.
        promotionItem?.also { item ->
          favoriteClickListener?.invoke(item.copy(isFavourite = favouriteState))
        }
      }
    }
  }

  @CallbackProp
  fun setClickListener(clickHandler: ((Int) -> Unit)?) {
    if (clickHandler == null) {
      setOnClickListener(null)
    } else {
      // The callback gets the shown promotion's id. A null handler removes click handling.
      setOnClickListener { promotionItem?.let { clickHandler(it.id) } }
    }
  }

  @ModelProp
  fun setModel(model: PromotionItem) {
    promotionItem = model
    // Hiding first means null or malformed data never leaves the previous item's layout visible
    // under the new model.
    divView.visibility = GONE
    try {
      model.data
        ?.also { data ->
          val json = JSONObject(data).asDivData()
          divView.setData(
            data = json,
            tag = DivDataTag("promotion_item${model.id}")
          )
          // The div view is shown only after setData succeeds. Null data or a JSON failure keeps it
          // hidden.
          divView.visibility = VISIBLE
        }
    } catch (e: JSONException) {
      // A JSONException is only logged, and the view stays hidden.
      Timber.w(e)
    }
  }

  @CallbackProp
  fun setFavoriteClickListener(clickListener: ((PromotionItem) -> Unit)?) {
    // Kept in a field because the action handler reads it later, when a favourite action fires.
    favoriteClickListener = clickListener
  }

  private var favoriteClickListener: ((PromotionItem) -> Unit)? = null

  /**
   * Set by setModel and read by both the tap and the favourite callbacks, which do nothing while
   * it is null.
   */
  private var promotionItem: PromotionItem? = null

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
