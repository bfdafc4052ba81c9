/*
 * Binds the web info screen layout, collecting an error page, a loading ProgressBar, a toolbar and
 * a WebView under a ConstraintLayout root. inflate builds the tree from controller_web_info and
 * passes its root to bind. bind either fills all four final fields or throws a
 * NullPointerException naming the first id it could not resolve.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ControllerWebInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorPageView error;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  public ControllerWebInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorPageView error, @NonNull ProgressBar loading, @NonNull Toolbar toolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerWebInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form inflates detached, with no parent and so no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerWebInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root instead of the parent, and the new
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.controller_web_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerWebInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks straight to the throw below. For example, with loading absent,
    // the error view is found, id becomes loading's id, and toolbar and webview are never
    // searched.
    missingId: {
      id = R.ViewIds.error;
      ErrorPageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.ViewIds.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ControllerWebInfoBinding((ConstraintLayout) rootView, error, loading, toolbar,
          webview);
    }
    // The raw int id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
