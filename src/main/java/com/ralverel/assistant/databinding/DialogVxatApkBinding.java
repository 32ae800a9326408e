/*
 * Turns the dialog_vxat_apk layout into an object with typed access to its views. Inflation goes
 * through bind, which looks up sub_title and then switch_group, casts the root to MaterialCardView
 * and builds the binding. The first view that cannot be found stops the lookups and is reported in
 * a NullPointerException carrying its resource name.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.ralverel.assistant.R;

public final class DialogVxatApkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final ChipGroup switchGroup;

  private DialogVxatApkBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView subTitle, @NonNull ChipGroup switchGroup) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.switchGroup = switchGroup;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVxatApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVxatApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. attachToParent
    // then decides whether addView adds it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vxat_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVxatApkBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share this block so that either failure jumps to one error path.
    missingId: {
      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // id is reassigned just before each lookup so a break reports the view that actually failed.
      // If sub_title is missing, switch_group is never searched and only sub_title is named.
      id = R.id.switch_group;
      ChipGroup switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      return new DialogVxatApkBinding((MaterialCardView) rootView, subTitle, switchGroup);
    }
    // Only reached through a break, never after a successful return, so id always names a view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
