/*
 * Holds typed, non-null references to the views of the controller_kdpay_confirm layout, whose root
 * is a ConstraintLayout containing TextViews btn0 to btn9, back and backspace images, a
 * ProgressButton, a WalletMainErrorView, six tvPIN TextViews, timer and error texts and a
 * SpinKitView. Both inflate overloads end in bind, which looks up each child by id beneath the
 * root, stops at the first absent one and throws a NullPointerException naming it, and otherwise
 * passes all views to the constructor in one fixed order. Once built, the object exposes only
 * those final fields and the root and holds no other state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.WalletMainErrorView;

/**
 * Every field is final and annotated NonNull; bind refuses to construct the object when any lookup
 * fails, so callers need no null checks on these fields.
 */
public final class ControllerKdpayConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btn0 to btn9 are typed TextView; if the layout puts a view of an unrelated class under one of
   * these ids, bind fails with a ClassCastException at the assignment rather than with the
   * missing-view NullPointerException.
   */
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBackspace;

  @NonNull
  public final ProgressButton btnResend;

  /**
   * Typed as plain View, so a view of any class under the empty id satisfies the lookup.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final WalletMainErrorView errorScreen;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ConstraintLayout layoutKeyboard;

  @NonNull
  public final LinearLayout retryCode;

  @NonNull
  public final TextView tvCodeSendTo;

  @NonNull
  public final TextView tvError;

  /**
   * tvPIN1 to tvPIN6 are six separate fields, not a collection; code that walks them by position
   * has to list them itself.
   */
  @NonNull
  public final TextView tvPIN1;

  @NonNull
  public final TextView tvPIN2;

  @NonNull
  public final TextView tvPIN3;

  @NonNull
  public final TextView tvPIN4;

  @NonNull
  public final TextView tvPIN5;

  @NonNull
  public final TextView tvPIN6;

  @NonNull
  public final TextView tvTimeRemaining;

  @NonNull
  public final TextView tvTimeRemainingText;

  @NonNull
  public final SpinKitView viewProgress;

  /**
   * Arguments are stored as given, with no checks; bind passes them in exactly this order, and
   * because most parameters are TextView, swapping two of them in either place still compiles but
   * wires the wrong view to a field.
   */
  public ControllerKdpayConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn0,
      @NonNull TextView btn1, @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView btn4,
      @NonNull TextView btn5, @NonNull TextView btn6, @NonNull TextView btn7,
      @NonNull TextView btn8, @NonNull TextView btn9, @NonNull ImageView btnBack,
      @NonNull ImageView btnBackspace, @NonNull ProgressButton btnResend, @NonNull View empty,
      @NonNull WalletMainErrorView errorScreen, @NonNull TextView hint,
      @NonNull LinearLayout inputContainer, @NonNull ConstraintLayout layoutKeyboard,
      @NonNull LinearLayout retryCode, @NonNull TextView tvCodeSendTo, @NonNull TextView tvError,
      @NonNull TextView tvPIN1, @NonNull TextView tvPIN2, @NonNull TextView tvPIN3,
      @NonNull TextView tvPIN4, @NonNull TextView tvPIN5, @NonNull TextView tvPIN6,
      @NonNull TextView tvTimeRemaining, @NonNull TextView tvTimeRemainingText,
      @NonNull SpinKitView viewProgress) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnBack = btnBack;
    this.btnBackspace = btnBackspace;
    this.btnResend = btnResend;
    this.empty = empty;
    this.errorScreen = errorScreen;
    this.hint = hint;
    this.inputContainer = inputContainer;
    this.layoutKeyboard = layoutKeyboard;
    this.retryCode = retryCode;
    this.tvCodeSendTo = tvCodeSendTo;
    this.tvError = tvError;
    this.tvPIN1 = tvPIN1;
    this.tvPIN2 = tvPIN2;
    this.tvPIN3 = tvPIN3;
    this.tvPIN4 = tvPIN4;
    this.tvPIN5 = tvPIN5;
    this.tvPIN6 = tvPIN6;
    this.tvTimeRemaining = tvTimeRemaining;
    this.tvTimeRemainingText = tvTimeRemainingText;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, narrowing ViewBinding's View
    // return type so callers can use layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ControllerKdpayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container from which to build layout params for
    // the root; the root gets them only when it is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerKdpayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; parent is used here only to create the root's
    // layout params, and the attach itself happens through addView below.
    View root = inflater.inflate(R.layout.controller_kdpay_confirm, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ControllerKdpayConfirmBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // Each step sets id before its lookup, so after a break the variable holds the id that failed;
    // lookups run in field order, so if btn0 exists and btn1 does not, the error names btn1 and
    // the later ids are never checked.
    missingId: {
      id = R.ViewId.btn0;
      // findChildViewById searches beneath rootView's children, so rootView itself is never
      // matched, and a rootView that is not a ViewGroup finds nothing, making the error name btn0.
      TextView btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.ViewId.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.ViewId.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.ViewId.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.ViewId.btn4;
      TextView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.ViewId.btn5;
      TextView btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.ViewId.btn6;
      TextView btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.ViewId.btn7;
      TextView btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.ViewId.btn8;
      TextView btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.ViewId.btn9;
      TextView btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.ViewId.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.ViewId.btnBackspace;
      ImageView btnBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.ViewId.btnResend;
      ProgressButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.ViewId.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The id is error_screen while the field is errorScreen, and likewise retry_code and
      // retryCode below; a text search for one spelling will not find the other.
      id = R.ViewId.error_screen;
      WalletMainErrorView errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }

      id = R.ViewId.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.ViewId.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.ViewId.layoutKeyboard;
      ConstraintLayout layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.ViewId.retry_code;
      LinearLayout retryCode = ViewBindings.findChildViewById(rootView, id);
      if (retryCode == null) {
        break missingId;
      }

      id = R.ViewId.tvCodeSendTo;
      TextView tvCodeSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSendTo == null) {
        break missingId;
      }

      id = R.ViewId.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.ViewId.tvPIN1;
      TextView tvPIN1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPIN1 == null) {
        break missingId;
      }

      id = R.ViewId.tvPIN2;
      TextView tvPIN2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPIN2 == null) {
        break missingId;
      }

      id = R.ViewId.tvPIN3;
      TextView tvPIN3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPIN3 == null) {
        break missingId;
      }

      id = R.ViewId.tvPIN4;
      TextView tvPIN4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPIN4 == null) {
        break missingId;
      }

      id = R.ViewId.tvPIN5;
      TextView tvPIN5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPIN5 == null) {
        break missingId;
      }

      id = R.ViewId.tvPIN6;
      TextView tvPIN6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPIN6 == null) {
        break missingId;
      }

      id = R.ViewId.tvTimeRemaining;
      TextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      id = R.ViewId.tvTimeRemainingText;
      TextView tvTimeRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemainingText == null) {
        break missingId;
      }

      id = R.ViewId.viewProgress;
      SpinKitView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeed; the cast throws ClassCastException if the view
      // given to bind is not a ConstraintLayout.
      return new ControllerKdpayConfirmBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3,
          btn4, btn5, btn6, btn7, btn8, btn9, btnBack, btnBackspace, btnResend, empty, errorScreen,
          hint, inputContainer, layoutKeyboard, retryCode, tvCodeSendTo, tvError, tvPIN1, tvPIN2,
          tvPIN3, tvPIN4, tvPIN5, tvPIN6, tvTimeRemaining, tvTimeRemainingText, viewProgress);
    }
    // getResourceName turns the failed id into a package:type/entry string for the message,
    // resolving it through rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as an exception instead of a null return, so callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
