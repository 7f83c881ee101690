/*
 * Plays fifteen bundled audio tracks through one MediaPlayer kept in mp, with the current track
 * number in nb (1 to 15) linking the track rows, the previous and next buttons and auto-advance. A
 * click on a row or button releases the old player, creates a new one from a raw resource, starts
 * it, then updates the title label, the play/pause icon and nb. From onCreate onward, two tasks on
 * one Timer poll the player on the UI thread. The first moves the seek bar, whose listener
 * rewrites the elapsed and total labels. The second compares those labels to detect a track's end
 * and schedule the next track. A banner ad loads at start, and some clicks request an interstitial
 * that is shown as soon as it loads.
 */
package com.almefen.Selina;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class New2Activity extends Activity {
	
	/**
	 * The one Timer behind the seek-bar poll, the end-of-track poll and each one-shot advance
	 * task. Every task body passes its work to runOnUiThread, so mp, nb and the views are only
	 * touched on the main thread. onDestroy cancels it.
	 */
	private Timer _timer = new Timer();
	/**
	 * Number of the current track, 1 to 15. Every row click sets it. The previous and next
	 * handlers step it with wrap-around. The end-of-track poll moves it forward before the delayed
	 * task reads it. It is a double, but only whole values are ever stored.
	 */
	private double nb = 0;
	/**
	 * Elapsed minutes and seconds (min, second) and total minutes and seconds (min_All,
	 * second_All). onProgressChanged computes them with int division before storing them, so they
	 * are whole numbers. The end-of-track check reads min_All and second_All.
	 */
	private double min = 0;
	private double min_All = 0;
	private double second_All = 0;
	private double second = 0;
	
	private Intent ine = new Intent();
	private Intent inte = new Intent();
	
	/**
	 * View references bound in initialize by id from R.layout.new2. Each cast must match the
	 * widget type that the layout declares under that id.
	 */
	private LinearLayout linear97;
	private ScrollView vscroll3;
	private LinearLayout linear2;
	private AdView adview1;
	private LinearLayout linear69;
	private LinearLayout l1;
	private LinearLayout linear71;
	private LinearLayout l2;
	private LinearLayout linear73;
	private LinearLayout l3;
	private LinearLayout linear75;
	private LinearLayout l4;
	private LinearLayout linear77;
	private LinearLayout l5;
	private LinearLayout linear79;
	private LinearLayout l6;
	private LinearLayout linear81;
	private LinearLayout l7;
	private LinearLayout linear83;
	private LinearLayout l8;
	private LinearLayout linear85;
	private LinearLayout l9;
	private LinearLayout linear87;
	private LinearLayout l10;
	private LinearLayout linear89;
	private LinearLayout l11;
	private LinearLayout linear91;
	private LinearLayout l12;
	private LinearLayout linear93;
	private LinearLayout l13;
	private LinearLayout linear98;
	private LinearLayout l14;
	private LinearLayout linear100;
	private LinearLayout l15;
	private LinearLayout linear96;
	private ImageView imageview21;
	private TextView t1;
	private ImageView imageview22;
	private TextView t2;
	private ImageView imageview23;
	private TextView t3;
	private ImageView imageview4;
	private TextView t4;
	private ImageView imageview5;
	private TextView t5;
	private ImageView imageview6;
	private TextView t6;
	private ImageView imageview7;
	private TextView t7;
	private ImageView imageview8;
	private TextView t8;
	private ImageView imageview9;
	private TextView t9;
	private ImageView imageview10;
	private TextView t10;
	private ImageView imageview11;
	private TextView t11;
	private ImageView imageview12;
	private TextView t12;
	private ImageView imageview30;
	private TextView t13;
	private ImageView imageview31;
	private TextView t14;
	private ImageView imageview32;
	private TextView t15;
	/**
	 * Shows the title of the track that was last started.
	 */
	private TextView nam_song;
	private LinearLayout linear3;
	private LinearLayout linear5;
	/**
	 * Its max and progress are in milliseconds, because the poll sets max from getDuration and
	 * progress from getCurrentPosition.
	 */
	private SeekBar seekbar1;
	private LinearLayout linear6;
	private LinearLayout linear4;
	/**
	 * left0001 shows elapsed time and right0002 shows total time, each as minutes, a colon and
	 * seconds. Seconds have no zero padding, so 65 s shows as "1:5". The end-of-track check
	 * compares these exact strings.
	 */
	private TextView left0001;
	private TextView right0002;
	/**
	 * alsaabi9 steps back one track, star_stop toggles play and pause, and altaali steps forward
	 * one track. The handlers in initialize show this.
	 */
	private ImageView alsaabi9;
	private ImageView star_stop;
	private ImageView altaali;
	
	/**
	 * Holds the last TimerTask created in initializeLogic. It is reassigned, so after setup it
	 * refers only to the end-of-track poll. The first poll stays scheduled on _timer.
	 */
	private TimerTask t;
	/**
	 * The single player. Every track change releases it and replaces it. Clicks, seek-bar
	 * callbacks and timer tasks dereference it without a null check, so it must be created before
	 * any of them runs.
	 */
	private MediaPlayer mp;
	/**
	 * One-shot task created each time the end-of-track poll fires. It starts the track that nb
	 * names 100 ms later.
	 */
	private TimerTask time;
	/**
	 * Last interstitial delivered by the load callback.
	 */
	private InterstitialAd it;
	/**
	 * Set in onCreate before initializeLogic. Every InterstitialAd.load call in this class passes
	 * it.
	 */
	private String _ad_unit_id;
	/**
	 * Both ad callbacks are assigned at the end of initialize. Handlers only run after onCreate
	 * returns, so they are set before any load uses them.
	 */
	private FullScreenContentCallback _it_full_screen_content_callback;
	private InterstitialAdLoadCallback _it_interstitial_ad_load_callback;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.new2);
		initialize(_savedInstanceState);
		MobileAds.initialize(this);
		_ad_unit_id = "ca-app-pub-0000000000000000/0000000000";
		initializeLogic();
	}
	
	/**
	 * Binds every view field, then registers the click handlers for the fifteen track rows, the
	 * seek-bar listener, and the previous, play/pause and next handlers. It builds the two ad
	 * callbacks last.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear97 = (LinearLayout) findViewById(R.id.linear97);
		vscroll3 = (ScrollView) findViewById(R.id.vscroll3);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		adview1 = (AdView) findViewById(R.id.adview1);
		linear69 = (LinearLayout) findViewById(R.id.linear69);
		l1 = (LinearLayout) findViewById(R.id.l1);
		linear71 = (LinearLayout) findViewById(R.id.linear71);
		l2 = (LinearLayout) findViewById(R.id.l2);
		linear73 = (LinearLayout) findViewById(R.id.linear73);
		l3 = (LinearLayout) findViewById(R.id.l3);
		linear75 = (LinearLayout) findViewById(R.id.linear75);
		l4 = (LinearLayout) findViewById(R.id.l4);
		linear77 = (LinearLayout) findViewById(R.id.linear77);
		l5 = (LinearLayout) findViewById(R.id.l5);
		linear79 = (LinearLayout) findViewById(R.id.linear79);
		l6 = (LinearLayout) findViewById(R.id.l6);
		linear81 = (LinearLayout) findViewById(R.id.linear81);
		l7 = (LinearLayout) findViewById(R.id.l7);
		linear83 = (LinearLayout) findViewById(R.id.linear83);
		l8 = (LinearLayout) findViewById(R.id.l8);
		linear85 = (LinearLayout) findViewById(R.id.linear85);
		l9 = (LinearLayout) findViewById(R.id.l9);
		linear87 = (LinearLayout) findViewById(R.id.linear87);
		l10 = (LinearLayout) findViewById(R.id.l10);
		linear89 = (LinearLayout) findViewById(R.id.linear89);
		l11 = (LinearLayout) findViewById(R.id.l11);
		linear91 = (LinearLayout) findViewById(R.id.linear91);
		l12 = (LinearLayout) findViewById(R.id.l12);
		linear93 = (LinearLayout) findViewById(R.id.linear93);
		l13 = (LinearLayout) findViewById(R.id.l13);
		linear98 = (LinearLayout) findViewById(R.id.linear98);
		l14 = (LinearLayout) findViewById(R.id.l14);
		linear100 = (LinearLayout) findViewById(R.id.linear100);
		l15 = (LinearLayout) findViewById(R.id.l15);
		linear96 = (LinearLayout) findViewById(R.id.linear96);
		imageview21 = (ImageView) findViewById(R.id.imageview21);
		t1 = (TextView) findViewById(R.id.t1);
		imageview22 = (ImageView) findViewById(R.id.imageview22);
		t2 = (TextView) findViewById(R.id.t2);
		imageview23 = (ImageView) findViewById(R.id.imageview23);
		t3 = (TextView) findViewById(R.id.t3);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		t4 = (TextView) findViewById(R.id.t4);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		t5 = (TextView) findViewById(R.id.t5);
		imageview6 = (ImageView) findViewById(R.id.imageview6);
		t6 = (TextView) findViewById(R.id.t6);
		imageview7 = (ImageView) findViewById(R.id.imageview7);
		t7 = (TextView) findViewById(R.id.t7);
		imageview8 = (ImageView) findViewById(R.id.imageview8);
		t8 = (TextView) findViewById(R.id.t8);
		imageview9 = (ImageView) findViewById(R.id.imageview9);
		t9 = (TextView) findViewById(R.id.t9);
		imageview10 = (ImageView) findViewById(R.id.imageview10);
		t10 = (TextView) findViewById(R.id.t10);
		imageview11 = (ImageView) findViewById(R.id.imageview11);
		t11 = (TextView) findViewById(R.id.t11);
		imageview12 = (ImageView) findViewById(R.id.imageview12);
		t12 = (TextView) findViewById(R.id.t12);
		imageview30 = (ImageView) findViewById(R.id.imageview30);
		t13 = (TextView) findViewById(R.id.t13);
		imageview31 = (ImageView) findViewById(R.id.imageview31);
		t14 = (TextView) findViewById(R.id.t14);
		imageview32 = (ImageView) findViewById(R.id.imageview32);
		t15 = (TextView) findViewById(R.id.t15);
		nam_song = (TextView) findViewById(R.id.nam_song);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		seekbar1 = (SeekBar) findViewById(R.id.seekbar1);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		left0001 = (TextView) findViewById(R.id.left0001);
		right0002 = (TextView) findViewById(R.id.right0002);
		alsaabi9 = (ImageView) findViewById(R.id.alsaabi9);
		star_stop = (ImageView) findViewById(R.id.star_stop);
		altaali = (ImageView) findViewById(R.id.altaali);
		
		// Row 1. The old player is stopped only if it is playing, then released in every case, and
		// mp is replaced by a player that MediaPlayer.create returns already prepared, so start
		// can follow directly. Then the title, the pause icon and nb are set, an interstitial is
		// requested, and the row gets a short press animation.
		t1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				// Release runs even when the player was idle or paused. This frees the old player
				// before its reference is overwritten on the next line.
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top1_the_heart_wants_what_itwants);
				mp.start();
				nam_song.setText("The Heart Wants What It Wants");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				// Storing the row's number keeps previous, next and auto-advance moving relative
				// to this track.
				nb = 1;
				
				// A fresh AdRequest for each click. When the ad loads, the load callback shows it
				// at once. Rows 1 to 5 and star_stop make this request, rows 6 to 15 do not.
				AdRequest it_request = new AdRequest.Builder().build();
				InterstitialAd.load(New2Activity.this, _ad_unit_id, it_request, _it_interstitial_ad_load_callback);
				// Scales from 90% to full size around a pivot at 50% of the width and 70% of the
				// height, relative to the view itself. fillAfter keeps the final
				// scale after the 300 ms run.
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t1.startAnimation(scale);
			}
		});
		
		// Same sequence as row 1, for the second resource, with nb = 2. A new row needs its
		// resource, title and number here and a matching branch in each of the three nb chains.
		t2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top2_calm_down_f);
				mp.start();
				nam_song.setText("Top2 - Calm Down");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 2;
				
				AdRequest it_request = new AdRequest.Builder().build();
				InterstitialAd.load(New2Activity.this, _ad_unit_id, it_request, _it_interstitial_ad_load_callback);
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t2.startAnimation(scale);
			}
		});
		
		// Row 3. Same steps as row 1, with nb = 3.
		t3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top3_come_get_it);
				mp.start();
				nam_song.setText("Top3 - Come & Get It");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 3;
				
				AdRequest it_request = new AdRequest.Builder().build();
				InterstitialAd.load(New2Activity.this, _ad_unit_id, it_request, _it_interstitial_ad_load_callback);
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t3.startAnimation(scale);
			}
		});
		
		t4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top4_love_you_like_a_love_song);
				mp.start();
				nam_song.setText("Top4 - Love You Like A Love Song");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 4;
				
				AdRequest it_request = new AdRequest.Builder().build();
				InterstitialAd.load(New2Activity.this, _ad_unit_id, it_request, _it_interstitial_ad_load_callback);
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t4.startAnimation(scale);
			}
		});
		
		t5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top5_kill_em_with_kindness);
				mp.start();
				nam_song.setText("Top5 - Kill Em With Kindness");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 5;
				
				AdRequest it_request = new AdRequest.Builder().build();
				InterstitialAd.load(New2Activity.this, _ad_unit_id, it_request, _it_interstitial_ad_load_callback);
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t5.startAnimation(scale);
			}
		});
		
		// Row 6. It repeats the player switch and animation but makes no interstitial request, and
		// neither do rows 7 to 15.
		t6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top6_mi_camino);
				mp.start();
				nam_song.setText("Top6 - Mi Camino");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 6;
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t6.startAnimation(scale);
			}
		});
		
		t7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top7_love_on);
				mp.start();
				nam_song.setText("Top7 - Love On");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 7;
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t7.startAnimation(scale);
			}
		});
		
		t8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top8_single_soon);
				mp.start();
				nam_song.setText("Top8 - Single Soon");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 8;
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t8.startAnimation(scale);
			}
		});
		
		t9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top9_ym_mind_me);
				mp.start();
				nam_song.setText("Top9 - My Mind & Me");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 9;
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t9.startAnimation(scale);
			}
		});
		
		t10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top10_baila_conmigo);
				mp.start();
				nam_song.setText("Top10 - Baila Conmigo");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 10;
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t10.startAnimation(scale);
			}
		});
		
		t11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top11_999);
				mp.start();
				nam_song.setText("Top11 - 999");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 11;
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t11.startAnimation(scale);
			}
		});
		
		t12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top12_vicio);
				mp.start();
				nam_song.setText("Top12 - Vicio");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 12;
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t12.startAnimation(scale);
			}
		});
		
		t13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top13_selfish_love);
				mp.start();
				nam_song.setText("Top13 - Selfish Love");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 13;
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t13.startAnimation(scale);
			}
		});
		
		t14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top14_damelo_to);
				mp.start();
				nam_song.setText("Top14 - Dámelo To'");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 14;
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t14.startAnimation(scale);
			}
		});
		
		t15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				if(mp.isPlaying()) {
					mp.reset();
				}
				mp.release();
				mp = MediaPlayer.create(getApplicationContext(), R.raw.top15_adios);
				mp.start();
				nam_song.setText("Top15 - Adiós");
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				nb = 15;
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				t15.startAnimation(scale);
			}
		});
		
		// onProgressChanged ignores the position argument and reads the player directly. It fires
		// both for the poll's setProgress and for user drags. Example: a duration of 205000 ms is
		// 205 s, giving min_All 3 and second_All 25, so the label reads "3:25". A position of
		// 65400 ms is 65 s, giving "1:5".
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _seekBar, int position, boolean _fromUser) {
				min_All = ((mp.getDuration()/1000)/60);
				second_All = ((mp.getDuration()/1000)%60);
				min = ((mp.getCurrentPosition()/1000)/60);
				second = ((mp.getCurrentPosition()/1000)%60);
				left0001.setText(String.valueOf((long)(min)).concat(":".concat(String.valueOf((long)(second)))));
				right0002.setText(String.valueOf((long)(min_All)).concat(":".concat(String.valueOf((long)(second_All)))));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _seekBar) {
				// Seeks to the thumb's progress, in milliseconds, when a touch begins.
				// onStopTrackingTouch seeks again to where the thumb was released.
				mp.seekTo(seekbar1.getProgress());
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _seekBar) {
				mp.seekTo(seekbar1.getProgress());
			}
		});
		
		// Previous track. For nb k from 2 to 15 it starts track k-1 and sets nb to k-1, and track
		// 1 wraps to 15. Example: nb 3 starts the second resource and leaves nb at 2. Any nb
		// outside 1 to 15 only sets nb to 1 and leaves the current player alone. This handler
		// requests no interstitial.
		alsaabi9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (nb == 1) {
					if(mp.isPlaying()) {
						mp.reset();
					}
					mp.release();
					mp = MediaPlayer.create(getApplicationContext(), R.raw.top15_adios);
					mp.start();
					nam_song.setText("Top15 - Adiós");
					nb = 15;
				}
				else {
					if (nb == 2) {
						if(mp.isPlaying()) {
							mp.reset();
						}
						mp.release();
						mp = MediaPlayer.create(getApplicationContext(), R.raw.top1_the_heart_wants_what_itwants);
						mp.start();
						nam_song.setText("The Heart Wants What It Wants");
						nb = 1;
					}
					else {
						if (nb == 3) {
							if(mp.isPlaying()) {
								mp.reset();
							}
							mp.release();
							mp = MediaPlayer.create(getApplicationContext(), R.raw.top2_calm_down_f);
							mp.start();
							nam_song.setText("Top2 - Calm Down");
							nb = 2;
						}
						else {
							if (nb == 4) {
								if(mp.isPlaying()) {
									mp.reset();
								}
								mp.release();
								mp = MediaPlayer.create(getApplicationContext(), R.raw.top3_come_get_it);
								mp.start();
								nam_song.setText("Top3 - Come & Get It");
								nb = 3;
							}
							else {
								if (nb == 5) {
									if(mp.isPlaying()) {
										mp.reset();
									}
									mp.release();
									mp = MediaPlayer.create(getApplicationContext(), R.raw.top4_love_you_like_a_love_song);
									mp.start();
									nam_song.setText("Top4 - Love You Like A Love Song");
									nb = 4;
								}
								else {
									if (nb == 6) {
										if(mp.isPlaying()) {
											mp.reset();
										}
										mp.release();
										mp = MediaPlayer.create(getApplicationContext(), R.raw.top5_kill_em_with_kindness);
										mp.start();
										nam_song.setText("Top5 - Kill Em With Kindness");
										nb = 5;
									}
									else {
										if (nb == 7) {
											if(mp.isPlaying()) {
												mp.reset();
											}
											mp.release();
											mp = MediaPlayer.create(getApplicationContext(), R.raw.top6_mi_camino);
											mp.start();
											nam_song.setText("Top6 - Mi Camino");
											nb = 6;
										}
										else {
											if (nb == 8) {
												if(mp.isPlaying()) {
													mp.reset();
												}
												mp.release();
												mp = MediaPlayer.create(getApplicationContext(), R.raw.top7_love_on);
												mp.start();
												nam_song.setText("Top7 - Love On");
												nb = 7;
											}
											else {
												if (nb == 9) {
													if(mp.isPlaying()) {
														mp.reset();
													}
													mp.release();
													mp = MediaPlayer.create(getApplicationContext(), R.raw.top8_single_soon);
													mp.start();
													nam_song.setText("Top8 - Single Soon");
													nb = 8;
												}
												else {
													if (nb == 10) {
														if(mp.isPlaying()) {
															mp.reset();
														}
														mp.release();
														mp = MediaPlayer.create(getApplicationContext(), R.raw.top9_ym_mind_me);
														mp.start();
														nam_song.setText("Top9 - My Mind & Me");
														nb = 9;
													}
													else {
														if (nb == 11) {
															if(mp.isPlaying()) {
																mp.reset();
															}
															mp.release();
															mp = MediaPlayer.create(getApplicationContext(), R.raw.top10_baila_conmigo);
															mp.start();
															nam_song.setText("Top10 - Baila Conmigo");
															nb = 10;
														}
														else {
															if (nb == 12) {
																if(mp.isPlaying()) {
																	mp.reset();
																}
																mp.release();
																mp = MediaPlayer.create(getApplicationContext(), R.raw.top11_999);
																mp.start();
																nam_song.setText("Top11 - 999");
																nb = 11;
															}
															else {
																if (nb == 13) {
																	if(mp.isPlaying()) {
																		mp.reset();
																	}
																	mp.release();
																	mp = MediaPlayer.create(getApplicationContext(), R.raw.top12_vicio);
																	mp.start();
																	nam_song.setText("Top12 - Vicio");
																	nb = 12;
																}
																else {
																	if (nb == 14) {
																		if(mp.isPlaying()) {
																			mp.reset();
																		}
																		mp.release();
																		mp = MediaPlayer.create(getApplicationContext(), R.raw.top13_selfish_love);
																		mp.start();
																		nam_song.setText("Top13 - Selfish Love");
																		nb = 13;
																	}
																	else {
																		if (nb == 15) {
																			if(mp.isPlaying()) {
																				mp.reset();
																			}
																			mp.release();
																			mp = MediaPlayer.create(getApplicationContext(), R.raw.top14_damelo_to);
																			mp.start();
																			nam_song.setText("Top14 - Dámelo To'");
																			nb = 14;
																		}
																		else {
																			// Fallback for an nb outside 1 to 15. It touches no
																			// player, so the next previous or next press works
																			// from track 1.
																			nb = 1;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// The pause icon is set after every branch, including the fallback, since each
				// other branch has just started playback.
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				alsaabi9.startAnimation(scale);
			}
		});
		
		// Toggles playback on the existing player without recreating it. The icon shows the action
		// the next tap will take: play while paused, pause while playing. Every tap also requests
		// an interstitial.
		star_stop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (mp.isPlaying()) {
					star_stop.setImageResource(R.drawable.ic_play_circle_outline_black);
					mp.pause();
				}
				else {
					star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
					mp.start();
				}
				
				AdRequest it_request = new AdRequest.Builder().build();
				InterstitialAd.load(New2Activity.this, _ad_unit_id, it_request, _it_interstitial_ad_load_callback);
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				star_stop.startAnimation(scale);
			}
		});
		
		// Next track, the mirror of the previous handler. For nb k from 1 to 14 it starts track
		// k+1, and track 15 wraps to track 1. Example: nb 14 starts the fifteenth resource and
		// sets nb to 15.
		altaali.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (nb == 1) {
					if(mp.isPlaying()) {
						mp.reset();
					}
					mp.release();
					mp = MediaPlayer.create(getApplicationContext(), R.raw.top2_calm_down_f);
					mp.start();
					nam_song.setText("Top2 - Calm Down");
					nb = 2;
				}
				else {
					if (nb == 2) {
						if(mp.isPlaying()) {
							mp.reset();
						}
						mp.release();
						mp = MediaPlayer.create(getApplicationContext(), R.raw.top3_come_get_it);
						mp.start();
						nam_song.setText("Top3 - Come & Get It");
						nb = 3;
					}
					else {
						if (nb == 3) {
							if(mp.isPlaying()) {
								mp.reset();
							}
							mp.release();
							mp = MediaPlayer.create(getApplicationContext(), R.raw.top4_love_you_like_a_love_song);
							mp.start();
							nam_song.setText("Top4 - Love You Like A Love Song");
							nb = 4;
						}
						else {
							if (nb == 4) {
								if(mp.isPlaying()) {
									mp.reset();
								}
								mp.release();
								mp = MediaPlayer.create(getApplicationContext(), R.raw.top5_kill_em_with_kindness);
								mp.start();
								nam_song.setText("Top5 - Kill Em With Kindness");
								nb = 5;
							}
							else {
								if (nb == 5) {
									if(mp.isPlaying()) {
										mp.reset();
									}
									mp.release();
									mp = MediaPlayer.create(getApplicationContext(), R.raw.top6_mi_camino);
									mp.start();
									nam_song.setText("Top6 - Mi Camino");
									nb = 6;
								}
								else {
									if (nb == 6) {
										if(mp.isPlaying()) {
											mp.reset();
										}
										mp.release();
										mp = MediaPlayer.create(getApplicationContext(), R.raw.top7_love_on);
										mp.start();
										nam_song.setText("Top7 - Love On");
										nb = 7;
									}
									else {
										if (nb == 7) {
											if(mp.isPlaying()) {
												mp.reset();
											}
											mp.release();
											mp = MediaPlayer.create(getApplicationContext(), R.raw.top8_single_soon);
											mp.start();
											nam_song.setText("Top8 - Single Soon");
											nb = 8;
										}
										else {
											if (nb == 8) {
												if(mp.isPlaying()) {
													mp.reset();
												}
												mp.release();
												mp = MediaPlayer.create(getApplicationContext(), R.raw.top9_ym_mind_me);
												mp.start();
												nam_song.setText("Top9 - My Mind & Me");
												nb = 9;
											}
											else {
												if (nb == 9) {
													if(mp.isPlaying()) {
														mp.reset();
													}
													mp.release();
													mp = MediaPlayer.create(getApplicationContext(), R.raw.top10_baila_conmigo);
													mp.start();
													nam_song.setText("Top10 - Baila Conmigo");
													nb = 10;
												}
												else {
													if (nb == 10) {
														if(mp.isPlaying()) {
															mp.reset();
														}
														mp.release();
														mp = MediaPlayer.create(getApplicationContext(), R.raw.top11_999);
														mp.start();
														nam_song.setText("Top11 - 999");
														nb = 11;
													}
													else {
														if (nb == 11) {
															if(mp.isPlaying()) {
																mp.reset();
															}
															mp.release();
															mp = MediaPlayer.create(getApplicationContext(), R.raw.top12_vicio);
															mp.start();
															nam_song.setText("Top12 - Vicio");
															nb = 12;
														}
														else {
															if (nb == 12) {
																if(mp.isPlaying()) {
																	mp.reset();
																}
																mp.release();
																mp = MediaPlayer.create(getApplicationContext(), R.raw.top13_selfish_love);
																mp.start();
																nam_song.setText("Top13 - Selfish Love");
																nb = 13;
															}
															else {
																if (nb == 13) {
																	if(mp.isPlaying()) {
																		mp.reset();
																	}
																	mp.release();
																	mp = MediaPlayer.create(getApplicationContext(), R.raw.top14_damelo_to);
																	mp.start();
																	nam_song.setText("Top14 - Dámelo To'");
																	nb = 14;
																}
																else {
																	if (nb == 14) {
																		if(mp.isPlaying()) {
																			mp.reset();
																		}
																		mp.release();
																		mp = MediaPlayer.create(getApplicationContext(), R.raw.top15_adios);
																		mp.start();
																		nam_song.setText("Top15 - Adiós");
																		nb = 15;
																	}
																	else {
																		if (nb == 15) {
																			if(mp.isPlaying()) {
																				mp.reset();
																			}
																			mp.release();
																			mp = MediaPlayer.create(getApplicationContext(), R.raw.top1_the_heart_wants_what_itwants);
																			mp.start();
																			nam_song.setText("The Heart Wants What It Wants");
																			nb = 1;
																		}
																		else {
																			// Fallback for an nb outside 1 to 15. It sets nb to
																			// 1 without changing the player.
																			nb = 1;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
				ScaleAnimation scale = new ScaleAnimation(0.9f ,1.0f ,0.9f ,1.0f ,Animation.RELATIVE_TO_SELF,0.5f ,Animation.RELATIVE_TO_SELF,0.7f);
				scale.setDuration(300);
				scale.setFillAfter(true);
				altaali.startAnimation(scale);
			}
		});
		
		// Shared by every interstitial request. Each successful load replaces it and shows the ad
		// immediately with this activity as host. The full-screen callback is attached after show
		// is called.
		_it_interstitial_ad_load_callback = new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(final InterstitialAd interstitialAd) {
				// Save the ad to a variable.
				
				it = interstitialAd;
				
				if (it != null) { it.show(New2Activity.this); } else {
					SketchwareUtil.showMessage(getApplicationContext(), "Error: InterstitialAd it hasn't been loaded yet!");
				}if (it != null) { it.setFullScreenContentCallback(_it_full_screen_content_callback); } else {
					SketchwareUtil.showMessage(getApplicationContext(), "Error: InterstitialAd it hasn't been loaded yet!");
				}
			}
			@Override
			public void onAdFailedToLoad(final LoadAdError loadAdError) {
				loadAdError.getCode();
				loadAdError.getMessage();
			}
		};
		
		// Attached to each loaded interstitial. The dismiss and show events need no action here.
		_it_full_screen_content_callback = new FullScreenContentCallback() {
			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// Called when fullscreen content failed to show.
				
				adError.getCode();
				adError.getMessage();
			}
			@Override
			public void onAdDismissedFullScreenContent() { }
			@Override
			public void onAdShowedFullScreenContent() { }
		};
	}
	
	/**
	 * Starts on track 1 with a prepared player that is not yet started, so nothing plays until
	 * star_stop or a row is tapped. Both polls begin 300 ms later, and the banner request goes out
	 * last.
	 */
	private void initializeLogic() {
		nb = 1;
		mp = MediaPlayer.create(getApplicationContext(), R.raw.top1_the_heart_wants_what_itwants);
		// Polling task, every 100 ms after a 300 ms delay. It refreshes max on every tick because
		// mp may have been replaced by another track. Progress only moves while playing or within
		// one poll of the end, so a paused position holds and an ended track shows its last second.
		t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						seekbar1.setMax(mp.getDuration());
						// Example: max 205000 and position 204950 differ by 50, which is under
						// 100, so progress is still written after playback stops. The label then
						// reaches the total, and the end-of-track check can match.
						if (mp.isPlaying() || seekbar1.getMax() - mp.getCurrentPosition() < 100) {
							seekbar1.setProgress(mp.getCurrentPosition());
						}
					}
				});
			}
		};
		// First run after 300 ms, then every 100 ms at a fixed rate. Under fixed-rate scheduling,
		// runs that fall behind execute in quick succession to catch up.
		_timer.scheduleAtFixedRate(t, 300, 100);
		// Second poll, every 300 ms. It reads only the labels and min_All/second_All that
		// onProgressChanged writes, so it relies on the first poll keeping the seek bar moving.
		t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A track counts as ended when the elapsed label equals the total label,
						// or is one second past it, so a
						// total of "3:25" matches an elapsed "3:25" or "3:26". The comparison is
						// on the label strings set by onProgressChanged.
						if (left0001.getText().toString().equals(right0002.getText().toString()) || left0001.getText().toString().equals(String.valueOf((long)(min_All)).concat(":".concat(String.valueOf((long)(second_All + 1)))))) {
							// The one-shot task reads nb when it runs, 100 ms from now. By then
							// the code after the schedule call has already advanced nb, so it
							// starts the next track. Example: track 4 ends, nb moves from 4 to 5,
							// and the task starts the fifth resource and sets nb to 5 again. Track
							// 15 ending moves nb to 1, and track 1 plays.
							time = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// Maps nb to its resource and title. Each branch
											// stores the nb it matched. An nb outside 1 to 15
											// matches no branch and starts nothing.
											if (nb == 1) {
												if(mp.isPlaying()) {
													mp.reset();
												}
												mp.release();
												mp = MediaPlayer.create(getApplicationContext(), R.raw.top1_the_heart_wants_what_itwants);
												mp.start();
												nam_song.setText("The Heart Wants What It Wants");
												nb = 1;
											}
											else {
												if (nb == 2) {
													if(mp.isPlaying()) {
														mp.reset();
													}
													mp.release();
													mp = MediaPlayer.create(getApplicationContext(), R.raw.top2_calm_down_f);
													mp.start();
													nam_song.setText("Top2 - Calm Down");
													nb = 2;
												}
												else {
													if (nb == 3) {
														if(mp.isPlaying()) {
															mp.reset();
														}
														mp.release();
														mp = MediaPlayer.create(getApplicationContext(), R.raw.top3_come_get_it);
														mp.start();
														nam_song.setText("Top3 - Come & Get It");
														nb = 3;
													}
													else {
														if (nb == 4) {
															if(mp.isPlaying()) {
																mp.reset();
															}
															mp.release();
															mp = MediaPlayer.create(getApplicationContext(), R.raw.top4_love_you_like_a_love_song);
															mp.start();
															nam_song.setText("Top4 - Love You Like A Love Song");
															nb = 4;
														}
														else {
															if (nb == 5) {
																if(mp.isPlaying()) {
																	mp.reset();
																}
																mp.release();
																mp = MediaPlayer.create(getApplicationContext(), R.raw.top5_kill_em_with_kindness);
																mp.start();
																nam_song.setText("Top5 - Kill Em With Kindness");
																nb = 5;
															}
															else {
																if (nb == 6) {
																	if(mp.isPlaying()) {
																		mp.reset();
																	}
																	mp.release();
																	mp = MediaPlayer.create(getApplicationContext(), R.raw.top6_mi_camino);
																	mp.start();
																	nam_song.setText("Top6 - Mi Camino");
																	nb = 6;
																}
																else {
																	if (nb == 7) {
																		if(mp.isPlaying()) {
																			mp.reset();
																		}
																		mp.release();
																		mp = MediaPlayer.create(getApplicationContext(), R.raw.top7_love_on);
																		mp.start();
																		nam_song.setText("Top7 - Love On");
																		nb = 7;
																	}
																	else {
																		if (nb == 8) {
																			if(mp.isPlaying()) {
																				mp.reset();
																			}
																			mp.release();
																			mp = MediaPlayer.create(getApplicationContext(), R.raw.top8_single_soon);
																			mp.start();
																			nam_song.setText("Top8 - Single Soon");
																			nb = 8;
																		}
																		else {
																			if (nb == 9) {
																				if(mp.isPlaying()) {
																					mp.reset();
																				}
																				mp.release();
																				mp = MediaPlayer.create(getApplicationContext(), R.raw.top9_ym_mind_me);
																				mp.start();
																				nam_song.setText("Top9 - My Mind & Me");
																				nb = 9;
																			}
																			else {
																				if (nb == 10) {
																					if(mp.isPlaying()) {
																						mp.reset();
																					}
																					mp.release();
																					mp = MediaPlayer.create(getApplicationContext(), R.raw.top10_baila_conmigo);
																					mp.start();
																					nam_song.setText("Top10 - Baila Conmigo");
																					nb = 10;
																				}
																				else {
																					if (nb == 11) {
																						if(mp.isPlaying()) {
																							mp.reset();
																						}
																						mp.release();
																						mp = MediaPlayer.create(getApplicationContext(), R.raw.top11_999);
																						mp.start();
																						nam_song.setText("Top11 - 999");
																						nb = 11;
																					}
																					else {
																						if (nb == 12) {
																							if(mp.isPlaying()) {
																								mp.reset();
																							}
																							mp.release();
																							mp = MediaPlayer.create(getApplicationContext(), R.raw.top12_vicio);
																							mp.start();
																							nam_song.setText("Top12 - Vicio");
																							nb = 12;
																						}
																						else {
																							if (nb == 13) {
																								if(mp.isPlaying()) {
																									mp.reset();
																								}
																								mp.release();
																								mp = MediaPlayer.create(getApplicationContext(), R.raw.top13_selfish_love);
																								mp.start();
																								nam_song.setText("Top13 - Selfish Love");
																								nb = 13;
																							}
																							else {
																								if (nb == 14) {
																									if(mp.isPlaying()) {
																										mp.reset();
																									}
																									mp.release();
																									mp = MediaPlayer.create(getApplicationContext(), R.raw.top14_damelo_to);
																									mp.start();
																									nam_song.setText("Top14 - Dámelo To'");
																									nb = 14;
																								}
																								else {
																									if (nb == 15) {
																										if(mp.isPlaying()) {
																											mp.reset();
																										}
																										mp.release();
																										mp = MediaPlayer.create(getApplicationContext(), R.raw.top15_adios);
																										mp.start();
																										nam_song.setText("Top15 - Adiós");
																										nb = 15;
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
											// Set after the chain whichever branch ran, so the
											// toggle button shows pause once the new track starts.
											star_stop.setImageResource(R.drawable.ic_pause_circle_outline_black);
										}
									});
								}
							};
							// Scheduled on the shared timer, so it stops if onDestroy cancels the
							// timer before the 100 ms pass.
							_timer.schedule(time, 100);
							// The 15 to 1 wrap happens here, before the delayed task reads nb. The
							// task itself never changes the number.
							if (nb == 15) {
								nb = 1;
							}
							else {
								nb++;
							}
						}
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(t, 300, 300);
		// The banner loads once, after the player and polls are set up. Its lifecycle is forwarded
		// in onPause, onResume and onDestroy.
		final AdRequest adRequest = new AdRequest.Builder().build();
		adview1.loadAd(adRequest);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem item;
		// The item's title also serves as its key in onOptionsItemSelected, so renaming it there
		// means renaming it here. SHOW_AS_ACTION_NEVER keeps it in the overflow menu.
		item = menu.add("Privacy Policy");
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		// Matches on the title string. Any other item goes to the platform default, whose result
		// is returned unchanged.
		switch (item.getTitle().toString()) {
			case "Privacy Policy" : 
			_privacyClicked ();
			handled = true;
			break;
			default:
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
	
	/**
	 * Pauses the player before finishing so the audio stops when leaving. onDestroy releases it.
	 */
	@Override
	public void onBackPressed() {
		if (mp.isPlaying()) {
			mp.pause();
		}
		// Ends the activity in place of the default back handling. finish leads to onDestroy,
		// where the timer stops.
		finish();
	}
	
	/**
	 * Forwards the lifecycle to the banner, as AdView requires; the same holds for onPause and
	 * onResume below. It also stops the timer and releases the player, once the updates that the
	 * timer has already posted have run.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adview1 != null) {
			adview1.destroy();
		}
		// Cancelling the timer stops all three kinds of task from running again.
		_timer.cancel();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mp.release();
			}
		});
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (adview1 != null) {
			adview1.pause();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (adview1 != null) {
			adview1.resume();
		}
	}
	
	/**
	 * Opens a fixed web address with ACTION_VIEW in whichever app handles it. The ine field is
	 * reused on each tap, with its action and data overwritten every time. startActivity throws
	 * ActivityNotFoundException if no app can handle the intent.
	 */
	public void _privacyClicked() {
		ine.setAction(Intent.ACTION_VIEW);
		ine.setData(Uri.parse("https://privacy-policy.example/home"));
		startActivity(ine);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast built with the application context, so it does not hold a reference to this
		// activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts density-independent pixels to pixels using the current display metrics.
		// Example: at density 2.0, an input of 10 gives 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Display width in pixels, from the resource display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		// Display height in pixels, from the resource display metrics.
		return getResources().getDisplayMetrics().heightPixels;
	}
}
