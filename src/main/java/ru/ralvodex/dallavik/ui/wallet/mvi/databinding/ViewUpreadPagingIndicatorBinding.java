/*
 * Binds a layout inflated into a caller's container, exposing a LinearLayoutCompat and a title
 * text view. inflate attaches the views to the parent and binds the parent. bind finds progress
 * and then title by ID, throwing with the missing view's resource name if either is absent.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ViewUpreadPagingIndicatorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Held as a LinearLayoutCompat, so the child found under the progress ID must be that container
   * type.
   */
  @NonNull
  public final LinearLayoutCompat progress;

  @NonNull
  public final MaterialTextView title;

  public ViewUpreadPagingIndicatorBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat progress, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpreadPagingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null guard is needed because @NonNull is only an annotation and is not checked
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_upread_paging_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUpreadPagingIndicatorBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewId.progress;
      LinearLayoutCompat progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.ViewId.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only when both lookups succeeded.
      return new ViewUpreadPagingIndicatorBinding((View) rootView, progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
