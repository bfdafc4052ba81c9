/*
 * Binds a banner made of one background image and three text views, description, percent and
 * title, found under a single root view. bind checks them one at a time and either returns a
 * binding with every field set or throws naming the first absent id. inflate places the layout's
 * content inside the given parent and binds that parent as the root. Fields are final and set only
 * in the constructor.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ModelProgressBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView percent;

  @NonNull
  public final MaterialTextView title;

  public ModelProgressBannerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull MaterialTextView description,
      @NonNull MaterialTextView percent, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.description = description;
    this.percent = percent;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelProgressBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run image first, then description, percent and title; id is reassigned before each,
    // so after a break it identifies exactly the view that returned null, and no later view is
    // searched.
    missingId: {
      id = R.ViewId.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.ViewId.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewId.percent;
      MaterialTextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.ViewId.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ModelProgressBannerBinding(rootView, backgroundImage, description, percent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModelProgressBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and bind then searches inside parent, so the
    // binding's root is parent rather than a new view.
    inflater.inflate(R.layout.model_progress_banner, parent);
    return bind(parent);
  }
}
