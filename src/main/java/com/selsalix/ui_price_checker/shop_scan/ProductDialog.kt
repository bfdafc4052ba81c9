/*
 * A bottom sheet that shows a product's name, price and unit text, plus a struck-through original
 * price and a discount badge when a discount applies. newInstance packs the values into arguments,
 * and onViewCreated reads them back. The button-label setters store their text and apply it to the
 * binding if one exists, so labels can be set before or after the view is created. The home button
 * calls homeClickListener and the scan button dismisses. Each dismissal clears the binding and
 * then calls dismissListener.
 */
package com.selsalix.ui_price_checker.shop_scan

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selsalix.ui_price_checker.R
import com.selsalix.ui_price_checker.databinding.DialogProductInfoBinding

internal class ProductDialog : BottomSheetDialogFragment() {

    companion object {

        const val TAG = "SAGProductDialog"
        private const val ARG_NAME = "ARG_NAME"
        private const val ARG_UNIT_TEXT = "ARG_UNIT_TEXT"
        private const val ARG_PRICE_TEXT = "ARG_PRICE_TEXT"
        private const val ARG_ORIGINAL_PRICE_TEXT = "ARG_ORIGINAL_PRICE_TEXT"
        private const val ARG_DISCOUNT_PERCENT = "ARG_DISCOUNT_PERCENT"

        fun newInstance(name: String,
                        unitText: String,
                        priceText: String,
                        originalPriceText: String,
                        discountPercent: Int
        ): ProductDialog {
            val fragment = ProductDialog()
            val args = Bundle()
            args.putString(ARG_NAME, name)
            args.putString(ARG_UNIT_TEXT, unitText)
            args.putString(ARG_PRICE_TEXT, priceText)
            args.putString(ARG_ORIGINAL_PRICE_TEXT, originalPriceText)
            args.putInt(ARG_DISCOUNT_PERCENT, discountPercent)
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: DialogProductInfoBinding? = null

    //==============================================================================================
    // Creating the UI
    //==============================================================================================
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        binding = DialogProductInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding = null

        // Runs after the binding is cleared, for the scan button and for any other way the sheet
        // is dismissed, so the listener must not touch the views.
        dismissListener?.invoke()
    }

    //==============================================================================================
    //Setting up UI
    //==============================================================================================
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!

        binding.name.text = arguments?.getString(ARG_NAME)
        binding.price.text = arguments?.getString(ARG_PRICE_TEXT)
        binding.unitText.text = arguments?.getString(ARG_UNIT_TEXT)
        val originalPrice = arguments?.getString(ARG_ORIGINAL_PRICE_TEXT, "")
        // If arguments are missing, both values are null; the null original price then still hides
        // the discount views in the check below.
        val discountPercent = arguments?.getInt(ARG_DISCOUNT_PERCENT, 0)

        // Example: an original price of "120" with a discount of 15 shows both views, and the
        // badge is formatted with 15; an empty original price or a discount of 0 hides both.
        if (originalPrice.isNullOrEmpty() || discountPercent == 0) {
            binding.originalPrice.isVisible = false
            binding.discountBadge.isVisible = false
        } else {
            binding.discountBadge.text = getString(R.string.minus_percent_price, discountPercent)
            val fullText = getString(R.string.slash_price, originalPrice)
            val sp = SpannableString(fullText)
            val strikethroughOnly = StrikethroughSpan()
            // The strike starts at index 2, leaving the first two characters of the formatted
            // string unstruck and covering the rest up to the end.
            sp.setSpan(strikethroughOnly, 2, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.originalPrice.text = sp
        }

        // Applies labels that the setters stored before the view existed; otherwise the layout's
        // own texts remain.
        buttonHomeText?.let { binding.buttonHome.text = it }
        buttonNextText?.let { binding.buttonNext.text = it }
        // Does nothing if homeClickListener is null, and does not dismiss the sheet itself.
        binding.goHomeBtn.setOnClickListener { homeClickListener?.invoke() }
        binding.scanQrBtn.setOnClickListener { dismiss() }
    }

    fun setButtonHomeText(text: CharSequence) {
        buttonHomeText = text
        // Before onCreateView or after dismissal the binding is null, so the text is only stored
        // for the next onViewCreated.
        binding?.buttonHome?.text = text
    }

    fun setButtonNextText(text: CharSequence) {
        buttonNextText = text
        // Same rule as setButtonHomeText: store the text, and apply it now only if the view is
        // present.
        binding?.buttonNext?.text = text
    }

    /**
     * Texts set before the view exists are applied in onViewCreated.
     */
    private var buttonHomeText: CharSequence? = null
    private var buttonNextText: CharSequence? = null

    //==============================================================================================
    // Availbale listeners
    //==============================================================================================
    var homeClickListener: (() -> Unit)? = null
    var dismissListener: (() -> Unit)? = null
}
