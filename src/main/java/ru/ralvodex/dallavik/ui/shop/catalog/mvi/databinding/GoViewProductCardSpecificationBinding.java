/*
 * Binds a layout with two text views that is inflated straight into a caller's container. inflate
 * adds the layout's views into parent and then binds parent itself, so getRoot returns that
 * container, not a new view. bind finds the content and title text views by ID and throws if
 * either is missing.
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

public final class GoViewProductCardSpecificationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public GoViewProductCardSpecificationBinding(@NonNull View rootView, @NonNull TextView content,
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
  public static GoViewProductCardSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail at once with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, and bind then searches all of parent's descendants, so a view already
    // in parent with the content or title ID can be found instead of the new one.
    inflater.inflate(R.layout.go_view_product_card_specification, parent);
    return bind(parent);
  }

  @NonNull
  public static GoViewProductCardSpecificationBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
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

      return new GoViewProductCardSpecificationBinding(rootView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
