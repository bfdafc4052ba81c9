/*
 * A LinearLayout that inflates its binding into itself. Its setters write the title, description
 * and button text straight into the bound views, and it attaches a click listener to the same
 * button whose text setButtonText changes.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.SaleDetailsBadSaleBinding

class BadSaleModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {

  /**
   * The two-argument inflate attaches the layout's views as children of this view, so every setter
   * can be used once construction finishes.
   */
  private val binding = LayoutInflater.from(context).let { inflater ->
    SaleDetailsBadSaleBinding.inflate(inflater, this)
  }

  fun setTitle(title: CharSequence) {
    binding.detailPagerBadSaleTextTitle.text = title
  }

  fun setDescription(description: CharSequence) {
    binding.detailPagerBadSaleTextDescription.text = description
  }

  fun setButtonText(buttonText: CharSequence) {
    binding.detailPagerOtherSalesButton.text = buttonText
  }

  fun setOtherSalesListener(onClickListener: View.OnClickListener) {
    binding.detailPagerOtherSalesButton.setOnClickListener(onClickListener)
  }
}
