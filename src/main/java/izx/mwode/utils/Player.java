/*
 * Plays audio from a URL through one shared MediaPlayer and mirrors its position and buffering on
 * a MySeekBar. travels and callIsComing both end in playUrl, which resets the player and calls
 * prepareAsync, while the prepared and playWhenPrepared flags decide whether onPrepared starts
 * playback. While audio plays, a Runnable on the main-thread handler re-posts itself every second
 * to update the bar, and pause, stop, completion and a new url each remove it. getInstance must be
 * used to reach the player, so there is only one.
 */
package izx.mwode.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import izx.mwode.view.MySeekBar;

/**
 * The one audio player of the app (article audio and audio blocks share it, so starting one
 * stops the other). Streams a url and drives a seek bar: max 100, progress = played percent,
 * secondary progress = buffered percent, updated every second while playing.
 */
public class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener {

    private static final String TAG = "Player";
    private static final int SEEK_BAR_MAX = 100;
    private static final long PROGRESS_INTERVAL_MILLIS = 1000;

    private static Player mInstance;

    public MediaPlayer mediaPlayer;

    /**
     * The handler is tied to the main looper, so progress updates always touch the seek bar on the
     * UI thread, whichever thread calls these methods.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MySeekBar seekBar;
    /** The url that is set on mediaPlayer, null when nothing is. */
    private String currentUrl;
    /**
     * prepared is true only from onPrepared until the next reset. start and pause are called only
     * when it is set, because MediaPlayer throws IllegalStateException for them before
     * preparation.
     */
    private boolean prepared;
    /** Whether playback should start once preparing is done (cleared by pause()). */
    private boolean playWhenPrepared;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // The updater re-posts itself only while audio is playing, so after a pause or at the
            // end of the track it stops on its own.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MILLIS);
            }
        }
    };

    private Player() {
        // This one MediaPlayer is kept for the life of the instance and reused through reset(),
        // never released.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Synchronized so that two threads calling at once cannot each create a Player.
     */
    public static synchronized Player getInstance() {
        if (mInstance == null) {
            mInstance = new Player();
        }
        return mInstance;
    }

    /**
     * The article's audio: resumes where it was paused when url is the one already loaded,
     * otherwise starts url from the beginning.
     */
    public void travels(Context context, String url, MySeekBar seekBar) {
        this.seekBar = seekBar;
        // A null url throws NullPointerException here. After stop(), currentUrl is null, so any
        // url counts as new and goes to playUrl.
        if (url.equals(currentUrl)) {
            // If preparation is still running, setting the flag is enough: onPrepared will start
            // playback.
            playWhenPrepared = true;
            // Calling start after the track has completed plays it again from the beginning, since
            // completion leaves prepared set and currentUrl unchanged.
            if (prepared && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                startProgressUpdates();
            }
            return;
        }
        playUrl(url);
    }

    /** An audio block of the content: always (re)starts url from the beginning. */
    public void callIsComing(Context context, String url, MySeekBar seekBar) {
        this.seekBar = seekBar;
        playUrl(url);
    }

    /** Pauses playback; travels with the same url resumes it. */
    public void pause() {
        // Clearing the flag also covers a pause while preparing: onPrepared will then not start
        // playback.
        playWhenPrepared = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(progressUpdater);
    }

    /** Stops playback and forgets the url, so the next call starts over. */
    public void stop() {
        handler.removeCallbacks(progressUpdater);
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // reset returns the player to its idle state, which setDataSource requires before the next
        // url.
        mediaPlayer.reset();
        prepared = false;
        playWhenPrepared = false;
        currentUrl = null;
        // Dropping the seek bar stops any late callbacks from moving it.
        seekBar = null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (seekBar != null) {
            seekBar.setMax(SEEK_BAR_MAX);
            seekBar.setProgress(0);
        }
        if (playWhenPrepared) {
            mp.start();
            startProgressUpdates();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (seekBar != null) {
            // Buffering is scaled to the bar's max. With max 100, 40 percent buffered gives a
            // secondary progress of 40.
            seekBar.setSecondaryProgress(percent * seekBar.getMax() / 100);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(progressUpdater);
        if (seekBar != null) {
            // The bar is filled to the end rather than left at the last one-second update.
            seekBar.setProgress(seekBar.getMax());
        }
    }

    private void playUrl(String url) {
        handler.removeCallbacks(progressUpdater);
        // reset is required before setDataSource can be called again. The updater is removed first
        // so it does not read the player while it is being reset.
        mediaPlayer.reset();
        prepared = false;
        playWhenPrepared = true;
        currentUrl = url;
        if (seekBar != null) {
            seekBar.setMax(SEEK_BAR_MAX);
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
        }
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // IOException for an unreadable source, IllegalArgumentException / IllegalStateException
            // for one the player rejects: nothing plays, the next call starts over.
            LogHelper.i(TAG, "cannot play " + url + ": " + e);
            // After a failure, reset puts the player back in its idle state, so the next playUrl
            // can set a new source.
            mediaPlayer.reset();
            currentUrl = null;
            playWhenPrepared = false;
        }
    }

    private void startProgressUpdates() {
        // Removing the updater before posting it ensures only one update loop runs, even when
        // resuming repeatedly.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }

    private void updateProgress() {
        if (seekBar == null || !prepared) {
            return;
        }
        // For a stream whose length is unknown, getDuration can return -1, and the bar is then
        // left where it is.
        int duration = mediaPlayer.getDuration();
        if (duration > 0) {
            // The long cast prevents int overflow in position times max. Example: 90,000 ms played
            // of 180,000 ms gives 90,000 * 100 / 180,000 = 50.
            seekBar.setProgress((int) ((long) mediaPlayer.getCurrentPosition() * seekBar.getMax() / duration));
        }
    }
}
