/*
 * Renders a category dialog's categories as a radio list and reports the picked category's id.
 * Epoxy first stores the dialog through setCategories and the callback through
 * setChangeCategoryClickListener, then calls setup, which rebuilds every button from the stored
 * dialog. The initially selected category starts checked without firing the callback.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import kotlin.jvm.JvmOverloads
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.ViewCategoryModelBinding
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen.CategoryDialog

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CategoriesModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {

  private val binding: ViewCategoryModelBinding
  /**
   * Null until setCategories runs; while null, setup leaves the group empty.
   */
  private var categoryDialog: CategoryDialog? = null

  /**
   * Read when a check happens, not when buttons are built, so swapping it later takes effect
   * without rebuilding.
   */
  private var changeCategoryClickListener: ((Int) -> Unit)? = null

  private val verticalPadding: Int
  private val horizontalPadding: Int

  init {
    val inflater = LayoutInflater.from(context)
    binding = ViewCategoryModelBinding.inflate(inflater, this)

    verticalPadding = context.resources.getDimensionPixelSize(R.dimen.dp12)
    horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.dp16)

    orientation = HORIZONTAL
  }

  @ModelProp
  fun setCategories(categoryDialog: CategoryDialog) {
    this.categoryDialog = categoryDialog
  }

  @AfterPropsSet
  fun setup() {
    // Setup runs after every bind, so old buttons must be cleared or each rebind would append
    // duplicates.
    binding.radioGroup.removeAllViews()

    categoryDialog?.let { dialog ->
      dialog.categories.forEachIndexed { index, category ->
        val btn = RadioButton(context).apply {
          // The list index serves as the button's view id, so ids run from 0 and the group tells
          // buttons apart by position.
          id = index
          // This check is set before the listener is attached, so the initial selection does not
          // invoke the callback.
          isChecked = category == dialog.initialSelected
          setButtonDrawable(R.drawable.ic_radio_button)
          text = category.name

          setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15)

          val params = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
          )
          setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

          layoutParams = params

          // Only the newly checked button reports; the one being unchecked passes false and is
          // ignored.
          setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) changeCategoryClickListener?.invoke(category.id)
          }
        }

        binding.radioGroup.addView(btn)
      }
    }
  }

  @CallbackProp
  fun setChangeCategoryClickListener(listener: ((Int) -> Unit)?) {
    changeCategoryClickListener = listener
  }

}
