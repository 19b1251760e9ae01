// Stand-in for AgentWeb 4.x com.just.agentweb.WebCreator (unserved library).
package com.just.agentweb;

import android.webkit.WebView;

/** Gives access to the web view AgentWeb created. */
public interface WebCreator {

    WebView getWebView();
}
