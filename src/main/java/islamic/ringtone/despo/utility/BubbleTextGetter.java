package islamic.ringtone.despo.utility;

/**
 * The text which would be shown in bubble.
 */

public interface BubbleTextGetter {
    /**
     * This method should return the text which we want to
     * show in bubble.
     *
     * @param position the index of the text returned
     */
    public String getTextToShowInBubble(final int position);
}
