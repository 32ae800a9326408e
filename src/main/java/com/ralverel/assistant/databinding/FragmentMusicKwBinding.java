/*
 * Turns the fragment_music_kw layout into an object with typed access to its views. A
 * SmartRefreshLayout forms the root, and rv is found beneath it by id. bind reuses the root as
 * srl, so srl and getRoot() refer to the same view, and it throws a NullPointerException naming rv
 * if rv is absent.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.assistant.R;

public final class FragmentMusicKwBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentMusicKwBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicKwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicKwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. addView below adds the root when attachToParent is true, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_kw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicKwBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the single required lookup. Breaking out skips construction and goes
    // straight to the error.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // srl is the root cast to SmartRefreshLayout rather than a searched child, because a lookup
      // starting at the root never matches the root's own id.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new FragmentMusicKwBinding((SmartRefreshLayout) rootView, rv, srl);
    }
    // id still equals rv's id on this path, so the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
