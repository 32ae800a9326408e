/*
 * Turns the fragment_home_one layout into an object with typed access to its views, with a
 * CoordinatorLayout root. bind looks up seven children in a fixed order (group, group_card,
 * hot_rv, one_card, one_image, two_card, two_image) and keeps each in a public final field. Only
 * when all seven are found is the binding built; the first missing one ends the search and is
 * named in a NullPointerException. The inflate overloads create the view tree and then defer to
 * bind, so both entry points enforce the same checks.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.ralverel.assistant.R;

/**
 * Once built, all seven fields are non-null and fixed, because the constructor is private and only
 * bind calls it after every lookup succeeds.
 */
public final class FragmentHomeOneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChipGroup group;

  @NonNull
  public final MaterialCardView groupCard;

  @NonNull
  public final RecyclerView hotRv;

  @NonNull
  public final MaterialCardView oneCard;

  @NonNull
  public final AppCompatImageView oneImage;

  @NonNull
  public final MaterialCardView twoCard;

  @NonNull
  public final AppCompatImageView twoImage;

  /**
   * The argument order must match the order in bind's return statement, since four of the
   * parameters share the MaterialCardView and AppCompatImageView types and a swap would still
   * compile.
   */
  private FragmentHomeOneBinding(@NonNull CoordinatorLayout rootView, @NonNull ChipGroup group,
      @NonNull MaterialCardView groupCard, @NonNull RecyclerView hotRv,
      @NonNull MaterialCardView oneCard, @NonNull AppCompatImageView oneImage,
      @NonNull MaterialCardView twoCard, @NonNull AppCompatImageView twoImage) {
    this.rootView = rootView;
    this.group = group;
    this.groupCard = groupCard;
    this.hotRv = hotRv;
    this.oneCard = oneCard;
    this.oneImage = oneImage;
    this.twoCard = twoCard;
    this.twoImage = twoImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually. With attachToParent true the parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null. If, for example, one_card is absent, group,
    // group_card and hot_rv have already been found, one_image, two_card and two_image are never
    // searched, and the message names one_card.
    missingId: {
      id = R.id.group;
      ChipGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_card;
      MaterialCardView groupCard = ViewBindings.findChildViewById(rootView, id);
      if (groupCard == null) {
        break missingId;
      }

      id = R.id.hot_rv;
      RecyclerView hotRv = ViewBindings.findChildViewById(rootView, id);
      if (hotRv == null) {
        break missingId;
      }

      // one_card/one_image and two_card/two_image are looked up as separate ids. Nothing here
      // checks that each image sits inside its card, only that each exists somewhere below the
      // root.
      id = R.id.one_card;
      MaterialCardView oneCard = ViewBindings.findChildViewById(rootView, id);
      if (oneCard == null) {
        break missingId;
      }

      id = R.id.one_image;
      AppCompatImageView oneImage = ViewBindings.findChildViewById(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.two_card;
      MaterialCardView twoCard = ViewBindings.findChildViewById(rootView, id);
      if (twoCard == null) {
        break missingId;
      }

      id = R.id.two_image;
      AppCompatImageView twoImage = ViewBindings.findChildViewById(rootView, id);
      if (twoImage == null) {
        break missingId;
      }

      // The root cast comes only after all child lookups pass, so a missing child is reported
      // before a wrong root type would show up as ClassCastException.
      return new FragmentHomeOneBinding((CoordinatorLayout) rootView, group, groupCard, hotRv,
          oneCard, oneImage, twoCard, twoImage);
    }
    // id still holds the first id whose lookup returned null, which getResourceName turns into the
    // name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
