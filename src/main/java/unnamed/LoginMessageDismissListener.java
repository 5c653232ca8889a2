package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeShopLoginView;

/**
 * 不做任何处理的对话框按钮监听
 * 
 */
public final class LoginMessageDismissListener implements android.content.DialogInterface.OnClickListener
{
	/**
	 * 构造函数
	 * 
	 * @param loginView 登陆视图
	 */
	public LoginMessageDismissListener(WeShopLoginView loginView)
	{

	}

	/**
	 * 对话框按钮点击，不做处理
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{

	}
}
