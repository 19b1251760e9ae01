/*
 * Maps live player state codes to loading-indicator and pull-to-refresh changes on the
 * RankingView. Unlisted codes and all other callbacks are ignored.
 */
package com.bj.healthlive.ui.live.watch;

import com.bj.healthlive.ui.live.presenter.RankingView;
import com.pelvador.business.Watch;

public class WatchEventListener implements Watch.WatchEventCallback {

    private RankingView presenter;

    public WatchEventListener(RankingView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void videoInfo(int width, int height) {

    }

    @Override
    public void onStateChanged(int watchStatus) {
        switch (watchStatus) {
            case 20251://正在缓冲
                // Buffering both shows loading and disables refresh; 20256 hides loading but
                // leaves refresh as it was.
                presenter.showLoading(true);
                presenter.setRefreshEnabled(false);
                break;

            // Refresh is re-enabled on 20254 only while the view reports itself active; otherwise
            // nothing changes.
            case 20254:
                if (presenter.isActive()) {
                    presenter.setRefreshEnabled(true);
                }
                break;

            case 20255://直播结束
                presenter.setRefreshEnabled(false);
                break;

            case 20256://缓冲完毕
                presenter.showLoading(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void uploadSpeed(String speed) {

    }

    @Override
    public void onError(int what, String msg) {
    }

    @Override
    public void onPelvadorPlayerStatue(boolean b, int i) {

    }

}
