/*
 * Tests the message form from dashboard entry 4. Empty text gives a toast, and any other text
 * opens a dialog with mail and SMS choices. Mail sends the text through a chooser. SMS opens the
 * messaging app, or shows an error toast when nothing can handle it. Either choice closes the
 * dialog.
 */
package elbeto.vaghf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SendMessageActivityTest extends AppTest {

	static SendMessageActivity form() throws Exception {
		return fromDashboard(4);
	}

	/**
	 * Sets the text, clicks send and returns the most recent dialog. The result is null if no
	 * dialog has been shown.
	 */
	static Dialog send(SendMessageActivity form, String text) {
		((EditText) form.findViewById(R.id.message_txt)).setText(text);
		form.findViewById(R.id.send_btn).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void emptyTextToastsAndTextOpensDialog() throws Exception {
		SendMessageActivity form = form();
		// With empty text, no dialog is shown and a toast appears in its place.
		assertNull(send(form, ""));
		assertEquals(form.getString(R.string.send_message_toast), ShadowToast.getTextOfLatestToast());

		Dialog dialog = send(form, "سلام");
		assertTrue(dialog.isShowing());
		assertEquals(form.getString(R.string.send_mail),
				dialog.<TextView>findViewById(R.id.send_mail).getText().toString());
		assertEquals(form.getString(R.string.send_sms),
				dialog.<TextView>findViewById(R.id.send_sms).getText().toString());
	}

	@Test
	public void mailOpensChooserForMessage() throws Exception {
		SendMessageActivity form = form();
		Dialog dialog = send(form, "سلام");
		dialog.findViewById(R.id.send_mail).performClick();

		// The mail intent is wrapped in a chooser, so it is read from the chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("سلام", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(form.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void smsOpensMessagingOrToastsWhenNoneHandlesIt() throws Exception {
		SendMessageActivity form = form();
		Dialog dialog = send(form, "سلام");
		dialog.findViewById(R.id.send_sms).performClick();
		Intent sms = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		// Only the end of the body is checked: the body ends with the message after a newline, so
		// other text comes before it.
		assertTrue(sms.getStringExtra("sms_body").endsWith("\nسلام"));
		assertFalse(dialog.isShowing());

		// With activity checking on, starting an intent that no activity resolves throws. The test
		// expects the form to show a toast in that case, not crash.
		shadowOf(form.getApplication()).checkActivities(true);
		dialog = send(form, "سلام");
		dialog.findViewById(R.id.send_sms).performClick();
		// Nothing is recorded as started, because the start failed.
		assertNull(shadowOf(form).getNextStartedActivity());
		assertEquals(form.getString(R.string.error_send_sms), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}
}
