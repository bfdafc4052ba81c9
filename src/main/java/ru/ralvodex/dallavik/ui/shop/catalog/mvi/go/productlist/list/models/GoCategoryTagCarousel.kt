/*
 * Shows a horizontally scrolling strip of clickable category tags as an Epoxy model view that
 * matches its parent's width and wraps its height. Epoxy passes each bound list to setCategories,
 * which empties both rows and then fills only the first row or, for more than eight categories,
 * splits them across two rows. Each tag is a text view built in code, and its click reports its
 * category through categoryClickListener. clear also runs when Epoxy recycles the view, so tags
 * from an earlier binding never remain.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewCategoryTagDoubleListBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoCategoryTagCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : HorizontalScrollView(context, attrs, defStyleInt) {

    val spacing = resources.getDimensionPixelSize(R.dimen.dp8)
    val tagHeight = resources.getDimensionPixelSize(R.dimen.dp34)
    val binding = ViewCategoryTagDoubleListBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Horizontal padding keeps the first and last tags one spacing away from the scroll edges.
        setPadding(spacing, 0, spacing, 0)
    }

    @CallbackProp
    var categoryClickListener: ((SimpleCategory) -> Unit)? = null

    @ModelProp
    fun setCategories(list: List<SimpleCategory>) {
        // Both rows are emptied first, because views from a previous bind would otherwise stay and
        // the tags would repeat.
        clear()
        if (list.size > 8) {
            // With 9 categories, ceil(4.5) = 5 and minus 1 gives 4, so the first row holds indices
            // 0 to 3 and the second holds 4 to 8.
            val split = Math.ceil(list.size.toDouble() / 2).toInt() - 1

            val firstList = list.subList(0, split)
            val secondList = list.subList(split, list.size)

            binding.secondGroup.isVisible = true
            addCategoryViews(binding.firstGroup, firstList)
            addCategoryViews(binding.secondGroup, secondList)

        } else {
            // With eight or fewer categories only the first row is shown, and an empty list leaves
            // it empty as well.
            binding.secondGroup.isVisible = false
            addCategoryViews(binding.firstGroup, list)
        }
    }

    fun addCategoryViews(chipGroup: LinearLayoutCompat, categories: List<SimpleCategory>) {
        categories.forEachIndexed { index, category ->
            val chip = MaterialTextView(context).apply {
                val layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    tagHeight
                )
                // Only tags after the first get a start margin, so the gaps fall between tags and
                // never before the first one.
                if (index != 0) {
                    layoutParams.marginStart = spacing
                }

                setLayoutParams(layoutParams)
                id = View.generateViewId()
                minimumHeight = context.resources.getDimensionPixelOffset(R.dimen.dp38)
                context.resources.getDimensionPixelOffset(R.dimen.dp12).let { setPadding(it, 0, it, 0) }
                isSingleLine = true
                setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15_RedesignSecondary)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                gravity = Gravity.CENTER
                isSelected = true
                isFocusable = true
                setBackgroundResource(R.drawable.bg_rectangle_light_gray_corners_20dp)
                // The listener is read at click time, so one set after the tags were built is
                // still used, and with none set a click does nothing.
                setOnClickListener { categoryClickListener?.invoke(category) }
            }
            chip.text = category.label
            chipGroup.addView(chip)
        }
    }

    /**
     * Epoxy calls this when the view is recycled, and setCategories calls it before each rebuild.
     */
    @OnViewRecycled
    fun clear() {
        binding.firstGroup.removeAllViews()
        binding.secondGroup.removeAllViews()
    }
}
