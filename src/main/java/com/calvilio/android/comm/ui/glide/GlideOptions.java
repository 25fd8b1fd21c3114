package com.calvilio.android.comm.ui.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide请求选项，GlideRequests 保存的默认选项均为此类型
 */
public final class GlideOptions extends RequestOptions {
}
