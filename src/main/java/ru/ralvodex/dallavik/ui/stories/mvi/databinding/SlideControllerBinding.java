/*
 * Holds typed references to the views of the slide_controller layout so callers reach them without
 * repeated lookups. inflate creates the layout, optionally adds it to a parent and hands it to
 * bind, which finds each required child by id and throws a NullPointerException naming the first
 * id it cannot find. The root view is cast to FrameLayout, so the layout's top element must be
 * one.
 */
package ru.ralvodex.dallavik.ui.stories.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.stories.mvi.R;

public final class SlideControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SpinKitView accountScreenLoader;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout screenLoader;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  /**
   * Stores the given views without checking them; bind is the path that confirms every child
   * exists.
   */
  public SlideControllerBinding(@NonNull FrameLayout root, @NonNull SpinKitView accountScreenLoader,
      @NonNull TextView description, @NonNull ImageView image, @NonNull FrameLayout screenLoader,
      @NonNull LinearLayout textContainer, @NonNull TextView title) {
    this.root = root;
    this.accountScreenLoader = accountScreenLoader;
    this.description = description;
    this.image = image;
    this.screenLoader = screenLoader;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SlideControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters from XML are not resolved
    // against any container and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own root rather than the parent,
    // which bind needs; attaching is then done separately with addView.
    View root = inflater.inflate(R.layout.slide_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before searching, so after a break out of this block id
    // names the view that was not found; lookups run in this fixed order and stop at the first
    // failure.
    missingId: {
      id = R.id.accountScreenLoader;
      SpinKitView accountScreenLoader = ViewBindings.findChildViewById(rootView, id);
      if (accountScreenLoader == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.screenLoader;
      FrameLayout screenLoader = ViewBindings.findChildViewById(rootView, id);
      if (screenLoader == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new SlideControllerBinding((FrameLayout) rootView, accountScreenLoader, description,
          image, screenLoader, textContainer, title);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/title, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
