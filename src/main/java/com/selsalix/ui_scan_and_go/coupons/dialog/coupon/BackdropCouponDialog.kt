/*
 * Shows one coupon in a bottom sheet: the init block inflates the coupon info layout, makes it the
 * sheet's content, and fills in the title, end date and description from the coupon.
 */
package com.selsalix.ui_scan_and_go.coupons.dialog.coupon

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selsalix.ui_scan_and_go.coupons.models.CouponUM
import com.selsalix.ui_scan_and_go.databinding.DialogCouponInfoItemBinding
import ru.ralvodex.dallavik.domain.entities.localDateToCouponEndDate

class BackdropCouponDialog(context: Context, coupon: CouponUM?) : BottomSheetDialog(context) {

    init {
        val inflater = LayoutInflater.from(context)
        val binding = DialogCouponInfoItemBinding.inflate(inflater)
        setContentView(binding.root)

        // Устанавливаем данные из купона
        binding.dialogCouponInfoItemTitle.text = coupon?.broadcastName
        // A null coupon or a null actualEnd leaves the date text null; otherwise
        // localDateToCouponEndDate formats the date.
        binding.dialogCouponInfoEndDate.text = coupon?.actualEnd
            ?.let { it.localDateToCouponEndDate() }
        binding.dialogCouponInfoDescription.text = coupon?.description
    }

}
