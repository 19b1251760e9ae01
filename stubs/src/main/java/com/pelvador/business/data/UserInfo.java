// Stand-in for the live SDK's com.pelvador.business.data.UserInfo.
package com.pelvador.business.data;

public class UserInfo {
    public String user_id, nick_name;
}
