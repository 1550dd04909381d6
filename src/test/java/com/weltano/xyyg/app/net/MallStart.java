package com.weltano.xyyg.app.net;

import static com.weltano.xyyg.app.net.AsyncHttpClientUtilTest.send;

import com.weltano.xyyg.app.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mallstub.MallServer;

/**
 * The start: Robolectric boots MyApp from the manifest and, as a screen would, this takes the client,
 * loads the ads, logs in and loads the user's profile from the mall stand-in, printing each answer.
 * Left out of the plain test run; run it with: mvn -q test -Dtest=MallStart
 */
@RunWith(RobolectricTestRunner.class)
public class MallStart {

	@Test
	public void start() throws Exception {
		MallServer.start();
		AsyncHttpClientUtil util = AsyncHttpClientUtil.getInstance(RuntimeEnvironment.getApplication());
		System.out.println("loadAds: " + send(util::loadAds));
		System.out.println("login: " + send(got -> util.login("13800000000", "secret", got)));
		MyApp.uid = "1";
		MyApp.code = "login-code";
		System.out.println("LoadInfo: " + send(util::LoadInfo));
	}
}
