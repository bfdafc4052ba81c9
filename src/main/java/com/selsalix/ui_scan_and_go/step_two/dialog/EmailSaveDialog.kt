/*
 * Dialog fragment whose dismiss and action buttons each close the dialog and then run the matching
 * callback set by newInstance. The binding exists only between onCreateView and onDestroyView, so
 * the listeners set in onViewCreated fall inside that window. The callbacks are plain fields that
 * are not stored in arguments, so if the system recreates the fragment it has no callbacks and the
 * buttons only dismiss it.
 */
package com.selsalix.ui_scan_and_go.step_two.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selsalix.ui_scan_and_go.databinding.DialogEmailSaveBinding

internal class EmailSaveDialog : DialogFragment() {
    var binding: DialogEmailSaveBinding? = null
    var positiveAction: (() -> Unit)? = null
    var negativeAction: (() -> Unit)? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogEmailSaveBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.dismissBtn.setOnClickListener {
            dismiss()
            negativeAction?.invoke()
        }

        binding!!.actionBtn.setOnClickListener {
            dismiss()
            positiveAction?.invoke()
        }
    }


    companion object {
        fun newInstance(onPositiveAction: () -> Unit, onNegativeAction: () -> Unit): EmailSaveDialog {
            val dialog = EmailSaveDialog()
            dialog.negativeAction = onNegativeAction
            dialog.positiveAction = onPositiveAction
            return dialog
        }
        const val TAG = "SAGEmailSaveDialog"
    }
}
