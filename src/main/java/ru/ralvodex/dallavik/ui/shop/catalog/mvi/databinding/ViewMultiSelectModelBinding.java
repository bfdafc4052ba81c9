/*
 * Binds the single checkbox of a multi-select item layout. inflate attaches the layout's views
 * into the given parent and binds that parent as the root. bind throws, naming the id, if no child
 * checkbox with that id exists.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewMultiSelectModelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CheckBox multiSelectCheckbox;

    public ViewMultiSelectModelBinding(@NonNull View rootView,
            @NonNull CheckBox multiSelectCheckbox) {
        this.rootView = rootView;
        this.multiSelectCheckbox = multiSelectCheckbox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMultiSelectModelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the layout is attached into it and it then becomes the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_multi_select_model, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMultiSelectModelBinding bind(@NonNull View rootView) {
        // With one view there is no labeled block; the failure is reported inline.
        int id = R.ViewIds.multiSelectCheckbox;
        CheckBox multiSelectCheckbox = ViewBindings.findChildViewById(rootView, id);
        if (multiSelectCheckbox == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewMultiSelectModelBinding(rootView, multiSelectCheckbox);
    }
}
