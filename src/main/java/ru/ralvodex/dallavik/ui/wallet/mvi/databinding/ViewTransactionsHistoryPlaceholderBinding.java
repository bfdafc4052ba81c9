/*
 * Binds a layout of two text views, title and description, that is inflated into a caller's
 * container. inflate adds the views to the parent and binds the parent as root. bind finds
 * description before title and throws a NullPointerException naming the first one it cannot find.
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

public final class ViewTransactionsHistoryPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  public ViewTransactionsHistoryPlaceholderBinding(@NonNull View rootView,
      @NonNull MaterialTextView description, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactionsHistoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed, since @NonNull does not stop a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_transactions_history_placeholder, parent);
    // The parent is bound because the two-argument inflate with a non-null root attaches the views
    // to it rather than returning a separate root.
    return bind(parent);
  }

  @NonNull
  public static ViewTransactionsHistoryPlaceholderBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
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

      // The constructor takes description before title, matching the lookup order.
      return new ViewTransactionsHistoryPlaceholderBinding((View) rootView, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
