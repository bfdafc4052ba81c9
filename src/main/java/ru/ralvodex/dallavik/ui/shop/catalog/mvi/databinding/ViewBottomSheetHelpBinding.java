/*
 * Inflates the help bottom sheet layout, whose root is a LinearLayout, and collects its error
 * view, progress bar, text view and web view into one binding. Either inflate overload goes
 * through the three-argument one. That overload builds the view tree unattached, optionally adds
 * it to the parent, and passes the new root to bind. bind checks the four children in a fixed
 * order and stops at the first one missing.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewBottomSheetHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ErrorView productCardHelpErrorView;

  @NonNull
  public final ProgressBar productCardHelpProgress;

  @NonNull
  public final MaterialTextView productCardHelpTextView;

  @NonNull
  public final WebView productCardHelpWebView;

  public ViewBottomSheetHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorView productCardHelpErrorView,
      @NonNull ProgressBar productCardHelpProgress,
      @NonNull MaterialTextView productCardHelpTextView, @NonNull WebView productCardHelpWebView) {
    this.rootView = rootView;
    this.productCardHelpErrorView = productCardHelpErrorView;
    this.productCardHelpProgress = productCardHelpProgress;
    this.productCardHelpTextView = productCardHelpTextView;
    this.productCardHelpWebView = productCardHelpWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout parameters for
    // the parent's type without attaching. Attaching is then done by addView below, so a true flag
    // with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.view_bottom_sheet_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.productCardHelpErrorView;
      ErrorView productCardHelpErrorView = ViewBindings.findChildViewById(rootView, id);
      if (productCardHelpErrorView == null) {
        break missingId;
      }

      id = R.ViewIds.productCardHelpProgress;
      ProgressBar productCardHelpProgress = ViewBindings.findChildViewById(rootView, id);
      if (productCardHelpProgress == null) {
        break missingId;
      }

      id = R.ViewIds.productCardHelpTextView;
      MaterialTextView productCardHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (productCardHelpTextView == null) {
        break missingId;
      }

      id = R.ViewIds.productCardHelpWebView;
      WebView productCardHelpWebView = ViewBindings.findChildViewById(rootView, id);
      if (productCardHelpWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException, but only after all four children were found.
      return new ViewBottomSheetHelpBinding((LinearLayout) rootView, productCardHelpErrorView,
          productCardHelpProgress, productCardHelpTextView, productCardHelpWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
