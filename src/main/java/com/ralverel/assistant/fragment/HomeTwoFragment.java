/*
 * Builds the home tool catalogue as seven category maps, each with a title, subtitle, icon
 * drawable and a pipe-separated list of tool names, and hands them to HomeTwoAdapter in a vertical
 * RecyclerView. The list and the TabLayout owned by MainActivity are kept in step in both
 * directions: scrolling the list selects the tab whose index matches the first visible category,
 * and picking a tab scrolls that category to the top. The shared flag isRecyclerScroll tells the
 * two listeners apart, so a tab selected by the scroll handler does not scroll the list back.
 */
package com.ralverel.assistant.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralverel.assistant.R;
import com.ralverel.assistant.MainActivity;
import com.ralverel.assistant.adapter.HomeTwoAdapter;
import com.ralverel.assistant.base.BaseFragment;
import com.ralverel.assistant.databinding.FragmentHomeTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {
    /**
     * Index of the first visible category at the last scroll callback; it starts at 0, matching
     * the first category at the top.
     */
    private int lastPosition = 0;
    /**
     * True while the list is being dragged or is settling, and false once it is idle.
     */
    private boolean isRecyclerScroll; //Tab自动滑动适配
    /**
     * One map per category, in tab order, because list positions are used directly as tab indexes.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void lazyLoad() {

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onInitView(Bundle savedInstanceState, final FragmentHomeTwoBinding binding, FragmentActivity activity) {
        //开始添加数据
        final HashMap<String, Object> everyday = new HashMap<>();
        everyday.put("title", "生活日常");
        everyday.put("subtitle", "EveryDay Tool");
        // Each entry keeps the Drawable itself rather than a resource id.
        everyday.put("icon", ContextCompat.getDrawable(context, R.drawable.icon_everyday));
        everyday.put("name", "刻度尺|指南针|水平仪|量角器|分贝仪|简易画板|每日早报|历史上的今天|跑马灯字幕|打字板|时间屏幕|IPTV电视直播|在线翻译|每日一文|热搜榜单|随机美女视频");
        listmap.add(everyday);
        final HashMap<String, Object> system = new HashMap<>();
        system.put("title", "系统操作");
        system.put("subtitle", "System Tool");
        system.put("icon", ContextCompat.getDrawable(context, R.drawable.icon_system));
        system.put("name", "软件管理|系统字体大小调节|设备信息|系统界面调节|提取手机壁纸|屏幕坏点检测|透明桌面");
        listmap.add(system);
        final HashMap<String, Object> picture = new HashMap<>();
        picture.put("title", "图片相关");
        picture.put("subtitle", "Picture Tool");
        picture.put("icon", ContextCompat.getDrawable(context, R.drawable.icon_picture));
        picture.put("name", "壁纸大全|头像大全|我要个性网(头像)|图片转链接|图片取色|隐藏图制作|纯色图制作|王者荣耀图集|以图搜图|王者一图识英雄|九宫格切图|图片加水印|图片转素描|买家福利秀|图片黑白化|图片文字化|Bing每日一图");
        listmap.add(picture);
        final HashMap<String, Object> search = new HashMap<>();
        search.put("title", "查询搜索");
        search.put("subtitle", "Search Tool");
        search.put("icon", ContextCompat.getDrawable(context, R.drawable.icon_search));
        search.put("name", "音乐搜索器|图标库搜索|表情包搜索|壁纸搜索|拼音缩写查询|垃圾分类查询|王者最低战力查询|小霸王游戏");
        listmap.add(search);
        final HashMap<String, Object> extract = new HashMap<>();
        extract.put("title", "资源提取");
        extract.put("subtitle", "Extract Tool");
        extract.put("icon", ContextCompat.getDrawable(context, R.drawable.icon_extract));
        extract.put("name", "资源嗅探|快手作品解析|短视频去水印|图集作品解析|视频提取音频|蓝奏云直链提取|影视解析");
        listmap.add(extract);
        final HashMap<String, Object> text = new HashMap<>();
        text.put("title", "文字相关");
        text.put("subtitle", "Character Tool");
        text.put("icon", ContextCompat.getDrawable(context, R.drawable.icon_character));
        text.put("name", "网页获源|舔狗日记|随机笑话①|随机笑话②|文本替换|迷你英文生成|摩斯电码|RC4加解密|Base64加解密|疯狂星期四|脑筋急转弯");
        listmap.add(text);
        final HashMap<String, Object> other = new HashMap<>();
        other.put("title", "其它工具");
        other.put("subtitle", "Character Tool");
        other.put("icon", ContextCompat.getDrawable(context, R.drawable.icon_character));
        other.put("name", "QQ临时会话|QQ单项好友管理|电子琴|做决定(转盘)|随机数生成");
        listmap.add(other);
        // The adapter also receives the binding along with the category list.
        final HomeTwoAdapter adapter = new HomeTwoAdapter(binding, listmap);
        // 999 is far above the seven categories, so every item view stays cached after it is built
        // instead of being rebound while scrolling.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.rv.setLayoutManager(layoutManager);
        //RecyclerView滑动检测
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than idle, such as dragging or settling, counts as a list-driven
                // scroll.
                isRecyclerScroll = (newState != RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll events caused by tab selection arrive while the state is idle, so they
                // never select a tab here.
                if (isRecyclerScroll) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // The tab is selected only when the top category changes; for example, going
                    // from position 2 to 3 selects tab 3, while further scrolling inside category
                    // 3 does nothing.
                    if (lastPosition != firstVisibleItemPosition) {
                        // A position past the last category, such as 7 when there are 7 maps, has
                        // no matching tab, so the method returns early and leaves lastPosition
                        // unchanged.
                        if(firstVisibleItemPosition>listmap.size()-1){
                            return;
                        }
                        Objects.requireNonNull(((MainActivity)requireActivity()).getBinding().tab.getTabAt(firstVisibleItemPosition)).select();
                    }
                    lastPosition = firstVisibleItemPosition;
                }
            }
        });
        //TAB监听
        ((MainActivity)requireActivity()).getBinding().tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // A tab selected by the scroll listener fires this callback while isRecyclerScroll
                // is true, so it is ignored and the list is not moved again.
                if (!isRecyclerScroll) {
                    int index = tab.getPosition();
                    // Offset 0 puts the chosen category's first row at the top of the list.
                    layoutManager.scrollToPositionWithOffset(index, 0);
                    // The app bar is collapsed for every category except the first, which is shown
                    // with the header still expanded.
                    if (index != 0) {
                        ((MainActivity)requireActivity()).getBinding().appbar.setExpanded(false);
                    }
                }
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }
}
