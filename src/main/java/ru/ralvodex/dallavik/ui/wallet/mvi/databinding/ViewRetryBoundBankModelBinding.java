/*
 * Binds a layout whose views are inflated straight into a caller's container, so the container
 * itself serves as the root. inflate attaches the layout to the parent and passes that parent to
 * bind. bind looks up buttonRetry and then text by ID, and if either is absent it throws with the
 * missing view's resource name.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ViewRetryBoundBankModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView buttonRetry;

  @NonNull
  public final MaterialTextView text;

  public ViewRetryBoundBankModelBinding(@NonNull View rootView,
      @NonNull MaterialTextView buttonRetry, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRetryBoundBankModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this guard makes a null parent fail
    // with a named exception before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_retry_bound_bank_model, parent);
    // Binds the parent rather than an inflated child, since the two-argument inflate with a
    // non-null root adds the layout's views to that parent.
    return bind(parent);
  }

  @NonNull
  public static ViewRetryBoundBankModelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewId.buttonRetry;
      MaterialTextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.ViewId.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewRetryBoundBankModelBinding((View) rootView, buttonRetry, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
