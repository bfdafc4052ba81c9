/*
 * Holds the views of the activity_gaming_landscape layout: a FrameLayout root with a progress bar
 * and a WebView. inflate creates the layout and hands its root to bind, which looks up each
 * required child and throws, naming the first one it cannot find.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.gaming.mvi.R;

public final class ActivityGamingLandscapeBinding implements ViewBinding {
  /**
   * root and rootView refer to the same FrameLayout, since bind passes the inflated root for both.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView webview;

  public ActivityGamingLandscapeBinding(@NonNull FrameLayout root,
      @NonNull ProgressBar progress, @NonNull FrameLayout rootView, @NonNull WebView webview) {
    this.root = root;
    this.progress = progress;
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGamingLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamingLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand afterwards; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gaming_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamingLandscapeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the
    // view that was missing.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is not looked up but cast, so a root that is not a FrameLayout fails with a
      // ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityGamingLandscapeBinding((FrameLayout) rootView, progress, rootFrame,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
