/*
 * Initialises TalkingDataGA once per process, when the application starts and before any activity
 * exists, using the TD_ID and TD_Channel values from the manifest's application meta-data.
 */
package com.drasavia.main.lib;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tendcloud.tenddata.TalkingDataGA;

public class MyApplication extends Application{

	@Override
	public void onCreate() {
		super.onCreate();
		
		ApplicationInfo _appInfo = null;
		try {
			_appInfo = getPackageManager().getApplicationInfo( getPackageName(), PackageManager.GET_META_DATA );
		} catch (PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}
				
		// Requires both keys to be present as meta-data on the application element of the
		// manifest.
		String _tdId = _appInfo.metaData.getString( "TD_ID" );    
		String _tdChannelId = _appInfo.metaData.getString( "TD_Channel" );
		TalkingDataGA.init( this, _tdId, _tdChannelId );
	}  
}
