// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served here): only its choices for links to other apps.
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    /** What a link that another app would open does: ask, open it, or stay on the page. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
