/*
 * Epoxy model view for a shop menu of four buttons that share one enabled state and one click
 * listener. The init block inflates the layout binding into this view, pads only the top and sets
 * the background from a theme attribute. Epoxy then calls the two props: one enables or disables
 * every button together, the other maps each button's click to its ShopMenuAction.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.utils.addBackgroundByAttribute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewShopMenuBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ShopMenuModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_OFFSET = 0
    }

    private val binding: ViewShopMenuBinding


    init {
        val layoutInflater = LayoutInflater.from(context)
        // Passing this as parent attaches the inflated layout directly to this view.
        binding = ViewShopMenuBinding.inflate(layoutInflater, this)
        val padding = resources.getDimensionPixelOffset(R.dimen.dp16)
        setPadding(DEFAULT_OFFSET, padding, DEFAULT_OFFSET, DEFAULT_OFFSET)
        addBackgroundByAttribute(R.attr.colorBackground)
    }

    @ModelProp
    fun setEnabledButton(isEnabled: Boolean) {
        binding.apply {
            catalog.isEnabled = isEnabled
            howToBuy.isEnabled = isEnabled
            history.isEnabled = isEnabled
            favorite.isEnabled = isEnabled
        }
    }

    @CallbackProp
    fun setItemListener(listener: ((ShopMenuAction) -> Unit)?) {
        binding.apply {
            catalog.setOnClickListener { listener?.invoke(ShopMenuAction.Catalog) }
            howToBuy.setOnClickListener { listener?.invoke(ShopMenuAction.HowToBuy) }
            history.setOnClickListener { listener?.invoke(ShopMenuAction.OrdersHistory) }
            favorite.setOnClickListener { listener?.invoke(ShopMenuAction.Favorite) }
        }
    }

}
