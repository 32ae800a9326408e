/*
 * Binds the activity_piano layout to typed view references. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up five required descendants by ID and stores
 * them, with the LinearLayout root, in final fields. Instances are only created through bind, so a
 * returned binding holds no null view; a missing view makes bind throw instead.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.chengtao.pianoview.view.PianoView;
import com.ralverel.assistant.R;

public final class ActivityPianoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final PianoView pv;

  @NonNull
  public final SeekBar sb;

  private ActivityPianoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftArrow, @NonNull ImageView ivMusic, @NonNull ImageView ivRightArrow, @NonNull PianoView pv, @NonNull SeekBar sb) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.ivMusic = ivMusic;
    this.ivRightArrow = ivRightArrow;
    this.pv = pv;
    this.sb = sb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching there lets parent supply layout params. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_piano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPianoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID not found in this
    // order. With iv_left_arrow present but iv_music absent, the message ends in the resource name
    // for iv_music, and the later views are never checked.
    missingId: {
      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.pv;
      PianoView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      id = R.id.sb;
      SeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityPianoBinding((LinearLayout) rootView, ivLeftArrow, ivMusic, ivRightArrow, pv, sb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
