/*
 * Holds references to the go_order_progress_view layout: a LinearLayoutCompat named progress and
 * two text views for a status and its description. inflate attaches the layout's views to the
 * parent and binds the parent as root, and bind resolves the three ids in order, throwing with the
 * name of the first missing one.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoOrderProgressViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * A LinearLayoutCompat container; its children are not bound here, so code filling or reading
     * it has to reach them through this view.
     */
    @NonNull
    public final LinearLayoutCompat progress;

    @NonNull
    public final MaterialTextView status;

    @NonNull
    public final MaterialTextView statusDescription;

    /**
     * Arguments follow bind's lookup order: progress, status, statusDescription.
     */
    public GoOrderProgressViewBinding(@NonNull View rootView,
            @NonNull LinearLayoutCompat progress, @NonNull MaterialTextView status,
            @NonNull MaterialTextView statusDescription) {
        this.rootView = rootView;
        this.progress = progress;
        this.status = status;
        this.statusDescription = statusDescription;
    }

    @Override
    @NonNull
    public View getRoot() {
        // For a binding made by inflate, this is the parent given there.
        return rootView;
    }

    @NonNull
    public static GoOrderProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, so bind is given parent as the
        // root.
        inflater.inflate(R.layout.go_order_progress_view, parent);
        return bind(parent);
    }

    @NonNull
    public static GoOrderProgressViewBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // progress must be a LinearLayoutCompat; another class under this id fails with
            // ClassCastException instead of the missing-view error.
            id = R.id.progress;
            LinearLayoutCompat progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.status;
            MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_description;
            MaterialTextView statusDescription = ViewBindings.findChildViewById(rootView, id);
            if (statusDescription == null) {
                break missingId;
            }

            return new GoOrderProgressViewBinding(rootView, progress, status, statusDescription);
        }
        // id is the failed lookup; for example, if status is missing, progress was found, id is
        // R.id.status, and status_description is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
