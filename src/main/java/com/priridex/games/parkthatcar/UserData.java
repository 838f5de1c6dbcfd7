package com.priridex.games.parkthatcar;

import android.content.Context;
import android.content.SharedPreferences;

public class UserData {

	static Context con;
	private static String name = "parkThatCar";
	
	/**
	 * MODE_PRIVATE opens the preferences file named by name as private to this app; con is set first.
	 */
	static SharedPreferences pref() {
		return con.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
