/*
 * Wraps the order creation layout and exposes its button, error page, info dialog view, list and
 * toolbar as typed fields. Both inflate methods end in bind. bind resolves the five ids in order
 * and either builds the instance on a ConstraintLayout root or throws, naming the first id it
 * could not find.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.core.dialogs.MessageServerModelView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ControllerOrderCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton button;

  @NonNull
  public final ErrorPageView error;

  @NonNull
  public final MessageServerModelView infoDialog;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the arguments without checking them; bind calls this only after all five lookups
   * returned views.
   */
  public ControllerOrderCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton button, @NonNull ErrorPageView error,
      @NonNull MessageServerModelView infoDialog, @NonNull EpoxyRecyclerView list,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.error = error;
    this.infoDialog = infoDialog;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerOrderCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerOrderCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the returned binding always wraps the inflated layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.controller_order_creation, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerOrderCreationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are short generic names such as button and list. A lookup takes whichever view
      // with that id it reaches first, so each id must be unique within this layout.
      id = R.id.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.error;
      ErrorPageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.info_dialog;
      MessageServerModelView infoDialog = ViewBindings.findChildViewById(rootView, id);
      if (infoDialog == null) {
        break missingId;
      }

      id = R.id.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed. A layout with a
      // different root type therefore fails with ClassCastException rather than the missing-id
      // message.
      return new ControllerOrderCreationBinding((ConstraintLayout) rootView, button, error,
          infoDialog, list, toolbar);
    }
    // Example: if info_dialog is absent, button and error are found, the third lookup breaks out,
    // and the message names info_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
