/*
 * Wraps the more_controller layout: a CoordinatorLayout root with an error page, a SpinKitView
 * loading indicator, a toolbar and a WebView. Callers create it through inflate or hand an
 * existing root to bind. bind resolves the four views in that order and builds the holder once all
 * are present. Otherwise it throws with the resource name of the first one it could not find.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;

public final class MoreControllerBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to CoordinatorLayout after all lookups
   * pass, so a different root class raises ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ErrorPageView error;

  @NonNull
  public final SpinKitView loadingIndicator;

  @NonNull
  public final Toolbar moreControllerToolbar;

  @NonNull
  public final WebView moreControllerWebview;

  public MoreControllerBinding(@NonNull CoordinatorLayout rootView, @NonNull ErrorPageView error,
      @NonNull SpinKitView loadingIndicator, @NonNull Toolbar moreControllerToolbar,
      @NonNull WebView moreControllerWebview) {
    this.rootView = rootView;
    this.error = error;
    this.loadingIndicator = loadingIndicator;
    this.moreControllerToolbar = moreControllerToolbar;
    this.moreControllerWebview = moreControllerWebview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding the root is left to the
    // attachToParent flag, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.more_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreControllerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    // For instance, a layout with the toolbar and WebView but no error view stops at the first
    // check. The message then names R.IdResources.error even if loadingIndicator is also absent.
    missingId: {
      id = R.IdResources.error;
      ErrorPageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.IdResources.loadingIndicator;
      SpinKitView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.IdResources.more_controller_toolbar;
      Toolbar moreControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (moreControllerToolbar == null) {
        break missingId;
      }

      id = R.IdResources.more_controller_webview;
      WebView moreControllerWebview = ViewBindings.findChildViewById(rootView, id);
      if (moreControllerWebview == null) {
        break missingId;
      }

      return new MoreControllerBinding((CoordinatorLayout) rootView, error, loadingIndicator,
          moreControllerToolbar, moreControllerWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
