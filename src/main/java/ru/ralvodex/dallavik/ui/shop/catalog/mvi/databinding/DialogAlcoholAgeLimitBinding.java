/*
 * Binds the alcohol age limit dialog layout, exposing its title, its description and two
 * ProgressButtons, negative and positive, under a ConstraintLayout root. inflate creates the views
 * from dialog_alcohol_age_limit and passes the new root to bind. bind resolves the four children
 * by id in declaration order and returns a filled instance or throws, naming the first one not
 * found. The fields are final, so a binding stays tied to the tree it was built from.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class DialogAlcoholAgeLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView alcoholAgeLimitDescription;

  @NonNull
  public final ProgressButton alcoholAgeLimitNegativeButton;

  @NonNull
  public final ProgressButton alcoholAgeLimitPositiveButton;

  @NonNull
  public final MaterialTextView alcoholAgeLimitTitle;

  public DialogAlcoholAgeLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView alcoholAgeLimitDescription,
      @NonNull ProgressButton alcoholAgeLimitNegativeButton,
      @NonNull ProgressButton alcoholAgeLimitPositiveButton,
      @NonNull MaterialTextView alcoholAgeLimitTitle) {
    this.rootView = rootView;
    this.alcoholAgeLimitDescription = alcoholAgeLimitDescription;
    this.alcoholAgeLimitNegativeButton = alcoholAgeLimitNegativeButton;
    this.alcoholAgeLimitPositiveButton = alcoholAgeLimitPositiveButton;
    this.alcoholAgeLimitTitle = alcoholAgeLimitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlcoholAgeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlcoholAgeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the new root. attachToParent true then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_alcohol_age_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlcoholAgeLimitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only alcoholAgeLimitPositiveButton absent, the description and the negative button are
    // found and id is set to the positive button's id. The break then skips the title lookup, and
    // the message names the positive button.
    missingId: {
      id = R.ViewIds.alcoholAgeLimitDescription;
      MaterialTextView alcoholAgeLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (alcoholAgeLimitDescription == null) {
        break missingId;
      }

      id = R.ViewIds.alcoholAgeLimitNegativeButton;
      ProgressButton alcoholAgeLimitNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (alcoholAgeLimitNegativeButton == null) {
        break missingId;
      }

      id = R.ViewIds.alcoholAgeLimitPositiveButton;
      ProgressButton alcoholAgeLimitPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (alcoholAgeLimitPositiveButton == null) {
        break missingId;
      }

      id = R.ViewIds.alcoholAgeLimitTitle;
      MaterialTextView alcoholAgeLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (alcoholAgeLimitTitle == null) {
        break missingId;
      }

      // All four views are non-null at this point, because every null result broke out above.
      return new DialogAlcoholAgeLimitBinding((ConstraintLayout) rootView,
          alcoholAgeLimitDescription, alcoholAgeLimitNegativeButton, alcoholAgeLimitPositiveButton,
          alcoholAgeLimitTitle);
    }
    // getResourceName yields a package:type/entry string for the message and throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
