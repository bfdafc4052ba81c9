/*
 * Holds typed references to the sixteen views of the go_order_model_view layout: text fields for
 * order number, date, status and delivery, quality ratings with descriptions, two dividers, a
 * logo, a constraint Group and two ProgressButtons. inflate attaches that layout's views to a
 * given parent and passes the parent to bind, so the parent is the root. bind resolves every id in
 * one fixed order and stops at the first miss, reporting that id by resource name. All fields are
 * final and set once by the constructor, so a binding always points at the views found when it was
 * built.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoOrderModelViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialTextView assemblyQuality;

    @NonNull
    public final MaterialTextView assemblyQualityDesc;

    @NonNull
    public final MaterialTextView deliveryQuality;

    @NonNull
    public final MaterialTextView deliveryQualityDesc;

    @NonNull
    public final MaterialTextView deliveryTitle;

    @NonNull
    public final MaterialTextView deliveryValue;

    /**
     * Typed as plain View, so the lookup accepts any view class under this id; the same holds for
     * divider2.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    /**
     * A ConstraintLayout Group, which can drive the visibility of the views it references as one
     * unit.
     */
    @NonNull
    public final Group evaluation;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final MaterialTextView orderDateTime;

    @NonNull
    public final MaterialTextView orderNum;

    @NonNull
    public final ProgressButton payButton;

    @NonNull
    public final ProgressButton rateButton;

    @NonNull
    public final MaterialTextView statusTitle;

    @NonNull
    public final MaterialTextView statusValue;

    /**
     * Takes the views in the same order bind finds them; keeping the parameter order aligned with
     * bind's call matters because many parameters share the MaterialTextView type, and a swap
     * would still compile.
     */
    public GoOrderModelViewBinding(@NonNull View rootView,
            @NonNull MaterialTextView assemblyQuality,
            @NonNull MaterialTextView assemblyQualityDesc,
            @NonNull MaterialTextView deliveryQuality,
            @NonNull MaterialTextView deliveryQualityDesc,
            @NonNull MaterialTextView deliveryTitle, @NonNull MaterialTextView deliveryValue,
            @NonNull View divider, @NonNull View divider2, @NonNull Group evaluation,
            @NonNull AppCompatImageView logo, @NonNull MaterialTextView orderDateTime,
            @NonNull MaterialTextView orderNum, @NonNull ProgressButton payButton,
            @NonNull ProgressButton rateButton, @NonNull MaterialTextView statusTitle,
            @NonNull MaterialTextView statusValue) {
        this.rootView = rootView;
        this.assemblyQuality = assemblyQuality;
        this.assemblyQualityDesc = assemblyQualityDesc;
        this.deliveryQuality = deliveryQuality;
        this.deliveryQualityDesc = deliveryQualityDesc;
        this.deliveryTitle = deliveryTitle;
        this.deliveryValue = deliveryValue;
        this.divider = divider;
        this.divider2 = divider2;
        this.evaluation = evaluation;
        this.logo = logo;
        this.orderDateTime = orderDateTime;
        this.orderNum = orderNum;
        this.payButton = payButton;
        this.rateButton = rateButton;
        this.statusTitle = statusTitle;
        this.statusValue = statusValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        // For a binding made by inflate, this returns the parent passed there.
        return rootView;
    }

    @NonNull
    public static GoOrderModelViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before the layout is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent when parent is non-null, so
        // the returned view is ignored and parent is searched instead.
        inflater.inflate(R.layout.go_order_model_view, parent);
        return bind(parent);
    }

    /**
     * Each lookup assigns id first and then searches under rootView; a view that exists but has a
     * different class than its variable fails with ClassCastException, not with the missing-view
     * message.
     */
    @NonNull
    public static GoOrderModelViewBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.assembly_quality;
            MaterialTextView assemblyQuality = ViewBindings.findChildViewById(rootView, id);
            if (assemblyQuality == null) {
                break missingId;
            }

            id = R.id.assembly_quality_desc;
            MaterialTextView assemblyQualityDesc = ViewBindings.findChildViewById(rootView, id);
            if (assemblyQualityDesc == null) {
                break missingId;
            }

            id = R.id.delivery_quality;
            MaterialTextView deliveryQuality = ViewBindings.findChildViewById(rootView, id);
            if (deliveryQuality == null) {
                break missingId;
            }

            id = R.id.delivery_quality_desc;
            MaterialTextView deliveryQualityDesc = ViewBindings.findChildViewById(rootView, id);
            if (deliveryQualityDesc == null) {
                break missingId;
            }

            id = R.id.delivery_title;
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

            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // The Group is looked up like any other view and must be present under rootView, or
            // bind stops here.
            id = R.id.evaluation;
            Group evaluation = ViewBindings.findChildViewById(rootView, id);
            if (evaluation == null) {
                break missingId;
            }

            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.order_date_time;
            MaterialTextView orderDateTime = ViewBindings.findChildViewById(rootView, id);
            if (orderDateTime == null) {
                break missingId;
            }

            id = R.id.order_num;
            MaterialTextView orderNum = ViewBindings.findChildViewById(rootView, id);
            if (orderNum == null) {
                break missingId;
            }

            // Both buttons must be ProgressButton instances; a plain button under these ids would
            // fail the cast.
            id = R.id.pay_button;
            ProgressButton payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.rate_button;
            ProgressButton rateButton = ViewBindings.findChildViewById(rootView, id);
            if (rateButton == null) {
                break missingId;
            }

            id = R.id.status_title;
            MaterialTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
            if (statusTitle == null) {
                break missingId;
            }

            id = R.id.status_value;
            MaterialTextView statusValue = ViewBindings.findChildViewById(rootView, id);
            if (statusValue == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; otherwise control leaves the labelled
            // block through a break.
            return new GoOrderModelViewBinding(rootView, assemblyQuality, assemblyQualityDesc,
                    deliveryQuality, deliveryQualityDesc, deliveryTitle, deliveryValue, divider,
                    divider2, evaluation, logo, orderDateTime, orderNum, payButton, rateButton,
                    statusTitle, statusValue);
        }
        // id holds the id of the failed lookup; for example, if pay_button is missing, the twelve
        // lookups before it succeed, id is R.id.pay_button, and rate_button, status_title and
        // status_value are never checked. getResourceName turns that id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
