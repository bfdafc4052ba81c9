/*
 * Gives typed access to the radio group in the sales screen's category view. inflate adds the
 * layout's views into the given parent and binds that parent. The parent therefore becomes the
 * binding's root and must contain a view with the radio group id.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * Sales screen category radio.
 */
public final class ViewCategoryModelBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final RadioGroup radioGroup;

  public ViewCategoryModelBinding(@NonNull View root, @NonNull RadioGroup radioGroup) {
    this.root = root;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewCategoryModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind is run on parent itself, so a null parent is rejected up front with an exception that
    // names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_category_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCategoryModelBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so reaching the code after this block always means the radio group
    // was not found.
    missingId: {
      id = R.ViewIds.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new ViewCategoryModelBinding(rootView, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
