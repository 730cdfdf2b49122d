package com.branotec.allserialtvchannel.guideforsony.livetv;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.branotec.allserialtvchannel.guideforsony.R;

import d.b.b.a.b0;
import d.b.b.a.m1.h_2;
import d.b.b.a.m1.m;
import d.b.b.a.m1.o;
import d.b.b.a.n1.e_2;
import d.b.b.a.s;
import d.b.e.i;

import app.player.TokenCallback;
import app.player.api.TokenApi;
import app.player.api.TokenInterceptor;

import f.a0;
import f.e0;
import f.p0.c_2;

import h.c0;
import h.g_2;
import h.h0.a.a;
import h.t;
import h.x;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

@SuppressLint("WrongConstant")
public class PlayerTvActivity extends AppCompatActivity {

    public PlayerView playerView;
    public b0 player;
    public h_2.a dataSourceFactory;
    public static final m DEFAULT_CACHE_CONFIG =
            new m(
                    null,
                    new SparseArray<>(),
                    2_000,
                    e_2.a,
                    false);
    public ProgressBar progressBar;

    public h_2.a createDataSourceFactory() {
        o dataSource = new o("UaSecurity", null,
                8000, 8000, true);
        return dataSource;
    }

    @Override
    public void onBackPressed() {
        if(player!=null){
            ((s) player).h(false);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags ( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView(R.layout.activity_player_tv);
        progressBar = findViewById(R.id.progressBarplay);
        Intent intent = getIntent();

        // Retrofit setup for the token endpoint, written out step by step
        x platform = x.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        a0.a urlBuilder = new a0.a();
        urlBuilder.d(null, "http://203.0.113.10/tokenapi/");
        a0 baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.g;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        i gson = new i();
        converterFactories.add(new a(gson));

        // HTTP client with the token interceptor and 5/10/15 second timeouts
        e0.a clientBuilder = new e0.a();
        clientBuilder.d.add(TokenInterceptor.INSTANCE);
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.s = c_2.b("timeout", 5L, unit);
        clientBuilder.u_2 = c_2.b("timeout", 10L, unit);
        clientBuilder.t_2 = c_2.b("timeout", 15L, unit);
        clientBuilder.k = null;
        e0 client = new e0(clientBuilder);

        Executor callbackExecutor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        h.i defaultAdapterFactory = new h.i(callbackExecutor);
        adapterFactories.addAll(platform.a ? Arrays.asList(new h.e_2.a[]{g_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        allConverterFactories.add(new h.c_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(t.a) : Collections.emptyList());
        c0 retrofit = new c0(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories), callbackExecutor,
                false);

        // Validate the API interface before creating its proxy
        if (!TokenApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque interfaces = new ArrayDeque<>(1);
        interfaces.add(TokenApi.class);
        while (!interfaces.isEmpty()) {
            Class candidate = (Class) interfaces.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != TokenApi.class) {
                    builder.append(" which is an interface of ");
                    builder.append(TokenApi.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(interfaces, candidate.getInterfaces());
        }
        if (retrofit.g) {
            x methodPlatform = x.c;
            for (Method method : TokenApi.class.getDeclaredMethods()) {
                if (!(methodPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        ((TokenApi) Proxy.newProxyInstance(TokenApi.class.getClassLoader(), new Class[]{TokenApi.class},
                new h.b0(retrofit, TokenApi.class)))
                .getToken()
                .m(new TokenCallback(this, intent.getStringExtra("video_url")));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(player!=null){
            ((s) player).h(false);
        }
    }
}
