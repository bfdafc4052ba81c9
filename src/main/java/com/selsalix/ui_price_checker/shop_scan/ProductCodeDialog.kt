/*
 * A bottom sheet for typing a product code by hand, with title, hint and button text taken from
 * the newInstance arguments. Every edit is copied into the companion's savedCode, so the last
 * entry outlives the sheet and is restored when a new one opens. The button passes the current
 * text to searchListener. setFragmentListener wraps a listener so that the code is sent in a
 * Bundle and the sheet then closes. Dismissal releases the binding and hides the keyboard.
 */
package com.selsalix.ui_price_checker.shop_scan

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selsalix.ui_price_checker.R
import com.selsalix.ui_price_checker.databinding.DialogEnterManuallyBinding
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboardAlternative

internal class ProductCodeDialog : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "SAGProductCodeDialog"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_HINT = "ARG_HINT"
        private const val ARG_BUTTON = "ARG_BUTTON"
        /**
         * Shared by all instances for the life of the process; nothing here clears it, so a code
         * stays until the user edits it.
         */
        var savedCode = ""

        fun newInstance(title: String,
                        hint: String,
                        buttonText: String
        ): ProductCodeDialog {
            val fragment = ProductCodeDialog()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_HINT, hint)
            args.putString(ARG_BUTTON, buttonText)
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: DialogEnterManuallyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set in onCreate, before the dialog is built, so the sheet uses the input
        // theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetInputDialogTheme)
    }

    //==============================================================================================
    // Creating the UI
    //==============================================================================================
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        binding = DialogEnterManuallyBinding.inflate(inflater, container, false)

        val binding = binding!!

        binding.title.text = arguments?.getString(ARG_TITLE)
        binding.codeEditText.hint = arguments?.getString(ARG_HINT)
        binding.searchBtn.text = arguments?.getString(ARG_BUTTON)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The binding is cleared here, but the listeners set in onViewCreated hold their own
        // captured reference.
        binding = null
        // requireActivity throws if the fragment is no longer attached when the dismissal arrives.
        requireActivity().hideKeyboardAlternative()
    }

    //==============================================================================================
    //Setting up UI
    //==============================================================================================
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!

        // Runs before the TextWatcher is added, so restoring the text does not trigger
        // afterTextChanged.
        binding.codeEditText.setText(savedCode)

        // Puts the cursor at the end, for example at index 4 for a restored "4601", or at 0 when
        // the text is empty or null.
        binding.codeEditText.setSelection(binding.codeEditText.text?.length ?: 0)

        // Posting delays the focus request until the view is attached and laid out.
        binding.codeEditText.post(Runnable {
            binding.codeEditText.requestFocus()
        })

        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, so savedCode is never null.
                savedCode = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int
            ) {
            }
        })
        binding.searchBtn.setOnClickListener {
            // Reads the text at click time; an empty field is passed on as an empty string, and
            // nothing happens if no listener is set.
            searchListener?.invoke(binding.codeEditText.text.toString())
        }
    }

    //==============================================================================================
    // Availbale listeners
    //==============================================================================================
    var searchListener: ((String) -> Unit)? = null

    /**
     * The entered code is reported under [PRODUCT_CODE_DIALOG_RESULT_KEY], and the sheet closes.
     */
    fun setFragmentListener(requestKey: String, listener: OnDialogEventListener) {
        // Replaces any earlier searchListener; dismiss() runs after the listener returns.
        searchListener = { code ->
            listener.onDialogEvent(requestKey, Bundle().apply { putString(PRODUCT_CODE_DIALOG_RESULT_KEY, code) })
            dismiss()
        }
    }
}
