/*
 * Epoxy model view for one address suggestion row, showing an address line and an optional city
 * line. Epoxy generates a model from the annotated setters and calls them when binding. On recycle
 * it drops the click listener so a reused row does not keep the previous item's callback.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.ItemAddressSuggestBinding
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AddressSuggestItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the item layout straight into this LinearLayout.
     */
    private val binding = ItemAddressSuggestBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // The 64dp minimum height and 16dp/12dp padding are set in code, so every row has the same
        // size whatever the layout file says.
        minimumHeight = resources.getDimensionPixelOffset(R.dimen.dp64)
        val padding16 = resources.getDimensionPixelOffset(R.dimen.dp16)
        val padding12 = resources.getDimensionPixelOffset(R.dimen.dp12)
        setPadding(padding16, padding12, padding16, padding12)
        isClickable = true
        isFocusable = true
    }

    @ModelProp
    fun setClickListener(listener: KeyedClickListener): Unit {
        setOnClickListener(listener)
    }

    /**
     * Only toggles the region view; its text comes separately from setCity.
     */
    @ModelProp
    fun setVisibleCity(isVisible: Boolean): Unit {
        binding.itemAddressSuggestRegion.isVisible = isVisible
    }

    /**
     * Runs when Epoxy recycles the view and removes the listener set by setClickListener.
     */
    @OnViewRecycled
    fun clear(): Unit {
        setOnClickListener(null)
    }

    @ModelProp
    fun setAddressLine1(addressLine1: String?): Unit {
        binding.itemAddressSuggestAddressLine1.text = addressLine1
    }

    @ModelProp
    fun setCity(city: String?): Unit {
        binding.itemAddressSuggestRegion.text = city
    }
}
