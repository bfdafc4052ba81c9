/*
 * A full-width info row with an icon, a title and a description, padded above and below in init.
 * The title has two setters in Epoxy group name, one taking a string resource id and one taking a
 * literal String.
 */
package go.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoViewInfoBlockBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoOrderInfoBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    val binding: GoViewInfoBlockBinding = GoViewInfoBlockBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Top and bottom padding come from the dp10 and dp24 dimensions; horizontal padding is
        // zero.
        setPadding(0, resources.getDimensionPixelSize(R.dimen.dp10), 0, resources.getDimensionPixelSize(R.dimen.dp24))
    }

    @ModelProp
    fun setIconRes(@DrawableRes imageResId: Int) {
        binding.icon.setImageResource(imageResId)
    }

    @ModelProp
    fun setDescription(description: String) {
        binding.description.text = description
    }

    /**
     * Both setName overloads share group name, so a model sets the title through one of them.
     * Choosing one replaces the other.
     */
    @ModelProp(group = "name")
    fun setName(@StringRes stringRes: Int) {
        binding.title.setText(stringRes)
    }

    @ModelProp(group = "name")
    fun setName(name: String) {
        binding.title.text = name
    }
}
