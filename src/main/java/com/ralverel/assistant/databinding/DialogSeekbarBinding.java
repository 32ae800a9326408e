/*
 * Turns the dialog_seekbar layout into an object with typed access to its views. The inflate
 * overloads create the views and delegate to bind, which requires a seekbar child and a
 * LinearLayoutCompat root. The one-argument inflate gives the layout no parent, so the root gets
 * no parent layout params.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.ralverel.assistant.R;

public final class DialogSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Slider seekbar;

  private DialogSeekbarBinding(@NonNull LinearLayoutCompat rootView, @NonNull Slider seekbar) {
    this.rootView = rootView;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, parent.addView does
    // the attaching afterwards, which means a null parent is only allowed with attachToParent
    // false.
    View root = inflater.inflate(R.layout.dialog_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the single lookup bail out to the shared error path below, with id
    // already set to the missing view.
    missingId: {
      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      return new DialogSeekbarBinding((LinearLayoutCompat) rootView, seekbar);
    }
    // The thrown message carries the resource name of whichever id was last assigned before the
    // break, here seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
