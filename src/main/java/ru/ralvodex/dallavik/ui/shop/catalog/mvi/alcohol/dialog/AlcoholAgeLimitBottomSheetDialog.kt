/*
 * Bottom sheet with a title, a description and one or two buttons, whose labels and click handlers
 * arrive as label-to-listener pairs. All content is bound once while the binding is inflated at
 * construction, and the class offers no way to change it afterwards.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.DialogAlcoholAgeLimitBinding

internal class AlcoholAgeLimitBottomSheetDialog(
  context: Context,
  title: String,
  description: String,
  positiveButtonContent: Pair<String, View.OnClickListener>,
  negativeButtonContent: Pair<String, View.OnClickListener>?
) : BottomSheetDialog(context) {

  private val binding = DialogAlcoholAgeLimitBinding.inflate(LayoutInflater.from(context)).also {
    setContentView(it.root)
    it.alcoholAgeLimitTitle.text = title
    it.alcoholAgeLimitDescription.text = description
    it.alcoholAgeLimitPositiveButton.text = positiveButtonContent.first
    it.alcoholAgeLimitPositiveButton.setOnClickListener(positiveButtonContent.second)

    // A null pair hides the negative button with GONE, so it takes up no space in the layout.
    if (negativeButtonContent != null) {
      it.alcoholAgeLimitNegativeButton.visibility = View.VISIBLE
      it.alcoholAgeLimitNegativeButton.text = negativeButtonContent.first
      it.alcoholAgeLimitNegativeButton.setOnClickListener(negativeButtonContent.second)
    } else {
      it.alcoholAgeLimitNegativeButton.visibility = View.GONE
    }
  }
}
