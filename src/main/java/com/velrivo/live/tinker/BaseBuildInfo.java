/*
 * Copies two BuildConfig values into constants that are fixed when this class is compiled.
 */
package com.velrivo.live.tinker;

import com.velrivo.live.BuildConfig;

/**
 * 基础包的tinker信息，补丁按它查询
 */
public class BaseBuildInfo {
    public static final String BASE_TINKER_ID = BuildConfig.TINKER_ID;
    public static final String BASE_VERSION_NAME = BuildConfig.VERSION_NAME;
}
