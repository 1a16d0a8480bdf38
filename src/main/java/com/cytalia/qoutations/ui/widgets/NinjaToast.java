/*
 * Shows a short custom toast pinned to the bottom and stretched across the width. Its text comes
 * from a string or a string resource.
 */
package com.cytalia.qoutations.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.cytalia.qoutations.R;

public class NinjaToast {
	public static void show(Context context, @StringRes int string) {
		show(context, context.getString(string));
	}

	public static void show(Context context, String string) {
		// The context must be an Activity or this cast throws ClassCastException. The activity
		// supplies the inflater and the lookup of the toast's root view.
		Activity activity = (Activity)context;
		LayoutInflater inflater = activity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog_bottom,
		                               activity.findViewById(R.id.dialog_toast));
		TextView text = layout.findViewById(R.id.dialog_text);
		text.setText(string);
		Toast toast = new Toast(activity.getApplicationContext());
		toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}
}
