/*
 * Binds the activity_picture_nine layout, rooted in a CoordinatorLayout, to fourteen typed views:
 * a MaterialButton, a collapsing toolbar layout, nine ImageViews, a LinearLayout, a GridLayout and
 * a toolbar. inflate builds the tree and hands its root to bind. bind resolves the IDs in a fixed
 * order and either constructs the binding or throws for the first missing ID, so no field of a
 * returned binding is null.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralverel.assistant.R;

public final class ActivityPictureNineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  /**
   * image1 to image9 are separate fields, each resolved and null-checked by its own lookup in
   * bind; nothing groups them into an array.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

  @NonNull
  public final LinearLayout layoutProgress;

  /**
   * Typed as android.widget.GridLayout, so the view in the layout must be that class, not another
   * grid implementation.
   */
  @NonNull
  public final GridLayout layoutResult;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; reached only from bind after all fourteen lookups succeeded, with arguments in field
   * declaration order.
   */
  private ActivityPictureNineBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1, @NonNull CollapsingToolbarLayout ctl, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7, @NonNull ImageView image8, @NonNull ImageView image9, @NonNull LinearLayout layoutProgress, @NonNull GridLayout layoutResult, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.ctl = ctl;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.layoutProgress = layoutProgress;
    this.layoutResult = layoutResult;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureNineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added to parent only through the explicit
    // addView. Passing parent still lets it supply layout params, and attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_nine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureNineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing ID in it. If image5 is absent,
    // button1, ctl and image1 to image4 have been found, and id equals R.id.image5 at the break.
    // image6 onward, layoutProgress, layoutResult and toolbar are then never looked up.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image9;
      ImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      // If the view with this ID is not an android.widget.GridLayout, the inferred cast throws
      // ClassCastException here instead of breaking out.
      GridLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires a CoordinatorLayout root; a different root class throws
      // ClassCastException even after all lookups have passed.
      return new ActivityPictureNineBinding((CoordinatorLayout) rootView, button1, ctl, image1, image2, image3, image4, image5, image6, image7, image8, image9, layoutProgress, layoutResult, toolbar);
    }
    // Only reached through a break, so id is the ID whose lookup returned null, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
