/*
 * Binds the go_order_detail_button layout by inflating it into a required parent and finding its
 * single ProgressButton under that parent. The binding's root is the parent itself, not a view
 * from the layout.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoOrderDetailButtonBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ProgressButton button;

  public GoOrderDetailButtonBinding(@NonNull View root, @NonNull ProgressButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GoOrderDetailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the method needs parent both as the
    // attach target and as the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached into parent so that bind(parent) can find the button among parent's
    // descendants.
    inflater.inflate(R.layout.go_order_detail_button, parent);
    return bind(parent);
  }

  @NonNull
  public static GoOrderDetailButtonBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup here: a missing button breaks out with id set to
    // R.IdResources.button, and the message then names it.
    missingId: {
      id = R.IdResources.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new GoOrderDetailButtonBinding(rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
