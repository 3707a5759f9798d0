/*
 * Opens the send-method dialog only when the message box holds text; otherwise it shows a short
 * toast and nothing is sent. Text made only of whitespace still counts as non-empty.
 */
package elbeto.vaghf;

import android.view.View;
import android.widget.Toast;

final class SendButtonClickListener implements View.OnClickListener {
	final SendMessageActivity activity;

	SendButtonClickListener(SendMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.messageInput.getText().length() > 0) {
			activity.showSendDialog();
		} else
			Toast.makeText(
					activity.getApplicationContext(),
					activity.getString(R.string.send_message_toast),
					Toast.LENGTH_SHORT).show();

	}
}
