/*
 * Binds the three children of the text filter layout, an ellipsizing content view, an image button
 * and a title, to final fields. inflate attaches the layout's views to the given parent and binds
 * that parent as the root. bind looks up each id in turn and throws with the resource name of the
 * first id it cannot find, so a returned binding never has an unset field.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewFilterTextModelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final EllipsizingTextView content;

    @NonNull
    public final AppCompatImageView imageButton;

    @NonNull
    public final MaterialTextView title;

    /**
     * The parameters come in the order imageButton, title, content, which matches neither the
     * field order nor the lookup order in bind; keep the call at the end of bind in step with any
     * change here.
     */
    public ViewFilterTextModelBinding(@NonNull View rootView,
            @NonNull AppCompatImageView imageButton, @NonNull MaterialTextView title,
            @NonNull EllipsizingTextView content) {
        this.rootView = rootView;
        this.content = content;
        this.imageButton = imageButton;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFilterTextModelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejected up front because parent is both where the views land and the root that bind
        // searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_filter_text_model, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewFilterTextModelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // content is checked first, so a layout missing both content and title reports
            // content.
            id = R.ViewIds.content;
            EllipsizingTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.ViewIds.imageButton;
            AppCompatImageView imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.ViewIds.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewFilterTextModelBinding(rootView, imageButton, title, content);
        }
        // getResourceName turns the numeric id into its package:type/name form, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
