/*
 * Declares one method that takes an integer status for the result of sending a chat comment.
 */
package com.bj.healthlive.utils.pelvador;

public interface CommentCallback {

    void onResult( int status );
}
