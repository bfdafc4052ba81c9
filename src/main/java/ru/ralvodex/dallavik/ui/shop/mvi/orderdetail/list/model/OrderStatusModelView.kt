/*
 * Header card for an order showing its number, creation time and, when enabled, a coloured status
 * label. setStatus applies all of this from one OrderComponentUi.Status. Padding and the label's
 * rounded background are set once at construction, leaving only text, visibility and colours per
 * bind.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ItemOrderStatusBinding
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderStatusModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemOrderStatusBinding.inflate(LayoutInflater.from(context), this)

    init {
        resources.run {
            val padding = getDimensionPixelOffset(R.dimen.dp16)
            setPadding(padding, padding, padding, padding)
        }
        binding.name.setBackgroundResource(R.drawable.bg_rectangle_corners_6dp)
    }

    @ModelProp
    fun setStatus(status: OrderComponentUi.Status) {
        binding.run {
            // Visibility is set before the branch, so a hidden label stays hidden even on a
            // recycled view that last showed one.
            binding.name.isVisible = status.statusVisible
            number.setText(status.number)
            createDateTime.setText(status.createDateTime)

            if (status.statusVisible) {
                // Text colour changes only when statusColor is present; otherwise the label keeps
                // whatever colour it already had.
                status.statusColor?.toInt()?.let { color ->
                    binding.name.setTextColor(color)
                }
                binding.name.setText(status.name)
                // statusBackgroundColor must be non-null whenever statusVisible is true, because
                // !! throws otherwise; it tints the rounded background set in init.
                binding.name.backgroundTintList = ColorStateList.valueOf(status.statusBackgroundColor!!)
            }
        }
    }
}
