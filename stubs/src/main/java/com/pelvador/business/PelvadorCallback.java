// Stand-in for the live SDK's com.pelvador.business.PelvadorCallback (error reporting helper).
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;

public class PelvadorCallback {
    public static void ErrorCallback(RequestCallback callback, int code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
        }
    }
}
