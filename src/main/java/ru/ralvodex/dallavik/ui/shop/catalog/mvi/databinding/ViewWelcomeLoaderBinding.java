/*
 * Holds typed references to the welcome loader layout's three views, two AppCompatImageViews and
 * one AppCompatTextView, together with their root view. inflate adds the layout's views into a
 * given parent and then calls bind on that parent, so the parent becomes the root. bind can also
 * be called alone on a view that is already inflated. It looks up each child by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/**
 * A view binding class for view welcome_loader.xml.
 */
public final class ViewWelcomeLoaderBinding implements ViewBinding {
  /** The view this class binds. */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView contentImage;

  @NonNull
  public final AppCompatTextView welcomeTitle;

  public ViewWelcomeLoaderBinding(@NonNull View rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView contentImage,
      @NonNull AppCompatTextView welcomeTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.contentImage = contentImage;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout to parent because parent is non-null, so bind
   * then searches parent, and parent itself becomes the binding's root.
   */
  @NonNull
  public static ViewWelcomeLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_welcome_loader, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWelcomeLoaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // A failed lookup breaks out with id still naming the missing view and skips the return; e.g.
    // with background_image present and content_image absent, the error names content_image and
    // welcome_title is never looked up.
    missingId: {
      id = R.ViewIds.background_image;
      AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.ViewIds.content_image;
      AppCompatImageView contentImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.ViewIds.welcome_title;
      AppCompatTextView welcomeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      return new ViewWelcomeLoaderBinding(rootView, backgroundImage, contentImage, welcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
