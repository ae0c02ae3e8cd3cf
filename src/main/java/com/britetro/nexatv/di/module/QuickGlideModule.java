/*
 * Configures Glide for the whole app: applyOptions sets the cache sizes and the default request
 * options that every image load starts from. The @GlideModule annotation lets Glide's annotation
 * processor pick up this AppGlideModule, so applyOptions runs when Glide first initialises.
 */
package com.britetro.nexatv.di.module;

import com.britetro.nexatv.R;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.ObjectKey;

@GlideModule
public class QuickGlideModule extends AppGlideModule {
    /**
     * The signature key is the number of whole days since the epoch in UTC; for example,
     * 172,800,000 ms / 86,400,000 = 2. The key rolls over at UTC midnight, so entries cached
     * earlier stop matching.
     */
    private static RequestOptions buildRequestOptions(Context context) {
        // The signature changes once a day, so cached images are refreshed daily
        return new RequestOptions()
                .signature(new ObjectKey(System.currentTimeMillis() / (24 * 60 * 60 * 1000L)))
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .fitCenter()
                .encodeFormat(Bitmap.CompressFormat.PNG)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 20 MiB, which is 20,971,520 bytes, serves as the size limit for both the memory cache
        // and the disk cache.
        long memoryCacheSizeBytes = 1024 * 1024 * 20;
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, memoryCacheSizeBytes));
        builder.setDefaultRequestOptions(buildRequestOptions(context));
    }
}
