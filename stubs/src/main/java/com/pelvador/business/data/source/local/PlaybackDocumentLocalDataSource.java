// Stand-in for the live SDK's com.pelvador.business.data.source.local.PlaybackDocumentLocalDataSource (a singleton handed to its repository).
package com.pelvador.business.data.source.local;

public class PlaybackDocumentLocalDataSource {
    private static final PlaybackDocumentLocalDataSource INSTANCE = new PlaybackDocumentLocalDataSource();

    public static PlaybackDocumentLocalDataSource getInstance() {
        return INSTANCE;
    }
}
