/*
 * A ringtone entry shared by the list, the player and the details screen. It turns its raw
 * resource name into a resource URI, a resource id and a file name for copies, and keeps mutable
 * playing and progress state for the list rows.
 */
package islamic.ringtone.despo.model;

import android.content.Context;
import android.net.Uri;

import java.io.Serializable;

/**
 * A ringtone of the list. fileName is the raw resource's entry name (song1); mDuration is its
 * length in milliseconds as text, "0" until AppUtility's duration thread has read it.
 */
public class DespacitoSongsItem implements Serializable {
    private final String name;
    private final String fileName;
    public String mDuration;
    public boolean isPlayingState;
    public int progressValue;

    public DespacitoSongsItem(String name, String duration, String fileName) {
        this.name = name;
        this.mDuration = duration;
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileNameWithExt() {
        // Gives the name that copies of the song get on storage, for example song1 becomes
        // song1.mp3.
        return fileName + ".mp3";
    }

    public Uri getUriBy(Context context) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + fileName);
    }

    public int getSongResID(Context context) {
        // Resolves the id by name at run time; getIdentifier returns 0 when no raw resource has
        // that name.
        return context.getResources().getIdentifier(fileName, "raw", context.getPackageName());
    }

    /**
     * 0 while the duration is unknown (the metadata retriever may give none).
     */
    public long getDurationInSec() {
        if (mDuration == null) {
            return 0;
        }
        // Integer division drops the remainder, so "10500" milliseconds gives 10 seconds.
        return Long.parseLong(mDuration) / 1000;
    }
}
