/*
 * Binds the error_button and error_title views of the error_view layout after inflate adds that
 * layout into a caller-supplied parent; the parent itself is kept as the root.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * A view binding for the layout {@code R.layout.error_view}.
 */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton errorButton;

  /**
   * Declared as TextView, so the layout may use TextView or any subclass under this id.
   */
  @NonNull
  public final TextView errorTitle;

  public ErrorViewBinding(@NonNull View rootView, @NonNull MaterialButton errorButton,
      @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached into parent and bind then searches parent, so both ids must resolve
    // to the views just added, not to other children of parent.
    inflater.inflate(R.layout.error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_button;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new ErrorViewBinding(rootView, errorButton, errorTitle);
    }
    // With both views present, the return above skips this line; otherwise id names the first view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
