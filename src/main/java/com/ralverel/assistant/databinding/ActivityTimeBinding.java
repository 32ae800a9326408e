/*
 * Binds the activity_time layout: a LinearLayout root holding two MaterialButtons (add and minus),
 * a FrameLayout, an ImageView, an inner LinearLayout, a TextView, a TickerView and a
 * MaterialButtonToggleGroup. Both inflate overloads end in bind, which resolves the eight children
 * by ID in a fixed order and passes them to the private constructor. If any child is missing, bind
 * throws with that view's resource name. A returned binding therefore has every field non-null,
 * and its references never change afterward.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.assistant.R;
import com.robinhood.ticker.TickerView;

/**
 * The layout field is an inner LinearLayout found by ID; it is separate from rootView, which
 * getRoot returns.
 */
public final class ActivityTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final FrameLayout color;

  @NonNull
  public final ImageView colorImg;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TickerView tickerView;

  @NonNull
  public final MaterialButtonToggleGroup toggle;

  private ActivityTimeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton add, @NonNull FrameLayout color, @NonNull ImageView colorImg, @NonNull LinearLayout layout, @NonNull MaterialButton minus, @NonNull TextView textView, @NonNull TickerView tickerView, @NonNull MaterialButtonToggleGroup toggle) {
    this.rootView = rootView;
    this.add = add;
    this.color = color;
    this.colorImg = colorImg;
    this.layout = layout;
    this.minus = minus;
    this.textView = textView;
    this.tickerView = tickerView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call; the branch below adds the root when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break reports the right view. Lookups run add, color,
    // colorImg, layout, minus, textView, tickerView, toggle and stop at the first null; with
    // tickerView missing, six pass and toggle is not checked.
    missingId: {
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.color;
      FrameLayout color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorImg;
      ImageView colorImg = ViewBindings.findChildViewById(rootView, id);
      if (colorImg == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.minus;
      MaterialButton minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tickerView;
      TickerView tickerView = ViewBindings.findChildViewById(rootView, id);
      if (tickerView == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed; the layout's root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ActivityTimeBinding((LinearLayout) rootView, add, color, colorImg, layout, minus, textView, tickerView, toggle);
    }
    // Builds the message from the resource name of the failing ID rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
