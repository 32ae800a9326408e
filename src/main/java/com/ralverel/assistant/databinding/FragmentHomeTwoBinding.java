/*
 * Turns the fragment_home_two layout into an object with typed access to its views: a
 * CoordinatorLayout root with a single rv child. The inflate overloads build the tree and call
 * bind, which finds rv or throws a NullPointerException naming it, then casts the root and stores
 * both.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.assistant.R;

public final class FragmentHomeTwoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private FragmentHomeTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built without attaching. attachToParent triggers addView afterwards, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTwoBinding bind(@NonNull View rootView) {
    int id;
    // With only rv to find, the labeled block leaves exactly one way to reach the error path.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentHomeTwoBinding((CoordinatorLayout) rootView, rv);
    }
    // Reached only when rv was not found below the root, and the message then carries rv's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
