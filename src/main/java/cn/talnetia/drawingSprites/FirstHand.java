/*
 * Connects a Unity game to the 360 SDK and to device and system services, and exposes methods that
 * Unity calls for login, account switching, payment, sharing, opening a browser and reading phone
 * state. Login and account switching open an SDK screen through Matrix.invokeActivity. The
 * callback parses an authorization code, TokenInfoTask exchanges it for a token, and
 * QihooUserInfoTask then fetches the user. Each step reports back through a listener method of
 * this activity. The token and user are kept in static fields and payment only proceeds when both
 * are present. onCreate must run first, because the static helpers read the context and system
 * services it stores.
 */
package cn.talnetia.drawingSprites;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import cn.talnetia.drawingSprites.interface360.DSProduct;
import cn.talnetia.drawingSprites.interface360.ProgressUtil;
import cn.talnetia.drawingSprites.interface360.QihooPayInfo;
import cn.talnetia.drawingSprites.interface360.QihooUserInfo;
import cn.talnetia.drawingSprites.interface360.QihooUserInfoListener;
import cn.talnetia.drawingSprites.interface360.QihooUserInfoTask;
import cn.talnetia.drawingSprites.interface360.SdkAccountListener;
import cn.talnetia.drawingSprites.interface360.TokenInfo;
import cn.talnetia.drawingSprites.interface360.TokenInfoListener;
import cn.talnetia.drawingSprites.interface360.TokenInfoTask;
import cn.talnetia.drawingSprites.interface360.TokenInfoUpdate;
import cn.talnetia.drawingSprites.interface360.TokenInfoUpdateTask;
import cn.talnetia.drawingSprites.interface360.TokenInfoUpdateTaskListener;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity acts as the Unity player, the listener for every 360 request task, and the owner of
 * each SDK callback object.
 */
public class FirstHand extends UnityPlayerActivity implements SdkAccountListener, TokenInfoListener, QihooUserInfoListener, TokenInfoUpdateTaskListener{

	/**
	 * Created with the activity, so it posts to that thread's looper; the quit-check runnable
	 * reposts itself through it.
	 */
	private Handler mHandler = new Handler();
	//360登陆需要的
	private static ProgressDialog mProgress;
	/**
	 * Held in a field so the progress dialog's cancel listener can reach the running user-info
	 * request.
	 */
	private QihooUserInfoTask mUserInfoTask;
	private TextView mLoginResultView;
	
	/**
	 * Static login state shared across activity instances; cleared at the start of every new login
	 * and filled step by step by onGotTokenInfo and onGotUserInfo.
	 */
	private static QihooUserInfo mQihooUserInfo;
	private static TokenInfo mTokenInfo;
	private static TokenInfoTask mTokenTask;
	/**
	 * Asks the SDK for an authorization code rather than a token; both the login and the
	 * switch-account intents send it.
	 */
	protected static final String RESPONSE_TYPE_CODE = "code";
	
	//登陆模式是单机还是多人
	private boolean loginSingle ;
	//token时间查询
	private TokenInfoUpdateTask mTokenInfoUpdateTask = TokenInfoUpdateTask.newInstance();
	/**
	 * Last expiry result delivered to onTokenInfoUpdate, read back by getTokenTimeInfo.
	 */
	private TokenInfoUpdate mTokenInfoUpdate;
	public static Thread runOnUiThread;
	//360支付需要用
	String strUserID = "";
	/**
     * 标记游戏是否应该直接进程退出
     */
    private boolean mShouldGameKillProcessExit = false;
	
	// Quit360 callback
		private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {
	        /**
	         * 标记是否已经显示了360sdk内部的退出提示界面
	         */
	        private boolean mHaveShowedChooser = false;
	        /**
	         * 检测退出提示界面是否位于顶部的次数，每200ms检测一次
	         */
	        private int mTestIfTopChooserCount = 0;
	        // Each run either exits or reposts itself 200 ms later, so once started it keeps
	        // polling until canDoGameKillProcessExit returns true.
	        private Runnable mTestIfTopChooser = new Runnable() {
	            @Override
	            public void run() {
	                if (canDoGameKillProcessExit()) {
	                    doGameKillProcessExit();
	                } else {
	                    mHandler.postDelayed(mTestIfTopChooser, 200);
	                }
	            }
	        };
	        
	        
	        @Override
	        public void onFinished(String data) {
				try {
					JSONObject json = new JSONObject(data);
					// A missing "which" key gives -1, so it falls to the default branch just like
					// any nonzero value.
					int which = json.optInt("which", -1);
					switch (which) {
						// 0 leaves the game running; for example {"which":0} does nothing, while
						// {"which":2} or {} sends QuitBy360SDK to Unity.
						case 0:
							break;	
							
						default:
						// 360sdk退出，也就是退出游戏
						UnityPlayer.UnitySendMessage("MainGame", "QuitBy360SDK", "quit");
							break;
					}
				} catch (JSONException e) {
					// Malformed JSON only prints the trace, so the game is not told to quit.
					e.printStackTrace();
				}
	            
	        }

	        // Returns true once the system chooser has appeared and is gone, or after repeated
	        // checks if it never appeared. Trace with no chooser: the count goes 0→1, 1→2 and 2→3
	        // on the first three calls, which return false. The fourth call sees 3 > 2 and returns
	        // true.
	        private boolean canDoGameKillProcessExit() {
	            String topPkgName = "";
	            ActivityManager am = (ActivityManager) FirstHand.this.getSystemService(Context.ACTIVITY_SERVICE);
	            // 首先获得当前最顶部的Activity
	            List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
	            if (runningTasks != null) {
	                ActivityManager.RunningTaskInfo taskInfo = runningTasks.get(0);
	                if (taskInfo != null) {
	                    ComponentName component = taskInfo.topActivity;
	                    if (component != null) {
	                        topPkgName = component.getPackageName();
	                    }
	                }
	            }
	            // A top activity from the "android" package is taken to mean the system chooser is
	            // showing.
	            boolean isCurrTopChooser = "android".equals(topPkgName);
	            if (isCurrTopChooser) {
	                mHaveShowedChooser = true;
	            }
	            // 检测多次仍未出现退出界面，直接允许退出
	            if (mTestIfTopChooserCount > 2 && !mHaveShowedChooser) {
	                return true;
	            }
	            // Counting happens after the early return, so it stops growing once the limit is
	            // hit.
	            mTestIfTopChooserCount++;
	            // 已经显示过360sdk的退出界面，且它已不是当前的top activity
	            return mHaveShowedChooser && !isCurrTopChooser;
	        }

	        // Finishes the activity first, then sets the flag that marks the process for a direct
	        // exit.
	        private void doGameKillProcessExit() {
	            FirstHand.this.finish();
	            FirstHand.this.mShouldGameKillProcessExit = true;
	            
	        }
	    };

    // 登录回调
    public IDispatcherCallback mLoginCallback = new IDispatcherCallback() {
        // A failed parse yields null, which onGotAuthorizationCode ignores, so a failed login
        // leaves no progress dialog open.
        @Override
        public void onFinished(String data) {

            Log.d("ds", "mLoginCallback, data is " + data);

            String authorizationCode = parseAuthorizationCode(data);
            /*
             * 从sdk中获得了 authorization_code 之后, 用它换取 access_token 等其他信息
             */
            FirstHand.this.onGotAuthorizationCode(authorizationCode);

        }
    };

    //切换帐号的回调
	public IDispatcherCallback mAccountSwitchCallback = new IDispatcherCallback() {
		// Switching accounts goes through the same code-to-token-to-user chain as login, so it
		// replaces the stored token and user.
		@Override
		public void onFinished(String data) {

			Log.d("ds", "mAccountSwitchCallback, data is " + data);

			String authorizationCode = parseAuthorizationCode(data);
			/*
			 * 从sdk中获得了 authorization_code 之后, 用它换取 access_token 等其他信息
			 */
			FirstHand.this.onGotAuthorizationCode(authorizationCode);
		}
	};
	
	// 支付回调
	public IDispatcherCallback mPayCallback = new IDispatcherCallback() {
		// Only error codes -1, -2, 0 and 1 count as a parsed result. For those, the SDK's
		// error_msg is shown and Unity's busy indicator is updated. Any other code, or a JSON
		// error, gives the generic retry toast.
		@Override
		public void onFinished(String data) {
			Log.d("ds", "mPayCallback, data is " + data);
			boolean isCallbackParseOk = false;
			
			// The label lets an unknown code jump out of the whole try block, leaving
			// isCallbackParseOk false.
			parse:
			try {
				JSONObject jsonRes = new JSONObject(data);

				// 返回错误码，未知的错误码按解析失败处理
				int pay_error_code = jsonRes.getInt("error_code");
				switch (pay_error_code) {
				case -1:
					break;
				case -2:
					break;
				case 0:
					// Success is sent to Unity before error_msg is read, so a missing error_msg
					// still brings up the generic toast after Unity has already been told of
					// success.
					UnityPlayer.UnitySendMessage("UI_Shop", "onPayFinishClick", "success");
					//pay success. 
					
					break;
				case 1:
					break;
				default:
					// For example, error_code 5 skips the message and busy reset and shows only
					// "支付错误请重试。".
					break parse;
				}
				
				String error_msg = jsonRes.getString("error_msg");
				Toast.makeText(context, error_msg, Toast.LENGTH_SHORT)
						.show();
				isCallbackParseOk = true;
				UnityPlayer.UnitySendMessage("MainGame", "SetUIBusyVisible", "flase");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (!isCallbackParseOk) {
				Toast.makeText(context, "支付错误请重试。", Toast.LENGTH_LONG).show();
			}

		}
	};

    /**
     * Set in onCreate; the static methods called from Unity use it to reach system services and
     * start activities.
     */
    static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before anything else so the static helpers and SDK calls below have a context.
		context = this;
		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON,
				LayoutParams.FLAG_KEEP_SCREEN_ON);
		tm  = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		ConnectivityManager net = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		// Captured once here, so getPhoneStateBool(1) reports the network as it was when the
		// activity was created.
		nif = net.getActiveNetworkInfo();
		
		wim = (WifiManager) getSystemService(Context.WIFI_SERVICE); 
		// The SDK is initialised before any Matrix.invokeActivity call; its completion callback
		// only logs.
		Matrix.init(this, true, new IDispatcherCallback() {

			@Override
			public void onFinished(String data) {
				Log.e("ds", "matrix Finish");
				
			}
		});
	}
	//提供给unity调用的方法
	static NetworkInfo nif;
	static TelephonyManager tm;
	static WifiManager wim;
    /**
     * Takes the selector as a numeric string from Unity; a non-numeric key throws
     * NumberFormatException and an unknown number returns "". 1 gives the model, 2 the OS release,
     * 3 the device ID, 4 the phone number and 5 the Wi-Fi MAC address.
     */
    public static String getPhoneStateString(String key)
    {
    	int type = Integer.parseInt(key);

    	String returnStr = "";
    	switch(type)
    	{
		case 1 :
			returnStr = Build.MODEL;
			break;
		case 2 :
			returnStr = Build.VERSION.RELEASE;
			break;
    	case 3 : 
			returnStr = tm.getDeviceId();//Udid
			// When no device ID is available, case 3 recurses with "5", so "3" then returns the
			// MAC address.
			if(returnStr == null)
			{
				returnStr = getPhoneStateString("5");
			}
			break;
		case 4 : 
			returnStr = tm.getLine1Number(); //Tel
			break;
		case 5 : 
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			returnStr = info.getMacAddress();
			break;
    	}
    	return returnStr;
    	
    }
    //需要返回布尔值的方法
    public  boolean getPhoneStateBool (int type) {
    	boolean bool = false;
    	switch(type)
    	{
    	case 1:
    		bool = nif != null && nif.isAvailable();//网络可用
    		break;
    	case 2:
    	    bool = wim.isWifiEnabled();//wifi开启
    	    break;
    	}
    	return bool;
    	
    }
    /**
     * @param sharetype
     * 1为网页
     * 2为图片
     * @param shareDes
     * 1为分享到朋友圈
     * 2为分享给朋友  
     */
	public static void startShareActivity(String sharetype,String shareDes,String gameObject,String goMethod) {
		Intent intent = new Intent(context ,ShareActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("gameObject", gameObject);
		bundle.putString("goMethod", goMethod);
		bundle.putString("shareType", sharetype);
		bundle.putString("shareDes", shareDes);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	/**
	 * @param url
	 * 打开外部浏览器
	 */
	public static void startExternalWeb(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));  
		context.startActivity(intent);  
	}
	
	/**
	 * 360SDK登陆方法
	 * @param isLoginSingle 判断是否单机
	 * 1：单机模式
	 * 2：多人模式
	 * 
	 */
	public void login_360(String isLoginSingle) {
		if(isLoginSingle.equals("1") ) {
			loginSingle = true;
		}	else if(isLoginSingle.equals("2")) {
			loginSingle = false;
		}
			
		doSdkLogin(true, false);
	}
	/**
	 * 360SDK切换账号
	 */
	public void doSdkSwitchAccount_360() {
		Intent intent = getSwitchAccountIntent(true, false);
		Matrix.invokeActivity(this, intent, mAccountSwitchCallback);
	}
	
	/**
	 * 支付方法。
	 * 
	 */
	public void doSdkPay_360(String isSinglePay, String userName,String userID,String orderID,String moneyAmount, String itemID) {
    	Intent intent = null;
    	int integerItemID = Integer.parseInt(itemID);
    	boolean boolIsSinglePay;   
    	if(isSinglePay.equals("1")){
    		boolIsSinglePay = true;
    	} else {
    		boolIsSinglePay = false;
    	}
    	Log.e("ds", "isSinglePay" + boolIsSinglePay + "  userName" + userName
    			+ "  userID" + userID
    			+ "  orderID" + orderID
    			+ "  moneyAmount" + moneyAmount
    			+ "  itemID  " + integerItemID);
        if (checkAccessToken())  {
        	intent = getPayIntent(boolIsSinglePay, mTokenInfo.getAccessToken(),
        			mQihooUserInfo.getId(), userName, userID, orderID,moneyAmount ,integerItemID);
        } else {
        	Log.e("ds", "22222");
        	UnityPlayer.UnitySendMessage("UI_Shop", "On360PayNoUser", "success");
        	return;
        }
        	
        // getPayIntent's bundle carries no function code, so the pay code 2 is added here before
        // launch.
        intent.putExtra("function_code", 2);
        intent.putExtra("login_bg_transparent", false);
        	
        // The SDK reports the payment result to mPayCallback.
        Matrix.invokeActivity(context, intent, mPayCallback);
        	
    }
	protected void doSdkQuit() {
		// Function code 9 opens the SDK quit screen, whose choice arrives in mQuitCallback.
		Intent intent = getQuitIntent(true);
		Matrix.invokeActivity(this, intent, mQuitCallback);
	}
	private Intent getQuitIntent(boolean isLandScape) {
		Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        bundle.putInt("function_code", 9);
		Intent intent = new Intent(this, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
	}

	

    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the SDK after the activity's own teardown.
		Matrix.destroy(this);
	}
    @Override
	public void onGotAuthorizationCode(String authorizationCode) {
		// A null or empty code is ignored silently.
		if (!TextUtils.isEmpty(authorizationCode)) {
            // Earlier results are dropped first, so checkAccessToken stays false until this login
            // finishes.
            clearLoginResult();
            mTokenTask = TokenInfoTask.newInstance();
            // Cancelling the dialog cancels the token request that this callback is about to
            // start.
            mProgress = ProgressUtil.show(context, "正在登陆", "正在连接服务器,请稍候……",
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mTokenTask != null) {
                                mTokenTask.doCancel();
                            }
                        }
                    });
            // Passing this as listener routes the result to onGotTokenInfo.
            mTokenTask.doRequest(context, authorizationCode, Matrix.getAppKey(this), this);
        }
	}
    
    private static void clearLoginResult() {
        mTokenInfo = null;
        mQihooUserInfo = null;
    }
    
	/**
	 * Expects {"errno":0,"data":{"code":"..."}} and returns the code. It returns null for empty
	 * data, a nonzero errno or missing fields. Every case except empty data also shows "连接错误请重试".
	 */
	public static String parseAuthorizationCode(String data) {
        String authorizationCode = null;
        if (!TextUtils.isEmpty(data)) {
            boolean isCallbackParseOk = false;
            try {
                JSONObject json = new JSONObject(data);
                int errCode = json.getInt("errno");
                if (errCode == 0) {

                    JSONObject content = json.getJSONObject("data");
                    if (content != null) {
                        authorizationCode = content.getString("code");
                        isCallbackParseOk = true;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!isCallbackParseOk) {
                Toast.makeText(context, "连接错误请重试", Toast.LENGTH_LONG).show();
                
            }
        }

        Log.d("ds", "parseAuthorizationCode=" + authorizationCode);

        return authorizationCode;
    }
	@Override
	public void onGotTokenInfo(TokenInfo tokenInfo) {
		// A token with an empty access token counts as failure, so the user-info step never starts
		// with it.
		if (tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getAccessToken())) {
            mTokenInfo = tokenInfo;
            mUserInfoTask = QihooUserInfoTask.newInstance();
            // The same dialog is reused for the second step; its cancel action now targets the
            // user-info request instead of the token request.
            ProgressUtil.setText(mProgress, "正在登陆", "正在连接服务器,请稍候……",
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (mUserInfoTask != null) {
                                mUserInfoTask.doCancel();
                            }
                        }
                    });
            // The result arrives in onGotUserInfo, which completes the chain.
            mUserInfoTask.doRequest(FirstHand.this, tokenInfo.getAccessToken(), Matrix.getAppKey(this), this);
        } else {
            // On failure the dialog is closed here, because no later step will close it.
            ProgressUtil.dismiss(mProgress);
            Toast.makeText(this, "登陆失败，请重试",  Toast.LENGTH_LONG).show();
            
        }
	}
	@Override
	public void onTokenInfoUpdate(TokenInfoUpdate tokeninfoUpdate) {
		// A null update is ignored and the previous value is kept.
		if (tokeninfoUpdate != null) {
			mTokenInfoUpdate = tokeninfoUpdate;
		}
	}
	@Override
	public void onGotUserInfo(QihooUserInfo userInfo) {
		// The dialog is closed first, whether the user info is valid or not.
		ProgressUtil.dismiss(mProgress);
        if (userInfo != null && userInfo.isValid()) {

            mQihooUserInfo = userInfo;
           
            strUserID = mQihooUserInfo.getId();
            // In single-player mode Unity is not told about the platform login, though the user is
            // still stored for payment.
            if (!loginSingle) {
            	UnityPlayer.UnitySendMessage("MainGame", "OnPlatformLogin", strUserID);
            }
            Intent intent = getIntent();

            // Copies both results as JSON onto the activity's own intent.
            intent.putExtra("token_info", mTokenInfo.toJsonString());
            intent.putExtra("qihoo_user_info", mQihooUserInfo.toJsonString());
        } else {
            Toast.makeText(this, "登陆失败，请重试",  Toast.LENGTH_LONG).show();
            
        }
		
	}
	@Override
	public void onGotError(int errCode) {
		
	}

	// 当前登录结果的描述文字
	private String getLoginResultText() {
		String loginResult = "";
		if (mTokenInfo == null) {
			loginResult = "正式账号状态:未登录";
		} else {
			loginResult = "正式：\n";
			if (mTokenInfo != null
					&& !TextUtils.isEmpty(mTokenInfo.getAccessToken())) {
				loginResult += "TokenInfo=" + mTokenInfo.toJsonString()
						+ "\n\n";
			}
			if (mQihooUserInfo != null && mQihooUserInfo.isValid()) {
				loginResult += "UserInfo="
						+ mQihooUserInfo.toJsonString();
			}
		}
		return loginResult;
	}

	 public void doSdkLogin(boolean isLandScape, boolean isBgTransparent) {
	        // Login uses function code 1 and reports to mLoginCallback.
	        Intent intent = getLoginIntent(isLandScape, isBgTransparent);
	        Matrix.invokeActivity(context, intent, mLoginCallback);
	    }
	 
	 public Intent getLoginIntent(boolean isLandScape, boolean isBgTransparent) {

	        Bundle bundle = new Bundle();
	        bundle.putBoolean("screen_orientation", isLandScape);
	        bundle.putBoolean("login_bg_transparent", isBgTransparent);
	        bundle.putString("response_type", RESPONSE_TYPE_CODE);
	        bundle.putInt("function_code", 1);
	        Intent intent = new Intent(context, ContainerActivity.class);
	        intent.putExtras(bundle);
	        return intent;

	    }
	 
	 public Intent getSwitchAccountIntent(boolean isLandScape, boolean isBgTransparent) {

		 Bundle bundle = new Bundle();
		 bundle.putBoolean("screen_orientation", isLandScape);
		 bundle.putBoolean("login_bg_transparent", isBgTransparent);
		 bundle.putString("response_type", RESPONSE_TYPE_CODE);//固定参数
		 bundle.putInt("function_code", 14);//固定参数
		 Intent intent = new Intent(this, ContainerActivity.class);
		 intent.putExtras(bundle);
		 return intent;

	 }
	 //判断token和用户信息是否存在，为支付的登陆验证使用
	 public boolean checkAccessToken(){

	        if (mTokenInfo == null|| mQihooUserInfo == null 
	        		|| mTokenInfo.getAccessToken().isEmpty() || mQihooUserInfo.getId().isEmpty()) {
	        	return false;
	        } else {
	        	return true;
	        }
	    }
	//构建支付ContainerActivity调用所需的Intent
	 public Intent getPayIntent(boolean isSinglePay, String accessToken,
	            String qihooUserId, String userName, String userID,
	            String orderID , String moneyAmount, int itemID) {
		    QihooPayInfo pay = null;

		    switch(itemID){
		    case 34:
		    	pay = DSProduct.getQihooPay34( isSinglePay,  accessToken,
		   	             qihooUserId,  userName,  userID,
		   	             orderID,  moneyAmount);
		    	break;			    
		    case 35:
		    	pay = DSProduct.getQihooPay35( isSinglePay,  accessToken,
		   	             qihooUserId,  userName,  userID,
		   	             orderID,  moneyAmount);
		    	break;	
		    case 36:
		    	pay = DSProduct.getQihooPay36( isSinglePay,  accessToken,
		   	             qihooUserId,  userName,  userID,
		   	             orderID,  moneyAmount);
		    	break;	
		    case 37:
		    	pay = DSProduct.getQihooPay37( isSinglePay,  accessToken,
		   	             qihooUserId,  userName,  userID,
		   	             orderID,  moneyAmount);
		    	break;
		    case 38:
		    	pay = DSProduct.getQihooPay38( isSinglePay,  accessToken,
		   	             qihooUserId,  userName,  userID,
		   	             orderID,  moneyAmount);
		    	break;
		    case 39:
		    	pay = DSProduct.getQihooPay39( isSinglePay,  accessToken,
		   	             qihooUserId,  userName,  userID,
		   	             orderID,  moneyAmount);
		    	break;
		    default:
		    	pay = DSProduct.getQihooPay39( isSinglePay,  accessToken,
		   	             qihooUserId,  userName,  userID,
		   	             orderID,  moneyAmount);
		    	break;
		    }
	        Bundle bundle = new Bundle();
	        // Payment always opens in landscape.
	        bundle.putBoolean("screen_orientation", true);
	        bundle.putString("access_token", pay.getAccessToken());
	        bundle.putString("qihoo_user_id", pay.getQihooUserId());
	        bundle.putString("amount", pay.getMoneyAmount());
	        bundle.putString("rate", pay.getExchangeRate());
	        bundle.putString("product_name", pay.getProductName());
	        bundle.putString("product_id", pay.getProductId());
	        bundle.putString("notify_uri", pay.getNotifyUri());

	        bundle.putString("app_name", pay.getAppName());
	        bundle.putString("app_user_name", pay.getAppUserName());
	        bundle.putString("app_user_id", pay.getAppUserId());
	        bundle.putString("app_order_id", pay.getAppOrderId());
	        Intent intent = new Intent(context, ContainerActivity.class);
	        intent.putExtras(bundle);
	        return  intent;
	    }
	//返回上一次查询到的token到期时间，并为tokenID发起新的查询
	public String getTokenTimeInfo(String tokenID) {
		// The request's result arrives through onTokenInfoUpdate. The value returned is whatever
		// that listener last stored, or "" before any result.
		mTokenInfoUpdateTask.doRequest(context, tokenID, this);
		return mTokenInfoUpdate == null ? "" : mTokenInfoUpdate.getExpiresAt();
	}

}
