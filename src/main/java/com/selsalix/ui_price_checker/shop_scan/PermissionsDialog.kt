/*
 * Shows a dialog with a transparent window background, whose title, description and action-button
 * text come from the arguments that newInstance stores. A caller builds it with newInstance and
 * then calls setFragmentListener with a request key and a listener. Either button reports a
 * Boolean through reportResult and then dismisses. The listener lives only in a field, not in the
 * arguments, so it is lost if the system recreates the fragment.
 */
package com.selsalix.ui_price_checker.shop_scan

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selsalix.ui_price_checker.databinding.DialogPermissionsBinding

internal class PermissionsDialog : DialogFragment() {

    companion object {

        const val TAG = "SAGPermissionsDialog"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DESC = "ARG_DESC"
        private const val ARG_BUTTON = "ARG_BUTTON"

        fun newInstance(title: String, desc: String, button: String): PermissionsDialog {
            val fragment = PermissionsDialog()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_DESC, desc)
            args.putString(ARG_BUTTON, button)
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: DialogPermissionsBinding? = null

    //==============================================================================================
    // Creating the UI
    //==============================================================================================
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the inflated layout's own shape shows; the ?. calls
        // skip this if there is no dialog or window yet.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogPermissionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // The binding is released in onDestroy rather than onDestroyView, so it stays set for the
        // whole fragment lifetime.
        binding = null
    }

    //==============================================================================================
    //Setting up UI
    //==============================================================================================
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if onCreateView did not set the binding; the click lambdas below capture this
        // local copy.
        val binding = binding!!

        binding.title.text = arguments?.getString(ARG_TITLE)
        binding.desc.text = arguments?.getString(ARG_DESC)
        binding.actionBtn.text = arguments?.getString(ARG_BUTTON)

        binding.dismissBtn.setOnClickListener {
            reportResult(false)
            dismiss()
        }

        binding.actionBtn.setOnClickListener {
            reportResult(true)
            dismiss()
        }
    }

    /**
     * Set only by setFragmentListener; while it is null, both buttons just dismiss without
     * reporting anything.
     */
    private var eventListener: Pair<String, OnDialogEventListener>? = null

    /**
     * The action button reports true and the dismiss button false, under
     * [PERMISSION_DIALOG_RESULT_KEY].
     */
    fun setFragmentListener(requestKey: String, listener: OnDialogEventListener) {
        eventListener = requestKey to listener
    }

    private fun reportResult(result: Boolean) {
        // Destructures the stored pair, so the result Bundle goes out under the key given to
        // setFragmentListener.
        eventListener?.let { (requestKey, listener) ->
            listener.onDialogEvent(requestKey, Bundle().apply { putBoolean(PERMISSION_DIALOG_RESULT_KEY, result) })
        }
    }
}
