/*
 * Gives typed access to the single ProgressButton of view_all_operations_model. inflate adds the
 * layout's views to a required parent and binds against it. bind either finds progress_button or
 * throws.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of view_all_operations_model, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ViewAllOperationsModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The type is ProgressButton from ui.core.common. A view with this id of another type fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ProgressButton progressButton;

  public ViewAllOperationsModelBinding(@NonNull View rootView, @NonNull ProgressButton progressButton) {
    this.rootView = rootView;
    this.progressButton = progressButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllOperationsModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A run-time guard for the @NonNull parameter, thrown before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_all_operations_model, parent);
    // Binds parent because the inflated views were added to it and no separate root was kept.
    return bind(parent);
  }

  @NonNull
  public static ViewAllOperationsModelBinding bind(@NonNull View rootView) {
    // There is only one lookup, so on a break id is always R.id.progress_button.
    int id;
    missingId: {
      id = R.id.progress_button;
      ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      return new ViewAllOperationsModelBinding(rootView, progressButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
