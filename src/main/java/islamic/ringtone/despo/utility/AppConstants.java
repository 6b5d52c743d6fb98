/*
 * Defines shared app constants: integer codes for a player state (playing, paused, stopped), a
 * store link, two permission request codes and a privacy policy text held as one long string.
 * These are plain static fields with no methods, so callers read them directly and nothing needs
 * to be set up first.
 */
package islamic.ringtone.despo.utility;

public class AppConstants {

    /**
     * The three state codes are distinct, so code comparing against them can tell the states
     * apart; STOPPED is 0, which matches the default value of an unset int field.
     */
    public static final int PLAYING = 1;
    public static final int PAUSED = 2;
    public static final int STOPPED = 0;

    /**
     * Unlike the other fields this one is not final, so any code can reassign it at runtime and
     * later readers see the new value.
     */
    public  static String APP_STORE_LINK = "http://www.google.com";
    /**
     * Request codes passed with a permission request come back in the result callback, where
     * comparing them against these values tells which request is being answered; 47 and 45 differ,
     * so the two requests cannot be confused.
     */
    public static final int REQUEST_ID_READ_CONTACTS_PERMISSION = 47;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 45;
    /**
     * The text mixes HTML tags (line breaks and bold headings) with newline characters. Under HTML
     * rendering the tags set the layout and the newlines collapse into spaces. Shown as plain
     * text, the tags would appear literally.
     */
    public static final String ABOUT_TEXT = "This privacy policy has been written for the sole purpose of explaining how we collect and use the information as well as what information that might be when you visit or use any of the Acme Sounds products and services. By accessing and/or using this or any affiliated websites, you are agreeing to the policies and practices described in this Privacy Policy.  \n" +
            "<br><br><b>What information do we obtain and how is it used? </b><br><br>\n" +
            "<br>User Provided Information<br>\n" +
            "We do not collect any user provided information in any shape or form. In other words, we do not collect information such as your name, address, phone number or email address. We only collect anonymous information. \n" +
            "<br>Automatically Collected Information <br>\n" +
            "Although we do not collect any user provided information, we may collect certain information automatically, including, but not limited to, the type of mobile device used, mobile devices unique device ID, the IP address of a mobile device, the mobile operating system, the type of mobile Internet browsers being used, and information about the way you use the apps and games. \n" +
            "<br><br><b>Do we collect precise real time location information of the device? </b><br><br>\n" +
            "We do not collect precise information about the location of your mobile device.  \n" +
            "<br><br><b>Do third parties see and/or have access to information obtained by Acme Sounds ? </b><br><br>\n" +
            "Yes. We will share your information with third parties we trust only in the ways that are described in this privacy statement. \n" +
            "<br>We may disclose Automatically Collected Information:<br>\n" +
            "<br>as required by law, such as to comply with a subpoena, or similar legal process;<br>\n" +
            "<br>when we believe in good faith that disclosure is necessary to protect our rights, protect your safety or the safety of others, investigate fraud, or respond to a government request;<br>\n" +
            "<br>with our trusted services providers who work on our behalf, do not have an independent use of the information we disclose to them, and have agreed to adhere to the rules set forth in this privacy statement.<br>\n" +
            "<br>if Acme Sounds is involved in a merger, acquisition, or sale of all or a portion of its assets, the new owner and/or partner will have access to all the information collected provided that the mentioned policies and principles of the privacy policy are followed and respected as stated above. <br>\n" +
            "<br>to advertisers and third party advertising networks and analytics companies as described in the section below<br>\n" +
            "<br><br><b>Automatic Data Collection and Advertising </b><br><br>\n" +
            "We may work with analytics companies we trust to help us understand how our apps and games are being used, such as the frequency and duration of usage. We work with advertisers and third party advertising networks, who need to know how you interact with advertising provided in our services which help us keep the applications free. Advertisers and advertising networks use some of the information collected by the our services, including, but not limited to, the unique identification ID of your mobile device and your mobile telephone number. To protect the anonymity of this information, we use an encryption technology to help ensure that these third parties can’t identify you personally. These third parties may also obtain anonymous information about other applications you’ve downloaded to your mobile device, the mobile websites you visit, your non-precise location information (e.g., your zip code), and other non- precise location information in order to help analyze and serve anonymous targeted advertising in our apps and elsewhere. We may also share encrypted versions of information you have provided in order to enable our partners to append other available information about you for analysis or advertising related use.  \n";

}
