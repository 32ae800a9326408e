/*
 * Binds item_home_two, a LinearLayout with a ChipGroup group, an ImageView icon and TextViews
 * sub_title, text and title. Both inflate overloads pass the inflated root to bind, which checks
 * the five ids in the order group, icon, sub_title, text, title. The first one absent ends the
 * labeled block and is reported by resource name in a NullPointerException. Only when all are
 * present does the private constructor store them.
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
import com.google.android.material.chip.ChipGroup;
import com.ralverel.assistant.R;

public final class ItemHomeTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ChipGroup container itself; chips inside it are not bound by this class.
   */
  @NonNull
  public final ChipGroup group;

  @NonNull
  public final ImageView icon;

  /**
   * Bound from R.id.sub_title.
   */
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemHomeTwoBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup group, @NonNull ImageView icon, @NonNull TextView subTitle, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.group = group;
    this.icon = icon;
    this.subTitle = subTitle;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout parameters. A true
    // attachToParent then triggers addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group;
      ChipGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeTwoBinding((LinearLayout) rootView, group, icon, subTitle, text, title);
    }
    // If, say, icon is absent, id still equals R.id.icon here because the later assignments were
    // never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
