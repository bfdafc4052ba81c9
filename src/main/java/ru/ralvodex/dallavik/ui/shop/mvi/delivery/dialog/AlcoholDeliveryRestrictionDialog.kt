/*
 * Bottom sheet dialog that inflates the alcohol delivery restriction layout through view binding
 * and attaches the caller's listener to its positive button.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.DialogAlcoholDeliveryRestrictionShopBinding

class AlcoholDeliveryRestrictionDialog(
  context: Context,
  positiveButtonClickListener: View.OnClickListener
) : BottomSheetDialog(context) {

  init {
    val inflater = LayoutInflater.from(context)
    val binding = DialogAlcoholDeliveryRestrictionShopBinding.inflate(inflater)
    setContentView(binding.root)

    // A click runs only the supplied listener; nothing here closes the sheet.
    binding.alcoholDeliveryRestrictionPositiveButton.setOnClickListener(positiveButtonClickListener)

  }
}
