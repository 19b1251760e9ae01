// Stand-in for the live SDK's com.pelvador.business.data.source.remote.UserInfoRemoteDataSource (a singleton handed to its repository).
package com.pelvador.business.data.source.remote;

public class UserInfoRemoteDataSource {
    private static final UserInfoRemoteDataSource INSTANCE = new UserInfoRemoteDataSource();

    public static UserInfoRemoteDataSource getInstance() {
        return INSTANCE;
    }
}
