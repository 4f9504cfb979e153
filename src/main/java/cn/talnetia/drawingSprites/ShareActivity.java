/*
 * Shows a share screen, opened by FirstHand.startShareActivity, that sends a web link or an image
 * to WeChat. onCreate registers the app with the WeChat API and reads the share type, share
 * destination and Unity target names from the intent extras. The share button turns those strings
 * into numbers for sendReq, and the back button closes the screen. sendReq is static but uses the
 * api and context set in onCreate, so it only works after an instance has been created.
 */
package cn.talnetia.drawingSprites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import cn.talnetia.drawingSprites.wxapi.Util;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public  class ShareActivity extends Activity  implements View.OnClickListener{

	private String shareType;
	private String sendDes;
	/**
	 * Static so the static sendReq can reach it; set and registered in onCreate.
	 */
	public static IWXAPI api;
	/** 替换为开发者自己的APPID  */
	public final static String APP_ID = "YOUR_WECHAT_APP_ID";
	/**
	 * Unity target names taken from the extras, defaulting to "GameObject" and "goMethod" when a
	 * key is missing.
	 */
	public static String gameObject = "";
	public static String goMethod = "";
	ImageButton btnShare;
	ImageButton btnBack;
	static Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_share); 
		context = this;
		btnShare = findViewById(R.id.ibtn_share);
		btnShare.setOnClickListener(this);
		btnBack = findViewById(R.id.ibtn_back_game);
		btnBack.setOnClickListener(this);
		// The app must be registered with WeChat before any sendReq call.
		api = WXAPIFactory.createWXAPI(this, APP_ID, true);
		api.registerApp(APP_ID);
        //接收传值的Intent  
        Intent intent = this.getIntent();  
        //获取Bundle  
        Bundle bundle = intent.getExtras(); 
        gameObject = bundle.getString("gameObject","GameObject");
        goMethod = bundle.getString("goMethod", "goMethod");
        //获取分享类型和分享目标
        shareType = bundle.getString("shareType","1"); 
        sendDes = bundle.getString("shareDes","1"); 
        
        
        
	}
	@Override
	public void onClick(View v) {
		if (v.equals(btnShare)) {
			// Both values must be numeric strings or parseInt throws when the share button is
			// pressed.
			int type = Integer.parseInt(shareType);
			int des = Integer.parseInt(sendDes);
			Log.e("c参数", type + "--" + des);
			sendReq(type,des);
		}
		if (v.equals(btnBack)) {
			 this.finish(); 
		} 
	}
	/**
	 * 分享到微信
	 * @param sendType
	 * 分享类型
	 * 1：网页
	 * 2：图片
	 * @param sendDes
	 * 1：朋友圈
	 * 2：发给朋友  
	 */
	public static void sendReq(int sendType, int sendDes) {
		Log.e("heptest", "11111111111111");
		WXWebpageObject webObj = new WXWebpageObject();
		webObj.webpageUrl = "http://www.game.example/shared/drawline.do";
		//分享图片
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_worf);
		WXImageObject imgObj = new WXImageObject(bmp);
		//设置消息的描述
		WXMediaMessage msg = new WXMediaMessage();
		if(sendType == 1){
			Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_worf);
			if (thumb != null) {
				Log.e("htptest", "thumb!=null");
			}
			// The web page message needs thumbnail bytes, so the decoded icon is turned into a
			// byte array here.
			msg.thumbData = Util.bmpToByteArray(thumb, false);
			msg.mediaObject = webObj;
			Log.e("heptest", "222222222222");
		} else if (sendType ==2) {
			msg.mediaObject = imgObj;
		}
		
		
		//必选
		msg.title = "画线精灵 跟您的好友一起来画线框地吧！同时具备单机和多人两种游戏模式哦！";
		msg.description = "《画线精灵》是示例科技精心研发和运营的一款实时对战类3D手机游戏，同时也是全球第一款采用Unity3D引擎打造的画线竞技类手机游戏。";
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// A timestamp gives each request its own transaction ID.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		Log.e("heptest", "33333333");
		
		if(sendDes ==1) {
			Log.e("heptest", "44444444");
			req.scene = SendMessageToWX.Req.WXSceneTimeline;//发送给朋友圈
		}else if (sendDes ==2) {
			req.scene = SendMessageToWX.Req.WXSceneSession;//发送给朋友
		}
		boolean b = api.sendReq(req);
		Log.e("heptest", b + "");
		Log.e("heptest", "5555555");
	}
	
}
