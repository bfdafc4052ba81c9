/*
 * Gives typed access to the error title, description and retry button of view_bank_loading_error.
 * inflate adds the layout's views to a required parent and binds against it. bind looks up
 * error_description, error_retry and error_title in that order and throws on the first one that is
 * missing.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of view_bank_loading_error, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ViewBankLoadingErrorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView errorDescription;

  /**
   * A view with id error_retry that is not a MaterialButton makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton errorRetry;

  @NonNull
  public final MaterialTextView errorTitle;

  public ViewBankLoadingErrorBinding(@NonNull View rootView, @NonNull MaterialTextView errorDescription, @NonNull MaterialButton errorRetry, @NonNull MaterialTextView errorTitle) {
    this.rootView = rootView;
    this.errorDescription = errorDescription;
    this.errorRetry = errorRetry;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBankLoadingErrorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards the @NonNull parent at run time before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bank_loading_error, parent);
    // parent is bound because it now contains the inflated views.
    return bind(parent);
  }

  @NonNull
  public static ViewBankLoadingErrorBinding bind(@NonNull View rootView) {
    // Reassigned before each of the three lookups, so on a break it names the failing one.
    int id;
    missingId: {
      id = R.id.error_description;
      MaterialTextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_retry;
      MaterialButton errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      id = R.id.error_title;
      MaterialTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new ViewBankLoadingErrorBinding(rootView, errorDescription, errorRetry, errorTitle);
    }
    // For example, if error_description and error_retry exist but error_title does not, id is
    // R.id.error_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
