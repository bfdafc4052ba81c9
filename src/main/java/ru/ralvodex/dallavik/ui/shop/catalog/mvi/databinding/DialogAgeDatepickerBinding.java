/*
 * Binds the age date picker dialog layout: a DatePicker, a title, a description and a positive
 * ProgressButton beneath a ConstraintLayout root. inflate creates the views from
 * dialog_age_datepicker and always goes through bind, so both ways of building an instance apply
 * the same checks. bind returns only when all four views exist.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class DialogAgeDatepickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DatePicker ageDatePicker;

  @NonNull
  public final MaterialTextView ageDatePickerDescription;

  @NonNull
  public final ProgressButton ageDatePickerPositiveButton;

  @NonNull
  public final MaterialTextView ageDatePickerTitle;

  public DialogAgeDatepickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker ageDatePicker, @NonNull MaterialTextView ageDatePickerDescription,
      @NonNull ProgressButton ageDatePickerPositiveButton,
      @NonNull MaterialTextView ageDatePickerTitle) {
    this.rootView = rootView;
    this.ageDatePicker = ageDatePicker;
    this.ageDatePickerDescription = ageDatePickerDescription;
    this.ageDatePickerPositiveButton = ageDatePickerPositiveButton;
    this.ageDatePickerTitle = ageDatePickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgeDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent is touched and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the new root, not the parent. The parent is joined by
    // hand just below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_age_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeDatepickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each of the four lookups sets id before it searches. When ageDatePickerPositiveButton is
    // absent, the first two lookups succeed, the break leaves the block with id holding that
    // button's id, and ageDatePickerTitle is never looked up.
    missingId: {
      id = R.ViewIds.ageDatePicker;
      DatePicker ageDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (ageDatePicker == null) {
        break missingId;
      }

      id = R.ViewIds.ageDatePickerDescription;
      MaterialTextView ageDatePickerDescription = ViewBindings.findChildViewById(rootView, id);
      if (ageDatePickerDescription == null) {
        break missingId;
      }

      id = R.ViewIds.ageDatePickerPositiveButton;
      ProgressButton ageDatePickerPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (ageDatePickerPositiveButton == null) {
        break missingId;
      }

      id = R.ViewIds.ageDatePickerTitle;
      MaterialTextView ageDatePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageDatePickerTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogAgeDatepickerBinding((ConstraintLayout) rootView, ageDatePicker,
          ageDatePickerDescription, ageDatePickerPositiveButton, ageDatePickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
