package islamic.ringtone.despo.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper over one private preferences file. Every setter commits synchronously on the calling
 * thread and returns nothing, so a failed write goes unreported.
 */
public class AppSharedPref {
    private SharedPreferences appSharedPrefs;
    private SharedPreferences.Editor prefsEditor;
    private static final String USER_PREFS = "RINGTONE_OFFLINE_PRO_KEY";

    public AppSharedPref(Context context) {
        // Renaming USER_PREFS switches to a different, empty file, and all earlier values are
        // lost.
        this.appSharedPrefs = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // One editor serves all setters. Each call commits straight away, so no edits are left
        // pending between calls.
        this.prefsEditor = appSharedPrefs.edit();
    }

    public void clearData() {
        // Removes every key in this file, not only the ones this class wrote.
        prefsEditor.clear().commit();
    }

    public boolean getValue_bool( String IsLoginKey) {
        return appSharedPrefs.getBoolean(IsLoginKey, false);
    }

    public boolean getValue_bool(String IsLoginKey, boolean isLogin) {
        return appSharedPrefs.getBoolean(IsLoginKey, isLogin);
    }

    public float getValue_float( String currentLatitsudeK) {
        return appSharedPrefs.getFloat(currentLatitsudeK, 0);
    }

    public float getValue_float(String currentLatitsudeK, float currentLatitsude) {
        return appSharedPrefs.getFloat(currentLatitsudeK, currentLatitsude);
    }

    public int getValue_int( String locKey) {
        return appSharedPrefs.getInt(locKey, 0);
    }

    public int getValue_int(String locKey, int loc) {
        return appSharedPrefs.getInt(locKey, loc);
    }

    public ArrayList<String> getValue_list(String key)
    {
        // Stored as a set, so the order of the list is not kept between writes and reads.
        Set<String> returnSet = appSharedPrefs.getStringSet(key, null);

        if(returnSet == null)
        {
            //If string set with given key does not exist then return an empty array list
            return new ArrayList<String>();
        }
        else
        {
            //Convert the String Set into Array List
            ArrayList<String> returnList = new ArrayList<String>();
            returnList.addAll(returnSet);

            return returnList;
        }
    }

    public long getValue_long(String key, long deFValue){
        return appSharedPrefs.getLong(key, deFValue);
    }

    public String getValue_string( String registrationtokenK) {
        return appSharedPrefs.getString(registrationtokenK, "");
    }

    public String getValue_string( String registrationtokenK, String token) {
        return appSharedPrefs.getString(registrationtokenK, token);
    }

    public void removeKey(String key){
        prefsEditor.remove(key).commit();
    }

    public void setValue_bool( String IsLoginKey,  boolean isLogin) {
        prefsEditor.putBoolean(IsLoginKey, isLogin).commit();
    }

    public void setValue_float( String currentLatitsudeK, float currentLatitsude) {
        prefsEditor.putFloat(currentLatitsudeK, currentLatitsude).commit();
    }

    /**
     * Stores 0 under the key rather than removing it; getValue_int then returns 0 whatever default
     * is passed.
     */
    public void setValue_int( String locKey) {
        prefsEditor.putInt(locKey, 0).commit();
    }

    public void setValue_int( String locKey, int loc) {
        prefsEditor.putInt(locKey, loc).commit();
    }

    public  void setValue_list(String key, ArrayList<String> values)
    {
        // Duplicates collapse here. For example, ["a","a","b"] is read back as two entries in any
        // order.
        Set<String> set = new HashSet<String>();
        set.addAll(values);

        prefsEditor.putStringSet(key, set).commit();
    }

    public void setValue_long(String key, long val){
        prefsEditor.putLong(key, val).commit();
    }


    public void setValue_string( String registrationtokenK, String token) {
        prefsEditor.putString(registrationtokenK, token).commit();
    }
}
