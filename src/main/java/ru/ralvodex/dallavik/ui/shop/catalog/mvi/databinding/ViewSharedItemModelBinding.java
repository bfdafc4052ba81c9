/*
 * Binds the shared item model layout: a CheckBox, a count text, an image and an ellipsizing title.
 * inflate adds the content into the given parent and binds that parent as root. bind resolves
 * checkbox, count, image and title in that order and throws, naming the first one not found.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/** View binding implementation for {@code R.layout.view_shared_item_model}. */
public final class ViewSharedItemModelBinding implements ViewBinding {
  @NonNull
  public final View root;

  /**
   * checkbox is the platform CheckBox widget, so the view under this ID must be a CheckBox or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MaterialTextView count;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final EllipsizingTextView title;

  public ViewSharedItemModelBinding(@NonNull View root, @NonNull CheckBox checkbox,
      @NonNull MaterialTextView count, @NonNull AppCompatImageView image,
      @NonNull EllipsizingTextView title) {
    this.root = root;
    this.checkbox = checkbox;
    this.count = count;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewSharedItemModelBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the lookup in progress. For example, with checkbox and count found but
    // image missing, the block is left with id equal to R.ViewIds.image, and title is not looked
    // up.
    missingId: {
      id = R.ViewIds.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.ViewIds.count;
      MaterialTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      EllipsizingTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewSharedItemModelBinding(rootView, checkbox, count, image, title);
    }
    // Reached only through a break; the resource name of id is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSharedItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, which is why bind is called on parent and parent is
    // returned as getRoot.
    inflater.inflate(R.layout.view_shared_item_model, parent);
    return bind(parent);
  }
}
