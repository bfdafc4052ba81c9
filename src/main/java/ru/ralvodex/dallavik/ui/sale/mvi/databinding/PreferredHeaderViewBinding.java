/*
 * Inflates a small header layout straight into a caller-supplied parent, then binds that parent as
 * the root so its single TextView can be reached as a typed field. If that TextView is missing,
 * bind throws a NullPointerException that names the id.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * View binding for the preferred_header_view layout.
 */
public final class PreferredHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView saleListCategoryName;

  public PreferredHeaderViewBinding(@NonNull View rootView,
      @NonNull TextView saleListCategoryName) {
    this.rootView = rootView;
    this.saleListCategoryName = saleListCategoryName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferredHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the attach target and the binding root, so a null parent is rejected up
    // front; the message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.preferred_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PreferredHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.sale_list_category_name;
      TextView saleListCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (saleListCategoryName == null) {
        break missingId;
      }

      return new PreferredHeaderViewBinding(rootView, saleListCategoryName);
    }
    // Reached only after a break: id still holds the id that was searched, and getResourceName
    // expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
