/*
 * Epoxy row that shows one replacement option as text; its only model property fills the
 * description view, and the layout is inflated into this LinearLayoutCompat when it is
 * constructed.
 */
package go.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoOrderReplacementOptionViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoOrderReplacementOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleInt) {

    private val binding = GoOrderReplacementOptionViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The parameter is non-null, so Epoxy treats this property as required.
     */
    @ModelProp
    fun setDescription(name: String) {
        binding.description.text = name
    }
}
