package com.ralverel.assistant;

/** The page of a cloud-drive share (extra "url"), shown as BrowserActivity shows pages. */
public class BrowserPanActivity extends BrowserActivity {
}
