/*
 * Binds a story preview made of a background image, a stroke FrameLayout and a title, inflated
 * from story_preview_model directly into a caller's parent. inflate attaches those views to parent
 * and then binds parent, so getRoot returns the parent itself. bind requires all three children
 * and throws for the first one it cannot find.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class StoryPreviewModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout strokeView;

  @NonNull
  public final TextView title;

  public StoryPreviewModelBinding(@NonNull View rootView, @NonNull ImageView backgroundImage,
      @NonNull FrameLayout strokeView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.strokeView = strokeView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryPreviewModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces at run time what @NonNull only declares, because the views must be inflated into an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.story_preview_model, parent);
    return bind(parent);
  }

  @NonNull
  public static StoryPreviewModelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    // If backgroundImage resolves but strokeView does not, id is left at R.IdResources.strokeView
    // and the exception names that view. title is never searched for.
    missingId: {
      id = R.IdResources.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.IdResources.strokeView;
      FrameLayout strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }

      id = R.IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StoryPreviewModelBinding(rootView, backgroundImage, strokeView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
