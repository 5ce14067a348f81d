package com.eltaren.dealersApp.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's compiler makes GlideApp and GlideRequest in this package from it.
 */
@GlideModule
public final class DealersGlideModule extends AppGlideModule {
}
