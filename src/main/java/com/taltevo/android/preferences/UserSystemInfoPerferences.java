package com.taltevo.android.preferences;

/**
 * 用户系统信息本地保存
 */

public class UserSystemInfoPerferences {
}
