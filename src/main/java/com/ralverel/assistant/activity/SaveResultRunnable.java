package com.ralverel.assistant.activity;

import http.HttpRequest;

import parse.UrlParser;

/**
 * Runnable that probes the URL in a fragment of the short-video parse answer (kind 0).
 */
public final class SaveResultRunnable implements Runnable {

    // Selects which screen this shared runnable serves.
    public final int kind;
    public final Object owner;
    public final String path;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ExpressPostReader listener = (ExpressPostReader) this.owner;
                final String path = this.path;
                final HttpRequest httpRequest = new HttpRequest();
                httpRequest.url = UrlParser.parse("http" + path.replace("\\", ""));
                httpRequest.execute().enqueue(new ExpressArrayCallback(listener, path));
            }
            return;
        }
    }

    public SaveResultRunnable(final Object owner, final String path, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.path = path;
    }
}
