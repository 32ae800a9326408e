/*
 * Forwards clicks on a drawer popup's options to one of two static handlers. The choice depends on
 * the int type, and the stored popup view is cast to the matching popup class. Five text views
 * captured at construction are passed along with the clicked view, so the handler can work on all
 * of them together.
 */
package com.ralverel.assistant.activity;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;

public final class DrawerPopupClickListener implements View.OnClickListener {
    /**
     * Only 0 is checked; any other value selects the video parse branch.
     */
    public final int type;
    /**
     * Must be the popup class that the chosen branch casts to, or onClick throws
     * ClassCastException.
     */
    public final DrawerPopupView popupView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    
    /**
     * The five text views are passed through in the same order they are given here; type is the
     * last argument.
     */
    public DrawerPopupClickListener(DrawerPopupView popupView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, int type) {
        this.type = type;
        this.popupView = popupView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
    
    @Override
    public final void onClick(View v) {
        int type = this.type;
        DrawerPopupView popupView = this.popupView;
        
        // type 0 belongs to the player screen, every other value to the video parse screen
        switch(type) {
            case 0: {
                // Hands over all five views together with the clicked one, so the player popup
                // handler can update the whole option group at once.
                PlayerActivity.CustomDrawerPopupView.onOptionClick((PlayerActivity.CustomDrawerPopupView)popupView, this.firstText, this.secondText, this.thirdText, this.fourthText, this.fifthText, v);
               return;
            }
            default: {
                VideoParseActivity.CustomDrawerPopupView1.onRatio169Click((VideoParseActivity.CustomDrawerPopupView1)popupView, this.firstText, this.secondText, this.thirdText, this.fourthText, this.fifthText, v);
               return;
            }
        }
    }
}
