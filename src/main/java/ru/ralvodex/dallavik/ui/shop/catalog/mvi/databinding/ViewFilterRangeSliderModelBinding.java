/*
 * Holds direct references to the six child views of the range-slider filter layout, so callers can
 * fill the title, hints, edit fields and slider without their own id lookups. inflate puts the
 * layout's views into the given parent and then binds that parent, so the parent itself becomes
 * rootView. bind can also be called directly on any view that already holds the six ids. bind
 * checks each id in a fixed order and either returns a binding with every field set or throws
 * naming the first id it could not find.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewFilterRangeSliderModelBinding implements ViewBinding {
    /**
     * This is the view passed to bind; after inflate it is the parent given to inflate, not a view
     * created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView fromHint;

    @NonNull
    public final RangeSlider slider;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final AppCompatTextView toHint;

    @NonNull
    public final AppCompatEditText valueFrom;

    @NonNull
    public final AppCompatEditText valueTo;

    public ViewFilterRangeSliderModelBinding(@NonNull View rootView,
            @NonNull AppCompatTextView fromHint, @NonNull RangeSlider slider,
            @NonNull MaterialTextView title, @NonNull AppCompatTextView toHint,
            @NonNull AppCompatEditText valueFrom, @NonNull AppCompatEditText valueTo) {
        this.rootView = rootView;
        this.fromHint = fromHint;
        this.slider = slider;
        this.title = title;
        this.toHint = toHint;
        this.valueFrom = valueFrom;
        this.valueTo = valueTo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFilterRangeSliderModelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check is needed because the parent does two jobs: it receives the inflated
        // views and then serves as the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the new views to parent and
        // returns parent, so the result is dropped and parent is bound next.
        inflater.inflate(R.layout.view_filter_range_slider_model, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewFilterRangeSliderModelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The lookups run in this order, so a layout missing both fromHint and valueTo reports
            // only fromHint.
            id = R.ViewIds.fromHint;
            AppCompatTextView fromHint = ViewBindings.findChildViewById(rootView, id);
            if (fromHint == null) {
                break missingId;
            }

            id = R.ViewIds.slider;
            RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.ViewIds.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.ViewIds.toHint;
            AppCompatTextView toHint = ViewBindings.findChildViewById(rootView, id);
            if (toHint == null) {
                break missingId;
            }

            id = R.ViewIds.valueFrom;
            AppCompatEditText valueFrom = ViewBindings.findChildViewById(rootView, id);
            if (valueFrom == null) {
                break missingId;
            }

            id = R.ViewIds.valueTo;
            AppCompatEditText valueTo = ViewBindings.findChildViewById(rootView, id);
            if (valueTo == null) {
                break missingId;
            }

            return new ViewFilterRangeSliderModelBinding(rootView, fromHint, slider, title, toHint,
                    valueFrom, valueTo);
        }
        // This line is reached only through a break, and id still holds the last id tried; if
        // fromHint, slider, title and toHint are found but valueFrom is not, the message names
        // valueFrom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
