/*
 * A full-width Epoxy item view that inflates its phone layout into itself and pads all four sides
 * by the dp16 dimension. Epoxy fills it through the annotated setters.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewSettingsPhoneModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class SettingsPhoneModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

  private val binding: ViewSettingsPhoneModelBinding

  init {
    val inflater = LayoutInflater.from(context)
    // Passing this as parent attaches the inflated children directly to this FrameLayout.
    binding = ViewSettingsPhoneModelBinding.inflate(inflater, this)

    val padding = resources.getDimensionPixelSize(R.dimen.dp16)
    setPadding(padding, padding, padding, padding)
  }

  @ModelProp
  fun setPhone(phone: String) {
    binding.phone.setText(phone)
  }

  @TextProp
  fun setHint(hint: CharSequence?) {
    binding.phoneHint.text = hint
  }
}
