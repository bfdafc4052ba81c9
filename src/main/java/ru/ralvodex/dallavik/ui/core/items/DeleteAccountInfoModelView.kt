/*
 * Full-width Epoxy row that inflates its own layout into this frame and shows one piece of text
 * supplied by the model.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.databinding.DeleteAccountInfoModelViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DeleteAccountInfoModelView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated at construction, so the info view exists before any prop is set.
   */
  private val binding: DeleteAccountInfoModelViewBinding

  init {
    val inflater = LayoutInflater.from(context)
    binding = DeleteAccountInfoModelViewBinding.inflate(inflater, this)
  }

  @ModelProp
  fun setInfo(info: CharSequence) {
    binding.info.text = info
  }
}
