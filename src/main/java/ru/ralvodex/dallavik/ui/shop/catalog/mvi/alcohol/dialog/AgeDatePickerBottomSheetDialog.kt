/*
 * Shows a bottom sheet with a date picker capped at the current moment, and passes the chosen day
 * to the caller as a LocalDate when the positive button is tapped. The binding is inflated and
 * wired during construction, before init runs. The show listener then forces the sheet fully
 * expanded and attaches a callback that stops it resting half-expanded.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.DialogAgeDatepickerBinding
import java.util.Calendar

internal class AgeDatePickerBottomSheetDialog(
  context: Context,
  datePickerPositiveButtonClickListener: (LocalDate) -> Unit,
): BottomSheetDialog(context) {

  val binding: DialogAgeDatepickerBinding = DialogAgeDatepickerBinding.inflate(LayoutInflater.from(context)).also {
    setContentView(it.root)
    it.ageDatePicker.apply {
      // Any date after the moment the dialog is built cannot be picked.
      maxDate = Calendar.getInstance().timeInMillis
    }
    it.ageDatePickerPositiveButton.setOnClickListener { _ ->
      datePickerPositiveButtonClickListener(
        LocalDate.of(
          it.ageDatePicker.year,
          Month.values()[it.ageDatePicker.month],
          it.ageDatePicker.dayOfMonth
        )
      )
    }
  }

  init {
    setOnShowListener { dialogInterface ->
      val bottomSheetDialog = dialogInterface as BottomSheetDialog
      val bottomSheet =
        bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
      with(BottomSheetBehavior.from(bottomSheet)) {
        skipCollapsed = true
        state = BottomSheetBehavior.STATE_EXPANDED
        peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        addBottomSheetCallback(AgeDatePickerSheetCallback(this))
      }
    }
  }
}
