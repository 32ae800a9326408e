/*
 * Forwards a click in a drawer popup to a static handler on one of two popup classes, chosen by
 * index, along with the five text views captured at construction. Index 0 goes to the player
 * popup's option handler. Any other value goes to the video parse popup's default ratio handler,
 * so popup must be an instance of that class.
 */
package com.ralverel.assistant.activity;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.DrawerPopupView;

// 按 index 把点击交给对应的抽屉弹窗处理
public final class DrawerViewClickListener2 implements View.OnClickListener {
	public final DrawerPopupView popup;
	public final int index;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView timeView;
	public final TextView priceView;
	public final TextView countView;

	/**
	 * Both handlers receive these text views unchanged and in this order.
	 */
	public DrawerViewClickListener2(
			DrawerPopupView popup,
			TextView titleView,
			TextView subtitleView,
			TextView timeView,
			TextView priceView,
			TextView countView,
			final int index
	) {
		this.index = index;
		this.popup = popup;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.timeView = timeView;
		this.priceView = priceView;
		this.countView = countView;
	}

	@Override
	public void onClick(View v) {
		switch (index) {
			case 0: {
				PlayerActivity.CustomDrawerPopupView view = (PlayerActivity.CustomDrawerPopupView) popup;
				PlayerActivity.CustomDrawerPopupView.onOptionClick(view, titleView, subtitleView, timeView, priceView, countView, v);
				break;
			}
			default: {
				VideoParseActivity.CustomDrawerPopupView1 view = (VideoParseActivity.CustomDrawerPopupView1) popup;
				VideoParseActivity.CustomDrawerPopupView1.onDefaultRatioClick(view, titleView, subtitleView, timeView, priceView, countView, v);
				break;
			}
		}
	}
}
