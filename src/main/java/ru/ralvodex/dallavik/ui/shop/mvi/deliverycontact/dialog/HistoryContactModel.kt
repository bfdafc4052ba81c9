/*
 * Custom row view from which Epoxy generates the historyContactModel builder. Each @ModelProp
 * setter writes one field of the inflated binding. The click listener on the whole row forwards to
 * selectedListener.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemDeliveryContactBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HistoryContactModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated layout inside this ConstraintLayout.
     */
    val binding = ItemDeliveryContactBinding.inflate(LayoutInflater.from(context), this)

    @set:CallbackProp
    var selectedListener: (() -> Unit)? = null

    init {
        initViews()
    }

    private fun initViews() {
        val padding = resources.getDimensionPixelOffset(R.dimen.dp16)
        val paddingVertical = resources.getDimensionPixelOffset(R.dimen.dp14)
        setPadding(padding, paddingVertical, padding, paddingVertical)
        // The listener is read at click time, so a later-assigned callback takes effect, and a
        // null one makes the tap do nothing.
        setOnClickListener { selectedListener?.invoke() }
    }


    @ModelProp
    fun setCheckedSilent(checked: Boolean) {
        // GONE rather than INVISIBLE, so an unchecked row keeps no space for the checkmark.
        binding.itemDeliveryContactCheckedImg.visibility = if (checked) View.VISIBLE else View.GONE
    }

    @ModelProp
    fun setDescription(text: CharSequence) {
        binding.itemDeliveryContactDescription.text = text
    }

    @ModelProp
    fun setTitle(text: CharSequence) {
        binding.itemDeliveryContactName.text = text
    }
}
