/*
 * Resolves an icon, a title text and a toggle indicator image beneath a root view. It builds the
 * binding only when all three exist; otherwise it throws a NullPointerException carrying the first
 * missing ID's resource name. inflate adds the detail header layout's views into the given parent
 * and binds against the parent, so getRoot returns that parent. bind works the same way for a root
 * obtained elsewhere.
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

public final class ViewOrderDetailHeaderModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatImageView toggleIndicator;

  /**
   * icon and toggleIndicator are both AppCompatImageView and come before title here, unlike the
   * field order. Swapping the two images still compiles, so the argument order must be kept as
   * bind uses it.
   */
  public ViewOrderDetailHeaderModelBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView toggleIndicator,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.toggleIndicator = toggleIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailHeaderModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, title, toggleIndicator. Any null result breaks out with id still set to
    // that lookup's ID, so the error names exactly that view.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleIndicator;
      AppCompatImageView toggleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (toggleIndicator == null) {
        break missingId;
      }

      return new ViewOrderDetailHeaderModelBinding(rootView, icon, toggleIndicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOrderDetailHeaderModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // bind receives the parent because the inflated views now sit inside it, not under a new root
    // of their own.
    inflater.inflate(R.layout.view_order_detail_header_model, parent);
    return bind(parent);
  }
}
