/*
 * Binds an online-store banner layout: a title, a description, three tag texts and a CardView
 * named image. inflate attaches the layout's views to a caller's parent and binds that parent, so
 * rootView is the container. bind looks up the six views in a fixed order and throws a
 * NullPointerException naming the first missing ID.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewOnlineStoreBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView description;

  /**
   * Typed as CardView rather than ImageView, so image-specific calls need a child view or a cast.
   */
  @NonNull
  public final CardView image;

  @NonNull
  public final MaterialTextView tag1;

  @NonNull
  public final MaterialTextView tag2;

  @NonNull
  public final MaterialTextView tag3;

  @NonNull
  public final MaterialTextView title;

  /**
   * References are stored without checks; bind is what guarantees them non-null.
   */
  public ViewOnlineStoreBannerBinding(@NonNull View rootView,
      @NonNull MaterialTextView description, @NonNull CardView image,
      @NonNull MaterialTextView tag1, @NonNull MaterialTextView tag2,
      @NonNull MaterialTextView tag3, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlineStoreBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If tag_1 is found but tag_2 is not, id holds R.IdResources.tag_2, tag_3 and title are never
    // looked up, and the message names tag_2.
    missingId: {
      id = R.IdResources.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.IdResources.image;
      CardView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.IdResources.tag_1;
      MaterialTextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.IdResources.tag_2;
      MaterialTextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.IdResources.tag_3;
      MaterialTextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.IdResources.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Five arguments share the type MaterialTextView, so reordering tag1, tag2 and tag3 would
      // compile but bind the tags in the wrong slots.
      return new ViewOnlineStoreBannerBinding(rootView, description, image, tag1, tag2, tag3, title);
    }
    // The int ID is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOnlineStoreBannerBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, the view that bind then searches.
    layoutInflater.inflate(R.layout.view_online_store_banner, parent);
    return bind(parent);
  }
}
