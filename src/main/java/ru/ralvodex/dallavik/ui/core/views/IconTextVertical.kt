/*
 * A full-width, wrap-height Epoxy item that shows the icon and text from an IconTextVerticalModel
 * and forwards clicks, spanning every column when used in a grid. Epoxy calls setModel,
 * setVerticalPadding and setClickListener with the model's props. The init block sets 6dp padding
 * on all sides, and setVerticalPadding later replaces only the top and bottom.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.IconTextVerticalBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, fullSpan = true)
class IconTextVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated views here, and this initializer runs before
     * init because property initializers and init blocks run in declaration order.
     */
    private val binding = IconTextVerticalBinding.inflate(LayoutInflater.from(context), this)

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.dp6)
        setPadding(padding, padding, padding, padding)
    }

    @ModelProp
    fun setModel(model: IconTextVerticalModel) {
        binding.iconTextVerticalIcon.setImageResource(model.iconId)
        binding.iconTextVerticalText.text = model.text
    }

    @ModelProp
    fun setVerticalPadding(@DimenRes paddingResId: Int) {
        // getDimension returns a float that toInt truncates, so 10.7px becomes 10.
        // A resource id of zero means no value was given, so the default 6dp is kept.
        val padding = if (paddingResId != 0) {
            resources.getDimension(paddingResId).toInt()
        } else {
            resources.getDimensionPixelSize(R.dimen.dp6)
        }
        // Only top and bottom change; left and right keep the 6dp set in init.
        setPadding(paddingLeft, padding, paddingRight, padding)
    }

    @CallbackProp
    fun setClickListener(listener: (() -> Unit)?) {
        // A wrapper is installed even when listener is null, so the view stays clickable and a
        // click then does nothing.
        setOnClickListener { listener?.invoke() }
    }

    private companion object {
        /**
         * Passed as defStyleAttr, so by default no theme style attribute is applied.
         */
        const val defaultValue = 0
    }
}
