/*
 * Forwards a click in a drawer popup to a static option handler, passing the five TextViews
 * captured at construction and the clicked view. Index 0 casts the popup to
 * PlayerActivity.CustomDrawerPopupView, and any other index casts it to
 * VideoParseActivity.CustomDrawerPopupView1. The popup passed in must therefore match its index,
 * or the click throws ClassCastException before any handler runs.
 */
package com.ralverel.assistant.activity;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;

public final class DrawerClickListener implements View.OnClickListener {
    public final int index;
    public final TextView subtitleView;
    public final DrawerPopupView popup;
    public final TextView contentView;
    public final TextView actionView;
    public final TextView footerView;
    public final TextView titleView;

    public DrawerClickListener(DrawerPopupView popup, TextView titleView, TextView subtitleView, TextView contentView, TextView actionView, TextView footerView, int index) {

        this.index = index;
        this.popup = popup;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentView = contentView;
        this.actionView = actionView;
        this.footerView = footerView;

    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            default:
                VideoParseActivity.CustomDrawerPopupView1.onOptionClick(((VideoParseActivity.CustomDrawerPopupView1) popup), titleView, subtitleView, contentView, actionView, footerView, v);
                break;
            case 0:
                PlayerActivity.CustomDrawerPopupView.onOptionClick(((PlayerActivity.CustomDrawerPopupView) popup), titleView, subtitleView, contentView, actionView, footerView, v);
                break;
        }

    }
}
