/*
 * Tests the question index that dashboard entry 0 opens, the section lists it leads to, the text
 * pages they open, and the about page. Rows are read straight from list adapters. The last test
 * checks that a font size chosen with the seek bar is saved to default preferences and used by the
 * next page that opens.
 */
package elbeto.vaghf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;

public class FehrestTest extends AppTest {

	static FehrestMEIActivity index() throws Exception {
		return fromDashboard(0);
	}

	/**
	 * A new row view is built from the adapter instead of reading an on-screen child, so rows can
	 * be read even when the list has not been laid out.
	 */
	static String row(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)
				.findViewById(R.id.fehrest_list_text)).getText().toString();
	}

	static <T extends Activity> T click(FehrestMEIActivity page, int position) throws Exception {
		shadowOf((ListView) page.findViewById(R.id.show_text_list)).performItemClick(position);
		return next(page);
	}

	@Test
	public void indexListsTopLevelTitles() throws Exception {
		FehrestMEIActivity index = index();
		ListView list = index.findViewById(R.id.show_text_list);
		// There are three rows, but only the first two titles are checked here.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("مقدمه", row(list, 0));
		assertEquals("واقف و وقف", row(list, 1));
		assertEquals(index.getString(R.string.esteftaat),
				((TextView) index.findViewById(R.id.page_title)).getText().toString());
	}

	@Test
	public void firstRowOpensIntroText() throws Exception {
		ShowTextMEIActivity intro = click(index(), 0);
		assertEquals("مقدمه", intro.titleView.getText().toString());
		assertTrue(intro.contentView.getText().toString().startsWith("وقف یعنی"));
	}

	@Test
	public void sectionListsNumberedQuestionsAndOpensAnswer() throws Exception {
		FehrestMEIActivity index = index();
		FehrestMEIActivity section = click(index, 1);
		// The default of -1 makes the check fail if the extra is missing.
		assertEquals(2, section.getIntent().getIntExtra("parent", -1));
		assertEquals(4, section.mohtavaNumber);
		ListView list = section.findViewById(R.id.show_text_list);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("2. آیا واقف می‌تواند وقف را پس بگیرد؟", row(list, 1));

		ShowTextMEIActivity answer = click(section, 1);
		assertEquals("واقف و وقف", answer.titleView.getText().toString());
		// An answer page shows the numbered question, a line of asterisks, and then the answer,
		// each on its own line.
		assertEquals("2. آیا واقف می‌تواند وقف را پس بگیرد؟\n**********\n"
				+ "خیر، وقفی که درست انجام شده باشد بازگشت‌پذیر نیست.",
				answer.contentView.getText().toString());
	}

	@Test
	public void aboutShowsRawTextCentred() throws Exception {
		// Dashboard entry 3 opens the same text activity, but without going through the index.
		ShowTextMEIActivity about = fromDashboard(3);
		assertEquals(about.getString(R.string.about), about.titleView.getText().toString());
		assertTrue(about.contentView.getText().toString().startsWith("وقف\nپرسش‌ها"));
		assertEquals(Gravity.CENTER, about.contentView.getGravity());
	}

	@Test
	public void seekBarTouchStoresFontSizeForNextPage() throws Exception {
		ShowTextMEIActivity page = click(index(), 0);
		// The assertions fit size = progress + 14: progress 4 gives 18 and progress 10 gives 24.
		// With a max of 12, the range is 14 to 26.
		assertEquals(18f, page.contentView.getTextSize(), 0.01f);
		SeekBar bar = page.findViewById(R.id.change_size_seekbar);
		assertEquals(12, bar.getMax());
		assertEquals(4, bar.getProgress());

		bar.setProgress(10);
		long now = SystemClock.uptimeMillis();
		// Setting the progress alone is not what gets checked. The size and the preference are
		// asserted only after this touch reaches the bar.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// The size is kept as a string preference and not as a number.
		assertEquals("24", PreferenceManager.getDefaultSharedPreferences(page)
				.getString("font_size", null));
		assertEquals(24f, page.contentView.getTextSize(), 0.01f);

		// The new page opens from a new index and takes its starting size and bar position from
		// the saved preference.
		ShowTextMEIActivity nextPage = click(index(), 0);
		assertEquals(24f, nextPage.contentView.getTextSize(), 0.01f);
		assertEquals(10, ((SeekBar) nextPage.findViewById(R.id.change_size_seekbar)).getProgress());
	}
}
