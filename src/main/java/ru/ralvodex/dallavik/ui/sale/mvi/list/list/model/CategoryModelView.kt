package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.chip.Chip
import kotlin.jvm.JvmOverloads
import ru.ralvodex.dallavik.domain.entities.sale.Filter
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.SaleCategoryViewBinding

/**
 * A header showing a category name and three filter chips, All, Spar and Partner, created in that
 * order in the init block. The caller drives the checked chip through setFilterSelected and
 * receives taps through filterClickListener as Filter values. A separate listener on the name lets
 * the caller open category selection.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CategoryModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

  private val binding: SaleCategoryViewBinding

  /**
   * Kept as fields so the filter setter and click setter can reach each chip without searching the
   * group.
   */
  private val allChip: Chip
  private val sparChip: Chip
  private val partnerChip: Chip

  init {
    val inflater = LayoutInflater.from(context)
    binding = SaleCategoryViewBinding.inflate(inflater, this)

    // Only All starts checked; setFilterSelected then corrects the state on each bind.
    allChip = createChip(context.getString(R.string.sale_filter_all), true)
    sparChip = createChip(context.getString(R.string.sale_filter_spar), false)
    partnerChip = createChip(context.getString(R.string.sale_filter_partner), false)
  }

  private fun createChip(text: String, checked: Boolean): Chip {
    val inflater = LayoutInflater.from(context)
    // With attachToRoot false, the chip group only supplies layout params; the chip is added
    // to it explicitly below.
    val chip = inflater.inflate(R.layout.view_chip_ellips, binding.categoryChipGroup, false) as Chip
    chip.text = text
    // The ripple uses a fixed green tint rather than the chip layout's default.
    chip.rippleColor = ColorStateList.valueOf(chip.context.toColor(R.color.primary_green_10))
    chip.isChecked = checked
    // Chips join the group in call order, so All, Spar and Partner always appear in that sequence.
    binding.categoryChipGroup.addView(chip)

    return chip
  }

  @CallbackProp
  fun filterClickListener(listener: ((Filter) -> Unit)?) {
    // Each chip maps to one Filter; a null listener still installs handlers that do nothing.
    allChip.setOnClickListener { listener?.invoke(Filter.ALL) }
    sparChip.setOnClickListener { listener?.invoke(Filter.SPAR) }
    partnerChip.setOnClickListener { listener?.invoke(Filter.PARTNER) }
  }

  @ModelProp
  fun setCategoryName(categoryName: CharSequence) {
    binding.saleListCategoryName.text = categoryName
  }

  @ModelProp
  fun setFilterSelected(filter: Filter) {
    // Checks only the chip matching the filter and unchecks the other two.
    allChip.isChecked = filter == Filter.ALL
    sparChip.isChecked = filter == Filter.SPAR
    partnerChip.isChecked = filter == Filter.PARTNER
  }

  @CallbackProp
  fun setCategoriesClickListener(listener: OnClickListener?) {
    // Only the category name text is clickable for this callback, not the whole header.
    binding.saleListCategoryName.setOnClickListener(listener)
  }
}
