package com.weltano.xyyg.app;

import android.app.Application;

import com.weltano.xyyg.app.net.AsyncHttpClientUtil;

public class MyApp extends Application {

	/** 登录用户的id与令牌，未登录时为null */
	public static String uid;
	public static String code;

	@Override
	public void onCreate() {
		super.onCreate();
		AsyncHttpClientUtil.getInstance(this);
	}
}
