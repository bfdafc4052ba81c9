/*
 * Gives typed access to the title and value text views of model_accumulated_cashback. The only
 * inflate takes a required parent, adds the layout's views to it and binds against that parent.
 * bind alone can wrap a parent that already holds these views.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of model_accumulated_cashback, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ModelAccumulatedCashbackBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view from the layout, hence the plain View
   * type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView value;

  public ModelAccumulatedCashbackBinding(@NonNull View rootView, @NonNull MaterialTextView title, @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelAccumulatedCashbackBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the views to parent and returns parent,
    // so the result is dropped.
    inflater.inflate(R.layout.model_accumulated_cashback, parent);
    return bind(parent);
  }

  @NonNull
  public static ModelAccumulatedCashbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ModelAccumulatedCashbackBinding(rootView, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
