/*
 * Binds the scan_and_go_progress_btn layout, which uses the same two child ids as
 * progress_button_view: a MaterialTextView button and a SpinKitView indicator. inflate puts the
 * layout's views into a parent and binds that parent, and bind resolves both children or throws.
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

public final class ScanAndGoProgressBtnBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView progressButtonButton;

  @NonNull
  public final SpinKitView progressButtonProgressBar;

  public ScanAndGoProgressBtnBinding(@NonNull View rootView,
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
  public static ScanAndGoProgressBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null lookup, control leaves this block with id naming that view; for example, a
    // missing indicator leaves R.id.progress_button_progress_bar.
    missingId: {
      id = R.id.progress_button_button;
      // The generic lookup infers its type from the variable, so a view with this id but of
      // another class throws ClassCastException here rather than returning null.
      MaterialTextView progressButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonButton == null) {
        break missingId;
      }

      id = R.id.progress_button_progress_bar;
      SpinKitView progressButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonProgressBar == null) {
        break missingId;
      }

      return new ScanAndGoProgressBtnBinding(rootView, progressButtonButton,
          progressButtonProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScanAndGoProgressBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which bind then searches as the root.
    inflater.inflate(R.layout.scan_and_go_progress_btn, parent);
    return bind(parent);
  }
}
