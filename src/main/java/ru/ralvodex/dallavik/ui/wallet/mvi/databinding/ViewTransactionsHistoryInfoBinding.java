/*
 * Binds a layout holding a ProgressButton and two text views, inflated into a caller's container.
 * inflate attaches the layout to the given parent and binds the parent as root. bind looks up
 * button, then description, then title, and builds the binding only when all three exist;
 * otherwise it throws with the missing view's resource name.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ViewTransactionsHistoryInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressButton button;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  /**
   * Parameters come in a different order from the fields (description, title, then button), and
   * bind passes them in that order.
   */
  public ViewTransactionsHistoryInfoBinding(@NonNull View rootView,
      @NonNull MaterialTextView description, @NonNull MaterialTextView title,
      @NonNull ProgressButton button) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactionsHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, since the annotation alone does not stop null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_transactions_history_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTransactionsHistoryInfoBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewId.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.ViewId.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewId.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewTransactionsHistoryInfoBinding((View) rootView, description, title, button);
    }
    // getResourceName turns the stored numeric ID into its package-qualified resource name, so the
    // error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
