/*
 * Binds the activity_protractor layout to five typed views under a LinearLayout root: a
 * MaterialButtonToggleGroup, two MaterialButtons, a CycleRulerView and a toolbar. inflate creates
 * the tree and delegates to bind. bind resolves the IDs in order and either builds the binding or
 * throws for the first one missing.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.assistant.R;
import com.ralverel.assistant.widget.CycleRulerView;

public final class ActivityProtractorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup group;

  /**
   * landscape and portrait are held as their own fields; bind finds them by ID alone and does not
   * check their relation to group.
   */
  @NonNull
  public final MaterialButton landscape;

  @NonNull
  public final MaterialButton portrait;

  @NonNull
  public final CycleRulerView ruler;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityProtractorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButtonToggleGroup group, @NonNull MaterialButton landscape, @NonNull MaterialButton portrait, @NonNull CycleRulerView ruler, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.group = group;
    this.landscape = landscape;
    this.portrait = portrait;
    this.ruler = ruler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root joins parent only through the addView below.
    // parent still supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_protractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing ID in it. If ruler is absent,
    // group, landscape and portrait have resolved, id is R.id.ruler, and toolbar is never looked
    // up.
    missingId: {
      id = R.id.group;
      MaterialButtonToggleGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.landscape;
      MaterialButton landscape = ViewBindings.findChildViewById(rootView, id);
      if (landscape == null) {
        break missingId;
      }

      id = R.id.portrait;
      MaterialButton portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.ruler;
      // A view with this ID that is not a CycleRulerView throws ClassCastException here instead of
      // reaching the null check.
      CycleRulerView ruler = ViewBindings.findChildViewById(rootView, id);
      if (ruler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityProtractorBinding((LinearLayout) rootView, group, landscape, portrait, ruler, toolbar);
    }
    // Only reached through a break, so id is the first missing ID, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
