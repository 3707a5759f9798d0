/*
 * Lets the user type a message and then pick mail or SMS to send it. The send button's listener
 * checks for text and calls showSendDialog, which builds a new dialog each time and hands it, with
 * this activity, to both option listeners. Those listeners read messageInput, so that field must
 * be set before the button can be tapped.
 */
package elbeto.vaghf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class SendMessageActivity extends Activity {

	EditText messageInput;
	ImageView sendButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.send);

		Typeface face = Typeface.createFromAsset(getAssets(), "font/BZarBd.ttf");

		TextView titleTxt = (TextView) findViewById(R.id.title_send);
		titleTxt.setTypeface(face);
		titleTxt.setText(getString(R.string.send_message));

		messageInput = (EditText) findViewById(R.id.message_txt);
		sendButton = (ImageView) findViewById(R.id.send_btn);

		// The title uses the bold face, while the input uses a second, regular face.
		face = Typeface.createFromAsset(getAssets(), "font/BNazanin.ttf");

		messageInput.setTypeface(face);
		messageInput.setHint(getString(R.string.ertebat_text_1));

		sendButton.setOnClickListener(new SendButtonClickListener(this));

	}
	/**
	 * Each option listener receives the dialog so that it can dismiss it after acting.
	 */
	final void showSendDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.send_comment_type);

		Typeface face = Typeface.createFromAsset(getAssets(), "font/BZarBd.ttf");
		TextView sendMail = (TextView) dialog.findViewById(R.id.send_mail);
		TextView sendSms = (TextView) dialog.findViewById(R.id.send_sms);

		sendMail.setTypeface(face);
		sendSms.setTypeface(face);

		sendMail.setOnClickListener(new EmailOptionClickListener(this, dialog));

		sendSms.setOnClickListener(new SmsOptionClickListener(this, dialog));

		dialog.show();
		// A touch outside the dialog cancels it without sending.
		dialog.setCanceledOnTouchOutside(true);
	}
}
