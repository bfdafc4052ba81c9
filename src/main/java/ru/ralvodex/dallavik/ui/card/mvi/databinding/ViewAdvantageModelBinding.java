/*
 * Gives typed access to the description text, image and title views of the advantage layout, so
 * callers need no findViewById calls of their own. The inflate method adds the layout's views into
 * a caller-given parent and then runs bind on that parent, so getRoot returns the parent itself.
 * bind can also be used alone on any view that already holds the three children. All fields are
 * final and set once.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewAdvantageModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView title;

  public ViewAdvantageModelBinding(@NonNull View rootView, @NonNull MaterialTextView description,
      @NonNull ImageView image, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvantageModelBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so when a break leaves this block, id
    // names the first child not found, in the order description, image, title. A view with the
    // right id but another class fails at the assignment with ClassCastException, not with the
    // missing-view message.
    missingId: {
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

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAdvantageModelBinding(rootView, description, image, title);
    }
    // The numeric id is turned into its resource name so the exception text names the view, not a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewAdvantageModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views directly to parent. bind then searches
    // parent, so rootView becomes that parent rather than a separate inflated view.
    inflater.inflate(R.layout.view_advantage_model, parent);
    return ViewAdvantageModelBinding.bind(parent);
  }
}
