/*
 * Binds item_down, a LinearLayout holding an ImageView img, TextViews name and state, and a
 * ProgressBar progress. bind looks these up in the order img, name, progress, state, and reports
 * the first one missing through a NullPointerException with its resource name. It constructs the
 * binding only when all four exist; the inflate overloads supply the view tree for bind.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralverel.assistant.R;

public final class ItemDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  /**
   * Typed as ProgressBar. The view under R.id.progress must be one, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView state;

  private ItemDownBinding(@NonNull LinearLayout rootView, @NonNull ImageView img, @NonNull TextView name, @NonNull ProgressBar progress, @NonNull TextView state) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.progress = progress;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView below attaches the row only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new ItemDownBinding((LinearLayout) rootView, img, name, progress, state);
    }
    // For example, a missing progress view leaves id at R.id.progress, which getResourceName turns
    // into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
