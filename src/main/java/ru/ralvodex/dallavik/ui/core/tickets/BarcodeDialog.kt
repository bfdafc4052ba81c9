/*
 * Shows a ticket's description and its number as a barcode inside a cancelable AlertDialog. The
 * companion show builds this view, fills it with setModel and wraps it in the dialog. It sets
 * onCloseListener to dismiss the dialog and gives refreshIntentSender to the dialog's dismiss
 * listener. setModel encodes the number with ZXing's MultiFormatWriter, converts the matrix with
 * toBitmap and puts the bitmap in the image view.
 */
package ru.ralvodex.dallavik.ui.core.tickets

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import app.ui.click2.ControllerClickListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import ui.dialog.DialogDismissListener
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.TicketDialogBarcodeBinding
import timber.log.Timber

/**
 * A CardView filled with information from a [TicketModel].
 * It has a clickable button to close itself.
 */
class BarcodeDialog @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    val binding: TicketDialogBarcodeBinding

    /**
     * show sets this to dismiss its dialog. It stays null if the view is used on its own.
     */
    var onCloseListener: (() -> Unit)? = null

    companion object {

        /**
         * Creates and shows a [BarcodeDialog] with specified [context] and [model]
         */
        fun show(context: Context, model: TicketModel?, refreshIntentSender: (() -> Unit)?) {
            // With a null model, no dialog is created or shown.
            if (model == null) { return }
            val dialogView = BarcodeDialog(context)
            dialogView.setModel(model)
            val dialog = AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setCancelable(true)
                    .create()

            // The window exists only after create(), which is why this comes after building the
            // dialog.
            dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)

            dialog.setOnDismissListener(DialogDismissListener(refreshIntentSender, 0))

            dialogView.onCloseListener = { dialog.dismiss() }

            dialog.show()
        }
    }

    init {

        val layoutInflater = LayoutInflater.from(context)
        binding = TicketDialogBarcodeBinding.inflate(layoutInflater, this)

        binding.ticketDialogCloseButton.setOnClickListener(ControllerClickListener(this, 13))

        radius = context.resources.getDimension(R.dimen.dp8)
        setBackgroundResource(android.R.color.transparent)
    }

    fun setModel(model: TicketModel) {

        binding.ticketDialogDescription.text = model.description

        var width = R.dimen.ticket_dialog_barcode_width
        var height = R.dimen.ticket_dialog_barcode_height
        // EAN_13 with the default sizes is used for every ticket type except 1. Type 1 switches to
        // CODE_128 and its own pixel sizes.
        var barcodeFormat: BarcodeFormat? = BarcodeFormat.EAN_13

        if (model.ticketType == 1) {
            width = R.dimen.ticket_dialog_barcode_width_code_128
            height = R.dimen.ticket_dialog_barcode_height_code_128
            barcodeFormat = BarcodeFormat.CODE_128
        }

        // Encoding failures, such as a number EAN-13 cannot hold, are only logged. The image is
        // left unset and the description still shows.
        try {
            val writer = MultiFormatWriter()

            // The dimension resources are converted to pixels and passed as the requested barcode
            // width and height.
            val matrix = writer.encode(
                    model.number,
                    barcodeFormat,
                    context.resources.getDimensionPixelSize(width),
                    context.resources.getDimensionPixelSize(height)
            )

            val barcode = matrix.toBitmap()
            binding.ticketDialogBarcode.setImageBitmap(barcode)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
