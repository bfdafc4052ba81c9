/*
 * Epoxy model for one coupon row in the item_product_bucket_coupon layout. bind pushes the model's
 * attributes into the views through Holder setters, and each setter looks up its view from the
 * stored itemView. bindView runs first and wires the click handlers once. Those handlers read the
 * holder's current listener at tap time, so later binds only need to swap the listener. The
 * button's text and look follow the click flag.
 */
package com.selsalix.ui_scan_and_go.coupons.list.item_view

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.R.id as ViewIds
import com.selsalix.ui_scan_and_go.coupons.list.ProductBucketCouponsEpoxyController
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.core.utils.blankToNull

@EpoxyModelClass
abstract class ItemViewCoupon: EpoxyModelWithHolder<ItemViewCoupon.Holder>() {

    @EpoxyAttribute
    var backGround: Int? = null

    @EpoxyAttribute
    var url: String? = null

    @EpoxyAttribute
    var couponLabel: String? = null

    @EpoxyAttribute
    var couponDateToEndPay: String? = null

    @EpoxyAttribute
    var couponDisount: Int? = null

    @EpoxyAttribute
    var click: Boolean? = null

    @EpoxyAttribute
    var listener: ProductBucketCouponsEpoxyController.KeyedAddCouponItemListener? = null

    /**
     * setBackground runs before setImage because both write to the same ImageView: with a url, the
     * Picasso load replaces the resource; with a null url, pending loads are cancelled and the
     * resource stays.
     */
    override fun bind(holder: Holder) {
        with(holder) {
            setCouponLabel(couponLabel)
            setCouponDateToEndPay(couponDateToEndPay)
            setCouponItemListener(listener)
            setBackground(backGround)
            setImage(url)
            setClick(click)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_product_bucket_coupon
    }

    class Holder: EpoxyHolder() {
        var itemView: View? = null
        /**
         * Set on each bind and read only when a tap happens; stays null until a non-null listener
         * arrives.
         */
        private var couponItemListener: CouponItemListener? = null

        /**
         * Must run before the setters, since they all find views through the itemView stored here;
         * a missing view just skips its click handler.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView
            val couponButton: TextView? = itemView.findViewById(ViewIds.coupon_item_button)
            couponButton?.setOnClickListener {
                couponItemListener?.onCouponButtonClick()
            }
            val mainContainer: ConstraintLayout? = this.itemView?.findViewById(ViewIds.coupon_item_container)
            mainContainer?.setOnClickListener {
                couponItemListener?.onCouponContainerClick()
            }

        }

        fun setBackground(res: Int?){
            if (res != null) {
                val imageView: ImageView? = itemView?.findViewById(ViewIds.coupon_item_discount_background)
                imageView?.setImageResource(res)
            }
        }
        fun setClick(isClick: Boolean?) {
            val couponButton: TextView? = itemView?.findViewById(ViewIds.coupon_item_button)
            // Null counts as not selected. For example, a coupon with isSelected false, or one
            // whose click was never set, shows the default button text and background; true
            // switches to the cancel text and the accept background.
            if (isClick == false || isClick == null){
                couponButton?.apply {
                    text = resources.getString(R.string.coupon_button_text)
                    background = ContextCompat.getDrawable(context, R.drawable.coupon_button_background)
                    setTextColor(Color.parseColor("#ED4B41"))
                }
            } else {
                couponButton?.apply {
                    text = resources.getString(R.string.coupon_button_text_cancel)
                    background = ContextCompat.getDrawable(context, R.drawable.coupon_accept_button_background)
                    setTextColor(Color.parseColor("#ffffff"))
                }

            }
        }
        fun setCouponDateToEndPay(couponDateToEndPay: String?) {
            // A null date leaves whatever text the date view already shows.
            if (couponDateToEndPay != null) {
                val couponDate = itemView?.findViewById<TextView>(ViewIds.coupon_item_date)
                couponDate?.apply {
                    text = resources.getString(R.string.coupon_date, couponDateToEndPay)
                }
            }
        }

        fun setCouponLabel(couponLabel: String?) {
            if (couponLabel != null) {
                val couponName = itemView?.findViewById<TextView>(ViewIds.coupon_item_name)
                couponName?.apply {
                    text = couponLabel
                }
            } else {
                // Unlike the date, a null label clears the name text.
                itemView?.findViewById<TextView>(ViewIds.coupon_item_name)?.text = null
            }
        }
        fun setImage(url: String?) {
            if (url != null) {
                val imageContainer = itemView?.findViewById<ImageView>(ViewIds.coupon_item_discount_background)
                // Picasso shows the green coupon placeholder until the image loads.
                Picasso.get()
                    .load(url.blankToNull())
                    .placeholder(R.drawable.coupon_background_green)
                    .into(imageContainer)
            } else {
                itemView?.findViewById<ImageView>(ViewIds.coupon_item_discount_background)?.let {
                    Picasso.get().cancelRequest(it)
                }
            }


        }


        fun setCouponItemListener(listener: CouponItemListener?) {
            // A null listener keeps the previous one, so taps still reach it.
            if (listener != null) {
                couponItemListener = listener
            }
        }
    }
}
