/*
 * Plays a stream full screen from a video URL passed in the launching intent. On create it asks a
 * token endpoint for a token through Retrofit and hands the activity and URL to TokenCallback,
 * which runs on the main thread. The player, view and data source fields are public and start out
 * null. Both exit paths (back press and destroy) call h(false) on the player only if it has been
 * set. bandwidthMeter is a single static instance shared by every instance of this activity.
 */
package com.branotec.allserialtvchannel.guideforsony.livetv;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ui.PlayerView;
import com.branotec.allserialtvchannel.guideforsony.R;

import d.b.b.a.b0;
import d.b.b.a.m1.h_2;
import d.b.b.a.m1.m;
import d.b.b.a.m1.o;
import d.b.b.a.n1.e_2;
import d.b.b.a.s;
import com.google.gson.Gson;

import app.player.TokenCallback;
import app.player.api.TokenApi;
import app.player.api.TokenInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

@SuppressLint("WrongConstant")
public class PlayerTvActivity extends AppCompatActivity {

    public PlayerView playerView;
    /**
     * Stays null until something outside onCreate assigns it, which is why every use is checked
     * first.
     */
    public b0 player;
    public h_2.a dataSourceFactory;
    /**
     * Built once when the class loads, then shared across all instances and recreations of the
     * activity.
     */
    public static final m bandwidthMeter =
            new m(
                    null,
                    new SparseArray<>(),
                    2_000,
                    e_2.a,
                    false);
    public ProgressBar progressBar;

    /**
     * Builds a new o on every call; nothing here caches it in dataSourceFactory.
     */
    public h_2.a createDataSourceFactory() {
        o dataSource = new o("UaSecurity", null,
                8000, 8000, true);
        return dataSource;
    }

    @Override
    public void onBackPressed() {
        // Back can be pressed before the token response arrives, while player is still null.
        if(player!=null){
            ((s) player).h(false);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag goes on the window before the layout is set.
        getWindow().setFlags ( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView(R.layout.activity_player_tv);
        progressBar = findViewById(R.id.progressBarplay);
        // The intent is kept so the callback gets the "video_url" extra; if the extra is missing,
        // null is passed.
        Intent intent = getIntent();

        // Retrofit for the token endpoint, whose base URL is a setting
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(TokenInterceptor.INSTANCE)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        // Retrofit requires a base URL that ends with "/". A stored value without one makes
        // build() throw IllegalArgumentException. The main executor runs the callback on the UI
        // thread.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getSharedPreferences("memory", MODE_PRIVATE).getString("tokenapi_url", "http://203.0.113.10/tokenapi/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(client)
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build();
        // The request is asynchronous, so onCreate returns right away and the callback does the
        // rest.
        retrofit.create(TokenApi.class)
                .getToken()
                .enqueue(new TokenCallback(this, intent.getStringExtra("video_url")));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy also runs after the finish() in onBackPressed, so h(false) can reach the same
        // player twice.
        if(player!=null){
            ((s) player).h(false);
        }
    }
}
