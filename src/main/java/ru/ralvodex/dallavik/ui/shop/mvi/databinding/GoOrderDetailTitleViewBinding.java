/*
 * Binds the go_order_detail_title_view layout, inflated into a required parent that serves as the
 * root, and exposes its title text and its toggle image. bind looks up title before toggle and
 * throws a NullPointerException naming the first one it does not find.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoOrderDetailTitleViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView toggle;

  /**
   * The constructor takes toggle before title, the reverse of both the field order and bind's
   * lookup order, so a caller passing arguments by position must follow this order.
   */
  public GoOrderDetailTitleViewBinding(@NonNull View root, @NonNull AppCompatImageView toggle,
      @NonNull MaterialTextView title) {
    this.root = root;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GoOrderDetailTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because parent is also where bind searches for
    // the children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.go_order_detail_title_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GoOrderDetailTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.IdResources.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.IdResources.toggle;
      AppCompatImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The arguments are passed as toggle, then title, to match the constructor; swapping them
      // would not compile, because the two types differ.
      return new GoOrderDetailTitleViewBinding(rootView, toggle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
