package com.weltano.xyyg.app.net;

import com.loopj.android.http.TextHttpResponseHandler;

public abstract class DefaultAsyncCallbackShare extends TextHttpResponseHandler {
}
