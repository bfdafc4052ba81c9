/*
 * Binds the single name text view of a vertical icon-and-text layout. inflate attaches the
 * layout's views to the given parent and binds that parent. bind throws if no child carries the
 * name id.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewIconTextVerticalBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialTextView name;

    public ViewIconTextVerticalBinding(@NonNull View rootView, @NonNull MaterialTextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIconTextVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The result of inflate is not kept, because with a non-null parent it returns parent
        // itself.
        inflater.inflate(R.layout.view_icon_text_vertical, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewIconTextVerticalBinding bind(@NonNull View rootView) {
        // With only one view there is no labeled block; the check and the throw sit inline.
        int id = R.ViewIds.name;
        MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewIconTextVerticalBinding(rootView, name);
    }
}
