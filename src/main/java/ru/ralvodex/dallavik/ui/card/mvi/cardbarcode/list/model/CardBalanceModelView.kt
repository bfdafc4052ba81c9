/*
 * An Epoxy row that shows a balance under a title, both set by the controller through its
 * @TextProp setters. The title parameter is non-null, so the model must set it on each build. The
 * balance is nullable and may be left empty.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.card.mvi.databinding.CardBalanceLayoutBinding

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class CardBalanceModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =
        null,
    defStyleInt: Int =
        0
) : FrameLayout(context, attrs, defStyleInt) {

    private val binding = CardBalanceLayoutBinding.inflate(LayoutInflater.from(context), this)

    @TextProp
    fun setTitleText(text: CharSequence) {
        binding.title.setText(text)
    }

    /**
     * Nullable, so a null cardState.balance just clears the text.
     */
    @TextProp
    fun setBalance(balance: CharSequence?) {
        binding.balance.setText(balance)
    }
}
