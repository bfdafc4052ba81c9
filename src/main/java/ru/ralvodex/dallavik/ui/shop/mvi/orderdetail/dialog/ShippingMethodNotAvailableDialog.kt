/*
 * Shows a bottom-sheet dialog that inflates its layout through view binding and fills the title,
 * description and two labelled buttons from constructor arguments. All setup runs in init, so
 * show() can be called as soon as the object is constructed.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.DialogShippingMethodNotAvailableBinding

class ShippingMethodNotAvailableDialog(
    context: Context,
    title: String,
    description: String,
    positiveButtonContent: Pair<String, View.OnClickListener>,
    negativeButtonContent: Pair<String, View.OnClickListener>
) : BottomSheetDialog(context) {
    init {
        val inflater = LayoutInflater.from(context)
        val binding = DialogShippingMethodNotAvailableBinding.inflate(inflater)
        setContentView(binding.root)

        binding.title.text = title
        binding.description.text = description
        binding.positiveButton.apply {
            text = positiveButtonContent.first
            // Each button gets only the caller's listener and the dialog never dismisses itself on
            // click, so the listener must call dismiss when the sheet should close.
            setOnClickListener(positiveButtonContent.second)
        }
        binding.negativeButton.apply {
            text = negativeButtonContent.first
            setOnClickListener(negativeButtonContent.second)
        }
    }

}
