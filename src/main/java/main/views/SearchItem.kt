/*
 * Shows one purchase found by a search, as a read-only row in an Epoxy list that reuses the
 * purchase item layout. setModel stores the model, resets the swipe layout and calls
 * setupSearchItem. setupSearchItem fills in the name and, only for a visible sale item, passes
 * control to setupSale for the badge. Taps on the row body and on the name go to listener objects
 * built with this view.
 */
package main.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.click2.ClickRouter2
import app.ui.events.ControllerClickListener
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.utils.setTextColorByRes
import ru.ralvodex.dallavik.ui.purchases.mvi.R
import ru.ralvodex.dallavik.ui.purchases.mvi.databinding.ItemPurchaseBinding
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SearchItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    private val binding: ItemPurchaseBinding
    internal lateinit var model: PurchaseUM
    internal var selectedCallback: ((PurchaseUM) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = ItemPurchaseBinding.inflate(inflater, this)

        // The main layout and the name are made non-focusable, so a tap on the name reaches its
        // click listener instead of starting an edit.
        binding.itemPurchaseMainLayout.setFocusable(false)
        binding.itemPurchaseMainLayout.setFocusableInTouchMode(false)
        binding.itemPurchaseMainLayout.setOnClickListener(ControllerClickListener(this, 9))
        binding.itemPurchaseName.setFocusable(false)
        binding.itemPurchaseName.setOnClickListener(ClickRouter2(this, 9))
    }

    @ModelProp
    fun setModel(model: PurchaseUM) {
        this.model = model

        binding.itemPurchaseLayout.setLockDrag(true)
        binding.itemPurchaseLayout.close(false)

        binding.itemPurchaseCheck.isEnabled = false

        setupSearchItem(model)

        val resources = context.resources
        // Both paths through setupSearchItem leave itemPurchaseTimeRemaining GONE, so this always
        // picks purchase_height_normal.
        val height = resources.getDimensionPixelSize(if (binding.itemPurchaseTimeRemaining.visibility == View.VISIBLE) R.dimen.purchase_height_with_sale_time else R.dimen.purchase_height_normal)
        binding.itemPurchaseDelete.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        binding.itemPurchaseMainLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    /**
     * Epoxy may set this to null when the row is unbound.
     */
    @CallbackProp
    fun setOnSelectedCallback(callback: ((PurchaseUM) -> Unit)?) {
        this.selectedCallback = callback
    }

    private fun setupSearchItem(model: PurchaseUM) {
        binding.itemPurchaseLayout.setLockDrag(true)
        // INVISIBLE hides the check but keeps its space, so the name stays aligned with regular
        // rows.
        binding.itemPurchaseCheck.visibility = View.INVISIBLE

        binding.itemPurchaseName.setText(model.name)
        binding.itemPurchaseName.setEnabled(true)
        // Removes strike-through left by an earlier use of the row while keeping the other paint
        // flags.
        binding.itemPurchaseName.paintFlags = binding.itemPurchaseName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        binding.itemPurchaseName.setTextColorByRes(R.color.textColorPrimary)

        // A hidden sale item, e.g. isHidden=true with isSale=true, gets the plain branch and shows
        // no badge.
        if (!model.isHidden && model.isSale) {
            setupSale(model)
        } else {
            binding.itemPurchaseSaleIcon.visibility = View.INVISIBLE
            binding.itemPurchaseTimeRemaining.visibility = View.GONE
        }
    }

    private fun setupSale(model: PurchaseUM) {
        binding.itemPurchaseSaleIcon.visibility = View.VISIBLE
        // Sale type 1 is a bonus sale, 2 a discount, anything else a hybrid
        binding.itemPurchaseSaleIcon.setImageResource(when (model.saleInfo?.saleType) {
            1 -> R.drawable.ic_bonus
            2 -> R.drawable.ic_discount
            else -> R.drawable.ic_sale_hybrid
        })

        // Sale rows never show the timer here, so the row keeps its normal height.
        binding.itemPurchaseTimeRemaining.visibility = View.GONE
    }

}
