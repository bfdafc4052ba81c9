/*
 * Holds references to the views of the go_order_model_view_placeholder layout, a reduced form of
 * the order view that has delivery texts, one divider and slots for logo, date, number and status.
 * inflate attaches the layout's views to the parent and binds against the parent, so the parent is
 * the root. bind checks the eight ids one after another and throws, naming the first id it cannot
 * find. Only the two delivery fields are text views; the rest are held as plain View.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoOrderModelViewPlaceholderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialTextView deliveryTitle;

    @NonNull
    public final MaterialTextView deliveryValue;

    @NonNull
    public final View divider;

    /**
     * logo, orderDateTime, orderNum, statusTitle and statusValue are typed View, so the layout may
     * use any view class for them without failing the cast in bind.
     */
    @NonNull
    public final View logo;

    @NonNull
    public final View orderDateTime;

    @NonNull
    public final View orderNum;

    @NonNull
    public final View statusTitle;

    @NonNull
    public final View statusValue;

    /**
     * Parameters follow the order of bind's lookups; because most share the View type, a
     * reordering would compile but store views in the wrong fields.
     */
    public GoOrderModelViewPlaceholderBinding(@NonNull View rootView,
            @NonNull MaterialTextView deliveryTitle, @NonNull MaterialTextView deliveryValue,
            @NonNull View divider, @NonNull View logo, @NonNull View orderDateTime,
            @NonNull View orderNum, @NonNull View statusTitle, @NonNull View statusValue) {
        this.rootView = rootView;
        this.deliveryTitle = deliveryTitle;
        this.deliveryValue = deliveryValue;
        this.divider = divider;
        this.logo = logo;
        this.orderDateTime = orderDateTime;
        this.orderNum = orderNum;
        this.statusTitle = statusTitle;
        this.statusValue = statusValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        // For a binding made by inflate, this is the parent given there.
        return rootView;
    }

    @NonNull
    public static GoOrderModelViewPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the views to it, so bind
        // searches parent rather than a returned view.
        inflater.inflate(R.layout.go_order_model_view_placeholder, parent);
        return bind(parent);
    }

    @NonNull
    public static GoOrderModelViewPlaceholderBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.delivery_title;
            // Only deliveryTitle and deliveryValue are cast to MaterialTextView; any other class
            // under these ids throws ClassCastException.
            MaterialTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTitle == null) {
                break missingId;
            }

            id = R.id.delivery_value;
            MaterialTextView deliveryValue = ViewBindings.findChildViewById(rootView, id);
            if (deliveryValue == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The remaining lookups only need a view with the id to exist, whatever its class.
            id = R.id.logo;
            View logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.order_date_time;
            View orderDateTime = ViewBindings.findChildViewById(rootView, id);
            if (orderDateTime == null) {
                break missingId;
            }

            id = R.id.order_num;
            View orderNum = ViewBindings.findChildViewById(rootView, id);
            if (orderNum == null) {
                break missingId;
            }

            id = R.id.status_title;
            View statusTitle = ViewBindings.findChildViewById(rootView, id);
            if (statusTitle == null) {
                break missingId;
            }

            id = R.id.status_value;
            View statusValue = ViewBindings.findChildViewById(rootView, id);
            if (statusValue == null) {
                break missingId;
            }

            // Built only after all eight views are found.
            return new GoOrderModelViewPlaceholderBinding(rootView, deliveryTitle, deliveryValue,
                    divider, logo, orderDateTime, orderNum, statusTitle, statusValue);
        }
        // id names the failed lookup; for example, a missing order_num leaves id as
        // R.id.order_num, and status_title and status_value are not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
