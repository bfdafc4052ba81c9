/*
 * A full-width row showing two ratings, one for assembly and one for delivery, each set as a Float
 * by Epoxy. The binding is created in its property initializer, so it already exists when init
 * applies the vertical padding.
 */
package go.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoOrderDetailEvaluationBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoOrderDetailEvaluation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    val binding: GoOrderDetailEvaluationBinding =
        GoOrderDetailEvaluationBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Only top and bottom padding are set, from the dp12 and dp14 dimensions. Horizontal
        // padding is zero.
        setPadding(0, resources.getDimensionPixelSize(R.dimen.dp12), 0, resources.getDimensionPixelSize(R.dimen.dp14))
    }

    @ModelProp
    fun setAssemblyRating(rating: Float){
        binding.assemblyRating.rating = rating
    }

    @ModelProp
    fun setDeliveryRating(rating: Float){
        binding.deliveryRating.rating = rating
    }
}
