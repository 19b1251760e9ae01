/*
 * Receives the access token string once the token request succeeds.
 */
package com.bj.healthlive.utils.pelvador;

public interface AccessTokenCallback {
    void onAccessToken(String accessToken);
}
