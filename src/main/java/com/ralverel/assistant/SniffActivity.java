package com.ralverel.assistant;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralverel.assistant.activity.DialogShowListener;
import com.ralverel.assistant.adapter.ViewPager2Adapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivitySniffBinding;
import com.ralverel.assistant.databinding.DialogEditBinding;
import com.ralverel.assistant.fragment.SniffAudioFragment;
import com.ralverel.assistant.fragment.SniffImageFragment;
import com.ralverel.assistant.fragment.SniffVideoFragment;
import com.ralverel.assistant.fragment.SniffWebFragment;

import java.util.ArrayList;

/**
 * 资源嗅探: the page of the extra "url" in tab 0; the images, videos and audio it loads are listed
 * in tabs 1 to 3, each with a badge counting them. The address box shows the page's address and
 * loads one typed in.
 */
public class SniffActivity extends BaseActivity<ActivitySniffBinding> {
    /**
     * The order matches the fragments list: web, image, video, audio.
     */
    private static final String[] TITLES = {"网页", "图片", "视频", "音频"};
    public SniffWebFragment sniffWebFragment;
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffAudioFragment sniffAudioFragment;

    /** The tool's first step: asks for the address, then opens this screen with it. */
    public static void showUrlDialog(Context context) {
        // The context must be able to show a dialog, such as an activity.
        DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
        binding.textInputLayout.setHint("网址");
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle("资源嗅探")
                .setView(binding.getRoot())
                .setPositiveButton("嗅探", null)
                .setNegativeButton("取消", null)
                .create();
        // Set before show so that it runs when this dialog appears.
        dialog.setOnShowListener(new DialogShowListener(dialog, binding, context));
        dialog.show();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setTitle("资源嗅探");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        // Only the web tab receives the address; the other three tabs start empty.
        sniffWebFragment = new SniffWebFragment(getIntent().getStringExtra("url"));
        sniffImageFragment = new SniffImageFragment();
        sniffVideoFragment = new SniffVideoFragment();
        sniffAudioFragment = new SniffAudioFragment();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(sniffWebFragment);
        fragments.add(sniffImageFragment);
        fragments.add(sniffVideoFragment);
        fragments.add(sniffAudioFragment);
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        // All four stay created: a new page clears the three lists at once.
        binding.viewPager.setOffscreenPageLimit(3);
        // Swipes belong to the page in tab 0, so tabs change only by tapping them.
        binding.viewPager.setUserInputEnabled(false);
        // Four tabs and four titles, matched by position.
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
        binding.searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            // Only the GO action counts, and only once the web fragment has built mAgentWeb;
            // before that the key is ignored.
            if (actionId != EditorInfo.IME_ACTION_GO || sniffWebFragment.mAgentWeb == null) {
                return false;
            }
            // Loads the text exactly as typed, with no trimming and no scheme added.
            sniffWebFragment.mAgentWeb.getWebCreator().getWebView().loadUrl(String.valueOf(binding.searchEdit.getText()));
            // Switches to the page tab so the new load is visible.
            binding.viewPager.setCurrentItem(0);
            return true;
        });
    }
}
