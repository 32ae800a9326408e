/*
 * Loads assets/config.json on the main thread into three public statics, config, hotTools and
 * shortvideo_api, that other screens read. It then starts MainActivity and finishes, so back does
 * not return here. A read failure becomes an IllegalStateException, so the app stops at launch
 * rather than running without settings.
 */
package com.ralverel.assistant.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralverel.assistant.MainActivity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Launcher: reads the settings shipped in assets/config.json (update notice, hot tools, the
 * short-video APIs) into the statics the other screens read, then opens the main screen.
 */
public class FirstActivity extends AppCompatActivity {
    public static HashMap<String, Object> config = new HashMap<>();
    public static ArrayList<HashMap<String, Object>> hotTools = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (Reader reader = new InputStreamReader(getAssets().open("config.json"), StandardCharsets.UTF_8)) {
            JsonObject settings = JsonParser.parseReader(reader).getAsJsonObject();
            Gson gson = new Gson();
            // If a key is absent from the file, the JsonElement is null and Gson returns null, so
            // that static becomes null rather than an empty collection.
            config = gson.fromJson(settings.get("config"), new ConfigMapTypeToken().getType());
            hotTools = gson.fromJson(settings.get("hotTools"), new ListMapTypeToken().getType());
            shortvideo_api = gson.fromJson(settings.get("shortvideo_api"), new ListMapTypeToken().getType());
        } catch (IOException e) {
            throw new IllegalStateException("assets/config.json cannot be read", e);
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
