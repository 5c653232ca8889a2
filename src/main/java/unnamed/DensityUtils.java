/*
 * Stateless static helpers used by views: text and amount formatting, screen and resource lookups
 * through a Context, and bitmap drawing. Each one works only from its arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class DensityUtils {
    public static String hash(String text) {
        // The hex of String.hashCode is at most eight characters, and different texts can share
        // it; a negative hash prints as eight digits.
        return Integer.toHexString(text.hashCode());
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // When there is no active network the result is null, which counts as unavailable instead
        // of failing.
        return info != null && info.isConnected();
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dip at density 1.5 is 4.5,
        // plus 0.5 is 5.0, which gives 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * An amount with two decimals; text that is not a number stays as it is.
     */
    public static String formatAmount(String amount) {
        try {
            // Locale.US keeps the dot as the decimal mark; "3.456" becomes "3.46" and "7" becomes
            // "7.00".
            return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 when the app's package has no drawable of that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A drawable without an intrinsic size reports -1, so each side is held to at least 1
        // pixel to give createBitmap a valid size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are set to the canvas size, or draw would use whatever bounds the drawable
        // already had.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The picture with rounded corners, an eighth of its shorter side.
     */
    public static Bitmap processBitmap(Bitmap bitmap) {
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints the source pixels only inside the round rect, so the corners
        // stay transparent in the new ARGB bitmap while the input bitmap is left unchanged.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 200 by 120 picture gets a radius of 120 / 8 = 15.
        float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 8f;
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return rounded;
    }
}
