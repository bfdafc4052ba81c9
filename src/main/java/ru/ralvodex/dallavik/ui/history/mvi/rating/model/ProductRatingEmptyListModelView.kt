/*
 * Shows an empty-list placeholder. It is a padded constraint layout that inflates its own layout
 * once at construction. Callers then fill in a title and a description text.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.ralvodex.dallavik.ui.history.mvi.R

class ProductRatingEmptyListModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

  private lateinit var view: View

  init {
    val padding = resources.getDimensionPixelSize(R.dimen.dp32)
    setPadding(padding, padding, padding, padding)
    // Because this view is passed as the root, the layout is attached to it and the returned view
    // is this layout itself, so later lookups search its children.
    view = inflate(context, R.layout.view_product_rating_empty, this)
  }

  fun setDescription(description: CharSequence) {
    view.findViewById<AppCompatTextView>(R.id.appCompatTextViewDescription).text = description
  }

  fun setTitle(title: CharSequence) {
    view.findViewById<AppCompatTextView>(R.id.appCompatTextView).text = title
  }
}
