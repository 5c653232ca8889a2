/*
 * Rebuilds a LinearLayout from a ModulePage. render can be called again for a new page because it
 * clears the layout first.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;

/**
 * Draws a native module: its text, then a button for each of its actions.
 */
public final class ModuleRenderer {
	private LinearLayout contentView;

	public ModuleRenderer(LinearLayout contentView) {
		this.contentView = contentView;
	}

	public final void render(ModulePage page, BaseActivity activity) {
		contentView.removeAllViews();
		TextView text = new TextView(activity);
		text.setText(page.text);
		contentView.addView(text);
		// Buttons follow the order of page.actions, each with its own listener holding that
		// action. An empty list leaves only the text.
		for (Object action : page.actions) {
			Button button = new Button(activity);
			button.setText(((ActionItem) action).title);
			button.setOnClickListener(new ModuleActionClickListener(activity, (ActionItem) action));
			contentView.addView(button);
		}
	}
}
