/*
 * Forwards a click in a drawer popup to a static handler on the popup's own class, passing the
 * five text views in the order they were given so the handler can work on them. Selector 0 targets
 * PlayerActivity's popup and every other value targets VideoParseActivity's, and the stored popup
 * must be that subclass or the cast throws on click.
 */
package com.ralverel.assistant.activity;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;

public final class DrawerViewClickListener implements View.OnClickListener {

    public DrawerViewClickListener(DrawerPopupView drawerPopupView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, int i) {
        this.i = i;
        drawerPopupView_ = drawerPopupView;
        textView_ = textView;
        textView2_ = textView2;
        textView3_ = textView3;
        textView4_ = textView4;
        textView5_ = textView5;
    }

    public final DrawerPopupView drawerPopupView_;
    public final TextView textView_;
    public final TextView textView2_;
    public final TextView textView3_;
    public final TextView textView4_;
    public final TextView textView5_;
    public final int i;

    @Override
    public final void onClick(View view) {
        switch (i) {
            case 0:
                PlayerActivity.CustomDrawerPopupView.onOptionClick(((PlayerActivity.CustomDrawerPopupView)drawerPopupView_), textView_, textView2_, textView3_, textView4_, textView5_, view);
                break;
            default:
                VideoParseActivity.CustomDrawerPopupView1.onFillClick(((VideoParseActivity.CustomDrawerPopupView1)drawerPopupView_), textView_, textView2_, textView3_, textView4_, textView5_, view);
                break;
        }
    }

}
