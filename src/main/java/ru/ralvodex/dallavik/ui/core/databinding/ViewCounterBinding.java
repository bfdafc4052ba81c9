/*
 * Binds a counter widget made of a custom text input edit text between minus and plus image views.
 * inflate adds the layout's views to the supplied parent and binds against that parent, so the
 * parent becomes getRoot. bind requires all three children and throws for the first one it cannot
 * find. Any counting or click handling is left to the code that holds this binding.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;
import ru.ralvodex.dallavik.ui.core.views.CustomTextInputEditText;

public final class ViewCounterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CustomTextInputEditText viewCounterEditText;

  @NonNull
  public final AppCompatImageView viewCounterMinusBtn;

  @NonNull
  public final AppCompatImageView viewCounterPlusBtn;

  public ViewCounterBinding(@NonNull View rootView,
      @NonNull CustomTextInputEditText viewCounterEditText,
      @NonNull AppCompatImageView viewCounterMinusBtn,
      @NonNull AppCompatImageView viewCounterPlusBtn) {
    this.rootView = rootView;
    this.viewCounterEditText = viewCounterEditText;
    this.viewCounterMinusBtn = viewCounterMinusBtn;
    this.viewCounterPlusBtn = viewCounterPlusBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCounterBinding bind(@NonNull View rootView) {
    int id;
    // Checks run edit text, minus, then plus; id is updated before each one so that the exception
    // names the first absent view. For example, with only the plus view missing, both earlier
    // checks pass and the message names view_counter_plus_btn.
    missingId: {
      id = R.id.view_counter_edit_text;
      CustomTextInputEditText viewCounterEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewCounterEditText == null) {
        break missingId;
      }

      id = R.id.view_counter_minus_btn;
      AppCompatImageView viewCounterMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCounterMinusBtn == null) {
        break missingId;
      }

      id = R.id.view_counter_plus_btn;
      AppCompatImageView viewCounterPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCounterPlusBtn == null) {
        break missingId;
      }

      return new ViewCounterBinding(rootView, viewCounterEditText, viewCounterMinusBtn,
          viewCounterPlusBtn);
    }
    // getResourceName expands the numeric id into its resource name, so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views, which is why
    // bind runs on parent here.
    inflater.inflate(R.layout.view_counter, parent);
    return bind(parent);
  }
}
