/*
 * Binds the information_message_controller layout, a CoordinatorLayout root holding an action
 * button, a header, an image, a body text and a toolbar. inflate creates the tree and calls bind;
 * bind may also be used on an existing tree. It finds the five children in a fixed order and
 * either returns a fully populated binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

/**
 * Implements ViewBinding, giving callers the CoordinatorLayout root through getRoot.
 */
public final class InformationMessageControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Button informationMessageAction;

  @NonNull
  public final TextView informationMessageHeader;

  /**
   * Typed as ImageView, so the view found by this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView informationMessageImage;

  @NonNull
  public final TextView informationMessageText;

  @NonNull
  public final Toolbar informationMessageToolbar;

  /**
   * Stores the resolved views as-is and checks nothing; bind is the path that guarantees every one
   * is present.
   */
  public InformationMessageControllerBinding(@NonNull CoordinatorLayout root,
      @NonNull Button informationMessageAction, @NonNull TextView informationMessageHeader,
      @NonNull ImageView informationMessageImage, @NonNull TextView informationMessageText,
      @NonNull Toolbar informationMessageToolbar) {
    this.root = root;
    this.informationMessageAction = informationMessageAction;
    this.informationMessageHeader = informationMessageHeader;
    this.informationMessageImage = informationMessageImage;
    this.informationMessageText = informationMessageText;
    this.informationMessageToolbar = informationMessageToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static InformationMessageControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with a null parent and no attachment; the root's layout-file layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationMessageControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only for layout parameters; attach is false and handled below.
    View root = inflater.inflate(R.layout.information_message_controller, parent, false);
    // True with a null parent fails at addView, so a container is required for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing child throws even though the root may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static InformationMessageControllerBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with the id of the missing view.
    int id;
    // A failed lookup breaks out here to the shared error path, with id holding the failing
    // lookup's id.
    missingId: {
      // The action button is checked first and the toolbar last, so the error names the earliest
      // missing view in that order.
      id = R.IdResources.information_message_action;
      Button informationMessageAction = ViewBindings.findChildViewById(rootView, id);
      if (informationMessageAction == null) {
        break missingId;
      }

      id = R.IdResources.information_message_header;
      TextView informationMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (informationMessageHeader == null) {
        break missingId;
      }

      id = R.IdResources.information_message_image;
      ImageView informationMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (informationMessageImage == null) {
        break missingId;
      }

      id = R.IdResources.information_message_text;
      TextView informationMessageText = ViewBindings.findChildViewById(rootView, id);
      if (informationMessageText == null) {
        break missingId;
      }

      id = R.IdResources.information_message_toolbar;
      Toolbar informationMessageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (informationMessageToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a CoordinatorLayout, the layout's expected
      // top element.
      return new InformationMessageControllerBinding((CoordinatorLayout) rootView,
          informationMessageAction, informationMessageHeader, informationMessageImage,
          informationMessageText, informationMessageToolbar);
    }
    // Resolves the failing id to its full resource name, for example one ending in
    // information_message_image when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null keeps a partly bound instance from ever reaching
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
