/*
 * Runs the Unity game activity and connects ads, TalkingData analytics, in-app billing through
 * Store, and GameLeaderboards to its lifecycle callbacks. A purchase begins when callBilling saves
 * the caller's Handler and sends the product index to the store's billing handler. The result
 * comes back through DoodleGood.payResult, which forwards to the static s_instance set in
 * onCreate, and is then posted to the saved Handler as "success" or "failed". Activity results go
 * to the store first and then to the leaderboards. The back key ends the whole process whenever
 * GamePushReceiver allows quitting.
 */
package com.drasavia.main.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import com.googleplay.billing.Goods;
import com.googleplay.billing.Store;
import com.drasavia.games.leaderboards.GameLeaderboards;
import com.drasavia.games.push.msg.GamePushReceiver;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	public static final String ACTION_MYSELF_HALFHOUR = "com.drasavia.gamepush.halfHour";
	
	public final static String TAG = "crazyMainActivity";
	
	/**
	 * Each index here matches the same index in goodsArray and the id passed to callBilling, so
	 * valid ids are 0 to 7.
	 */
	private static final String[] SKU_ID={
		"dozer.coin_1",
		"dozer.coin_2",
		"dozer.coin_3",
		"dozer.coin_4",
		"dozer.diamond_1",
		"dozer.diamond_2",
		"dozer.diamond_3",
		"libao.1_1"};
	private String base64EncodedPublicKey="YOUR_BASE64_ENCODED_PUBLIC_KEY";	
		
	/**
	 * Reports results through the static s_instance rather than the enclosing instance, so it
	 * depends on onCreate having already set s_instance.
	 */
	public class DoodleGood extends Goods{
		public DoodleGood(String _sku_id) {
			super(_sku_id);
		}
		@Override
		public void payResult(boolean _result){
			s_instance.payResult(_result,sku);
		}
	}
	
	private final Goods[] goodsArray = {
			new DoodleGood(SKU_ID[0]),
			new DoodleGood(SKU_ID[1]),
			new DoodleGood(SKU_ID[2]),
			new DoodleGood(SKU_ID[3]),
			new DoodleGood(SKU_ID[4]),
			new DoodleGood(SKU_ID[5]),
			new DoodleGood(SKU_ID[6]),
			new DoodleGood(SKU_ID[7])};
	/**
	 * The store and its billing handler are built when the activity object is constructed, before
	 * onCreate runs. store.onCreate then attaches it to the activity.
	 */
	private final Store store = new Store(base64EncodedPublicKey, goodsArray);
	public final Handler billHandler=store.getBillingHandler();

	static MainActivity s_instance = null;
	/**
	 * Static and overwritten by every callBilling call, so only the most recent caller's Handler
	 * receives a result.
	 */
	private static Handler payResultHandler=null;
	
	static GameLeaderboards mLeaderboards;
	static Object mLeaderboardObj = null;
	public static Object GetLeaderboardsObj() {
		Log.d(TAG, "GetLeaderboardsObj");
		return mLeaderboardObj;
	}	
	
	@Override
	public void onBackPressed() {		
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		s_instance = this;
		
		// Ads must be initialised after s_instance is set and on every creation, because Ads keeps
		// this activity as its context.
		Ads.init(s_instance);
		setTGUserData();
		
		store.onCreate(this);
		
		mLeaderboards = new GameLeaderboards();
		mLeaderboards.onCreate(savedInstanceState, this);
		mLeaderboardObj = GameLeaderboards.getLeaderboardsObj();
	}
	
	/**
	 * For example, id 4 logs the event "dozer.diamond_1_touch" and sends an empty message with
	 * what=4 to the billing handler. An id outside 0 to 7 throws at SKU_ID[id] before anything is
	 * sent.
	 */
	public void callBilling(int id,Handler mHandle ){
		Log.d(TAG,"callBilling, "+id);
		startEventByStr(SKU_ID[id]+"_"+"touch");
		payResultHandler=mHandle;
		billHandler.sendEmptyMessage(id);
	}
	
	public void payResult(boolean result, String sku){
		Log.d(TAG,"payResult, "+ sku);
		// For example, a successful purchase of dozer.coin_1 logs the event "dozer.coin_1_true".
		startEventByStr(sku+"_"+result);
		
		// Requires callBilling to have run first, because payResultHandler is null until then.
		Message msg1=payResultHandler.obtainMessage();
		if(result){
			msg1.obj="success";
		}
		else {
			msg1.obj="failed";
		}
		payResultHandler.sendMessage(msg1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super sees the result only when the store does not claim it, but the leaderboards
		// receive every result either way.
		if(!store.onActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
		mLeaderboards.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(GamePushReceiver.IsAllowGameQuit()) {
				Log.d(TAG, "exit call");
				// Killing the process skips onPause, onStop and onDestroy, so the Ads and Store
				// teardown in onDestroy does not run on this path.
				android.os.Process.killProcess(android.os.Process.myPid());
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override	
	protected void onDestroy() {
		 Ads.onDestroy();
		  
		 store.onDestroy();
		 
		 super.onDestroy();
	}	
		
	@Override
    protected void onPause() {
		super.onPause();
		Ads.onPause();
		TalkingDataGA.onPause(this);
    }
	
	@Override
    protected void onResume() {
		super.onResume();
		Ads.onResume();		
		TalkingDataGA.onResume(this);
    }	
	
	@Override
    protected void onStart() {
		super.onStart();
		mLeaderboards.onStart(this);
	}	
	
	@Override
    protected void onStop() {
		super.onStop();
		mLeaderboards.onStop();
	}
	
	// TalkingData
    public void startEventByStr(String _event) {
        TalkingDataGA.onEvent(_event, null);
    }
    
    private void setTGUserData() {
    	// The TalkingData account is keyed by the device id, and its type is chosen by the prefix
    	// of the SIM operator code.
    	TDGAAccount _account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId( this ));
        TelephonyManager _tm = (TelephonyManager) getSystemService( Context.TELEPHONY_SERVICE );
        String _operatorStr = _tm.getSimOperator();
        if( _operatorStr == null ){
            _account.setAccountType(TDGAAccount.AccountType.ANONYMOUS );
        }
        else{
            // For example, an operator code starting with "46002" gives TYPE1. A null code, or any
            // prefix not listed, gives ANONYMOUS.
            if( _operatorStr.startsWith( "46000" ) || _operatorStr.startsWith( "46002" ) ){
                _account.setAccountType( TDGAAccount.AccountType.TYPE1 );
            }
            else if( _operatorStr.startsWith( "46001" ) ){
            	_account.setAccountType(TDGAAccount.AccountType.TYPE2 );
            }
            else if( _operatorStr.startsWith( "46003" ) ){
            	_account.setAccountType(TDGAAccount.AccountType.TYPE3 );
            }
            else{
            	_account.setAccountType(TDGAAccount.AccountType.ANONYMOUS );
            }
        }
    }	
}
