/*
 * Maps the chosen list index to a platform text appearance style: 0 small, 1 medium, 2 large.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the chosen text size and shows the content again with it.
 */
final class ContentTextSizeChangeListener implements DialogInterface.OnClickListener {
	private static final int[] SIZES = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
			android.R.style.TextAppearance_Large};
	private ContentTextSizeMenuListener outer;

	ContentTextSizeChangeListener(ContentTextSizeMenuListener outer) {
		this.outer = outer;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The style id is stored under txtSize in the view's preferences, and the content then
		// loads again at once on the calling thread.
		outer.view.p.edit().putInt("txtSize", SIZES[which]).commit();
		outer.view.dialog.dismiss();
		new ContentLoadDataRunnable(outer.view).run();
	}
}
