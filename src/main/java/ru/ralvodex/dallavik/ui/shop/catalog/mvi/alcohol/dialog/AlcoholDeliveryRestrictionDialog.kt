/*
 * Bottom sheet with a title, an optional description and two always visible buttons, each given as
 * a label paired with its click listener. Everything is bound once during construction, and unlike
 * the age-limit sheet, the negative button is required here.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.DialogAlcoholDeliveryRestrictionBinding

internal class AlcoholDeliveryRestrictionDialog(
  context: Context,
  title: String,
  description: String?,
  positiveButtonContent: Pair<String, View.OnClickListener>,
  negativeButtonContent: Pair<String, View.OnClickListener>
) : BottomSheetDialog(context) {

  private val binding = DialogAlcoholDeliveryRestrictionBinding.inflate(LayoutInflater.from(context)).also {
    setContentView(it.root)
    it.alcoholDeliveryRestrictionTitle.text = title
    // The description view is shown only when isNotNull holds for the description, and is hidden
    // with GONE otherwise; the text is assigned in both cases.
    it.alcoholDeliveryRestrictionDescription.visibility = if (description.isNotNull()) View.VISIBLE else View.GONE
    it.alcoholDeliveryRestrictionDescription.text = description
    it.alcoholDeliveryRestrictionPositiveButton.text = positiveButtonContent.first
    it.alcoholDeliveryRestrictionPositiveButton.setOnClickListener(positiveButtonContent.second)

    it.alcoholDeliveryRestrictionNegativeButton.text = negativeButtonContent.first
    it.alcoholDeliveryRestrictionNegativeButton.setOnClickListener(negativeButtonContent.second)
  }
}
