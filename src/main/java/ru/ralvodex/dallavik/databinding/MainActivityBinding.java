/*
 * View binding for the main_activity layout. Both inflate overloads create the layout and hand the
 * root to bind, which finds the one required child frame and throws if it is missing. The root is
 * kept as a FrameLayout and returned by getRoot.
 */
package ru.ralvodex.dallavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;

import ru.ralvodex.dallavik.R;

/**
 * Holds the views of main_activity: the frame the app's router shows its screens in.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChangeHandlerFrameLayout topContentFrame;

  private MainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ChangeHandlerFrameLayout topContentFrame) {
    this.rootView = rootView;
    this.topContentFrame = topContentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added to the parent afterwards, so root is the
    // layout's own root and bind can cast it; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id = R.id.top_content_frame;
    ChangeHandlerFrameLayout topContentFrame = ViewBindings.findChildViewById(rootView, id);
    if (topContentFrame == null) {
      // The id's resource name goes into the error message, so a layout without this frame fails
      // at bind time and the message names the id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new MainActivityBinding((FrameLayout) rootView, topContentFrame);
  }
}
