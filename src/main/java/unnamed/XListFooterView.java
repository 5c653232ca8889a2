/*
 * Footer for XListView, inflated from xlistview_footer, holding a content area, a progress bar and
 * a hint text. setState chooses which of the progress bar and the hint show. collapse sets the
 * content height to zero, and expand sets it back to WRAP_CONTENT. The content's bottom margin can
 * be read and set separately from these states.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.XListView;

public final class XListFooterView extends LinearLayout {
	private Context context;
	private View contentView;
	private View progressView;
	private TextView statusText;

	public XListFooterView(XListView parent, Context ctx) {
		super(ctx);
		context = ctx;
		LinearLayout layout = (LinearLayout) LayoutInflater.from(
				context).inflate(R.layout.xlistview_footer, null);
		addView(layout);
		// The inflated layout fills the footer's width and wraps its height.
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		contentView = layout.findViewById(R.id.xlistview_footer_content);
		progressView = layout.findViewById(R.id.xlistview_footer_progressbar);
		statusText = (TextView) layout
				.findViewById(R.id.xlistview_footer_hint_textview);
	}

	/**
	 * State 1 shows the ready hint, and state 2 shows the progress bar with the hint text left as
	 * it was. State 0 hides both with GONE, and any other value shows the normal hint.
	 */
	public final void setState(int i) {
		// Both views are first made INVISIBLE, so each state starts from the same base and only
		// shows what it needs.
		statusText.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);
		if (i == 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.xlistview_footer_hint_ready);
		} else if (i == 2) {
			progressView.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
		} else if (i == 0) {
			statusText.setVisibility(View.GONE);
			progressView.setVisibility(View.GONE);
		} else {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public final void setBottomMargin(int i) {
		// Negative values are ignored, so the current margin stays.
		if (i >= 0) {
			LayoutParams layoutparams = (LinearLayout.LayoutParams) contentView
					.getLayoutParams();
			layoutparams.bottomMargin = i;
			contentView.setLayoutParams(layoutparams);
		}
	}

	/**
	 * Returns the content's bottom margin, either the last value set by setBottomMargin or the
	 * inflated layout's own value.
	 */
	public final int getBottomMargin() {
		return ((android.widget.LinearLayout.LayoutParams) contentView
				.getLayoutParams()).bottomMargin;
	}

	public final void collapse() {
		LayoutParams layoutparams = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		// Height 0 hides the content but keeps the footer in the list. expand restores
		// WRAP_CONTENT.
		layoutparams.height = 0;
		contentView.setLayoutParams(layoutparams);
	}

	public final void expand() {
		LayoutParams layoutparams = (LinearLayout.LayoutParams) contentView
				.getLayoutParams();
		layoutparams.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(layoutparams);
	}
}
