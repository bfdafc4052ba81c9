/*
 * Holds typed references to the five views of the item_banner layout: a close icon, a header, an
 * image, a card and a body text. inflate adds the layout's views to a given parent and binds
 * against that parent, so rootView is the caller's container and the card is reached separately
 * through bannerRoot. bind checks the five ids in a fixed order and throws on the first one
 * missing.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView bannerClose;

  @NonNull
  public final TextView bannerHeader;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Found by id like the other views, and kept apart from rootView, which is the view bind
   * searched.
   */
  @NonNull
  public final CardView bannerRoot;

  @NonNull
  public final TextView bannerText;

  public ItemBannerBinding(@NonNull View rootView, @NonNull AppCompatImageView bannerClose,
      @NonNull TextView bannerHeader, @NonNull ImageView bannerImage, @NonNull CardView bannerRoot,
      @NonNull TextView bannerText) {
    this.rootView = rootView;
    this.bannerClose = bannerClose;
    this.bannerHeader = bannerHeader;
    this.bannerImage = bannerImage;
    this.bannerRoot = bannerRoot;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id the exception reports: with both banner_image and
    // banner_text absent, the break happens at banner_image and only that name appears in the
    // message.
    missingId: {
      id = R.id.banner_close;
      AppCompatImageView bannerClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.banner_header;
      TextView bannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (bannerHeader == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_root;
      CardView bannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoot == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      return new ItemBannerBinding(rootView, bannerClose, bannerHeader, bannerImage, bannerRoot,
          bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since @NonNull does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_banner, parent);
    return bind(parent);
  }
}
