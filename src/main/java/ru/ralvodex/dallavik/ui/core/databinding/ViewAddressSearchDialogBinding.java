/*
 * Binds a dialog layout whose root ConstraintLayout holds an edit text, a ProgressButton, an Epoxy
 * list, a message text view and a plain view. The root is exposed twice, as rootView and as root,
 * and both refer to the same instance. The one-argument inflate builds a detached root. The
 * three-argument form uses parent for layout params and attaches only when asked. bind checks each
 * child in turn and throws for the first one that is missing.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class ViewAddressSearchDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText appCompatEditText;

  @NonNull
  public final ProgressButton button;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final MaterialTextView messageView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View view;

  public ViewAddressSearchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText appCompatEditText, @NonNull ProgressButton button,
      @NonNull EpoxyRecyclerView list, @NonNull MaterialTextView messageView,
      @NonNull ConstraintLayout root, @NonNull View view) {
    this.rootView = rootView;
    this.appCompatEditText = appCompatEditText;
    this.button = button;
    this.list = list;
    this.messageView = messageView;
    this.root = root;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root starts detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root; addView below attaches it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_address_search_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressSearchDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the missing view. The search
    // order (edit text, button, list, message view, then view) decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.appCompatEditText;
      AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(rootView, id);
      if (appCompatEditText == null) {
        break missingId;
      }

      id = R.id.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.message_view;
      MaterialTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The layout's root view is itself the "root" view.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // root is passed both as rootView and as root, so getRoot() and the root field always return
      // the same object.
      return new ViewAddressSearchDialogBinding(root, appCompatEditText,
          button, list, messageView, root, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
