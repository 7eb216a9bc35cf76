package com.velrivo.live.data;

/**
 * 数据管理类
 */
public class DataManager {
}
