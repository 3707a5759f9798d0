/*
 * Sends the typed message by mail from the send dialog. It builds an ACTION_SEND intent with the
 * app name as subject and the current text of messageInput as body, lets the user pick an app,
 * then closes the dialog.
 */
package elbeto.vaghf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class EmailOptionClickListener implements View.OnClickListener {
	final SendMessageActivity activity;
	final Dialog dialog;

	EmailOptionClickListener(SendMessageActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		final Intent emailIntent = new Intent(
				android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { "contact@mail.example" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				activity.getString(R.string.app_name));
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				activity.messageInput.getText().toString());
		// The message/rfc822 type narrows the chooser to apps that handle mail.
		emailIntent.setType("message/rfc822");
		activity.startActivity(Intent.createChooser(emailIntent,
				activity.getString(R.string.select_mail)));
		// Dismissing after the chooser starts means the dialog is gone when the user returns.
		dialog.dismiss();
	}
}
