/*
 * Fills an app row from an AppInfo with its label, icon and version name. It also shows the size
 * of the file at applicationInfo.sourceDir, formatted as KB or MB.
 */
package com.ralverel.assistant.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemAppManagerBinding;

import java.io.File;
import java.util.ArrayList;

import appinfo.AppInfo;

public class AppManagerAdapter extends BaseAdapter<AppInfo> {

    public AppManagerAdapter(ArrayList<AppInfo> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemAppManagerBinding.class;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindView(ViewBinding binding, AppInfo data, int position, int viewType, ArrayList<AppInfo> list) {
        ItemAppManagerBinding itemBinding = (ItemAppManagerBinding) binding;
        itemBinding.name.setText(data.name);
        itemBinding.imgIcon.setImageDrawable(data.icon);
        File apk = new File(data.applicationInfo.sourceDir);
        // The switch to MB tests length/1000 but divides by 1024 for display. For example, 500000
        // bytes gives 500, which is not over 1024, so it shows 500000/1024 as "488KB"; 2000000
        // bytes gives 2000 and shows "1.9MB". String.format uses the default locale, so the
        // decimal mark may be a comma.
        String fileSize = apk.length() / 1000 > 1024
                ? String.format("%.1f", (double) apk.length() / 1024 / 1024) + "MB"
                : (apk.length() / 1024) + "KB";
        itemBinding.size.setText(fileSize);
        itemBinding.versionName.setText(data.versionName);
    }

    @Override
    public int getItemViewType(int position, AppInfo data) {
        return 0;
    }
}
