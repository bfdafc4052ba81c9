/*
 * Binds go_service_address_view: two AppCompatImageView children (back and logo) and two
 * MaterialTextView children (description and title). inflate adds the layout under a required
 * parent and binds against that parent, so getRoot returns the parent. bind checks the four ids in
 * the order back, description, logo, title, and builds the binding only when all are present.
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

public final class GoServiceAddressViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final MaterialTextView title;

  public GoServiceAddressViewBinding(@NonNull View rootView, @NonNull AppCompatImageView back,
      @NonNull MaterialTextView description, @NonNull AppCompatImageView logo,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.description = description;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoServiceAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflation because @NonNull does not enforce itself at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why bind(parent) can find
    // the four children beneath it.
    inflater.inflate(R.layout.go_service_address_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GoServiceAddressViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup so that a break leaves the failing id behind; with both
    // logo and title absent, logo is reported because it comes first in the order.
    missingId: {
      id = R.ViewIds.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GoServiceAddressViewBinding(rootView, back, description, logo, title);
    }
    // getResourceName maps the leftover numeric id to its resource name, so the exception states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
