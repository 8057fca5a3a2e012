// Stand-in for the base framework's presenter (outside code that no registry serves).
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.net.RequestCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BasePresenter<V extends IBaseView> implements IPresenter {
    protected V view;
    protected Gson gson = new Gson();
    private final CompositeDisposable requests = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    /** Runs the request off the main thread and answers the callback on it. */
    public <T> void doRequest(Observable<T> request, RequestCallback<T> callback) {
        requests.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onError(new ApiException(e))));
    }

    @Override
    public void release() {
        requests.clear();
    }
}
