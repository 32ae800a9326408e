/*
 * Turns a query response into a summary dialog showing the alias, the update time, and the area,
 * city and province entries with their power values.
 */
package com.ralverel.assistant.activity;

import app.util.AppUtils;
import app.util.BodyReader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public final class SgameQqQueryCallback extends BodyReader {
    public final SgameQueryHeroListReader outer;

    public SgameQqQueryCallback(SgameQueryHeroListReader reader) {
        super(2);
        this.outer = reader;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        // The shared progress dialog is closed before parsing, so it goes away even when parsing
        // fails.
        AppUtils.progressDialog.dismiss();
        try {
            HashMap map = new Gson().fromJson(str, new QueryMapTypeToken().getType());
            // The "data" field is re-serialized and parsed again as a map. If it is missing,
            // toJson gives "null", map2 becomes null, and the resulting NullPointerException is
            // caught and only logged. An empty response also leaves map null and ends the same
            // way.
            HashMap map2 = new Gson().fromJson(new Gson().toJson(map.get("data")), new SgameQueryDataMapTypeToken().getType());
            AppUtils.showDialog(this.outer.activity.context, String.valueOf(map2.get("alias")), "更新时间：" + map2.get("updatetime") + "\n\n区标：" + map2.get("area") + " (" + map2.get("areaPower") + ")\n\n市标：" + map2.get("city") + " (" + map2.get("cityPower") + ")\n\n省标：" + map2.get("province") + " (" + map2.get("provincePower") + ")");
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        AppUtils.progressDialog.dismiss();
    }
}
