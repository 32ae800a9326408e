/*
 * Binds the activity_sticker_search layout: a CoordinatorLayout root with a
 * CollapsingToolbarLayout, a TextInputEditText, a FrameLayout and a MaterialToolbar. The inflate
 * overloads build the view tree and hand it to bind, which finds the four children by ID and
 * builds the holder. A missing child makes bind throw rather than return a partly filled binding.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.assistant.R;

public final class ActivityStickerSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final TextInputEditText edit;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityStickerSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout ctl, @NonNull TextInputEditText edit, @NonNull FrameLayout frame, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.edit = edit;
    this.frame = frame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the root is added below only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sticker_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id holding that view's ID; the order is ctl,
    // edit, frame, toolbar. If frame is absent, ctl and edit pass, and toolbar is never searched.
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.edit;
      TextInputEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityStickerSearchBinding((CoordinatorLayout) rootView, ctl, edit, frame, toolbar);
    }
    // Looks up the resource name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
