/*
 * Epoxy row view that renders a PromotionItem's data string as a DivKit layout in a single
 * Div2View filling this FrameLayout. setModel parses the string into a JSONObject, converts it
 * with asDivData, and hands it to the view under a tag built from the item id. Actions fired
 * inside the layout pass through this class's handleAction and then the default DivActionHandler.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.items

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
import org.json.JSONException
import org.json.JSONObject
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.ui.core.divkit.CoilDivImageLoader
import ru.ralvodex.dallavik.ui.core.divkit.asDivData
import timber.log.Timber

@ModelView(
  autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class PromotionDetailsModeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  @AttrRes defStyleAttr: Int = 0,
  @StyleRes val defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Built once per view. Its context is themed with defStyleRes, and images inside the layout load
   * through CoilDivImageLoader.
   */
  private val divView = Div2View(
    Div2Context(
      baseContext = ContextThemeWrapper(context, defStyleRes),
      configuration = DivConfiguration.Builder(CoilDivImageLoader(context))
        .actionHandler(object : DivActionHandler() {
          override fun handleAction(action: DivAction, view: DivViewFacade): Boolean {
            this@PromotionDetailsModeView.handleAction(action)
            // The default handler's result is returned, so it still decides whether the action
            // counts as handled.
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
  }

  @ModelProp
  fun setModel(model: PromotionItem) {
    // When data is null nothing is set, and the view keeps whatever layout it showed before.
    try {
      model.data
        ?.also { data ->
          val json = JSONObject(data).asDivData()
          divView.setData(
            data = json,
            tag = DivDataTag("promotion_details${model.id}")
          )
        }
    } catch (e: JSONException) {
      // Malformed JSON makes JSONObject throw. The error is logged as a warning and the earlier
      // content stays on screen.
      Timber.w(e)
    }
  }
}
