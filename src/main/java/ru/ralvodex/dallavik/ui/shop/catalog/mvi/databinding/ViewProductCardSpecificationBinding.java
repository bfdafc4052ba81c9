/*
 * Binds the specification layout's title and content text views after the layout has been added to
 * a parent view. inflate adds the children to the parent, and bind finds them under it, throwing
 * when either is absent.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/**
 * Binding of view_product_card_specification, a title and its value, inflated straight into the
 * given parent (the specification row view).
 */
public final class ViewProductCardSpecificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private ViewProductCardSpecificationBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCardSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag the inflater attaches the layout to it. bind therefore
    // looks up the ids under parent, and getRoot returns parent rather than a new view.
    inflater.inflate(R.layout.view_product_card_specification, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductCardSpecificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, content then title. On a miss the block is left with id still set, so
    // the message names the first absent view, e.g. R.id.title when content exists.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewProductCardSpecificationBinding(rootView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
