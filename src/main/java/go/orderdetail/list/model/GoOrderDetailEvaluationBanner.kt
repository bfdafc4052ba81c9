/*
 * A clickable card holding one line of text. It is styled once in init with a green background,
 * rounded corners and elevation. Epoxy sets the text through setDescription and the handler
 * through setClickListener. The handler is attached to the whole card, so a tap anywhere on it
 * fires.
 */
package go.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoOrderDetailEvaluationBannerBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoOrderDetailEvaluationBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : CardView(context, attrs, defStyleInt) {

    val binding: GoOrderDetailEvaluationBannerBinding =
        GoOrderDetailEvaluationBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Styling is applied in init rather than per model, so every instance gets the same color,
        // corner radius and elevation.
        setCardBackgroundColor(context.toColor(R.color.green))
        radius = resources.getDimension(R.dimen.dp12)
        elevation = resources.getDimension(R.dimen.dp4)
    }

    @ModelProp
    fun setDescription(description: String) {
        binding.evaluationBannerText.text = description
    }

    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        // Passing null removes the card's click handler.
        setOnClickListener(listener)
    }
}
