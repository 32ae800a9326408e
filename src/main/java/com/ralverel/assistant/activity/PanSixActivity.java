package com.ralverel.assistant.activity;

import android.os.Bundle;

import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityPanSixBinding;

/** The details of one cloud-drive search row: the extra "data" as text. */
public class PanSixActivity extends BaseActivity<ActivityPanSixBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setTitle("详情");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.text.setText(getIntent().getStringExtra("data"));
    }
}
