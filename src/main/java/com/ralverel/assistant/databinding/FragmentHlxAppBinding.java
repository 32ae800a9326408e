/*
 * Turns the fragment_hlx_app layout into an object with typed access to its views, with a
 * SmartRefreshLayout as the root and rv inside it. bind looks up only rv and reuses the root for
 * srl, so srl and getRoot() return the same object. inflate builds the tree detached and
 * optionally adds it to the parent before binding.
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

public final class FragmentHlxAppBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentHlxAppBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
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
  public static FragmentHlxAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHlxAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Adding the view happens via addView,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hlx_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHlxAppBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is searched, so the single break path can report rv and nothing else.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById looks only below the view it is given, so the root can
      // never be found by id. srl is taken as the root itself instead.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new FragmentHlxAppBinding((SmartRefreshLayout) rootView, rv, srl);
    }
    // A root of the wrong type never reaches this line. It fails at the cast above with
    // ClassCastException, after rv has been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
