/*
 * Pairs a string resource id for a ringtone's name with a raw resource id for its audio.
 */
package islamic.ringtone.despo;

/**
 * One bundled ringtone: the string resource of its name and the raw resource of its file.
 */
public class songs {
    private final int textname;
    private final int fileraw;

    public songs(int textname, int fileraw) {
        this.textname = textname;
        this.fileraw = fileraw;
    }

    public int getTextname() {
        return textname;
    }

    public int getFileraw() {
        return fileraw;
    }
}
