/*
 * An Epoxy row with a single text view, which the controller uses for the limit text under the
 * barcode. The text is a non-null @TextProp, so the model has to set it on every build.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.card.mvi.databinding.CardBarcodeTextLayoutBinding

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class CardBarcodeTextModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

    private val binding = CardBarcodeTextLayoutBinding.inflate(LayoutInflater.from(context), this)

    @TextProp
    fun setText(text: CharSequence) {
        binding.title.setText(text)
    }
}
