// Stand-in for the live SDK's com.pelvador.business.data.RequestCallback.
package com.pelvador.business.data;

public interface RequestCallback {
    void onSuccess();

    void onError(int code, String msg);
}
