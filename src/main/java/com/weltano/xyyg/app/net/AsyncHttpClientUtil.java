/*
 * Wraps one shared android-async-http client that sends the app's requests to one mall server,
 * with one method per server action. Callers get the object through getInstance and then call a
 * loader. The loader builds a RequestParams form from its arguments, adds MyApp.uid and MyApp.code
 * where the action needs them, and passes the form, a fixed endpoint and the caller's callback to
 * the client. Responses arrive asynchronously through that callback, and nothing here reads them.
 * The static client carries a PersistentCookieStore, so cookies set by one response go out with
 * later requests, and every request is tagged with the stored context so cancelRequests can stop
 * them together.
 */
package com.weltano.xyyg.app.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.weltano.xyyg.app.MyApp;
import com.weltano.xyyg.app.dialog.LoadingDialog;

import java.io.InputStream;

/**
 * Only the client, its cookie store and the stored context are shared between calls. Every method
 * builds its own RequestParams, so no field put for one request carries over into another.
 */
public class AsyncHttpClientUtil {

	/**
	 * The single instance that getInstance hands out. It is built lazily on the first call.
	 */
	private static AsyncHttpClientUtil instance;
	/**
	 * Static, so the client and its cookie store are not tied to any one instance. Only the
	 * constructor assigns it, and nothing in this class clears it.
	 */
	private static AsyncHttpClient client;
	/**
	 * The context passed when the client was created. Every request is tagged with it, and
	 * cancelRequests uses it to find those requests.
	 */
	private Context mContext;
	
	private LoadingDialog mLoadingDialog;

	/**
	 * Returns the shared instance and builds it on first use. The context argument matters only on
	 * the call that builds it: later calls return the existing instance and ignore their argument,
	 * so requests stay tagged with the first context given.
	 */
	public static AsyncHttpClientUtil getInstance(Context context) {
		// Checking client as well as instance means the instance is rebuilt whenever the static
		// client is missing, even if an instance already exists.
		if (instance == null || client == null) {
			instance = new AsyncHttpClientUtil(context);
		}
		return instance;
	}

	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private AsyncHttpClientUtil(Context context) {
		// The client and cookie store are created only when no client exists yet, so repeated
		// construction never replaces a working client.
		if (client == null) {
			client = new AsyncHttpClient();
			// The cookie store is attached before any request can be sent. Cookies returned by the
			// server are therefore kept and sent back on every later call made through this
			// client.
			PersistentCookieStore myCookieStore = new PersistentCookieStore(
					context);
			client.setCookieStore(myCookieStore);
			// mContext is assigned only inside this branch, that is, only by the call that also
			// creates the client.
			mContext = context;
		}
	}
	
	public void cancelRequests() {
		// Cancels every request tagged with mContext. The true argument also lets requests already
		// in flight be interrupted. Every method here tags its request with mContext, so this one
		// call stops all of them.
		client.cancelRequests(mContext, true);
	}
	
	/**
	 * 获取轮换广告
	 */
	public void loadAds(DefaultAsyncCallback callback) {
		// This loader and the next two send plain GET requests with no parameters. Every other
		// method in the class uses POST.
		client.get(mContext, "http://www.mall.example/?/app/mobile/slides", callback);
	}
	
	/**
	 * 获取分类
	 */
	public void loadCates(DefaultAsyncCallback callback) {
		client.get(mContext, "http://www.mall.example/?/app/mobile/xmdb_column", callback);
	}
	
	/**
	 * 获取消息
	 */
	public void loadMsg(DefaultAsyncCallback callback) {
		client.get(mContext, "http://www.mall.example/?/app/mobile/notice", callback);
	}
	
	/**
	 * 最新商品推荐
	 */
	public void LoadNewShopRecommend(DefaultAsyncCallbackShare callback) {
		// A POST with null params sends no form fields, so the server answers from the URL alone.
		// This loader and a few others take DefaultAsyncCallbackShare instead of
		// DefaultAsyncCallback.
		client.post(mContext, "http://www.mall.example/?/app/mobile/newproduct", null, callback);
	}
	
	/**
	 * 获取商品列表
	 */
	public void loadShopList(String Order, String p,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// Both values go in as the strings the caller passed, without any conversion.
		params.put("order", Order);
		params.put("p", p);
		// The whole form is printed to standard output before the request is sent. Most methods
		// below follow the same pattern.
		System.out.println("-------商品列表par ："+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/glist",
				params, callback);
	}
	
	 /**
	 * 获取商品详情--开奖信息
	 * 
	 * @param id //商品id
	 * @param qishu //查看往期开奖 的期数
	 */
	public void loadShopDetails(String id,String prizeId,String qishu, String sid,String biaoshi,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// id is always sent, and each value after it is added only when non-null. For example, id
		// "10" with qishu "5" and every other argument null sends id and qishu, plus logonuid if a
		// user is logged in.
		params.put("id", id);
		if(null != prizeId){
			// The prizeId argument goes out under the key yhid, the key other methods use for the
			// user id.
			params.put("yhid", prizeId);
		}
		if(null != biaoshi){
			params.put("biaoshi", biaoshi);
		}
		if(null != sid){
			params.put("sid", sid);
		}
		if(null != qishu){
			params.put("qishu", qishu);
		}
		// logonuid is read from MyApp.uid rather than passed in, so it is sent only while that
		// field is set.
		if(null != MyApp.uid){
			params.put("logonuid", MyApp.uid);
		}
	
		System.out.println("----------商品详情par："+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/detail",
				params, callback);
	}
	
	/**
	 * 所有参与记录
	 */
	public void loadAllRecord( String shopid, int p,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("shopid", shopid);
		// The int page value is converted with String.valueOf, so 2 goes out as "2".
		params.put("p", String.valueOf(p));
		System.out.println("-----------所有参与记录par："+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/buyrecords",
				params, callback);
	}
	
	/**
	 * 往期揭晓
	 * */
	public void loadBefore(String sid,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("sid", sid);
		System.out.println("-----------往期揭晓par："+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/agoshop",
				params, callback);
	}
	
	/**
	 * 热门搜索
	 */
	public void loadHotSearch(DefaultAsyncCallback callback) {
		// Sent as a POST with no body, like loadFind below.
		client.post(mContext, "http://www.mall.example/?/app/mobile/search", null, callback);
	}
	
	/**
	 * 获取发现列表
	 */
	public void loadFind( DefaultAsyncCallback callback) {
		client.post(mContext, "http://www.mall.example/?/app/mobile/find", null,
				callback);
	}
	
	/**
	 * 获取晒单
	 * 
	 * @param p
	 *            i 页码
	 */
	public void loadBaskList(int p, String sid,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// p is the page number named in the method's doc comment, sent as text.
		params.put("p", String.valueOf(p));
		
		// yhid is attached only when MyApp.uid is set, so this list can be requested without a
		// logged-in user.
		if(MyApp.uid != null)
		{
			params.put("yhid", MyApp.uid);
		}
		// A non-null sid adds sid to the form and selects the sp_shaidan endpoint; a null sid
		// requests the general shaidan list. For example, page 1 with sid "12" posts p and sid,
		// plus yhid if set, to sp_shaidan.
		if(sid != null)
		{
			params.put("sid", sid);
			client.post(mContext, "http://www.mall.example/?/app/shaidan/sp_shaidan", params, callback);	
		}
		else
		{
			client.post(mContext, "http://www.mall.example/?/app/shaidan/shaidan", params, callback);	
		}
		// The print runs after the post call returns and shows the same params object that was
		// handed to the client, including sid when present.
		System.out.println("-----------晒单分享par ："+params);
		
	}
	
	/**
	 * 获取晒单详情
	 * 
	 * @param id
	 */
	public void loadBaskDetails(String id, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// The id argument goes out as sd_id, the same key the comment, add-comment and like calls
		// below use.
		params.put("sd_id", id);
		// As in loadBaskList, yhid is added only for a logged-in user.
		if(MyApp.uid != null)
		{
			params.put("yhid", MyApp.uid);
		}
		System.out.println("-----------晒单详情par ："+params);
		client.post(mContext, "http://www.mall.example/?/app/shaidan/detail", params, callback);
	}

	/**
	 * 获取晒单评论列表
	 * 
	 * @param sdId  '晒单id'
	 */
	public void loadBaskComment(String sdId, int p,
			DefaultAsyncCallbackShare callback) {
		RequestParams params = new RequestParams();
		params.put("sd_id", sdId);
		// The page value is sent as text alongside the post id.
		params.put("p", String.valueOf(p));
		System.out.println("-----------晒单评论列表par ："+params);
		client.post(mContext, "http://www.mall.example/?/app/shaidan/comment",
				params, callback);
	}
	
	/**
	 * 添加晒单评论
	 * 
	 * @param sdId	 //晒单id
	 * @param content //评论内容
	 */
	public void loadBaskAddComment(String sdId,String content, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("sd_id", sdId);
		// This call and the like call put MyApp.uid and MyApp.code without a null check, unlike
		// loadBaskDetails, so they expect a logged-in user.
		params.put("yhid", MyApp.uid);
		params.put("content", content);
		// The print runs before code is added, so the printed form shows every field except code.
		// Many methods below follow the same order.
		System.out.println("-----------晒单添加评论par ："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/shaidan/addcomment",
				params, callback);
	}
	
	/**
	 * 晒单点赞
	 * 
	 * @param sdId //晒单id
	 */
	public void loadBaskParise(String sdId, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("sd_id", sdId);
		params.put("yhid", MyApp.uid);
		System.out.println("-----------晒单点赞par ："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/shaidan/dian_zan",
				params, callback);
	}
	
	/**
	 * 发送验证码
	 * 
	 * @param mobile
	 */
	public void SendSMS(String mobile, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// The phone number is the only field sent.
		params.put("mobile", mobile);
		System.out.println("------------发送验证par："+params);
		// Registration codes come from sendCode. sendSMScode below posts to a different endpoint,
		// send_code, and sendSMSfind posts to findpass.
		client.post(mContext, "http://www.mall.example/?/app/user/sendCode", params,
				callback);
	}
	
	/**
	 * 注册
	 * 
	 * @param phone
	 * @param password
	 * @param acode
	 * @param recommend
	 */
	public void reg(String phone, String password,String name,String acode, String recommend,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// name and recommend must be non-null because equals is called on them. An empty string
		// leaves the field out: name "" with recommend "88" sends mobile, password, code and tid,
		// but no nickname.
		if(!name.equals("")){
			params.put("nickname", name);
		}
		params.put("mobile", phone);
		params.put("password", password);
		// The verification code the user typed goes out under code, the key most other methods use
		// for MyApp.code.
		params.put("code", acode);
		if (!recommend.equals("")) {
			params.put("tid", recommend);
		}
		// Only the phone number is printed here, not the form.
		System.out.println("-----------注册par ："+phone);
		client.post(mContext, "http://www.mall.example/?/app/user/addUser", params,
				callback);
	}
	
	/**
	 * 登录
	 * 
	 * @param loginName
	 *            用户名或手机号
	 * @param password
	 */
	public void login(String loginName, String password,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// loginName is sent under mobile whether it holds a user name or a phone number.
		params.put("mobile", loginName);
		params.put("password", password);
		System.out.println("---------登陆par："+loginName);
		client.post(mContext, "http://www.mall.example/?/app/user/userLogin", params,
				callback);
	}
	
	/**
	 * 退出
	 * 
	 * @param uid
	 * @param code
	 */
	public void logout(String uid,String code,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// uid and code come from the arguments instead of MyApp, so the caller chooses which
		// values end the session.
		params.put("yhid", uid);
		params.put("code", code);
		
		client.post(mContext, "http://www.mall.example/?/app/user/cook_end",
				params, callback);
	}
	
	/**
	 * 忘记密码，检查号码
	 * 
	 * @param phone
	 */
	public void sendSMSfind(String phone,DefaultAsyncCallback callback){
		RequestParams params= new RequestParams();
		// Only the phone number is sent, to check it before a password change.
		params.put("mobile", phone);
		System.out.println("-----------修改，检查号码par："+params);
		client.post(mContext, "http://www.mall.example/?/app/user/findpass", params, callback);
	}
	
	/**
	 * 发送修改密码验证码
	 * @param phone
	 */
	public void sendSMScode(String phone, DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		System.out.println("-----------修改，发验证码par："+params);
		client.post(mContext, "http://www.mall.example/?/app/user/send_code", params, callback);
	}
	
	/**
	 * 检测验证码
	 * 
	 * @param phone
	 * @param acode
	 */
	public void CheckCode(String phone, String acode, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		// The entered code goes out as yzm, the same key ModifyPhoneNum uses.
		params.put("yzm", acode);
		System.out.println("---------------检测验证码par："+params);
		client.post(mContext, "http://www.mall.example/?/app/user/_checkcode", params, callback);
	}
	
	/**
	 * 修改密码--修改密码
	 * 
	 * @param phone
	 * @param pwd
	 */
	public void fixPwd(String phone, String pwd,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		// The new password is sent as pass, whereas login and reg send password.
		params.put("pass", pwd);
		System.out.println("-----------修改，修改密码par："+phone);
		client.post(mContext, "http://www.mall.example/?/app/user/editpass", params, callback);
	}
	
	/**
	 * 修改昵称
	 * 
	 * @param nickname
	 * @param callback
	 */
	public void modifyNickName(String nickname,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The new nickname goes out under username, not nickname as in reg.
		params.put("username", nickname);
		
		client.post(mContext, "http://www.mall.example/?/app/home/nickname", params, callback);
	}
	
	/**
	 * 修改手机号码   发送验证码
	 * 
	 * @param phonenumber
	 * @param callback
	 */
	public void ModifyPhoneNumSendCode(String phonenumber,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// The new phone number is sent as mobile, together with the current user's id.
		params.put("mobile", phonenumber);
		System.out.println("-----------修改手机号码 发送验证码"+ params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/phone", params, callback);
	}
	
	/**
	 * 修改手机号
	 * @param phonenumber
	 * @param acode
	 * @param callback
	 */
	public void ModifyPhoneNum(String phonenumber, String acode,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("mobile", phonenumber);
		// The code received for the new number goes out as yzm.
		params.put("yzm", acode);
		System.out.println("-----------修改手机号码"+ params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/editPhone", params, callback);
	}
	
	/**
	 * 我的晒单
	 */
	public void MyBaskList( int pgnm, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// The page number is converted from int to text, as in the other paged loaders.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", String.valueOf(pgnm));
		client.post(mContext, "http://www.mall.example/?/app/home/myShaidan",
				params, callback);
	}
	
	/**
	 * 修改头像
	 * @param is
	 * @param callback
	 */
	public void FixHeadImg(InputStream is, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// The InputStream is added as a stream part of the form rather than as text. The client
		// reads it only when the request body is sent.
		params.put("img", is);
		System.out.println("----------修改头像："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/editPhoto",
				params, callback);
	}
	
	/**
	 * Uploads an image stream without yhid or code, unlike FixHeadImg, and posts it to uploadimg.
	 */
	public void UpLoadImg(InputStream is, DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("img", is);
		System.out.println("----------上传图片："+params);
		client.post(mContext, "http://www.mall.example/?/app/home/uploadimg",
				params, callback);
	}
	
	/**
	 * 保存地址
	 * @param Adname
	 * @param Adnumber
	 * @param Adaddress
	 * @param province
	 * @param city
	 * @param area
	 * @param callback
	 */
	public void SaveAddress(String Adname, String Adnumber, String Adaddress,
			String province, String city, String area,String remark,String isDefalAd,String type,String id,String status,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// Every argument is put unconditionally. SaveAddress and LoadBeanShouHuoInfo both post to
		// the modification endpoint, and the latter adds extra fields.
		params.put("yhid", MyApp.uid);
		params.put("sheng", province);
		params.put("shi", city);
		params.put("xian", area);
		params.put("shouhuoren", Adname);
		params.put("mobile", Adnumber);
		params.put("jiedao", Adaddress);
		// isDefalAd goes out under moren; type, id and status below pass through as given.
		params.put("moren", isDefalAd);
		params.put("type", type);
		params.put("id", id);
		params.put("status", status);
		params.put("remark", remark);
		System.out.println("----------保存/修改 par:"+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/modification",
				params, callback);
	}
	
	/**
	 * 夺宝记录
	 */
	public void IndianaList(String type, int pgnm, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// type and the converted page number go out next to the user's id and code.
		params.put("type", type);
		params.put("p", String.valueOf(pgnm));
		System.out.println("----------夺宝记录"+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/myBuyList",params, callback);
	}

	/**
	 * 搜索列表
	 * 
	 * @param search
	 * @param pgnm
	 */
	public void loadSearchList(String search, int pgnm,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// Uses the same glist endpoint as loadShopList, but sends search and p instead of order
		// and p.
		params.put("search", search);
		params.put("p", String.valueOf(pgnm));
		client.post(mContext, "http://www.mall.example/?/app/mobile/glist", params,
				callback);
	}

	/**
	 * 类别列表
	 * 
	 * @param cateid
	 * @param pgnm
	 * @param type
	 */
	public void loadClassifyList(String cateid, int pgnm, String type, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("cateid", cateid);
		params.put("p", String.valueOf(pgnm));
		// Printed before the branch, so the yhid and code fields added in the VIP branch never
		// appear in the output.
		System.out.println("----------分类列表par："+params);
		
		// "3".equals(type) is null-safe, so a null type takes the glist branch. Only type "3" adds
		// yhid and code and posts to vipShop. For example, cateid "7", page 1 and type "3" send
		// cateid, p, yhid and code to vipShop, while type "1" sends only cateid and p to glist.
		if ("3".equals(type)) {//VIP聚宝盆
			params.put("yhid", MyApp.uid);
			params.put("code", MyApp.code);
			client.post(mContext, "http://www.mall.example/?/app/mobile/vipShop", params,
					callback);
		} else {
			client.post(mContext, "http://www.mall.example/?/app/mobile/glist", params,
					callback);
		}

	}
	
	/**
	 * 个人信息
	 */
	public void LoadInfo(DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// yhid is printed, then code is added after the print.
		params.put("yhid", MyApp.uid);
		System.out.println("----------个人资料par"+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/myhome",
				params, callback);
	}

	/**
	 * 获取分类信息
	 */
	public void loadClassify(DefaultAsyncCallback callback) {
		// POST with no parameters.
		client.post(mContext, "http://www.mall.example/?/app/mobile/category", null, callback);
	}

	/**
	 * 夺宝详情
	 * @param shop_id
	 * @param user_id
	 * @param ta
	 * @param callback
	 */
	public void LoadIndanaDetailData(String shop_id, String user_id, String ta,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("shopid", shop_id);
		// ta must be non-null. When it equals "1", the user_id argument is sent as yhid; any other
		// value sends MyApp.uid instead and ignores user_id.
		if(ta.equals("1")){
			params.put("yhid", user_id);
		}else{
			params.put("yhid", MyApp.uid);
		}
		System.out.println("-----------夺宝详情par"+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/buyDetail",
				params, callback);
	}
	
	/**
	 * 夺宝号码
	 * @param id
	 * @param callback
	 */
	public void LoadIndanaNumberData(String id, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// The id argument is the only field sent.
		params.put("id", id);
		System.out.println("-------夺宝号码par"+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/buynumber",
				params, callback);
	}

	/**
	 * 获取中奖纪录
	 * 
	 * @param p
	 * @param callback
	 */
	public void LoadWinRecord(int p, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// The page number goes out as text with the user's credentials.
		params.put("yhid", MyApp.uid);
		params.put("p", String.valueOf(p));
		System.out.println("-------中奖纪录par"+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/orderlist", params,
				callback);
	}

	/**
	 * 中奖纪录详情
	 * 
	 * @param id
	 * @param callback
	 */
	public void LoadWinRecordDetails(String id, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// Posts to the same orderlist endpoint as LoadWinRecord. The two calls differ only in
		// sending id here instead of p.
		params.put("yhid", MyApp.uid);
		params.put("id", id);
		System.out.println("----++++中奖纪录详情par"+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/orderlist", params,
				callback);
	}

	/**
	 * 获取后台版本信息
	 * 
	 * @param version
	 * @param callback
	 */
	public void LoadVersion(String version, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("version", version);
		// type is always the constant "1" here; LoadSignOnVlaue sends the same constant to its own
		// endpoint.
		params.put("type", "1");
		System.out.println("----------升级par："+params);
		client.post(mContext, "http://www.mall.example/?/app/home/version", params,
				callback);
	}

	/**
	 * 获取用户中心
	 * @param id
	 * @param type
	 * @param pgnm
	 * @param callback
	 */
	public void LoadUserCenter( String id ,String type, int pgnm,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// MyApp.uid goes under now_yhid and the id argument under yhid, so the two ids can differ
		// in one request.
		params.put("now_yhid", MyApp.uid);
		params.put("yhid", id);
		params.put("type", type);
		params.put("p", String.valueOf(pgnm));
		System.out.println("----------个人中心par："+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/getUserBuyList", params,
				callback);
	}
	
	/**
	 * 最新揭晓
	 * @param p
	 * @param callback
	 */
	public void LoadNew(String p, String cateID,
			DefaultAsyncCallbackShare callback) {
		RequestParams params = new RequestParams();
		// cateid is sent only when cateID is non-null, while p is always sent as the given string.
		if(null != cateID)
		{
			params.put("cateid", cateID);
		}
		params.put("p", p);
		System.out.println("----------最新揭晓par："+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/lottery",
				params, callback);
	}
	
	/**
	 * 猜你喜欢
	 * @param callback
	 */
	public void LoadGuess(DefaultAsyncCallbackShare callback){
		// POST with no parameters.
		client.post(mContext, "http://www.mall.example/?/app/mobile/userlike", null,
				callback);
	}
	
	/**
	 * 购物车清单页
	 * @param shopid
	 * @param callback
	 */
	public void LoadCarList(String shopid,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// shopid is the only field sent.
		params.put("shopid", shopid);
		System.out.println("----------购物车清单页par："+params);
		client.post(mContext, "http://www.mall.example/?/app/cart/cartlist",
				params, callback);
	}
	
	/**
	 * 我的通知
	 * @param callback
	 */
	public void loadInfo(DefaultAsyncCallback callback){
		// Differs from LoadInfo only in letter case. Java treats the two as separate methods: this
		// one posts to tongzhi and LoadInfo posts to myhome.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/tongzhi",
				params,callback);
	}
	
	/**
	 * 获取地址列表
	 * @param id
	 * @param status
	 */
	public void LoadAddress(String id,String status,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// id and status are put as given, together with the user's id.
		params.put("id", id);
		params.put("status", status);
		
		System.out.println("----------地址列表"+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/site",
				params,callback);
	}
	
	/**
	 * 删除地址
	 * @param id
	 * @param callback
	 */
	public void DeleteAddress(String id,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("id", id);
		System.out.println("----------删除地址"+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/remove",
				params,callback);
	}
	
	/**
	 * 充值记录
	 * @param p
	 * @param callback
	 */
	public void LoadRechargeRecord(int p,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// Another paged call that sends the page as text.
		params.put("yhid", MyApp.uid);
		params.put("p", String.valueOf(p));
		System.out.println("----------充值记录par："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/getUserRecharge",
				params,callback);
	}
	
	/**
	 * 我的红包
	 * @param type
	 * @param callback
	 */
	public  void LoadMyPacketInfo(String type,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// The type argument goes out under the key status.
		params.put("status", type);
		System.out.println("-----我的红包"+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/hongbao",
				params,callback);
	}
	
	/**
	 * 图文详情
	 * @param id
	 * @param callback
	 */
	public void LoadContentDet(String id,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// The id argument is sent as shopid.
		params.put("shopid", id);
		System.out.println("--------图文详情par:"+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/content",
				params,callback);
	}
	
	/**
	 * 其他用户的个人中心
	 * @param id
	 * @param callback
	 */
	public void LoadUserCenterInfo(String id,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// Only the id argument is sent, as yhid, and no code is attached.
		params.put("yhid", id);
		System.out.println("---------------别人的个人中心par："+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/userindex",
				params,callback);
	}
	
	/**
	 * 兑换积分
	 * @param score
	 * @param callback
	 */
	public void LoadExchangScore(String score,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// The score string is sent as jifen without conversion.
		params.put("jifen", score);
		System.out.println("------------兑换积分par："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/getjifen",
				params,callback);
	}
	
	/**
	 * 兑换红包
	 * @param exchangeNum
	 * @param callback
	 */
	public void LoadExchangeRedBeg(String exchangeNum,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// The amount to exchange goes out as number.
		params.put("number", exchangeNum);
		System.out.println("------------兑换红包par："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/gethongbao",
				params,callback);
	}
	
	/*
	 * 我的兑换记录
	 */
	public void LoadMyExchangRecord(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// yhid is printed, then code is added after the print.
		params.put("yhid", MyApp.uid);
		System.out.println("++++++我的兑换par"+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/record",
				params,callback);
	}
	/**
	 * 关于我们
	 * @param callback
	 */
	public void loadAbout(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// Sends yhid without code; MyApp.uid is put even when it is null.
		params.put("yhid", MyApp.uid);
		client.post(mContext, "http://www.mall.example/?/app/home/about",
				params,callback);
	}
	
	/**
	 * 计算详情
	 * @param shopid
	 * @param callback
	 */
	public void LoadCount(String shopid,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// shopid is the only field sent.
		params.put("shopid", shopid);
		System.out.println("---------计算详情par："+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/calResult",
				params,callback);
	}
	
	/**
	 * Posts to getURL with no parameters and hands the reply to the callback.
	 */
	public void loadOpenPirze(DefaultAsyncCallback callback){
		client.post(mContext, "http://www.mall.example/?/app/mobile/getURL", null,
				callback);
	}
	/**
	 * 推广分享
	 * @param callback
	 */
	public void loadGeneralizeShare(DefaultAsyncCallbackShare callback){
		RequestParams params = new RequestParams();
		// Only yhid is sent for sharing, with no code.
		params.put("yhid", MyApp.uid);
		client.post(mContext, "http://www.mall.example/?/app/home/share",
				params,callback);
	}
	/**
	 * 上传收货信息
	 * @param site_id
	 * @param record_id
	 * @param callback
	 */
	public void UpLoadShouHuoInfo(String site_id, String record_id,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// record_id is sent as id and site_id as siteid.
		params.put("id", record_id);
		params.put("siteid", site_id);
		System.out.println("++++++确定地址par"+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/peisong",
				params,callback);
	}
	
	/**
	 * 完成订单
	 */
	public void LoadAccomplishOrder(String record_id,DefaultAsyncCallback callback) {
		
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", record_id);
		client.post(mContext, "http://www.mall.example/?/app/home/accomplish",
				params, callback);
	}
	
	/**
	 * 添加晒单
	 */
	public void SubmitShareBask(String id,String imgPath,String shopID,String title,String content,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// This request carries only the image path string under fileurl_tmp, not image data.
		params.put("fileurl_tmp", imgPath);
		params.put("shopid", shopID);
		params.put("title", title);
		params.put("content", content);
		params.put("id", id);
		System.out.println("++++++添加晒单par"+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/singleinsert",
				params,callback);
	}
	
	
	
	/**
	 * 购物车清单结算
	 * @param shopinfo
	 * @param callback
	 */
	public void LoadCarJiesuan(String shopinfo,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// shopinfo is sent as cart in whatever text form the caller built it.
		params.put("cart", shopinfo);
		System.out.println("----------购物清单结算par："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/cart/pay",
				params, callback);
	}
	
	/**
	 * 订单结算支付提交
	 */
	public void loadOrderSubmit(String shopinfo, String hongbaoID,String payID, String moneyID, DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("cart", shopinfo);
		// The red packet, payment and money ids go out as hid, pid and mid.
		params.put("hid", hongbaoID);
		params.put("pid", payID);
		params.put("mid", moneyID);
		System.out.println("----------结算支付提交par："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/cart/paysubmit",
				params, callback);
		
	}
	
	/**
	 * 订单提交回调
	 */
	public void loadCallBack(String ordernumber, int status, String shopid, String hongbaoID,String payID, String moneyID, DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// The shopid argument goes out under the key id.
		params.put("ordernumber", ordernumber);
		params.put("id", shopid);
		System.out.println("----------订单提交回调par："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/cart/qiantai",
				params, callback);
	}
	
	/**
	 * 充值支付列表
	 */
	public void loadRechargePayList(DefaultAsyncCallback callback){
		// yhid is printed, then code is added after the print.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		System.out.println("-----------充值支付列表par ："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/userrecharge",
				params, callback);
	}
	
	/**
	 * 充值支付列表提示语
	 */
	public void loadRechargePayListTishi(DefaultAsyncCallbackShare callback){
		RequestParams params = new RequestParams();
		// No fields are added, so the request is posted with an empty form.
		System.out.println("-----------充值支付列表par ："+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/recharge",
				params, callback);
	}
	
	/**
	 * 充值提交
	 */
	public void loadRechargeSubmit(String money,String zhifu,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// money and zhifu are sent as the given strings.
		params.put("money", money);
		params.put("zhifu", zhifu);
		System.out.println("----------充值提交par："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/addmoney",
				params, callback);
	}
	
	/**
	 * 充值提交回调
	 */
	public void loadRechargeCallBack(String ordernumber, int status,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("order", ordernumber);
		// The int status is converted to text, so 1 goes out as "1".
		params.put("status", String.valueOf(status));
		System.out.println("----------充值提交回调par："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/appcalback",
				params, callback);
	}
	
	/**
	 * 积分详情
	 */
	public void LoadScoreValue(DefaultAsyncCallback callback){
		// POST with no parameters.
		client.post(mContext, "http://www.mall.example/?/app/home/duihuan", null,
				callback);
	}
	
	/**
	 * 我的收益列表
	 */
	public void loadMyIncome(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// Sends only yhid and code.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/shareList",
				params, callback);
	}
	
	/**
	 * 第三方登录
	 */
	public void ThirdLogin(String openid,String uid,String nickname,String profileImage,int loginType,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("openid", openid);
		params.put("uid", uid);
		params.put("nickname", nickname);
		params.put("profileImage", profileImage);
		// loginType is converted to text, so 2 goes out as "2". No MyApp values are attached, and
		// openid and uid pass through under their own keys.
		params.put("loginType", String.valueOf(loginType));
		System.out.println("---------第三方登录par："+params);
		client.post(mContext, "http://www.mall.example/?/app/user/callback",
				params, callback);
	}
	/**
	 * 每日签到信息
	 */
	public void LoadSignOnInfo(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// Sends only yhid and code, with no print.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/dj_qiandao",
				params,callback);
	}
	/**
	 * 每日签到提示
	 */
	public void LoadSignOnVlaue(DefaultAsyncCallbackShare callback){
		RequestParams params = new RequestParams();
		// type is fixed to "1" and is the only field sent.
		params.put("type", "1");
		client.post(mContext, "http://www.mall.example/?/app/home/tishi",
				params,callback);
	}
	
	/**
	 * 每日签到
	 */
	public void LoadSignOn(String type,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// The type argument goes out with yhid, and code is added after the print.
		params.put("type", type);
		System.out.println("每日签到par："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/qiandao",
				params,callback);
	}
	
	/**
	 * 新人红包接口
	 */
	public void loadNewBag(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/new_bag",
				params,callback);
	}
	
	/**
	 * 是否分享成功
	 */
	public void loadShareSuccess(String status,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("status", status);
		// status is sent with yhid but without code.
		System.out.println("分享是否成功par："+params);
		client.post(mContext, "http://www.mall.example/?/app/home/addTuiGuang",
				params,callback);
	}
	
	/**
	 * 招募令1
	 */
	public void loadRecruit(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// This call and the three recruitment calls after it send the same yhid and code pair;
		// only the endpoint changes.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/mobile/zhaomu",
				params,callback);
	}
	
	/**
	 * 招募令里面的文字说明
	 */
	public void loadRecruitRuleMessage(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/mobile/td_article",
				params,callback);
	}
	
	/**
	 * 招募令里面的规则
	 */
	public void loadRecruitRule (DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/mobile/zhaorule",
				params,callback);
	}
	
	/**
	 * 招募令里面的礼包记录
	 */
	public void loadRecruitRecord (int p ,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The record list is paged; the page value is sent as text.
		params.put("p", String.valueOf(p));
		client.post(mContext, "http://www.mall.example/?/app/mobile/tdrecord",
				params,callback);
	}
	
	/**
	 * 招募令里面的排行榜
	 */
	public void loadRecruitRanking (DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/mobile/tdlist",
				params,callback);
	}	
	
	/**
	 * 领取红包
	 */
	public void loadGetHongbao(DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// Sends only yhid and code.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/get_hongbao",
				params,callback);
	}
	
	/**
	 * 设置页面的个人资料
	 */
	public void loadSetInfo(DefaultAsyncCallback callback){
		// POST with no parameters.
		client.post(mContext, "http://www.mall.example/?/app/home/setup", null,
				callback);
	}
	
	
	/**
	 * 意见反馈
	 */
	public void loadFeedBack(String type,String mobile,String content,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		// None of these fields comes from MyApp, so feedback can be sent without a logged-in user.
		params.put("type", type);
		params.put("mobile", mobile);
		params.put("content", content);
		System.out.println("---------意见反馈par："+params);
		client.post(mContext, "http://www.mall.example/?/app/home/feedback",
				params,callback);
	}
	
	/**
	 * 服务协议
	 */
   public void loadServiceContract(DefaultAsyncCallback callback) {
		
		// POST with no parameters.
		client.post(mContext, "http://www.mall.example/?/app/home/service", null, callback);
	}
   
   
   /**
    * 心愿清单
    */
   public void loadWishList(int p ,DefaultAsyncCallback callback){
	   RequestParams params = new RequestParams();
	   params.put("yhid", MyApp.uid);
	   // The page value is converted to text, and code is added after the print.
	   params.put("p", String.valueOf(p));
	   System.out.println("---------心愿清单par："+params);
	   params.put("code", MyApp.code);
	   client.post(mContext, "http://www.mall.example/?/app/home/wish",
				params,callback);
   }
   
   
   /**
    * 添加心愿
    */
  public void loadAddWish(String title,String content,DefaultAsyncCallback callback){
	   RequestParams params = new RequestParams();
	   params.put("yhid", MyApp.uid);
	   // title and content go out as given, with code added after the print.
	   params.put("title", title);
	   params.put("content", content);
	   System.out.println("---------添加心愿par："+params);
	   params.put("code", MyApp.code);
	   client.post(mContext, "http://www.mall.example/?/app/home/addwish",
				params,callback);
  }
  
  
  /**
	 * 获得计算详情提示语
	 */
	public void loadComputeDetailTishi(DefaultAsyncCallbackShare callback){
		RequestParams params = new RequestParams();
		// No fields are added, so the request is posted with an empty form.
		System.out.println("-----------计算详情提示par ："+params);
		client.post(mContext, "http://www.mall.example/?/app/mobile/tishi",
				params, callback);
	}
	
	/**
	 * 商品详情分享 
	 */
	public void loadShare(String sid,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		// Sends yhid and sid without code.
		params.put("sid", sid);
		System.out.println("---------商品详情分享par："+params);
		client.post(mContext, "http://www.mall.example/?/app/home/detaile_share",
				params, callback);
			
	}
	
	/**
	 * Posts delivery details, including the game account fields, to the same modification endpoint
	 * as SaveAddress, with dizhiID sent as id. Every argument is put as given, and code is added
	 * after the print.
	 */
	public void LoadBeanShouHuoInfo(String dizhiID, String sheng, String shi,String xian,
	String shouhuoren,	String mobile,String jiedao,String moren,String type, String status,
	String qq, String game_name, String game_number, String game_zone, String game_nickname,String remark,DefaultAsyncCallback callback)
	{
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("id", dizhiID);
		params.put("sheng", sheng);
		params.put("shi", shi);
		params.put("xian", xian);
		params.put("shouhuoren", shouhuoren);
		params.put("mobile", mobile);
		params.put("jiedao", jiedao);
		params.put("moren", moren);
		params.put("type", type);
		params.put("status", status);
		params.put("qq", qq);
		params.put("game_name", game_name);
		params.put("game_number", game_number);
		params.put("game_zone", game_zone);
		params.put("game_nickname", game_nickname);
		params.put("remark", remark);
		System.out.println("商品收货信息par："+params);
		params.put("code", MyApp.code);
		client.post(mContext, "http://www.mall.example/?/app/home/modification",
				params, callback);
	}
}
