/*
 * Application class that initializes OpenFeint once when the process starts, before any activity
 * runs. It uses the name, ID, key and secret constants below plus an option selecting the default
 * cloud storage compression strategy. The delegate passed in overrides nothing.
 */
package com.priridex.games.parkthatcar;

import android.app.Application;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;

import java.util.HashMap;
import java.util.Map;

public class Main extends Application {
	
	
	//SHOULD BE REPLACED WITH YOUR INFO
	static final String gameName = "Name of your application";
	static final String gameID = "YOUR_GAME_ID";
	static final String gameKey = "YOUR_GAME_KEY";
	static final String gameSecret = "YOUR_GAME_SECRET";
	
	@Override
	public void onCreate() {
		super.onCreate();

		Map<String, Object> options = new HashMap<String, Object>();
		options.put("SettingCloudStorageCompressionStrategy", "CloudStorageCompressionStrategyDefault");

		// The constructor takes its arguments in the order name, key, secret, ID, which differs
		// from the order the constants are declared.
		OpenFeintSettings settings = new OpenFeintSettings(gameName, gameKey, gameSecret, gameID, options);

		OpenFeint.initialize(this, settings, new OpenFeintDelegate() {});

	}

}
