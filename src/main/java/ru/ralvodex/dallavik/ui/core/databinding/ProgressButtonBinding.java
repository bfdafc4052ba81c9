/*
 * Binds the progress_button layout and exposes the single ProgressButton inside it. inflate places
 * the layout's views into a given parent and binds that parent. bind fails with a
 * NullPointerException naming R.id.button when no such view is found.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class ProgressButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressButton button;

  public ProgressButtonBinding(@NonNull View rootView, @NonNull ProgressButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // This is the only lookup: a null result breaks out with id set to R.id.button, which the
    // message below resolves to its resource name.
    missingId: {
      id = R.id.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ProgressButtonBinding(rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views go straight into parent, so the returned root is parent rather than a new view.
    inflater.inflate(R.layout.progress_button, parent);
    return bind(parent);
  }
}
