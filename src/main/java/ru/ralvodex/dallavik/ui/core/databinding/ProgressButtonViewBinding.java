/*
 * Binds the progress_button_view layout: a MaterialTextView acting as the button and a SpinKitView
 * progress indicator. inflate adds the layout's views to a parent and binds that parent, and bind
 * requires both views under the root.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class ProgressButtonViewBinding implements ViewBinding {
  /**
   * After inflate, this is the parent passed in, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView progressButtonButton;

  @NonNull
  public final SpinKitView progressButtonProgressBar;

  public ProgressButtonViewBinding(@NonNull View rootView,
      @NonNull MaterialTextView progressButtonButton,
      @NonNull SpinKitView progressButtonProgressBar) {
    this.rootView = rootView;
    this.progressButtonButton = progressButtonButton;
    this.progressButtonProgressBar = progressButtonProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The text view is sought first, then the indicator. If both are absent, only
    // R.id.progress_button_button is reported, since the first null ends the block.
    missingId: {
      id = R.id.progress_button_button;
      MaterialTextView progressButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonButton == null) {
        break missingId;
      }

      id = R.id.progress_button_progress_bar;
      SpinKitView progressButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonProgressBar == null) {
        break missingId;
      }

      return new ProgressButtonViewBinding(rootView, progressButtonButton, progressButtonProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgressButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating, because without a parent there is
    // nothing to attach the views to or to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.progress_button_view, parent);
    return bind(parent);
  }
}
