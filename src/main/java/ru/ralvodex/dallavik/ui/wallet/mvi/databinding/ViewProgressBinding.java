/*
 * Holds typed references to a layout's FrameLayout root, a ProgressBar and two text views, so
 * callers reach them without repeated lookups. Either inflate overload builds the layout and
 * passes the resulting root to bind. bind finds each required child by ID in a fixed order and
 * constructs the binding only when all three are present. If one is missing, it throws an
 * exception naming that view's resource.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView progressPercent;

  @NonNull
  public final MaterialTextView progressText;

  public ViewProgressBinding(@NonNull FrameLayout root, @NonNull ProgressBar progress,
      @NonNull MaterialTextView progressPercent, @NonNull MaterialTextView progressText) {
    this.root = root;
    this.progress = progress;
    this.progressPercent = progressPercent;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given: the parent still supplies layout parameters,
    // and the inflated view itself, not the parent, stays the root that is added below if asked
    // and then bound.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewId.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.ViewId.progress_percent;
      MaterialTextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.ViewId.progress_text;
      MaterialTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewProgressBinding((FrameLayout) rootView, progress, progressPercent,
          progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
