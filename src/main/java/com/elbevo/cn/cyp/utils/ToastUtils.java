/*
 * Shows a short (s) or long (l) toast, and does nothing when the context is null.
 */
package com.elbevo.cn.cyp.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	public static void s(Context context,String text) {
		if (context != null) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}
	public static void l(Context context,String text) {
		if (context != null) {
			Toast.makeText(context, text, Toast.LENGTH_LONG).show();
		}
	}

}
