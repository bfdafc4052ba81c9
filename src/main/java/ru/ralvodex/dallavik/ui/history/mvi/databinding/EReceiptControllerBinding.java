/*
 * Binds the e_receipt_controller layout to typed fields: a close button, a share button, a WebView
 * for content, an error page, a loading indicator and the root FrameLayout. inflate creates the
 * views and passes the root to bind, which looks up five children by ID and throws, naming the
 * first one that is absent. The constructor takes content first, an order that differs from the
 * field declarations, so calls must follow the parameter list.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class EReceiptControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final WebView content;

  @NonNull
  public final ErrorPageView error;

  @NonNull
  public final SpinKitView loadingIndicator;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so root and rootView refer to the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView share;

  public EReceiptControllerBinding(@NonNull WebView content, @NonNull FrameLayout rootView,
      @NonNull FrameLayout root, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView share, @NonNull SpinKitView loadingIndicator,
      @NonNull ErrorPageView error) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.error = error;
    this.loadingIndicator = loadingIndicator;
    this.root = root;
    this.share = share;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EReceiptControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EReceiptControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.e_receipt_controller, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attaching is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EReceiptControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.IdResources.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.IdResources.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      // The cast comes before the share lookup, so a root that is not a FrameLayout throws
      // ClassCastException here even if every child exists.
      FrameLayout root = (FrameLayout) rootView;

      id = R.IdResources.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new EReceiptControllerBinding(content, (FrameLayout) rootView, root, closeButton,
          share, loadingIndicator, error);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
