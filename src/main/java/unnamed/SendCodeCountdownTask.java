/*
 * Counts down on a background thread while the send-code button is disabled. onPreExecute disables
 * it, and each published second is written into the waiting text in place of "#". onPostExecute
 * re-enables the button with its original label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask<Integer, Integer, Void>
{
	private WeShopLoginView loginView;

	SendCodeCountdownTask(WeShopLoginView loginView)
	{
		this.loginView = loginView;
	}

	@Override
	protected final Void doInBackground(Integer... params)
	{
		return countdown(params);
	}

	@Override
	protected final void onPostExecute(Void result)
	{
		// 更改文字并启用按钮
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(true);
		WeShopLoginView.getSendCodeButton(loginView).setText(R.string.send_sms_code);
	}

	@Override
	protected final void onProgressUpdate(Integer[] values)
	{
		// 更新倒计时文字
		WeShopLoginView.getSendCodeButton(loginView).setText(
				WeShopLoginView.getActivity(loginView).getString(R.string.send_sms_code_waiting).replace("#", String.valueOf(values[0])));
	}

	/**
	 * 准备
	 */
	@Override
	protected final void onPreExecute()
	{
		// 禁用按钮
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(false);
	}

	/**
	 * 倒计时功能
	 * 
	 * @param numbers 倒计时的秒数
	 */
	private Void countdown(Integer... numbers)
	{
		// 获取倒计时
		int second = numbers[0];

		// 倒计时
		while (second >= 0)
		{
			// A start of N publishes N, N-1, down to 0, so a start of 60 gives 61 updates and
			// about 61 seconds before the button returns.
			publishProgress(second);
			try
			{
				Thread.sleep(1000);
			}
			catch (InterruptedException e)
			{
				// An interrupt is only logged, and the loop goes on counting.
				e.printStackTrace();
			}

			second--;
		}
		return null;
	}
}
