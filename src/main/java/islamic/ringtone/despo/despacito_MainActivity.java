/*
 * Plays audio items from a list with a MediaPlayer on a screen with an all-items tab and a
 * favourites tab, a seek bar, previous/next and play/pause buttons, a sleep timer, a share action
 * and ad slots. The full list is loaded into arrItems once storage permission is granted, and the
 * favourites tab filters that same list in place. A tap or button resolves to an index passed to
 * onItemClicked, which calls play, and play always tears down the previous player through stop.
 * The shared state playingState and selectedItemIndex drive updateUI, which syncs the row flags,
 * the button icons and the progress polling. The sleep timer ticks once per second on the UI
 * thread and stops playback when its count runs out.
 */
package islamic.ringtone.despo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.itune.pickerview.MyOptionsPickerView;
import com.selnotix.islamicringtones.islam.bestislamicringtones.R;

import islamic.ringtone.despo.adapter.RVDividerItemDecoration;
import islamic.ringtone.despo.model.DespacitoSongsItem;
import islamic.ringtone.despo.utility.AppConstants;
import islamic.ringtone.despo.utility.AppUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives the player's completion callback and the seek bar's drag callbacks, and reaches button
 * clicks through the onClick override.
 */
public class despacito_MainActivity extends despacito_ParentActivity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    private Handler mHandler = new Handler();
    private ArrayList<DespacitoSongsItem> arrItems;
    private MediaPlayer mediaRTPlayer;
    private RecyclerView rvList;
    /**
     * selectedItemIndex is -1 when nothing is chosen and otherwise indexes arrItems;
     * selectedTabItemId is 0 for the all-items tab and 1 for the favourites tab.
     */
    private int selectedItemIndex, selectedTabItemId;
    /**
     * AppConstants.STOPPED, PLAYING or PAUSED.
     */
    private int playingState;

    private SeekBar rtProgressBar;
    private RTItemAdapter mAdapter;
    private TextView tvCountdown;
    private TextView tvName2;
    private ImageView btnPlayPause;
    private Button btnOption1, btnOption2;
    private ImageButton btnFav;
    private Timer timer;
    /**
     * Remaining count for the sleep timer, decremented once per one-second tick and shown in
     * tvCountdown.
     */
    private int timerCounter;
    private MyOptionsPickerView timerPickerView;
    private AppTimerTask timerTask;
    private InterstitialAd interstitialAd;


    /**
     * Must run before initVar and loadItemsList, which use tvName2, arrItems and mAdapter set up
     * here.
     */
    private void buildPageUI() {
        tvName2 = findViewById(R.id.tvName2);
        tvCountdown = findViewById(R.id.tvCountdown);
        btnPlayPause = findViewById(R.id.btnPlayPause);
        rtProgressBar = findViewById(R.id.seekBar);
        rtProgressBar.setOnSeekBarChangeListener(this);
        Button button = findViewById(R.id.btnOption1);
        // The all-items tab starts selected, matching selectedTabItemId 0 set in onCreate.
        button.setSelected(true);
        btnFav = findViewById(R.id.btnFav);
        btnOption1 = findViewById(R.id.btnOption1);
        btnOption2 = findViewById(R.id.btnOption2);


        setClick(R.id.btnOption1);
        setClick(R.id.btnOption2);

        setClick(R.id.btnOption3);
        setClick(R.id.btnOption4);

        setClick(R.id.btnShare);
        setClick(R.id.btnPrev);

        setClick(R.id.btnPlayPause);
        setClick(R.id.btnNext);
        setClick(R.id.btnFav);
        setClick(R.id.btnTimer);

        arrItems = new ArrayList<>();
        rvList = findViewById(R.id.rvList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new RVDividerItemDecoration(this, RecyclerView.VERTICAL, 4));
        mAdapter = new RTItemAdapter(this, arrItems);
        // This second layout manager replaces the one set at the earlier setLayoutManager call, so
        // it is the one the list uses.
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        rvList.setLayoutManager(mLayoutManager2);
        rvList.setAdapter(mAdapter);
    }

    private void initVar() {
        tvName2.setText("");
    }

    /**
     * Replaces the list contents with the full item list and hands the new data to the adapter.
     */
    private void loadData() {
        arrItems.clear();
        arrItems.addAll(AppUtility.getInstance().getRingToneList(getApplicationContext()));
        mAdapter.updateData(arrItems);
    }

    /**
     * Switches to the all-items tab, reloading the full list when storage permission is already
     * held.
     */
    private void loadItemsList() {
        // stop runs before the index is reset, so its updateUI call still clears the previously
        // selected row's playing flag and progress.
        stop();
        selectedItemIndex = -1;
        selectedTabItemId = 0;
        boolean hasPermission = AppUtility.checkAndRequestPermissions(this, false);

        if (hasPermission) {
            loadData();
        } else {
            // When permission is missing the list is not reloaded here; onRequestPermissionsResult
            // loads it if both storage permissions come back granted.
            AppUtility.checkAndRequestPermissions(this, true);
        }
    }

    /**
     * Keeps only the items whose file name is in the stored favourites list, removing the rest
     * from arrItems. For example, five items with two favourite names leave a two-item list.
     * Because the filter works in place, returning to the full list needs loadItemsList to reload
     * the data.
     */
    private void loadFavItemsList() {
        stop();
        selectedItemIndex = -1;
        selectedTabItemId = 1;
        List<DespacitoSongsItem> arrTempList = new ArrayList<>();
        List<String> arrFav = AppUtility.getFavItemList(getCurrentContext());
        for (DespacitoSongsItem itm : arrItems) {
            if (arrFav.contains(itm.getFileName())) {
                arrTempList.add(itm);
            }
        }
        arrItems.clear();
        arrItems.addAll(arrTempList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Dispatches the clicks registered through setClick in buildPageUI.
        switch (view.getId()) {
            case R.id.btnFav:
                handleFavAction();
                break;
            case R.id.btnNext:
                handleNextPrev(true);
                break;
            case R.id.btnPlayPause:
                handlePlayPause();
                break;
            case R.id.btnPrev:
                handleNextPrev(false);
                break;
            case R.id.btnShare:
                handleShare();
                break;
            case R.id.btnTimer:
                handleTimer();
                break;
            case R.id.btnOption1:
                btnOption2.setSelected(false);
                view.setSelected(true);
                // The full list is reloaded only when leaving the favourites tab; tapping the
                // already active tab does nothing more.
                if (selectedTabItemId != 0) {
                    loadItemsList();
                }
                break;
            case R.id.btnOption2:
                // loadItemsList resets selectedTabItemId to 0, so the check below always passes
                // and the favourites filter runs on a freshly reloaded full list, not on an
                // already filtered one.
                loadItemsList();
                btnOption1.setSelected(false);
                view.setSelected(true);
                if (selectedTabItemId != 1) {
                    loadFavItemsList();
                }
                break;

        }
    }

    /**
     * Does nothing when no valid item is selected. PLAYING also refreshes the favourite button and
     * restarts progress polling; STOPPED clears the title and resets both the seek bar and the
     * item's stored progress to 0.
     */
    private void updateUI() {
        if (selectedItemIndex > -1 && arrItems.size() > selectedItemIndex) {
            DespacitoSongsItem itm = arrItems.get(selectedItemIndex);
            switch (playingState) {
                case AppConstants.PLAYING:
                    tvName2.setText(itm.getName());
                    itm.isPlayingState = true;
                    mAdapter.notifyDataSetChanged();
                    btnPlayPause.setImageResource(R.drawable.pause_btn);
                    if (AppUtility.isFavItem(getCurrentContext(), itm.getFileName())) {
                        btnFav.setSelected(true);
                    } else {
                        btnFav.setSelected(false);
                    }
                    updateProgressBar();
                    break;
                case AppConstants.PAUSED:
                    tvName2.setText(itm.getName());
                    itm.isPlayingState = false;
                    mAdapter.notifyDataSetChanged();
                    btnPlayPause.setImageResource(R.drawable.play_btn);
                    break;
                case AppConstants.STOPPED:
                    tvName2.setText("");
                    itm.isPlayingState = false;
                    mAdapter.notifyDataSetChanged();
                    btnPlayPause.setImageResource(R.drawable.play_btn);
                    rtProgressBar.setProgress(0);
                    itm.progressValue = 0;
                    break;
            }
        }
    }

    /**
     * The listener callbacks are empty, so loading is fire-and-forget; showAdWithDelay checks
     * isAdLoaded before showing.
     */
    public void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb1));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }


    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network the null check short-circuits to false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Creates a 50-dp-high banner from the string resource id, starts loading it and adds it to
     * the given container.
     */
    public void loadFbBanner(Activity mContext, LinearLayout bannerContainer) {
        //OPENING BANNER
        AdView adView = new AdView(mContext, mContext.getString(R.string.banner_fb3), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        AdListener mCallBack = new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        adView.buildLoadAdConfig().withAdListener(mCallBack);

        bannerContainer.addView(adView);
    }


    /**
     * Passes the selected item's file name to saveFavItem, then reads the stored state back with
     * isFavItem, so the button shows what was actually saved rather than what the save was
     * expected to do.
     */
    private void handleFavAction() {
        if (selectedItemIndex > -1 && arrItems.size() > selectedItemIndex) {
            DespacitoSongsItem itm = arrItems.get(selectedItemIndex);
            AppUtility.saveFavItem(getCurrentContext(), itm.getFileName());
            btnFav.setSelected(AppUtility.isFavItem(getCurrentContext(), itm.getFileName()));

        }
    }

    /**
     * Moves one step with no wrap-around; at either end it returns without touching playback. With
     * 3 items, index 2 and next: 3 < 3 fails, so nothing happens. With index -1, next plays index
     * 0 and previous does nothing.
     */
    private void handleNextPrev(boolean isNext) {
        int nextIndex;
        int itmCount = arrItems.size();

        if (isNext) {
            if (selectedItemIndex + 1 < itmCount) {
                nextIndex = selectedItemIndex + 1;
            } else {
                return;
            }
        } else {
            if (selectedItemIndex > 0) {
                nextIndex = selectedItemIndex - 1;
            } else {
                return;
            }
        }

        onItemClicked(nextIndex);
    }


    /**
     * With no player the first item is started; if the list is empty, onItemClicked ignores index
     * 0 and nothing plays. Otherwise the current player is toggled between paused and playing.
     */
    private void handlePlayPause() {

        if (mediaRTPlayer == null) {
            onItemClicked(0);
        } else {
            if (mediaRTPlayer.isPlaying()) {
                if (mediaRTPlayer != null) {
                    mediaRTPlayer.pause();
                    playingState = AppConstants.PAUSED;
                }
            } else {
                if (mediaRTPlayer != null) {
                    mediaRTPlayer.start();
                    playingState = AppConstants.PLAYING;
                }
            }
            updateUI();
        }
    }

    /**
     * stop releases any previous player first, so only one MediaPlayer exists at a time. prepare
     * runs synchronously on the calling thread before start.
     */
    private void play(DespacitoSongsItem item) {
        try {
            stop();
            Uri uri = item.getUriBy(getCurrentContext());

            mediaRTPlayer = new MediaPlayer();
            mediaRTPlayer.setOnCompletionListener(this);
            mediaRTPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaRTPlayer.setDataSource(getApplicationContext(), uri);
            mediaRTPlayer.prepare();
            mediaRTPlayer.start();
            playingState = AppConstants.PLAYING;
            item.progressValue = 0;
            // set Progress bar values
            updateProgressBar();

        } catch (Exception ex) {
            // A player that could not be prepared is dropped, so the next tap builds a new one.
            if (mediaRTPlayer != null) mediaRTPlayer.release();
            mediaRTPlayer = null;
        }
        // Runs even on failure; stop() has already set playingState to STOPPED, so the UI shows
        // the stopped state.
        updateUI();
    }

    /**
     * Releases and drops the player, so later code tests for null instead of reusing it, then
     * shows the stopped state for the selected item.
     */
    private void stop() {
        if (mediaRTPlayer != null) {
            mediaRTPlayer.stop();
            mediaRTPlayer.release();
            mediaRTPlayer = null;
        }
        playingState = AppConstants.STOPPED;
        updateUI();
    }

    /**
     * Acts only while audio is actually playing, so a call on a paused or stopped player leaves
     * the state and UI untouched.
     */
    public void pause() {
        if (mediaRTPlayer != null && mediaRTPlayer.isPlaying()) {
            if (mediaRTPlayer != null) {
                mediaRTPlayer.pause();
                playingState = AppConstants.PAUSED;
            }
            updateUI();
        }
    }

    @Override
    public void onProgressChanged(SeekBar view, int progress, boolean fromUser) {
    }

    /**
     * Stops progress polling during the drag so the runnable does not move the thumb under the
     * user's finger.
     */
    @Override
    public void onStartTrackingTouch(SeekBar view) {
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * Converts the dropped seek bar position into a playback position in the track's duration via
     * progressToTimer, seeks there, then resumes polling.
     */
    @Override
    public void onStopTrackingTouch(SeekBar view) {
        if (mediaRTPlayer != null) {
            mHandler.removeCallbacks(mUpdateTimeTask);
            int totalDuration = mediaRTPlayer.getDuration();
            int currentPosition = AppUtility.progressToTimer(view.getProgress(), totalDuration);
            // forward or backward to certain seconds
            mediaRTPlayer.seekTo(currentPosition);
            // update timer progress again
            updateProgressBar();
        }
    }


    /**
     * Removing before posting keeps at most one pending update; the first refresh comes 100 ms
     * later and the runnable then repeats every second.
     */
    public void updateProgressBar() {
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Reschedules itself only while the player exists and is playing, so pausing or stopping ends
     * the loop and updateUI restarts it when playback resumes. The percentage from position and
     * duration goes to both the seek bar and the selected row in the adapter.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if (mediaRTPlayer != null && mediaRTPlayer.isPlaying()) {
                long totalDuration = mediaRTPlayer.getDuration();
                long currentDuration = mediaRTPlayer.getCurrentPosition();

                int progress = AppUtility.getProgressPercentage(currentDuration, totalDuration);
                rtProgressBar.setProgress(progress);
                mAdapter.updateProgressVal(selectedItemIndex, progress);
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Advances to the next item when a track ends; after the last item handleNextPrev returns, so
     * playback simply ends there.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mediaRTPlayer != null) {
            handleNextPrev(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and cancels a running sleep timer when the screen is destroyed.
        stopTimer();
        stop();
    }

    /**
     * Any open picker is dismissed first so only one is shown. The chosen index is turned into a
     * count by getTimerValueBy, and startTimer begins the countdown.
     */
    private void handleTimer() {
        if (timerPickerView != null) {
            timerPickerView.dismiss();
            timerPickerView = null;
        }
        ArrayList<String> options1Items = AppUtility.getTimerIntervalList();
        timerPickerView = new MyOptionsPickerView(getCurrentContext());
        timerPickerView.setPicker(options1Items);
        timerPickerView.setTitle("Timer");
        timerPickerView.setCyclic(false);
        timerPickerView.setSelectOptions(0);
        timerPickerView.setOnoptionsSelectListener(new MyOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                timerCounter = AppUtility.getTimerValueBy(options1);
                timerPickerView = null;
                startTimer();
            }
        });

        timerPickerView.show();
    }


    /**
     * Runs once per tick on the UI thread. A count of 2 shows 1 at the first tick, which fires
     * immediately, 0 at the next, and at the third tick goes to -1, is clamped to 0, and cancels
     * the timer and stops playback, about two seconds after starting.
     */
    private void updateNextPlayItemTime() {
        timerCounter--;
        if (timerCounter < 0) {
            timerCounter = 0;
            stopTimer();
            stop();
        }
        tvCountdown.setText(AppUtility.getDurationBreakdown(timerCounter));
    }

    /**
     * Cancels any running timer so a new choice replaces the old countdown. The first tick fires
     * immediately and later ones every 1000 ms.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        timerTask = new AppTimerTask();
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    /**
     * The timer is cancelled and dropped so a later startTimer builds a new one; a cancelled Timer
     * cannot be scheduled again.
     */
    private void stopTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * While the timer picker is open, Back closes it and is not passed on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (timerPickerView != null && timerPickerView.isShowing()) {
                timerPickerView.dismiss();
                timerPickerView = null;
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Timer runs its tasks on its own background thread, so each tick is handed to the UI thread,
     * because updateNextPlayItemTime changes views and playback.
     */
    public class AppTimerTask extends TimerTask {

        private AppTimerTask() {
        }

        @Override
        public void run() {
            getCurrentContext().runOnUiThread(new TimerTickTask());
        }

        public class TimerTickTask implements Runnable {

            @Override
            public void run() {
                updateNextPlayItemTime();
            }
        }
    }

    /**
     * Shows the interstitial only when it has loaded and has not been invalidated; otherwise the
     * call returns quietly.
     */
    private void showAdWithDelay() {
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }

        if (interstitialAd.isAdInvalidated()) {
            return;
        }
        interstitialAd.show();
    }

    /**
     * Counts taps on the settings icon; every second tap tries to show the interstitial and resets
     * the count to 0.
     */
    private int count = 0;
    private final String TAG = despacito_MainActivity.class.getSimpleName();

    /**
     * Sets up the ads and the header buttons, then builds the page, clears the title and loads the
     * all-items tab.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        ImageView setting = findViewById(R.id.setting);

        // Set a click listener for button widget
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(despacito_MainActivity.this, despacito_SettingActivity.class);
                startActivity(intent);
                // The settings screen opens on every tap; the ad check runs only when the count
                // reaches 2.
                count++;
                if (count == 2) {
                    showAdWithDelay();
                    count = 0;
                }
            }
        });
        loadInterstitialAd();
        loadFbBanner(this, findViewById(R.id.banner_container));
        ImageView btnBack = findViewById(R.id.btnBack);


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The tab and selection are set before loadItemsList, which reads them when it stops
        // playback.
        selectedTabItemId = 0;
        selectedItemIndex = -1;

        buildPageUI();
        initVar();
        loadItemsList();
    }

    /**
     * On the favourites tab, Back returns to the all-items tab and reloads it; on the all-items
     * tab it closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (btnOption1.isSelected()) {
            finish();
        } else {
            btnOption1.setSelected(true);
            btnOption2.setSelected(false);
            if (selectedTabItemId != 0) {
                loadItemsList();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-filters on return so favourites removed elsewhere disappear from the list. Only then,
        // since the reload stops playback.
        if (selectedTabItemId == 1) {
            for (DespacitoSongsItem itm : arrItems) {
                if (!AppUtility.isFavItem(getCurrentContext(), itm.getFileName())) {
                    loadFavItemsList();
                    break;
                }
            }
        }
    }

    /**
     * Both storage permissions start out as granted and are overwritten by whatever the results
     * report. An empty result array, as when the request is interrupted, loads nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != AppConstants.REQUEST_ID_MULTIPLE_PERMISSIONS) return;

        Map<String, Integer> grantStatusMap = new HashMap<>();
        grantStatusMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        grantStatusMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        if (grantResults.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                grantStatusMap.put(permissions[i], grantResults[i]);
            }
            // Both storage permissions start as granted, so one missing from the results does not
            // block loading.
            if (grantStatusMap.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && grantStatusMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadData();
            }
        }
    }

    /**
     * A tap on the item already loaded in a live player toggles pause and play. Otherwise the old
     * row's playing flag is cleared and the new item is played; a position past the end of the
     * list changes nothing.
     */
    public void onItemClicked(int position) {
        if (mediaRTPlayer != null && this.selectedItemIndex == position && arrItems.size() > selectedItemIndex) {
            handlePlayPause();
        } else {
            if (selectedItemIndex > -1 && arrItems.size() > selectedItemIndex) {
                arrItems.get(selectedItemIndex).isPlayingState = false;
            }
            if (arrItems.size() > position) {
                selectedItemIndex = position;
                DespacitoSongsItem itm = arrItems.get(position);
                play(itm);
            }
        }

    }

    /**
     * Opens a system chooser to share a fixed plain-text message.
     */
    private void handleShare() {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Islamic App.");
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "Choose"));
    }

}
