// Stand-in for AgentWeb 4.x com.just.agentweb.DefaultWebClient (unserved library): only its OpenOtherPageWays option is used.
package com.just.agentweb;

public class DefaultWebClient {

    /** How links to other apps are handled; the stand-in always keeps navigation in the web view. */
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
