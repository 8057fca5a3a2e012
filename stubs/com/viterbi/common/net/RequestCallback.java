// Stand-in for the base framework's request callback (outside code that no registry serves).
package com.viterbi.common.net;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.util.LogUtil;

public abstract class RequestCallback<T> {
    public abstract void onSuccess(T t);

    /** The base handling of a failed request: it is logged. */
    public void onError(ApiException error) {
        LogUtil.log("RequestCallback", "request failed: " + error.getMessage());
    }
}
