package tasks;

import com.ralverel.assistant.activity.ShortVideoResultCallback;

import java.util.HashMap;

import parse.UrlParser;

/**
 * Adds a probed link to the 快手作品解析 list (kind 2): its address (the piece after "http",
 * backslashes dropped), content type and length; a link that gave no content type is left out.
 */
public final class AddProbedLinkTask implements Runnable {
    public final ShortVideoResultCallback callback;
    public final String[] parts;
    public final String url;
    public final int kind;

    public AddProbedLinkTask(ShortVideoResultCallback callback, String[] parts, String url, int kind) {
        this.callback = callback;
        this.parts = parts;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        // parts[0] is the content type and parts[1] the length. A null or empty type adds no row.
        if (parts[0] == null || parts[0].isEmpty()) {
            return;
        }
        HashMap<String, Object> row = new HashMap<>();
        // url lacks its "http" prefix; when no URL is found, 链接 is empty.
        row.put("链接", UrlParser.parse("http" + url.replace("\\", "")));
        row.put("类型", parts[0]);
        row.put("大小", parts[1]);
        callback.parent.activity.adapter.addData(row);
    }
}
