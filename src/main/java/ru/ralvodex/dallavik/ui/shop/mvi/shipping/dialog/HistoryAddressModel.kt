/*
 * A custom row view for the address history list, from which Epoxy generates a model whose
 * properties map to the annotated setters. Each constructor inflates the item binding into this
 * layout and then applies padding and a click handler. As a result, a tap forwards to whatever
 * listener the model last set.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedEventListener
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemHistoryAddressBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HistoryAddressModel : ConstraintLayout {

    val binding: ItemHistoryAddressBinding
    /**
     * This is read on each click rather than captured at setup, so rebinding the view to another
     * row changes which listener fires.
     */
    internal var selectedListener: KeyedEventListener? = null

    constructor(context: Context) : super(context) {
        binding = ItemHistoryAddressBinding.inflate(LayoutInflater.from(context), this)
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ItemHistoryAddressBinding.inflate(LayoutInflater.from(context), this)
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ItemHistoryAddressBinding.inflate(LayoutInflater.from(context), this)
        setupLayout()
    }

    private fun setupLayout() {
        val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.dp16)
        val verticalPadding = resources.getDimensionPixelOffset(R.dimen.dp14)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // The whole row is the click target, and with no listener set, taps do nothing.
        setOnClickListener {
            selectedListener?.invoke()
        }
    }

    @ModelProp
    fun setAddress(text: CharSequence) {
        binding.itemHistoryAddressName.text = text
    }

    @ModelProp
    fun setCheckedSilent(checked: Boolean) {
        binding.itemHistoryAddressImg.isVisible = checked
    }

    @OnViewRecycled
    fun clear() {
        setSelectedListener(null)
    }

    @ModelProp
    fun setSelectedListener(listener: KeyedEventListener?) {
        selectedListener = listener
    }
}
