// Stand-in for AgentWeb 4.x com.just.agentweb.WebLifeCycle (unserved library).
package com.just.agentweb;

/** Forwards the page's lifecycle to the web view. */
public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
