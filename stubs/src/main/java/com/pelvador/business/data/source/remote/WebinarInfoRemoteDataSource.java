// Stand-in for the live SDK's com.pelvador.business.data.source.remote.WebinarInfoRemoteDataSource (a singleton handed to its repository).
package com.pelvador.business.data.source.remote;

public class WebinarInfoRemoteDataSource {
    private static final WebinarInfoRemoteDataSource INSTANCE = new WebinarInfoRemoteDataSource();

    public static WebinarInfoRemoteDataSource getInstance() {
        return INSTANCE;
    }
}
