/*
 * Handles the reply to a hero query: it closes the shared loading dialog, then parses the JSON
 * body. The data object's fields are shown in a dialog, or a failure toast appears.
 */
package com.ralverel.assistant.activity;

import android.widget.Toast;

import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.util.AppUtils;
import app.util.BodyReader;

public final class SgameQueryCallback extends BodyReader {
    public final SgameQueryHeroListReader owner;

    @Override
    public final void onSuccess(Object response) {
        String body = (String) response;
        // Both onSuccess and onFailure dismiss it, so the loading dialog closes whichever way the
        // request ends.
        AppUtils.loadingDialog.dismiss();

        try {
            HashMap<String, Object> dataMap = (HashMap<String, Object>)(new Gson()).fromJson(body, new SgameQueryTypeToken().getType());
            // The data value is serialized back to JSON and parsed again as a map. If data is
            // absent, toJson gives "null", dataInfo becomes null, and the next line throws a
            // NullPointerException, which the catch turns into the toast.
            HashMap<String, Object> dataInfo = (HashMap<String, Object>)(new Gson()).fromJson((new Gson()).toJson(dataMap.get("data")), new SgameInfoTypeToken().getType());
            // Uses alias as the title. The body lists the update time, then area, city and
            // province, each followed by its power value in parentheses.
            AppUtils.showDialog(this.owner.activity.context, String.valueOf(dataInfo.get("alias")), "更新时间：" + dataInfo.get("updatetime") + "\n\n区标：" + dataInfo.get("area") + " (" + dataInfo.get("areaPower") + ")\n\n市标：" + dataInfo.get("city") + " (" + dataInfo.get("cityPower") + ")\n\n省标：" + dataInfo.get("province") + " (" + dataInfo.get("provincePower") + ")");
        } catch (JsonSyntaxException | NullPointerException e) {
            // Only malformed JSON and missing fields are caught; a blank body makes dataMap null
            // and ends up here too.
            e.printStackTrace();
            Toast.makeText(this.owner.activity.context, "查询失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onFailure(Exception e) {
        AppUtils.loadingDialog.dismiss();
    }

    public SgameQueryCallback(SgameQueryHeroListReader owner) {
        super(2);
        this.owner = owner;
    }
}
