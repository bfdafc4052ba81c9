/*
 * An Epoxy row that shows a titled block of up to five subcategory tiles and a show-all button.
 * setSubCategories picks a layout by list size, then bindCategory fills or clears each tile. A
 * filled tile loads its image through Picasso with rounded corners, shows its label only when
 * there is no image, and wires a click that reports the tile's subcategory. The click handlers
 * read subCategoryClickListener when tapped, so setting the listener after binding still takes
 * effect.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoViewCategoryItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoMainCategoryModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {
    /**
     * JvmField makes this a plain public field, and the tile click lambdas read it from the view
     * at tap time rather than capturing it.
     */
    @JvmField
    var subCategoryClickListener: SubCategoryClickListener? = null
    val binding: GoViewCategoryItemBinding
    /**
     * Radius in pixels for the rounded-corner transform, read once from the dp12 dimension.
     */
    private val cornerRadius: Int

    init {
        val inflater = LayoutInflater.from(context)

        binding = GoViewCategoryItemBinding.inflate(inflater, this)

        cornerRadius = resources.getDimensionPixelSize(R.dimen.dp12)
        // Horizontal padding of dp16 pixels on both sides, with top and bottom kept at zero.
        resources.getDimensionPixelSize(R.dimen.dp16).let {
            setPadding(it, 0, it, 0)
        }
    }
    @ModelProp
    fun setSubCategories(categories: List<SubCategory>) {
        // Fewer than five items: the two large slots are hidden and the first three items go into
        // the small slots. Five or more: slots one and two get the large placeholder, and items
        // after the fifth are ignored. A list of 2 fills two small slots and clears the third.
        val size = categories.size
        val b = binding
        if (size < 5) {
            b.firstCategoryImage.visibility = View.GONE
            b.secondCategoryImage.visibility = View.GONE
            b.firstCategoryText.visibility = View.GONE
            b.secondCategoryText.visibility = View.GONE

            // With an empty list, all three small slots are cleared and hidden, and the two large
            // slots stay hidden as well.
            bindCategory(this, getSubCategory(0, categories), b.thirdCategoryText, b.thirdCategoryImage, R.drawable.ic_main_subcategory_image)
            bindCategory(this, getSubCategory(1, categories), b.fourthCategoryText, b.fourthCategoryImage, R.drawable.ic_main_subcategory_image)
            bindCategory(this, getSubCategory(2, categories), b.fifthCategoryText, b.fifthCategoryImage, R.drawable.ic_main_subcategory_image)
        } else {
            // Visibility is set back explicitly because a recycled view may have hidden these
            // slots for a shorter list.
            b.firstCategoryImage.visibility = View.VISIBLE
            b.secondCategoryImage.visibility = View.VISIBLE
            b.firstCategoryText.visibility = View.VISIBLE
            b.secondCategoryText.visibility = View.VISIBLE

            bindCategory(this, getSubCategory(0, categories), b.firstCategoryText, b.firstCategoryImage, R.drawable.ic_main_subcategory_image_big)
            bindCategory(this, getSubCategory(1, categories), b.secondCategoryText, b.secondCategoryImage, R.drawable.ic_main_subcategory_image_big)
            bindCategory(this, getSubCategory(2, categories), b.thirdCategoryText, b.thirdCategoryImage, R.drawable.ic_main_subcategory_image)
            bindCategory(this, getSubCategory(3, categories), b.fourthCategoryText, b.fourthCategoryImage, R.drawable.ic_main_subcategory_image)
            bindCategory(this, getSubCategory(4, categories), b.fifthCategoryText, b.fifthCategoryImage, R.drawable.ic_main_subcategory_image)
        }
    }

    @ModelProp
    fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * DoNotHash keeps listener changes from counting as model changes, and NullOnRecycle passes
     * null here when the view is recycled, which drops the old listener.
     */
    @ModelProp(options = [ModelProp.Option.DoNotHash, ModelProp.Option.NullOnRecycle])
    fun setCategoryClickListener(listener: OnClickListener?) {
        binding.showAllButton.setOnClickListener(listener)
    }

    /**
     * This uses the same options as above. With null, taps on tiles do nothing, because the
     * lambdas read this field with a safe call.
     */
    @ModelProp(options = [ModelProp.Option.DoNotHash, ModelProp.Option.NullOnRecycle])
    fun setSubCategoryClickListener(subCategoryClickListener: SubCategoryClickListener?) {
        this.subCategoryClickListener = subCategoryClickListener
    }

    fun interface SubCategoryClickListener {
        fun onCategorySelected(subCategory: SubCategory)
    }

    companion object {

        /**
         * This is passed as the margin argument of RoundedCornersTransformation, so the images get
         * no inset.
         */
        private const val DEFAULT_VALUE = 0

        private fun getSubCategory(
            i: Int,
            list: List<SubCategory>
        ): SubCategory? {
            // An out-of-range index, such as 3 for a list of 3, yields null, and bindCategory
            // treats that as an empty slot.
            return try {
                list[i]
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        }

        private fun bindCategory(
            view: GoMainCategoryModelView,
            category: SubCategory?,
            textView: MaterialTextView,
            imageView: AppCompatImageView,
            placeholder: Int
        ) {
            // A null category clears the slot's earlier text, image and click listener.
            if (category == null) {
                textView.text = null
                textView.visibility = View.GONE
                // Cancelling the pending load keeps a late result from an earlier category from
                // filling the cleared slot.
                Picasso.get().cancelRequest(imageView)
                imageView.setImageDrawable(null)
                imageView.setOnClickListener(null)
            }
            category?.let {
                textView.text = category.label
                // A blank or null image path becomes null, and Picasso then shows only the
                // placeholder without fetching anything.
                Picasso.get()
                    .load(category.image?.blankToNull())
                    .transform(RoundedCornersTransformation(view.cornerRadius, DEFAULT_VALUE))
                    .placeholder(placeholder)
                    .into(imageView)
                // The listener is looked up on each tap, so it always reflects the view's current
                // subCategoryClickListener.
                imageView.setOnClickListener { view.subCategoryClickListener?.onCategorySelected(category) }
                // The label is shown only when there is no image
                textView.visibility = if (category.image?.blankToNull() == null) View.VISIBLE else View.GONE
            }
        }
    }
}
