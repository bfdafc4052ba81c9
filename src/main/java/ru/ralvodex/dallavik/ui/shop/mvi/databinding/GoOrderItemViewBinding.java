/*
 * Binds the go_order_item_view layout, inflated into a required parent that then serves as the
 * root. It exposes the count, price, image and an EllipsizingTextView title. bind checks the four
 * children in the order count, image, price, title and throws a NullPointerException naming the
 * first one not found, so every returned binding has all of its fields set.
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

import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoOrderItemViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final MaterialTextView count;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView price;

  /**
   * The title uses the custom EllipsizingTextView rather than MaterialTextView, so the field keeps
   * that type for callers.
   */
  @NonNull
  public final EllipsizingTextView title;

  public GoOrderItemViewBinding(@NonNull View root, @NonNull MaterialTextView count,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView price,
      @NonNull EllipsizingTextView title) {
    this.root = root;
    this.count = count;
    this.image = image;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GoOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This guard runs before inflation because parent is both the attach target and the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent; its return value is dropped because
    // bind(parent) finds the children by id.
    inflater.inflate(R.layout.go_order_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GoOrderItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break keeps id at the failing lookup; for example, with image absent, id is R.id.image and
    // the message reports that name.
    missingId: {
      id = R.id.count;
      MaterialTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      EllipsizingTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GoOrderItemViewBinding(rootView, count, image, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
