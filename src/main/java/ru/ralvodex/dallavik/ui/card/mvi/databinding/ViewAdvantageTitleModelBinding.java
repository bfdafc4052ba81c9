/*
 * Gives typed access to the title-style advantage layout: two text views (advantage and
 * description), an image and a FrameLayout container. inflate adds the layout's views into a given
 * parent and binds that parent, so the binding's root is the parent. bind works on any view whose
 * descendants carry all four ids and fails at the first missing one. Every field is final, so one
 * binding always refers to one view tree.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewAdvantageTitleModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView advantage;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ImageView image;

  /**
   * The frame around the title content, exposed as a FrameLayout so callers can change its layout,
   * visibility or children directly.
   */
  @NonNull
  public final FrameLayout titleLayout;

  public ViewAdvantageTitleModelBinding(@NonNull View rootView,
      @NonNull MaterialTextView advantage, @NonNull MaterialTextView description,
      @NonNull ImageView image, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.advantage = advantage;
    this.description = description;
    this.image = image;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvantageTitleModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order advantage, description, image, title_layout. id is overwritten
    // before each search, so after a break it holds only the id that failed. If several ids are
    // absent, only the first in this order appears in the exception message.
    missingId: {
      id = R.id.advantage;
      MaterialTextView advantage = ViewBindings.findChildViewById(rootView, id);
      if (advantage == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ViewAdvantageTitleModelBinding(rootView, advantage, description, image,
          titleLayout);
    }
    // getResourceName is applied to the id left by the break, giving a readable name such as the
    // package-qualified id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewAdvantageTitleModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call uses parent as root and attaches to it, so the search that follows finds
    // the new children under parent and getRoot returns parent.
    inflater.inflate(R.layout.view_advantage_title_model, parent);
    return ViewAdvantageTitleModelBinding.bind(parent);
  }
}
