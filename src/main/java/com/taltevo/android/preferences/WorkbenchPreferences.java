/*
 * Keeps workbench display flags in their own preferences file, separate from LocalPreferences. One
 * entry is a comma-joined list of the uids that have seen the main-tab hint, checked against
 * LocalPreferences.getUid; the other is a single boolean recording whether the workbench was
 * shown. Each public method does nothing for a null Context, and the readers then return false.
 */
package com.taltevo.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.tools.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkbenchPreferences {

	/**
	 * 沙盒名称
	 */
	public static final String SANDBOX = "shared_prefs_workbench";

	// 显示过工作台底Tab提示的uid，以逗号分隔
	public static final String KEY_WORKBENCH_MAINTAB_HINT_SHOW = "workbench_maintab_hint_show";

	/**
	 * 显示过的工作台
	 */
	public final static String KEY_WORKBENCH_SHOWED = "workbench_showed";


	/**
	 * Dereferences context with no null check, so callers must check it first, as every caller
	 * here does.
	 */
	private static SharedPreferences.Editor getEditor(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
		return editor;
	}

	/**
	 * 保存工作首Tab提示显示状态，将当前登录uid追加到逗号分隔的列表中
	 * @param context
	 */
	public static void saveWorkbenchMainTabHintShow(Context context) {
		if (null != context) {
			SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
			String json = sp.getString(KEY_WORKBENCH_MAINTAB_HINT_SHOW, "");
			// Adds a comma only when the list is already non-empty: "" becomes "42", and then
			// "42,57". Nothing stops the same uid from being added twice, which the reader
			// tolerates.
			json += (Utils.isNullString(json) ? "" : ",")+ LocalPreferences.getUid(context);

			SharedPreferences.Editor editor = getEditor(context);
			editor.putString(KEY_WORKBENCH_MAINTAB_HINT_SHOW, json);
			editor.apply();
		}
	}

	/**
	 * 读取工作台首Tab提示状态，如果该登录uid，曾经显示过，则不再显示
	 * @param context
	 */
	public static boolean isWorkbenchMainTabHintShow(Context context) {
		boolean isShow = false;
		if (null != context) {
			SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
			String mapStr = sp.getString(KEY_WORKBENCH_MAINTAB_HINT_SHOW, "");
			List<String> list = new ArrayList<>();
			// Splitting an empty string would give a single empty element, so that case is
			// skipped. Each entry is compared with the uid's decimal text, so a logged-out uid of
			// 0 matches only if "0" was saved.
			if(!Utils.isNullString(mapStr)){
				list = Arrays.asList(mapStr.split(","));
			}
			for (String s : list) {
				if(s!=null&&s.equals(String.valueOf(LocalPreferences.getUid(context)))){
					isShow = true;
					break;
				}
			}

		}
		return isShow;
	}

	/**
	 * 保存显示过的工作台
	 * @param context
	 */
	public static void saveWorkbenchShowed(Context context, boolean isWorkbenchShowed) {
		if (null != context) {
			SharedPreferences.Editor editor = getEditor(context);
			editor.putBoolean(KEY_WORKBENCH_SHOWED, isWorkbenchShowed);
			editor.apply();
		}
	}

	/**
	 * 是否显示过工作台
	 * @param context
	 */
	public static boolean isWorkbenchShowed(Context context) {
		boolean isShow = false;
		if (null != context) {
			SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
			isShow = sp.getBoolean(KEY_WORKBENCH_SHOWED, false);
		}
		return isShow;
	}

}
