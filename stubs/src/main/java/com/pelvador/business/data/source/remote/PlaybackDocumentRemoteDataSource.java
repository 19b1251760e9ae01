// Stand-in for the live SDK's com.pelvador.business.data.source.remote.PlaybackDocumentRemoteDataSource (a singleton handed to its repository).
package com.pelvador.business.data.source.remote;

public class PlaybackDocumentRemoteDataSource {
    private static final PlaybackDocumentRemoteDataSource INSTANCE = new PlaybackDocumentRemoteDataSource();

    public static PlaybackDocumentRemoteDataSource getInstance() {
        return INSTANCE;
    }
}
