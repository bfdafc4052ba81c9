/*
 * Renders one selectable replacement option as an Epoxy row. Epoxy generates a model from the
 * @ModelProp setters and binds the name, checked state and click listener onto a checkable layout.
 * The listener is cleared again when the view is recycled.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.views.CheckableLinearLayout
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemReplacementOptionsBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class ReplacementOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckableLinearLayout(context, attrs, defStyleAttr) {
    private val binding: ItemReplacementOptionsBinding

    init {
        // Inflates the row content with this layout as the parent, so the name field sits inside
        // the checkable container.
        binding = ItemReplacementOptionsBinding.inflate(
            LayoutInflater.from(context), this
        )

        val padding16 = context.resources.getDimensionPixelOffset(R.dimen.dp16)
        val padding14 = context.resources.getDimensionPixelOffset(R.dimen.dp14)
        // Horizontal padding comes from the 16 dimen and vertical padding from the 14 dimen, each
        // converted to whole pixels.
        setPadding(padding16, padding14, padding16, padding14)
    }

    @ModelProp
    fun setClickListener(listener: KeyedClickListener) {
        setOnClickListener(listener)
    }

    @OnViewRecycled
    fun clear() {
        setOnClickListener(null)
    }

    @ModelProp
    fun setCheckedLayout(isChecked: Boolean) {
        setChecked(isChecked)
    }

    @ModelProp
    fun setName(name: String?) {
        binding.itemCouponInputLayout.text = name
    }
}
