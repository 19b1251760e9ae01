/*
 * Lazily creates one shared SingletonHolder on the first getInstance call and returns that same
 * object afterwards.
 */
package com.bj.healthlive.util;

public class SingletonHolder {

    private static SingletonHolder instance;

    public static SingletonHolder getInstance() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
        return instance;
    }

}
