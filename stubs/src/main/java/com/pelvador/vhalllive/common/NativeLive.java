// Stand-in for the live SDK's native com.pelvador.vhalllive.common.NativeLive (JNI); the stand-in CDN takes the token as it is.
package com.pelvador.vhalllive.common;

public class NativeLive {
    public static String TokenTransition(String againstToken) {
        return againstToken == null ? "" : againstToken;
    }
}
