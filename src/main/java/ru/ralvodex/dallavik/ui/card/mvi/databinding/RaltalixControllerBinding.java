/*
 * Holds the views of the raltalix_controller layout: a CoordinatorLayout root, a close button, a
 * refresh button, a WebView for the content, an ErrorPageView and a SpinKitView loading indicator.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each child
 * by ID and throws a NullPointerException that names the first absent one.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.ybq.android.spinkit.SpinKitView;
import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;

public final class RaltalixControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView buttonRefresh;

  @NonNull
  public final WebView content;

  @NonNull
  public final ErrorPageView error;

  @NonNull
  public final SpinKitView loadingIndicator;

  public RaltalixControllerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView buttonRefresh, @NonNull WebView content, @NonNull ErrorPageView error, @NonNull SpinKitView loadingIndicator) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.buttonRefresh = buttonRefresh;
    this.content = content;
    this.error = error;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaltalixControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is not attached and no container supplies it with
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaltalixControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops inflate from attaching, so it returns the layout's own root rather than
    // parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.raltalix_controller, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaltalixControllerBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup, so on a miss it still holds the ID of the view that was
    // absent.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.button_refresh;
      AppCompatImageView buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error;
      ErrorPageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      SpinKitView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new RaltalixControllerBinding((CoordinatorLayout) rootView, closeButton, buttonRefresh, content, error, loadingIndicator);
    }
    // getResourceName turns the numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
