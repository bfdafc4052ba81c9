/*
 * Epoxy row view that shows a title and an optional count label; only the count label takes the
 * click listener.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.AccountTitleModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AccountTitleModelView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleInt: Int = 0
) : FrameLayout(context, attributeSet, defStyleInt) {

  private val binding = with(LayoutInflater.from(context)) {
    AccountTitleModelBinding.inflate(this, this@AccountTitleModelView)
  }

  @TextProp
  fun setTitle(text: CharSequence?) {
    binding.title.text = text
  }

  @TextProp
  fun setCountText(text: CharSequence?) {
    binding.accountCount.apply {
      // Null, empty or whitespace-only text hides the count, which also puts its listener out of
      // reach. Because Epoxy calls this on every bind, a reused view shows the count again once
      // non-blank text arrives.
      isVisible = !text.isNullOrBlank()
    }
    binding.accountCount.text = text
  }

  @CallbackProp
  fun setCountClickListener(onClickListener: View.OnClickListener?) {
    // Only the count label is clickable, not the title or the rest of the row.
    binding.accountCount.setOnClickListener(onClickListener)
  }

}
