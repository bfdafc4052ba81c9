/*
 * Exposes the single placeholder view of story_preview_shimmer_model, whose contents are inflated
 * into a caller's parent. inflate then binds that parent, so rootView is the parent. bind throws
 * if no child with the placeholder id is present.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class StoryPreviewShimmerModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Held as plain View, so no widget-specific methods are reachable through it without a cast.
   */
  @NonNull
  public final View placeholder;

  public StoryPreviewShimmerModelBinding(@NonNull View rootView, @NonNull View placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryPreviewShimmerModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent immediately, so the binding's root is the parent rather than a newly
    // created view.
    inflater.inflate(R.layout.story_preview_shimmer_model, parent);
    return bind(parent);
  }

  @NonNull
  public static StoryPreviewShimmerModelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.IdResources.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new StoryPreviewShimmerModelBinding(rootView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
