/*
 * Epoxy info block for the transactions history, laid out as a vertical, centred column with a
 * title, a description and one button. Each prop setter writes straight into the view binding that
 * is inflated once at construction, so the setters have no order to keep and no shared state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewTransactionsHistoryInfoBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TransactionsHistoryInfoHolder @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attributeSet, defStyleInt) {

    private val binding: ViewTransactionsHistoryInfoBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewTransactionsHistoryInfoBinding.inflate(layoutInflater, this)

        orientation = VERTICAL

        gravity = Gravity.CENTER
    }

    @ModelProp
    fun setDrawableTop(drawableId: Int?) {
        // Only a non-null id changes the title. The drawable is placed above the title text at its
        // intrinsic bounds, and the other three sides are cleared.
        drawableId?.let {
            val drawable = ContextCompat.getDrawable(context, drawableId)
            binding.title.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        }
    }

    @TextProp
    fun setButtonText(text: CharSequence?) {
        binding.button.text = text
    }

    /**
     * Epoxy passes null to a callback prop when no listener is given or when the view is unbound,
     * which removes the button's listener.
     */
    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

    @TextProp
    fun setDescription(text: CharSequence?) {
        binding.description.text = text
    }

    @TextProp
    fun setTitle(text: CharSequence?) {
        binding.title.text = text
    }
}
