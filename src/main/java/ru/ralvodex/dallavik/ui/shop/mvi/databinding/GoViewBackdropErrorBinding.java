/*
 * Holds references to the title, description and retry text views of the go_view_backdrop_error
 * layout. inflate attaches the layout's views to the parent and binds the parent as the root, and
 * bind finds error_description, error_retry and error_title in that order, throwing with the name
 * of the first missing id.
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

public final class GoViewBackdropErrorBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialTextView errorDescription;

    /**
     * errorRetry is a MaterialTextView, not a button class; the lookup in bind requires that
     * class.
     */
    @NonNull
    public final MaterialTextView errorRetry;

    @NonNull
    public final MaterialTextView errorTitle;

    /**
     * Parameter order is description, retry, title, as in bind; all three share a type, so a
     * swapped call would compile silently.
     */
    public GoViewBackdropErrorBinding(@NonNull View rootView,
            @NonNull MaterialTextView errorDescription, @NonNull MaterialTextView errorRetry,
            @NonNull MaterialTextView errorTitle) {
        this.rootView = rootView;
        this.errorDescription = errorDescription;
        this.errorRetry = errorRetry;
        this.errorTitle = errorTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // For a binding made by inflate, this is the parent given there.
        return rootView;
    }

    @NonNull
    public static GoViewBackdropErrorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, so bind searches parent.
        inflater.inflate(R.layout.go_view_backdrop_error, parent);
        return bind(parent);
    }

    @NonNull
    public static GoViewBackdropErrorBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // A view with this id but of a class other than MaterialTextView fails with
            // ClassCastException rather than the missing-view error.
            id = R.id.error_description;
            MaterialTextView errorDescription = ViewBindings.findChildViewById(rootView, id);
            if (errorDescription == null) {
                break missingId;
            }

            id = R.id.error_retry;
            MaterialTextView errorRetry = ViewBindings.findChildViewById(rootView, id);
            if (errorRetry == null) {
                break missingId;
            }

            id = R.id.error_title;
            MaterialTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            return new GoViewBackdropErrorBinding(rootView, errorDescription, errorRetry,
                    errorTitle);
        }
        // id names the failed lookup; for example, a missing error_retry leaves id as
        // R.id.error_retry, and error_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
