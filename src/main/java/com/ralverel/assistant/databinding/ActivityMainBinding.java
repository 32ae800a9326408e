/*
 * Binds the main screen layout, whose root is a DrawerLayout, to typed fields for an app bar, a
 * bottom navigation view, a collapsing toolbar layout, a NavigationView, a floating action button,
 * tabs, a toolbar and a ViewPager2. inflate creates the tree, and bind resolves eight children by
 * id, throwing on the first one absent. The drawer field is not looked up: it is the root itself,
 * so the drawer field and getRoot() refer to the same object.
 */
package com.ralverel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralverel.assistant.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  /**
   * Same object as rootView, published as a public field typed DrawerLayout alongside the other
   * children.
   */
  @NonNull
  public final DrawerLayout drawer;

  /**
   * Despite its name, this is a NavigationView found by id, not the layout root; the root is the
   * drawer field.
   */
  @NonNull
  public final NavigationView drawerRoot;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar, @NonNull BottomNavigationView bottomNavigationView, @NonNull CollapsingToolbarLayout ctl, @NonNull DrawerLayout drawer, @NonNull NavigationView drawerRoot, @NonNull FloatingActionButton fab, @NonNull TabLayout tab, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigationView = bottomNavigationView;
    this.ctl = ctl;
    this.drawer = drawer;
    this.drawerRoot = drawerRoot;
    this.fab = fab;
    this.tab = tab;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand, not by the inflater, so the inflater returns the new
    // DrawerLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order, each setting id first. A failure at any step jumps to the shared
    // error path, with id naming that view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.drawerRoot;
      NavigationView drawerRoot = ViewBindings.findChildViewById(rootView, id);
      if (drawerRoot == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below rootView and skips rootView itself, so the
      // drawer cannot be found by id. It is taken by casting the root, which requires the layout's
      // root to be a DrawerLayout.
      DrawerLayout drawer = (DrawerLayout) rootView;

      return new ActivityMainBinding((DrawerLayout) rootView, appbar, bottomNavigationView, ctl, drawer, drawerRoot, fab, tab, toolbar, viewPager);
    }
    // Example: if appbar through fab resolve but tab does not, id equals R.id.tab and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
