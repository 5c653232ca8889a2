/*
 * Plays a film from the MediaUrl extra on a SurfaceView. onCreate wires the controls to listener
 * classes, gives the surface callback the player, and starts asynchronous preparation;
 * MediaPreparedListener runs when the player is ready. The listeners reach the player, scheduler,
 * handler and views through the static getters. onDestroy stops the scheduler and pending posts
 * before releasing the player.
 */
package cn.ralrotra.client3313167;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaCloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.MediaSurfaceCallback;
import unnamed.PlayPauseClickListener;

/**
 * Plays the film of the MediaUrl extra, with play/pause, a seek bar, the time and a close button.
 */
public class MediaPlayerActivity extends Activity {
    /**
     * One player per activity, released only in onDestroy.
     */
    private MediaPlayer player = new MediaPlayer();
    /**
     * Single-thread scheduler for periodic work, shut down in onDestroy.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Bound to the main thread, where it is created with the activity.
     */
    private Handler handler = new Handler();
    private View loadingView;
    private TextView timeText;
    private TextView titleText;
    private ImageButton playPauseButton;
    private SeekBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediaplayer);
        loadingView = findViewById(R.id.media_loading);
        timeText = (TextView) findViewById(R.id.media_time);
        titleText = (TextView) findViewById(R.id.media_title);
        playPauseButton = (ImageButton) findViewById(R.id.media_play);
        progressBar = (SeekBar) findViewById(R.id.media_seek);
        player.setOnPreparedListener(new MediaPreparedListener(this));
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        findViewById(R.id.media_close).setOnClickListener(new MediaCloseClickListener(this));
        ((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(new MediaSurfaceCallback(player));
        try {
            // A missing or unusable URL throws here; the catch shows the failure toast and closes
            // the screen.
            player.setDataSource(getIntent().getStringExtra("MediaUrl"));
            // Returns at once; playback can start only after the prepared listener runs.
            player.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.media_failed), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Order matters: scheduled work is stopped and queued posts dropped before release, so no
        // queued task reaches a released player; shutdown does not interrupt a task already
        // running.
        scheduler.shutdown();
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    /**
     * Minutes and seconds, e.g. 75000 ms gives "01:15".
     */
    public static String formatTime(int ms) {
        // Minutes are not wrapped at the hour: 3725000 ms gives 62 minutes and 5 seconds, "62:05".
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTimeText(MediaPlayerActivity activity) {
        return activity.timeText;
    }

    public static TextView getTitleText(MediaPlayerActivity activity) {
        return activity.titleText;
    }

    public static ImageButton getPlayPauseButton(MediaPlayerActivity activity) {
        return activity.playPauseButton;
    }

    public static SeekBar getProgressBar(MediaPlayerActivity activity) {
        return activity.progressBar;
    }
}
