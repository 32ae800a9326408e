package com.ralverel.assistant.activity;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.adapter.AvatarTwoAdapter;
import com.ralverel.assistant.base.BaseAdapter;

import java.util.HashMap;

/**
 * AvatarTwoActivity's reader of a category's avatars ({"res":{"avatar":[{"thumb":…}]}}): fills the
 * grid and stops the refresh. The pieces reach the activity as this$0 or outer.
 */
public class AvatarTwoActivity$3 extends AvatarTwoActivity$2 {
    public final AvatarTwoActivity outer;

    public AvatarTwoActivity$3(AvatarTwoActivity activity) {
        super(activity);
        outer = activity;
    }

    @Override
    public void onSuccess(Object result) {
        this$0.binding.srl.finishRefresh(true);
        try {
            HashMap<String, Object> map = new Gson().fromJson((String) result, new AvatarMapTypeToken().getType());
            map = new Gson().fromJson(new Gson().toJson(map.get("res")), new AvatarMapTypeToken().getType());
            this$0.listmap = new Gson().fromJson(new Gson().toJson(map.get("avatar")), new AvatarListTypeToken().getType());
            TransitionManager.beginDelayedTransition(this$0.binding.rv, new AutoTransition());
            BaseAdapter<HashMap<String, Object>> adapter = new AvatarTwoAdapter(this$0.listmap);
            adapter.setOnItemClickListener(this::onItemClick);
            this$0.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        this$0.binding.srl.finishRefresh(false);
    }

    /**
     * MultiListener case 5 with the buttons of DialogShowListener4 case 0 (打开, 下载 and 复制 of
     * "thumb"); those merged classes join the build with the other screens they name.
     */
    void onItemClick(View view, int position, HashMap<String, Object> item) {
        String thumb = String.valueOf(item.get("thumb"));
        ImageActions.show(this$0.context, "操作方式", thumb,
                dialog -> ImageActions.open(dialog, this$0, thumb),
                dialog -> ImageActions.download(dialog, this$0, this$0.binding.getRoot(), thumb, thumb, "png"),
                dialog -> ImageActions.copy(dialog, this$0.context, thumb));
    }
}
