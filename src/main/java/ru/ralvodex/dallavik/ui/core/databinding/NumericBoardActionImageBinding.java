/*
 * Binds a layout that is a single ImageView used as the action image, exposed both as the root and
 * as numericBoardActionImage. inflate optionally attaches the view to a parent and then calls
 * bind, which checks the root for null and casts it.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ralvodex.dallavik.ui.core.R;

public final class NumericBoardActionImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView numericBoardActionImage;

  public NumericBoardActionImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView numericBoardActionImage) {
    this.rootView = rootView;
    this.numericBoardActionImage = numericBoardActionImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumericBoardActionImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is done; the root itself is taken as the image, so it has to be an ImageView
    // or the cast throws.
    ImageView numericBoardActionImage = (ImageView) rootView;

    return new NumericBoardActionImageBinding((ImageView) rootView, numericBoardActionImage);
  }

  @NonNull
  public static NumericBoardActionImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no layout parameters to apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumericBoardActionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the created view is returned directly; when
    // requested, it is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.numeric_board_action_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
