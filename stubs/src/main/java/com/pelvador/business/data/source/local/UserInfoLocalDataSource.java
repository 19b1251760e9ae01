// Stand-in for the live SDK's com.pelvador.business.data.source.local.UserInfoLocalDataSource (a singleton handed to its repository).
package com.pelvador.business.data.source.local;

public class UserInfoLocalDataSource {
    private static final UserInfoLocalDataSource INSTANCE = new UserInfoLocalDataSource();

    public static UserInfoLocalDataSource getInstance() {
        return INSTANCE;
    }
}
