/* Stand-in for OkGo's StringCallback: hands okhttp's answer, as a string, on to the main thread. */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class StringCallback implements Callback {
    private final Handler main = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    /**
     * Nothing here ever calls this, so no upload progress arrives, unlike OkGo, which reports it
     * during uploads.
     */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        main.post(() -> onError(call, null, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        main.post(() -> {
            if (response.isSuccessful()) {
                onSuccess(body, call, response);
            } else {
                onError(call, response, null);
            }
        });
    }
}
