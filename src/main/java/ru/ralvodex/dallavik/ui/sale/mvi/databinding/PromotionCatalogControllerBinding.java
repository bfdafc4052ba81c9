/*
 * Inflates the promotion catalog controller layout and exposes its close button, web view, error
 * text and loading indicator as typed final fields, rooted at a ConstraintLayout. The inflate
 * overloads only build the tree. bind does all lookups in a fixed order and returns a binding only
 * when every view is present; otherwise it throws with the first missing id.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * View binding for the promotion_catalog_controller layout.
 */
public final class PromotionCatalogControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Looked up with the same content id constant the backdrop binding uses, but here bind requires
   * a WebView; each binding searches only its own root.
   */
  @NonNull
  public final WebView content;

  @NonNull
  public final MaterialTextView error;

  @NonNull
  public final SpinKitView loading;

  public PromotionCatalogControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull WebView content, @NonNull MaterialTextView error,
      @NonNull SpinKitView loading) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.error = error;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionCatalogControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionCatalogControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than the parent;
    // attaching, if asked for, happens next through addView.
    View root = inflater.inflate(R.layout.promotion_catalog_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionCatalogControllerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close_button, content, error, loading. id is overwritten before each search,
    // so a failed search leaves the right id for the message.
    missingId: {
      id = R.ViewIds.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ViewIds.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.error;
      MaterialTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.ViewIds.loading;
      SpinKitView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new PromotionCatalogControllerBinding((ConstraintLayout) rootView, closeButton,
          content, error, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
