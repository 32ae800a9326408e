/*
 * Binds the activity_picture_color layout to sixteen typed views, among them a CrosshairView,
 * three MaterialButtons and seven TextViews. inflate builds the tree and delegates to bind. bind
 * resolves fifteen child IDs one after another, takes the LinearLayout root itself for the root
 * field, and passes everything to the private constructor. Any failed lookup stops the sequence
 * and throws, so a returned binding has no null field.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.assistant.R;
import com.ralverel.assistant.widget.CrosshairView;

public final class ActivityPictureColorBinding implements ViewBinding {
  /**
   * Same object as the public root field; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final ImageView mImageView1;

  @NonNull
  public final CrosshairView mImageView2;

  @NonNull
  public final MaterialCardView mLayout1;

  @NonNull
  public final LinearLayout mMenu1;

  @NonNull
  public final TextView mTVa;

  @NonNull
  public final TextView mTVb;

  @NonNull
  public final TextView mTVc;

  @NonNull
  public final TextView mTVg;

  @NonNull
  public final TextView mTVr;

  @NonNull
  public final TextView mTVx;

  @NonNull
  public final TextView mTVy;

  /**
   * Not looked up by ID: bind assigns the cast rootView here, so root and getRoot() always refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton suo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton xztp;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments follow field order, with the same root layout arriving both as rootView and as root.
   */
  private ActivityPictureColorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton copy, @NonNull ImageView mImageView1, @NonNull CrosshairView mImageView2, @NonNull MaterialCardView mLayout1, @NonNull LinearLayout mMenu1, @NonNull TextView mTVa, @NonNull TextView mTVb, @NonNull TextView mTVc, @NonNull TextView mTVg, @NonNull TextView mTVr, @NonNull TextView mTVx, @NonNull TextView mTVy, @NonNull LinearLayout root, @NonNull MaterialButton suo, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton xztp) {
    this.rootView = rootView;
    this.copy = copy;
    this.mImageView1 = mImageView1;
    this.mImageView2 = mImageView2;
    this.mLayout1 = mLayout1;
    this.mMenu1 = mMenu1;
    this.mTVa = mTVa;
    this.mTVb = mTVb;
    this.mTVc = mTVc;
    this.mTVg = mTVg;
    this.mTVr = mTVr;
    this.mTVx = mTVx;
    this.mTVy = mTVy;
    this.root = root;
    this.suo = suo;
    this.toolbar = toolbar;
    this.xztp = xztp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the view is attached only by the explicit addView below.
    // Passing parent still lets it supply layout params, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureColorBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the failing ID. For
    // example, if copy through mTVy all resolve but suo does not, the exception names suo, and
    // toolbar and xztp are never searched.
    missingId: {
      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.mImageView1;
      ImageView mImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (mImageView1 == null) {
        break missingId;
      }

      id = R.id.mImageView2;
      // A view with this ID that is not a CrosshairView throws ClassCastException at this
      // assignment, before the null check runs.
      CrosshairView mImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (mImageView2 == null) {
        break missingId;
      }

      id = R.id.mLayout1;
      MaterialCardView mLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mLayout1 == null) {
        break missingId;
      }

      id = R.id.mMenu1;
      LinearLayout mMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (mMenu1 == null) {
        break missingId;
      }

      id = R.id.mTVa;
      TextView mTVa = ViewBindings.findChildViewById(rootView, id);
      if (mTVa == null) {
        break missingId;
      }

      id = R.id.mTVb;
      TextView mTVb = ViewBindings.findChildViewById(rootView, id);
      if (mTVb == null) {
        break missingId;
      }

      id = R.id.mTVc;
      TextView mTVc = ViewBindings.findChildViewById(rootView, id);
      if (mTVc == null) {
        break missingId;
      }

      id = R.id.mTVg;
      TextView mTVg = ViewBindings.findChildViewById(rootView, id);
      if (mTVg == null) {
        break missingId;
      }

      id = R.id.mTVr;
      TextView mTVr = ViewBindings.findChildViewById(rootView, id);
      if (mTVr == null) {
        break missingId;
      }

      id = R.id.mTVx;
      TextView mTVx = ViewBindings.findChildViewById(rootView, id);
      if (mTVx == null) {
        break missingId;
      }

      id = R.id.mTVy;
      TextView mTVy = ViewBindings.findChildViewById(rootView, id);
      if (mTVy == null) {
        break missingId;
      }

      id = R.id.suo;
      MaterialButton suo = ViewBindings.findChildViewById(rootView, id);
      if (suo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xztp;
      MaterialButton xztp = ViewBindings.findChildViewById(rootView, id);
      if (xztp == null) {
        break missingId;
      }

      // The root layout is taken directly from rootView rather than searched for among its
      // children. The cast throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityPictureColorBinding((LinearLayout) rootView, copy, mImageView1, mImageView2, mLayout1, mMenu1, mTVa, mTVb, mTVc, mTVg, mTVr, mTVx, mTVy, root, suo, toolbar, xztp);
    }
    // Only reached through a break, so id here is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
