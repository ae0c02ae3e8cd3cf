package com.britetro.nexatv.di.module;

import A2.c_2;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.d_2;
import com.bumptech.glide.module.AppGlideModule;

import d0.j_2;

import f0.g_2;

import t0.f_2;

import w0.b_2;

public class QuickGlideModule extends AppGlideModule {
    private static f_2 buildRequestOptions(Context context) {
        // The signature changes once a day, so cached images are refreshed daily
        return new f_2()
                .d0(new b_2(System.currentTimeMillis() / (24 * 60 * 60 * 1000L)))
                .W(c_2.e)
                .h(c_2.e)
                .i()
                .g(Bitmap.CompressFormat.PNG)
                .e(j_2.d)
                .f0(false);
    }

    @Override
    public void b(Context context, d_2 builder) {
        // 20 MiB: 1024 * 1024 * 20 = 20,971,520 bytes.
        long memoryCacheSizeBytes = 1024 * 1024 * 20;
        builder.e(new g_2(memoryCacheSizeBytes));
        // The same byte budget is passed to this second cache as to the memory cache, so changing
        // one value changes both.
        builder.d (new f0.f_2(context, memoryCacheSizeBytes));
        builder.c(buildRequestOptions(context));
    }
}
