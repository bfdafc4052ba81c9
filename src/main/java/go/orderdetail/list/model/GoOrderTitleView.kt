/*
 * Epoxy header row with a title, an optional toggle icon and a click listener on the whole row.
 * The expanded flag only rotates the toggle, so showing or hiding any content is left to whoever
 * supplies the listener and the flag.
 */
package go.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoOrderDetailTitleViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoOrderTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleInt) {

    private val binding = GoOrderDetailTitleViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The row's layout attributes are set in code: horizontal, vertically centred, with dp8
     * padding above and below.
     */
    init {
        val padding = context.resources.getDimensionPixelSize(R.dimen.dp8)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(0, padding, 0, padding)
    }

    @ModelProp
    fun setName(name: String) {
        binding.title.text = name
    }

    @ModelProp
    fun setToggleVisible(isToggleVisible: Boolean) {
        binding.toggle.isVisible = isToggleVisible
    }

    /**
     * NullOnRecycle clears the listener when the view is recycled, and DoNotHash keeps a new
     * listener instance from counting as a model change.
     */
    @ModelProp(options = [ModelProp.Option.NullOnRecycle, ModelProp.Option.DoNotHash])
    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    @ModelProp
    fun setExpanded(isExpanded: Boolean) {
        binding.toggle.rotation = if (isExpanded) 180f else 0f
    }
}
