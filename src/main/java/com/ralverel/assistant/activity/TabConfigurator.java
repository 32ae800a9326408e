/*
 * Supplies tab setup for TabLayoutMediator. Type 0 delegates to AvatarActivity and any other type
 * to HotSearchActivity, each receiving the item list, the tab and its position.
 */
package com.ralverel.assistant.activity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    // Selects which activity configures the tab.
    public final int type;

    /**
     * Shared with the delegate, which reads the entry for each tab's position.
     */
    public final List items;

    public TabConfigurator(ArrayList items, int type) {
        this.type = type;
        this.items = items;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.type) {
            case 0:
                AvatarActivity.configureTab(this.items, tab, position);
                return;
            default:
                HotSearchActivity.configureTab(this.items, tab, position);
        }
    }
}
