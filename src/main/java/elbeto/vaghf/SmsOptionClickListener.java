/*
 * Hands the typed message to an SMS app. It starts an ACTION_VIEW intent carrying a fixed
 * recipient and a body made of the app name, a newline and then the message.
 */
package elbeto.vaghf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class SmsOptionClickListener implements View.OnClickListener {
	final SendMessageActivity activity;
	final Dialog dialog;

	SmsOptionClickListener(SendMessageActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			sendIntent.putExtra("address", "100000000000");
			sendIntent.putExtra(
					"sms_body",
					activity.getString(R.string.app_name)
							+ "\n"
							+ activity.messageInput.getText().toString());
			// This type targets the platform's messaging app. If no activity handles it,
			// startActivity throws and the catch shows an error toast.
			sendIntent.setType("vnd.android-dir/mms-sms");
			activity.startActivity(sendIntent);
		} catch (Exception e) {
			Toast.makeText(activity.getApplicationContext(),
					activity.getString(R.string.error_send_sms),
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		// Runs after either branch, so the dialog closes whether or not sending started.
		dialog.dismiss();

	}
}
