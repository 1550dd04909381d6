package com.weltano.xyyg.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weltano.xyyg.app.MyApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import cz.msebera.android.httpclient.Header;
import mallstub.MallServer;

@RunWith(RobolectricTestRunner.class)
public class AsyncHttpClientUtilTest {

	private AsyncHttpClientUtil util;

	@Before
	public void setUp() throws Exception {
		MallServer.start();
		util = AsyncHttpClientUtil.getInstance(RuntimeEnvironment.getApplication());
		MyApp.uid = "u7";
		MyApp.code = "c7";
	}

	@After
	public void tearDown() {
		MyApp.uid = null;
		MyApp.code = null;
	}

	@Test
	public void startMakesOneClientWhoseSessionCookieComesBack() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
		assertSame(util, AsyncHttpClientUtil.getInstance(RuntimeEnvironment.getApplication()));
		send(util::loadMsg);
		String cookie = send(util::loadMsg).getString("cookie");
		assertTrue(cookie, cookie.startsWith("session="));
	}

	@Test
	public void homeFeed() throws Exception {
		expect(util::loadAds, "GET app/mobile/slides");
		expect(util::loadCates, "GET app/mobile/xmdb_column");
		expect(util::loadMsg, "GET app/mobile/notice");
		expect(share(util::LoadNewShopRecommend), "POST app/mobile/newproduct");
		expect(util::loadClassify, "POST app/mobile/category");
		expect(share(util::LoadGuess), "POST app/mobile/userlike");
		expect(util::loadHotSearch, "POST app/mobile/search");
		expect(util::loadFind, "POST app/mobile/find");
		expect(util::loadOpenPirze, "POST app/mobile/getURL");
	}

	@Test
	public void browseGoods() throws Exception {
		expect(got -> util.loadShopList("10", "2", got), "POST app/mobile/glist order=10&p=2");
		expect(got -> util.loadSearchList("phone", 3, got), "POST app/mobile/glist p=3&search=phone");
		expect(got -> util.loadClassifyList("5", 1, "1", got), "POST app/mobile/glist cateid=5&p=1");
	}

	@Test
	public void goodsDetailAndDraws() throws Exception {
		expect(got -> util.loadShopDetails("9", "u8", "12", "s3", "b1", got),
				"POST app/mobile/detail biaoshi=b1&id=9&logonuid=u7&qishu=12&sid=s3&yhid=u8");
		expect(got -> util.loadAllRecord("9", 2, got), "POST app/mobile/buyrecords p=2&shopid=9");
		expect(got -> util.loadBefore("s3", got), "POST app/mobile/agoshop sid=s3");
		expect(got -> util.LoadContentDet("9", got), "POST app/mobile/content shopid=9");
		expect(got -> util.LoadCount("9", got), "POST app/mobile/calResult shopid=9");
		expect(share(util::loadComputeDetailTishi), "POST app/mobile/tishi");
		expect(got -> util.loadShare("s3", got), "POST app/home/detaile_share sid=s3&yhid=u7");
		expect(share(got -> util.LoadNew("2", "5", got)), "POST app/mobile/lottery cateid=5&p=2");
	}

	@Test
	public void sharedOrders() throws Exception {
		expect(got -> util.loadBaskList(1, "s3", got), "POST app/shaidan/sp_shaidan p=1&sid=s3&yhid=u7");
		expect(got -> util.loadBaskDetails("d4", got), "POST app/shaidan/detail sd_id=d4&yhid=u7");
		expect(share(got -> util.loadBaskComment("d4", 2, got)), "POST app/shaidan/comment p=2&sd_id=d4");
		expect(got -> util.loadBaskAddComment("d4", "好看", got),
				"POST app/shaidan/addcomment code=c7&content=好看&sd_id=d4&yhid=u7");
		expect(got -> util.loadBaskParise("d4", got), "POST app/shaidan/dian_zan code=c7&sd_id=d4&yhid=u7");
	}

	@Test
	public void registerLogInAndOut() throws Exception {
		expect(got -> util.SendSMS("138", got), "POST app/user/sendCode mobile=138");
		expect(got -> util.reg("138", "pw", "nick", "1234", "r5", got),
				"POST app/user/addUser code=1234&mobile=138&nickname=nick&password=pw&tid=r5");
		expect(got -> util.login("138", "pw", got), "POST app/user/userLogin mobile=138&password=pw");
		expect(got -> util.logout("u7", "c7", got), "POST app/user/cook_end code=c7&yhid=u7");
		expect(got -> util.ThirdLogin("o1", "t2", "nick", "img", 2, got),
				"POST app/user/callback loginType=2&nickname=nick&openid=o1&profileImage=img&uid=t2");
	}

	@Test
	public void forgottenPassword() throws Exception {
		expect(got -> util.sendSMSfind("138", got), "POST app/user/findpass mobile=138");
		expect(got -> util.sendSMScode("138", got), "POST app/user/send_code mobile=138");
		expect(got -> util.CheckCode("138", "1234", got), "POST app/user/_checkcode mobile=138&yzm=1234");
		expect(got -> util.fixPwd("138", "pw2", got), "POST app/user/editpass mobile=138&pass=pw2");
	}

	@Test
	public void profile() throws Exception {
		expect(util::LoadInfo, "POST app/home/myhome code=c7&yhid=u7");
		expect(util::loadSetInfo, "POST app/home/setup");
		expect(got -> util.modifyNickName("nick", got), "POST app/home/nickname code=c7&username=nick&yhid=u7");
		expect(got -> util.ModifyPhoneNumSendCode("139", got), "POST app/home/phone code=c7&mobile=139&yhid=u7");
		expect(got -> util.ModifyPhoneNum("139", "1234", got),
				"POST app/home/editPhone code=c7&mobile=139&yhid=u7&yzm=1234");
		byte[] image = "\r\n--image\u0000\u00ff".repeat(30).getBytes("ISO-8859-1");
		JSONObject answer = expect(got -> util.FixHeadImg(new ByteArrayInputStream(image), got),
				"POST app/home/editPhoto code=c7&yhid=u7");
		assertEquals(image.length, answer.getJSONObject("files").getInt("img"));
		answer = expect(got -> util.UpLoadImg(new ByteArrayInputStream(image), got), "POST app/home/uploadimg");
		assertEquals(image.length, answer.getJSONObject("files").getInt("img"));
	}

	@Test
	public void addressesAndDelivery() throws Exception {
		expect(got -> util.LoadAddress("a1", "1", got), "POST app/home/site code=c7&id=a1&status=1&yhid=u7");
		expect(got -> util.SaveAddress("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", got),
				"POST app/home/modification code=c7&id=10&jiedao=3&mobile=2&moren=8&remark=7&sheng=4&shi=5"
						+ "&shouhuoren=1&status=11&type=9&xian=6&yhid=u7");
		expect(got -> util.DeleteAddress("a1", got), "POST app/home/remove code=c7&id=a1&yhid=u7");
		expect(got -> util.LoadBeanShouHuoInfo("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13",
				"14", "15", "16", got), "POST app/home/modification code=c7&game_name=12&game_nickname=15&game_number=13"
						+ "&game_zone=14&id=1&jiedao=7&mobile=6&moren=8&qq=11&remark=16&sheng=2&shi=3&shouhuoren=5"
						+ "&status=10&type=9&xian=4&yhid=u7");
		expect(got -> util.UpLoadShouHuoInfo("s1", "r2", got), "POST app/home/peisong code=c7&id=r2&siteid=s1&yhid=u7");
	}

	@Test
	public void myRecords() throws Exception {
		expect(got -> util.IndianaList("1", 2, got), "POST app/home/myBuyList code=c7&p=2&type=1&yhid=u7");
		expect(got -> util.LoadIndanaDetailData("9", "u8", "1", got), "POST app/mobile/buyDetail shopid=9&yhid=u8");
		expect(got -> util.LoadIndanaNumberData("n1", got), "POST app/mobile/buynumber id=n1");
		expect(got -> util.LoadWinRecord(2, got), "POST app/home/orderlist code=c7&p=2&yhid=u7");
		expect(got -> util.LoadWinRecordDetails("w1", got), "POST app/home/orderlist code=c7&id=w1&yhid=u7");
		expect(got -> util.LoadAccomplishOrder("r2", got), "POST app/home/accomplish code=c7&id=r2&yhid=u7");
		expect(got -> util.MyBaskList(2, got), "POST app/home/myShaidan code=c7&p=2&yhid=u7");
		expect(got -> util.SubmitShareBask("1", "2", "3", "4", "5", got),
				"POST app/home/singleinsert code=c7&content=5&fileurl_tmp=2&id=1&shopid=3&title=4&yhid=u7");
		expect(got -> util.LoadUserCenter("u8", "1", 2, got),
				"POST app/mobile/getUserBuyList now_yhid=u7&p=2&type=1&yhid=u8");
		expect(got -> util.LoadUserCenterInfo("u8", got), "POST app/mobile/userindex yhid=u8");
	}

	@Test
	public void cartAndCheckout() throws Exception {
		expect(got -> util.LoadCarList("9", got), "POST app/cart/cartlist shopid=9");
		expect(got -> util.LoadCarJiesuan("9", got), "POST app/cart/pay cart=9&code=c7&yhid=u7");
		expect(got -> util.loadOrderSubmit("1", "2", "3", "4", got),
				"POST app/cart/paysubmit cart=1&code=c7&hid=2&mid=4&pid=3&yhid=u7");
		expect(got -> util.loadCallBack("o1", 1, "9", "2", "3", "4", got),
				"POST app/cart/qiantai code=c7&id=9&ordernumber=o1&yhid=u7");
	}

	@Test
	public void recharge() throws Exception {
		expect(util::loadRechargePayList, "POST app/home/userrecharge code=c7&yhid=u7");
		expect(share(util::loadRechargePayListTishi), "POST app/mobile/recharge");
		expect(got -> util.loadRechargeSubmit("50", "z1", got), "POST app/home/addmoney code=c7&money=50&yhid=u7&zhifu=z1");
		expect(got -> util.loadRechargeCallBack("o1", 1, got), "POST app/home/appcalback code=c7&order=o1&status=1&yhid=u7");
		expect(got -> util.LoadRechargeRecord(2, got), "POST app/home/getUserRecharge code=c7&p=2&yhid=u7");
	}

	@Test
	public void redPacketsAndPoints() throws Exception {
		expect(got -> util.LoadMyPacketInfo("1", got), "POST app/home/hongbao code=c7&status=1&yhid=u7");
		expect(got -> util.LoadExchangScore("100", got), "POST app/home/getjifen code=c7&jifen=100&yhid=u7");
		expect(got -> util.LoadExchangeRedBeg("2", got), "POST app/home/gethongbao code=c7&number=2&yhid=u7");
		expect(util::LoadMyExchangRecord, "POST app/home/record code=c7&yhid=u7");
		expect(util::LoadScoreValue, "POST app/home/duihuan");
		expect(util::loadMyIncome, "POST app/home/shareList code=c7&yhid=u7");
		expect(util::loadGetHongbao, "POST app/home/get_hongbao code=c7&yhid=u7");
		expect(util::loadNewBag, "POST app/home/new_bag code=c7&yhid=u7");
	}

	@Test
	public void dailySignIn() throws Exception {
		expect(util::LoadSignOnInfo, "POST app/home/dj_qiandao code=c7&yhid=u7");
		expect(share(util::LoadSignOnVlaue), "POST app/home/tishi type=1");
		expect(got -> util.LoadSignOn("1", got), "POST app/home/qiandao code=c7&type=1&yhid=u7");
	}

	@Test
	public void promotionAndRecruiting() throws Exception {
		expect(share(util::loadGeneralizeShare), "POST app/home/share yhid=u7");
		expect(got -> util.loadShareSuccess("1", got), "POST app/home/addTuiGuang status=1&yhid=u7");
		expect(util::loadRecruit, "POST app/mobile/zhaomu code=c7&yhid=u7");
		expect(util::loadRecruitRuleMessage, "POST app/mobile/td_article code=c7&yhid=u7");
		expect(util::loadRecruitRule, "POST app/mobile/zhaorule code=c7&yhid=u7");
		expect(got -> util.loadRecruitRecord(2, got), "POST app/mobile/tdrecord code=c7&p=2&yhid=u7");
		expect(util::loadRecruitRanking, "POST app/mobile/tdlist code=c7&yhid=u7");
	}

	@Test
	public void noticesFeedbackAndTheRest() throws Exception {
		expect(util::loadInfo, "POST app/home/tongzhi code=c7&yhid=u7");
		expect(got -> util.LoadVersion("1.0", got), "POST app/home/version type=1&version=1.0");
		expect(util::loadAbout, "POST app/home/about yhid=u7");
		expect(got -> util.loadFeedBack("1", "139", "ok", got), "POST app/home/feedback content=ok&mobile=139&type=1");
		expect(util::loadServiceContract, "POST app/home/service");
		expect(got -> util.loadWishList(2, got), "POST app/home/wish code=c7&p=2&yhid=u7");
		expect(got -> util.loadAddWish("t", "c", got), "POST app/home/addwish code=c7&content=c&title=t&yhid=u7");
	}

	@Test
	public void branchesChooseTheRoute() throws Exception {
		expect(got -> util.loadClassifyList("5", 1, "3", got), "POST app/mobile/vipShop cateid=5&code=c7&p=1&yhid=u7");
		expect(got -> util.loadBaskList(1, null, got), "POST app/shaidan/shaidan p=1&yhid=u7");
		expect(got -> util.LoadIndanaDetailData("9", "u8", "0", got), "POST app/mobile/buyDetail shopid=9&yhid=u7");
	}

	@Test
	public void optionalFieldsAreLeftOut() throws Exception {
		expect(got -> util.reg("138", "pw", "", "1234", "", got), "POST app/user/addUser code=1234&mobile=138&password=pw");
		expect(share(got -> util.LoadNew("2", null, got)), "POST app/mobile/lottery p=2");
		MyApp.uid = null;
		MyApp.code = null;
		expect(got -> util.loadShopDetails("9", null, null, null, null, got), "POST app/mobile/detail id=9");
		expect(util::LoadInfo, "POST app/home/myhome");
	}

	@Test
	public void cancelStopsRequestsUnderWay() throws Exception {
		try (Socket held = new Socket("127.0.0.1", 80)) {
			// a request whose body is held back keeps the stand-in's one thread, so the next request stays under way
			held.setSoTimeout(10000);
			held.getOutputStream().write(("POST /?/app/held HTTP/1.1\r\nHost: www.mall.example\r\nContent-Length: 1\r\n"
					+ "Expect: 100-continue\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
			assertTrue(new BufferedReader(new InputStreamReader(held.getInputStream())).readLine().contains("100"));
			Got got = new Got();
			util.loadAds(got);
			util.cancelRequests();
			idleUntil(() -> got.cancelled);
			held.getOutputStream().write('x');
			send(util::loadMsg);
			assertNull(got.body);
		}
	}

	/** Calls the client as a screen does and waits on the main looper for the stand-in's answer. */
	static JSONObject send(Consumer<Got> call) throws Exception {
		Got got = new Got();
		call.accept(got);
		idleUntil(() -> got.body != null);
		return new JSONObject(got.body);
	}

	/** Hands a call that takes a DefaultAsyncCallbackShare a callback that fills the given one. */
	static Consumer<Got> share(Consumer<DefaultAsyncCallbackShare> call) {
		return got -> call.accept(new DefaultAsyncCallbackShare() {
			@Override
			public void onSuccess(int status, Header[] headers, String text) {
				got.onSuccess(status, headers, text);
			}

			@Override
			public void onFailure(int status, Header[] headers, String text, Throwable error) {
				got.onFailure(status, headers, text, error);
			}
		});
	}

	/**
	 * Sends the call and checks "METHOD route field=value&..." of what the stand-in received, fields sorted by name,
	 * and that the session code went to the server and not to the log.
	 */
	private static JSONObject expect(Consumer<Got> call, String received) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		JSONObject answer;
		try {
			answer = send(call);
		} finally {
			System.setOut(out);
		}
		assertFalse("the session code is printed: " + printed, printed.toString().contains("code=c7"));
		JSONObject fields = answer.getJSONObject("fields");
		TreeSet<String> names = new TreeSet<>();
		fields.keys().forEachRemaining(names::add);
		StringBuilder text = new StringBuilder();
		for (String name : names) {
			text.append(text.length() > 0 ? "&" : "").append(name).append('=').append(fields.getString(name));
		}
		assertEquals(received, (answer.getString("method") + " " + answer.getString("route") + " " + text).trim());
		return answer;
	}

	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("no answer in time", System.currentTimeMillis() < end);
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static class Got extends DefaultAsyncCallback {
		String body;
		boolean cancelled;

		@Override
		public void onSuccess(int status, Header[] headers, String text) {
			body = text;
		}

		@Override
		public void onFailure(int status, Header[] headers, String text, Throwable error) {
			body = "failed: " + error;
		}

		@Override
		public void onCancel() {
			cancelled = true;
		}
	}
}
