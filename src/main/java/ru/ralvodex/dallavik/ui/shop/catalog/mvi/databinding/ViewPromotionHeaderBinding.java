/*
 * Binds the promotion header layout, exposing its icon and title views. inflate puts the layout's
 * content inside the given parent and binds the parent itself as root. bind looks up the icon
 * first and then the title, throwing on the first one missing.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/** View binding implementation for {@code R.layout.view_promotion_header}. */
public final class ViewPromotionHeaderBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final MaterialTextView headerTitle;

  public ViewPromotionHeaderBinding(@NonNull View root, @NonNull AppCompatImageView headerIcon,
      @NonNull MaterialTextView headerTitle) {
    this.root = root;
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewPromotionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the missing view's ID: a
    // missing headerIcon is the one reported, even if headerTitle is missing too, because the
    // title lookup never runs.
    missingId: {
      id = R.ViewIds.headerIcon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.ViewIds.headerTitle;
      MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new ViewPromotionHeaderBinding(rootView, headerIcon, headerTitle);
    }
    // The message is the fixed text followed by the name getResourceName returns for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPromotionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null parent attaches the content there, which is why bind is then
    // called on parent rather than on a separate inflated view.
    inflater.inflate(R.layout.view_promotion_header, parent);
    return bind(parent);
  }
}
