/*
 * Wraps one private SharedPreferences file with typed getters and setters for boolean, float, int,
 * long, string and string-list values. Every setter goes through a single editor created in the
 * constructor and commits at once, so each value is written before the call returns. List values
 * are stored as string sets, so duplicates and order are lost on the round trip.
 */
package islamic.ringtone.despo.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AppSharedPref {
    private SharedPreferences appSharedPrefs;
    private SharedPreferences.Editor prefsEditor;
    private static final String USER_PREFS = "RINGTONE_OFFLINE_PRO_KEY";

    /**
     * Opens the preference file in private mode and keeps one editor, which every write method
     * below reuses.
     */
    public AppSharedPref(Context context) {
        this.appSharedPrefs = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }

    /**
     * Commits an empty file, removing every key stored under this preference name, not just those
     * set through this instance.
     */
    public void clearData() {
        prefsEditor.clear().commit();
    }

    public boolean getValue_bool(String key) {
        return appSharedPrefs.getBoolean(key, false);
    }

    public boolean getValue_bool(String key, boolean defValue) {
        return appSharedPrefs.getBoolean(key, defValue);
    }

    public float getValue_float(String key) {
        return appSharedPrefs.getFloat(key, 0);
    }

    public float getValue_float(String key, float defValue) {
        return appSharedPrefs.getFloat(key, defValue);
    }

    public int getValue_int(String key) {
        return appSharedPrefs.getInt(key, 0);
    }

    public int getValue_int(String key, int defValue) {
        return appSharedPrefs.getInt(key, defValue);
    }

    public ArrayList<String> getValue_list(String key)
    {
        // The null default marks a missing key, so it can be told apart from a stored empty set.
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
            // The result comes from a set, so its order is not guaranteed to match the list that
            // was saved.
            returnList.addAll(returnSet);

            return returnList;
        }
    }

    public long getValue_long(String key, long defValue){
        return appSharedPrefs.getLong(key, defValue);
    }

    public String getValue_string(String key) {
        return appSharedPrefs.getString(key, "");
    }

    public String getValue_string(String key, String defValue) {
        return appSharedPrefs.getString(key, defValue);
    }

    public void removeKey(String key){
        prefsEditor.remove(key).commit();
    }

    public void setValue_bool(String key, boolean value) {
        prefsEditor.putBoolean(key, value).commit();
    }

    public void setValue_float(String key, float value) {
        prefsEditor.putFloat(key, value).commit();
    }

    /**
     * Stores 0 under the key; with no value argument this still overwrites any earlier value.
     */
    public void setValue_int(String key) {
        prefsEditor.putInt(key, 0).commit();
    }

    public void setValue_int(String key, int value) {
        prefsEditor.putInt(key, value).commit();
    }

    public  void setValue_list(String key, ArrayList<String> values)
    {
        // Copying into a HashSet drops duplicates and order: saving ["a", "a", "b"] and reading it
        // back yields two entries in any order.
        Set<String> set = new HashSet<String>();
        set.addAll(values);

        prefsEditor.putStringSet(key, set).commit();
    }

    public void setValue_long(String key, long value){
        prefsEditor.putLong(key, value).commit();
    }


    public void setValue_string(String key, String value) {
        prefsEditor.putString(key, value).commit();
    }
}
