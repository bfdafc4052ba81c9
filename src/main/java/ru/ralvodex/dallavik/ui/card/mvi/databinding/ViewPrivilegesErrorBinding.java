/*
 * Binds a privileges-error layout whose root is a LinearLayout holding a title, a description and
 * a retryButton text view. Unlike a binding that adds views into a caller's container, inflate
 * here creates a standalone root, attaches it only on request and binds that root. bind takes the
 * root itself as priveledgesError by casting, so rootView and priveledgesError are the same
 * object, and it throws a NullPointerException naming the first missing child ID.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewPrivilegesErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final LinearLayout priveledgesError;

  @NonNull
  public final MaterialTextView retryButton;

  @NonNull
  public final MaterialTextView title;

  public ViewPrivilegesErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView description, @NonNull LinearLayout priveledgesError,
      @NonNull MaterialTextView retryButton, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.priveledgesError = priveledgesError;
    this.retryButton = retryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ViewPrivilegesErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivilegesErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters while attachment stays under attachToParent;
    // a true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_privileges_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivilegesErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.IdResources.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is not searched by ID, so it cannot be reported missing; a root that is not a
      // LinearLayout throws ClassCastException here, after description was found.
      LinearLayout priveledgesError = (LinearLayout) rootView;

      id = R.IdResources.retry_button;
      MaterialTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.IdResources.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewPrivilegesErrorBinding((LinearLayout) rootView, description,
          priveledgesError, retryButton, title);
    }
    // The int ID is resolved to its resource name, e.g. one for retry_button when that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
