/*
 * Binds the controller_apprate layout to typed fields so callers reach its views without repeated
 * lookups. inflate builds the view tree and hands it to bind, which finds each required child by
 * id. bind either throws naming the first missing id or wraps the root and seven children in a new
 * binding. The root must be a ConstraintLayout, since bind casts it.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.apprate.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

@SuppressWarnings("ALL")
public final class ControllerApprateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ProgressButton btnOk;

  @NonNull
  public final ImageView imageLevel;

  @NonNull
  public final MaterialTextView info;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView levelTitle;

  /**
   * Stores references only; bind is the path that makes sure every argument was found.
   */
  public ControllerApprateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balance,
      @NonNull AppCompatImageButton btnClose, @NonNull ProgressButton btnOk,
      @NonNull ImageView imageLevel, @NonNull MaterialTextView info, @NonNull TextView level,
      @NonNull TextView levelTitle) {
    this.rootView = rootView;
    this.balance = balance;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.imageLevel = imageLevel;
    this.info = info;
    this.level = level;
    this.levelTitle = levelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerApprateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerApprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here; the view is added by hand next, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.controller_apprate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ControllerApprateBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path.
    missingId: {
      id = R.id.balance;
      // Lookups go in a fixed order; if balance and info are both absent, only balance is
      // reported.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ProgressButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.image_level;
      ImageView imageLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageLevel == null) {
        break missingId;
      }

      id = R.id.info;
      MaterialTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ControllerApprateBinding((ConstraintLayout) rootView, balance, btnClose, btnOk,
          imageLevel, info, level, levelTitle);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces at once as a NullPointerException carrying that name, not later as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
