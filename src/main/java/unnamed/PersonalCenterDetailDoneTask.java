/*
 * Loads the result's image into the personal center view's picture view. Both the image request
 * and the loader are sized to the screen width and to that view's layout height.
 */
package unnamed;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

/**
 * Shows the user's header picture across the screen's width.
 */
final class PersonalCenterDetailDoneTask implements Runnable {
    private PersonalCenterDetailTask task;
    private ImageResult result;

    PersonalCenterDetailDoneTask(PersonalCenterDetailTask task, ImageResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        BaseActivity activity = WeShopPersonalCenterView.getActivity(task.view);
        // The layout height must be a set pixel size. MATCH_PARENT or WRAP_CONTENT would reach the
        // URL and the loader as a negative number.
        int height = WeShopPersonalCenterView.getPictureView(task.view).getLayoutParams().height;
        activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, result.imageUrl, activity.screenWidth, height),
                WeShopPersonalCenterView.getPictureView(task.view), activity.defaultImage, activity.screenWidth, height, null, 0);
    }
}
