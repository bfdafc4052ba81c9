/*
 * Connects the gallery_controller layout to typed fields for an error text, a close icon, a title,
 * a view pager and a loading spinner. inflate creates the view tree and hands its root to bind.
 * bind finds the five children by id and constructs the binding only if none is missing. When one
 * is missing, it throws a NullPointerException naming that view.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.SwipeConfigurableViewPager;
import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * The root and all five child references are final, and they are non-null whenever the object was
 * built through bind.
 */
public final class GalleryControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView error;

  @NonNull
  public final ImageView galleryControllerClose;

  @NonNull
  public final TextView galleryControllerTitle;

  @NonNull
  public final SwipeConfigurableViewPager galleryControllerViewPager;

  @NonNull
  public final SpinKitView loading;

  /**
   * Assigns the given views without checking them. Only bind verifies that each one was found.
   */
  public GalleryControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView error, @NonNull ImageView galleryControllerClose,
      @NonNull TextView galleryControllerTitle,
      @NonNull SwipeConfigurableViewPager galleryControllerViewPager,
      @NonNull SpinKitView loading) {
    this.rootView = rootView;
    this.error = error;
    this.galleryControllerClose = galleryControllerClose;
    this.galleryControllerTitle = galleryControllerTitle;
    this.galleryControllerViewPager = galleryControllerViewPager;
    this.loading = loading;
  }

  /**
   * Returns the ConstraintLayout at the top of the layout, the same object bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while attachment stays off. That way bind
    // receives the layout's own root rather than the parent, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.gallery_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryControllerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Lookups follow field order. For example, if both error and loading are absent, the break
    // happens at error and loading is never checked, so only error is reported.
    missingId: {
      id = R.ViewIds.error;
      MaterialTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.ViewIds.gallery_controller_close;
      ImageView galleryControllerClose = ViewBindings.findChildViewById(rootView, id);
      if (galleryControllerClose == null) {
        break missingId;
      }

      id = R.ViewIds.gallery_controller_title;
      TextView galleryControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryControllerTitle == null) {
        break missingId;
      }

      id = R.ViewIds.gallery_controller_view_pager;
      SwipeConfigurableViewPager galleryControllerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryControllerViewPager == null) {
        break missingId;
      }

      id = R.ViewIds.loading;
      SpinKitView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new GalleryControllerBinding((ConstraintLayout) rootView, error,
          galleryControllerClose, galleryControllerTitle, galleryControllerViewPager, loading);
    }
    // Turns the id still held from the failed lookup into a readable package:type/entry name for
    // the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
