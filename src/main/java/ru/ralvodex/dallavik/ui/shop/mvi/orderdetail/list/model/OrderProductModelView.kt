/*
 * Renders one ordered product as an Epoxy row with image, title, totals, per-item price and an
 * optional average-weight line. Most props write straight into their views. Price-with-currency
 * and count-with-unit are only stored in fields, and after Epoxy has applied every prop, setup
 * joins them into one string through a format resource. Background colour and padding are set once
 * in the constructor, not per bind.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ViewOrderDetailListItemModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderProductModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    private val binding = ViewOrderDetailListItemModelBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * These are held between the prop setters and setup; a null falls back to an empty string in
     * the formatted text.
     */
    private var priceWithCurrency: String? = null
    private var countWithUnit: String? = null

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
        resources.run {
            val paddingStartEnd = getDimensionPixelOffset(R.dimen.dp16)
            val paddingBottom = getDimensionPixelOffset(R.dimen.dp12)
            // Top padding is zero, so only the sides and bottom get spacing.
            setPadding(paddingStartEnd, 0, paddingStartEnd, paddingBottom)
        }
    }

    @ModelProp
    fun setImage(url: String?) {
        // blankToNull turns a blank URL into null, so Picasso shows the placeholder instead of
        // loading an empty path.
        Picasso.get()
            .load(url?.blankToNull())
            .placeholder(R.drawable.ic_product_placeholder)
            .into(binding.image)
    }

    @ModelProp
    fun setTitle(title: String?) {
        binding.title.setText(title)
    }

    @ModelProp
    fun setTotal(total: String) {
        binding.total.setText(total)
    }

    @ModelProp
    fun setPriceWithCurrency(price: String) {
        priceWithCurrency = price
    }

    @ModelProp
    fun setCountWithUnit(count: String) {
        countWithUnit = count
    }

    @ModelProp
    fun setAverageWeightPerPieceVisible(visible: Boolean) {
        binding.averageWeightPerPiece.isVisible = visible
    }

    @ModelProp
    fun setAverageWeightPerPiece(text: String?) {
        binding.averageWeightPerPiece.setText(text)
    }

    @ModelProp
    fun setPricePerItem(pricePerItemText: String) {
        binding.pricePerItem.setText(pricePerItemText)
    }

    /**
     * This runs after all props of a bind are applied, so both stored strings belong to the
     * current product when the separator resource combines them into priceWithCount.
     */
    @AfterPropsSet
    fun setup() {
        binding.priceWithCount.text = resources.getString(
            R.string.order_details_price_and_quantity_separator,
            priceWithCurrency ?: "",
            countWithUnit ?: ""
        )
    }
}
