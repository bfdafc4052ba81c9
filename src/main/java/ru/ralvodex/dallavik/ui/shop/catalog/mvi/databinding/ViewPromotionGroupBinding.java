/*
 * Wraps the promotion-group layout, whose root is a LinearLayout with no bound children, so
 * binding is only a cast of the root view; inflate can build the view alone or attach it to a
 * parent.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/** View binding implementation for {@code R.layout.view_promotion_group}. */
public final class ViewPromotionGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ViewPromotionGroupBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPromotionGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ViewPromotionGroupBinding((LinearLayout) rootView);
  }

  @NonNull
  public static ViewPromotionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromotionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; attaching is done
    // separately below when asked for, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_promotion_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
