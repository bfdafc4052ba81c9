/*
 * Card view for one FAQ entry, bound by Epoxy, with a tappable header, a description and an
 * optional action button. The header and description setters style their text at once, while
 * expanded and button are only stored. The @AfterPropsSet setup runs after all props are bound and
 * uses those two values to show or hide the description and button and to rotate the indicator.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import information.entities.FaqUi
import kotlin.Pair
import kotlin.jvm.JvmOverloads
import ru.ralvodex.base.core.util.getColor
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewExpandableDescriptionBinding

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class ExpandableDescriptionModelView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleInt: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleInt) {

    @ModelProp(
        ModelProp.Option.NullOnRecycle,
        ModelProp.Option.DoNotHash
    )
    /**
     * The same listener goes on title and indicator, so both toggle the card. NullOnRecycle clears
     * it when the view is recycled, and DoNotHash keeps it out of model equality, so a new lambda
     * on each build does not count as a change.
     */
    fun setClickListener(listener: OnClickListener?) {
        binding.title.setOnClickListener(listener)
        binding.toggleIndicator.setOnClickListener(listener)
    }

    /**
     * Read only in setup; setting it does nothing visible until setup runs.
     */
    @set:ModelProp
    var expanded: Boolean = false

    @ModelProp
    fun setDescription(description: FaqUi.TextField) {
        binding.description.apply {
            text = description.value
            setLineHeight(
                resources.getDimensionPixelSize(
                    when (description.type) {
                        FaqUi.Type.TITLE -> R.dimen.dp18
                        FaqUi.Type.TEXT -> R.dimen.dp22
                    }
                )
            )
            setTextColor(getColor(description.textColor))
            val (unit, size) = textSizeForType(description.type)
            setTextSize(unit, size)
        }
    }

    @ModelProp
    fun setHeader(header: FaqUi.TextField) {
        binding.title.apply {
            text = header.value
            setLineHeight(
                resources.getDimensionPixelSize(
                    when (header.type) {
                        FaqUi.Type.TITLE -> R.dimen.dp18
                        FaqUi.Type.TEXT -> R.dimen.dp22
                    }
                )
            )
            setTextColor(getColor(header.textColor))
            val (unit, size) = textSizeForType(header.type)
            setTextSize(unit, size)
        }
    }

    /**
     * Null keeps the button hidden. Otherwise setup applies its text and colours.
     */
    @set:ModelProp
    var button: FaqUi.Button? = null

    @AfterPropsSet
    fun setup() {
        button?.let { button ->
            binding.button.apply {
                text = button.value
                setTextColor(getColor(button.textColor))
                backgroundTintList = ColorStateList.valueOf(getColor(button.backgroundColor))
            }
        }
        // The button shows only when the card is expanded and a button exists. For example,
        // expanded=true with button=null keeps it hidden.
        binding.button.isVisible = expanded && button.isNotNull()
        binding.description.isVisible = expanded
        if (expanded) {
            // The indicator turns 180 degrees while expanded and returns to 0 when collapsed.
            binding.toggleIndicator.rotation = 180f
        } else {
            binding.toggleIndicator.rotation = 0f
        }
    }

    @CallbackProp
    fun setButtonOnClickListener(onClickListener: OnClickListener?) {
        binding.button.setOnClickListener(onClickListener)
    }

    /**
     * Inflates the layout with this view as the parent, so the children attach directly to the
     * card.
     */
    private val binding = ViewExpandableDescriptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_secondary_rounded_12dp)

        // Uses the same dp12 size for top and bottom padding and none at the sides.
        resources.getDimensionPixelSize(R.dimen.dp12).run {
            setPadding(0, this, 0, this)
        }
    }

    companion object {
        /**
         * Maps a text type to the (unit, size) pair for setTextSize. Both types resolve to 15sp,
         * so header and description styles differ only in line height.
         */
        private fun textSizeForType(type: FaqUi.Type): Pair<Int, Float> {
            return when (type) {
                FaqUi.Type.TITLE -> TypedValue.COMPLEX_UNIT_SP to 15f
                FaqUi.Type.TEXT -> TypedValue.COMPLEX_UNIT_SP to 15f
            }
        }
    }
}
