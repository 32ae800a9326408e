package com.ralverel.assistant.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.core.text.HtmlCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityPanSixBinding;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The details of one cloud-drive search row: the extra "data" holds the row's JSON fields without
 * their braces; each field shows on a line of its own, its markup rendered.
 */
public class PanSixActivity extends BaseActivity<ActivityPanSixBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setTitle("详情");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        // The extra is wrapped in braces to form one JSON object, and LinkedHashMap keeps the
        // fields in their JSON order. Gson reads numbers into Object as Double here, so 3 shows as
        // 3.0.
        Map<String, Object> row = new Gson().fromJson("{" + getIntent().getStringExtra("data") + "}", new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (Map.Entry<String, Object> field : row.entrySet()) {
            // A null value prints as the text "null" before the markup is rendered.
            text.append(field.getKey()).append("：").append(HtmlCompat.fromHtml(String.valueOf(field.getValue()), HtmlCompat.FROM_HTML_MODE_COMPACT)).append("\n");
        }
        binding.text.setText(text);
    }
}
