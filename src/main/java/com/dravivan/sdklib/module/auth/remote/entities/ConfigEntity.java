package com.dravivan.sdklib.module.auth.remote.entities;

/**
 * 配置信息（ConfigTable 的一行，已不再使用）
 */
@Deprecated
public class ConfigEntity {
}
