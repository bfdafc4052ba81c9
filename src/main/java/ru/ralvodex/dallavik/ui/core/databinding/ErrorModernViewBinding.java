/*
 * Binds a button and two text views from the error_modern_view layout, which inflate attaches into
 * a caller-supplied parent. bind looks up each view by id under the given root and throws a
 * NullPointerException naming the first missing id. Because inflate binds against parent, getRoot
 * returns parent.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * A view binding for the layout {@code R.layout.error_modern_view}.
 */
public final class ErrorModernViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton errorButton;

  @NonNull
  public final MaterialTextView errorMessage;

  @NonNull
  public final MaterialTextView errorTitle;

  public ErrorModernViewBinding(@NonNull View rootView, @NonNull MaterialButton errorButton,
      @NonNull MaterialTextView errorMessage, @NonNull MaterialTextView errorTitle) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorModernViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent. Calling inflate twice on the same parent adds the views
    // twice, and each lookup in bind then resolves to only one of the two copies.
    inflater.inflate(R.layout.error_modern_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrorModernViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run error_button, error_message, error_title. If only error_message is missing, for
    // example, id is left at R.id.error_message and its name ends the exception message.
    missingId: {
      id = R.id.error_button;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_message;
      MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      MaterialTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new ErrorModernViewBinding(rootView, errorButton, errorMessage, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
