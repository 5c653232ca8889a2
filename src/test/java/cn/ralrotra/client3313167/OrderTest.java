/*
 * Drives the shop's order-side screens end to end under Robolectric. Each test builds the home
 * BaseActivity, asks ActionNavigator to open an ActionItem of some type, then builds the activity
 * named by the captured intent and works its views, dialogs and toasts. Results between screens
 * are passed by hand: the test builds the activity started for result and feeds its result code
 * and intent back with receiveResult. Server replies arrive off the main thread, so every check
 * that depends on one polls through Host.waitFor. Failure cases remove a route from Host.server()
 * and put it back in a finally block.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import cn.ralrotra.client3313167.component.XListView;
import unnamed.ActionItem;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.ActionNavigator;
import unnamed.AlbumImage;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CouponData;
import unnamed.CouponItem;
import unnamed.LogisticEntry;
import unnamed.ReceiverInfo;
import unnamed.WeShopEvaluationPicAdapter;

/**
 * Coupons, payments, orders, parcels, addresses and evaluations, each opened as the home screen's
 * actions open them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Home screen that every test opens its first screen from; it is rebuilt before each test.
     */
    private BaseActivity home;

    @Before
    public void setUp() throws Exception {
        // Host.server() is reached before any screen is built, so the screens built later have it
        // to request from.
        Host.server();
        // loginString is static, so it is cleared here; otherwise a session opened by one test
        // (the address and evaluation tests open one) would carry into the next.
        AppConfig.loginString = "";
        home = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Builds a bare ActionItem. The type picks the screen ActionNavigator opens, and param is the
     * query-style string that screen reads, such as "TID=1&TIDs=1".
     */
    private static ActionItem item(int type, String param) {
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionParam = param;
        return item;
    }

    /** Opens the item from the activity and builds the screen it starts. */
    private static Activity open(Activity from, ActionItem item, int mode) throws Exception {
        ActionNavigator.open(from, item, "", mode, null, null, null);
        // getNextStartedActivity consumes the queued intent, so this returns the screen the open
        // call just started, provided earlier starts were already consumed.
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The class is resolved from the intent's component name, so any activity an intent
        // targets can be built. setup() takes it through create, start and resume, so its opening
        // requests have begun before the caller touches its views.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String alert() {
        // Throws if no alert was ever shown, which is why waitForAlert checks for null first.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void waitForAlert(String message) throws InterruptedException {
        // Passes only once the newest alert carries exactly this message; an older alert with
        // other text does not satisfy it.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message.equals(alert()));
    }

    @Test
    public void couponsPageRefreshAndOpen() throws Exception {
        // Adapter positions run one ahead of the coupon list, because position 0 is the draw row
        // that draw() clicks.
        MyCouponActivity coupons = (MyCouponActivity) open(home, item(310, ""), 0);
        XListView list = MyCouponActivity.getListView(coupons);
        Host.waitFor(() -> list.getAdapter() != null);
        // first is the size of the first page. After loadMore the list must grow and lastPage turn
        // true, and the refresh callback must shrink it back to exactly that size.
        int first = MyCouponActivity.getCoupons(coupons).size();
        assertFalse(list.lastPage);
        View row = list.getAdapter().getView(1, null, list);
        CouponData coupon = (CouponData) list.getAdapter().getItem(1);
        assertEquals(coupon.name, text(row, R.id.title));
        assertTrue(text(row, R.id.expiry).startsWith("Valid: "));
        list.loadMore();
        Host.waitFor(() -> list.lastPage);
        assertTrue(MyCouponActivity.getCoupons(coupons).size() > first);
        coupons.refreshCallback.onAction();
        Host.waitFor(() -> MyCouponActivity.getCoupons(coupons).size() == first);
        // Clicks the row at i + 1 (one past the draw row) for the first coupon that carries an
        // action. The started intent must carry an ActionItem of the same type, and the test fails
        // if no shown coupon has an action.
        for (int i = 0; i < MyCouponActivity.getCoupons(coupons).size(); i++) {
            CouponData shown = (CouponData) MyCouponActivity.getCoupons(coupons).get(i);
            if (shown.action != null) {
                list.performItemClick(null, i + 1, 0);
                Intent next = shadowOf(coupons).getNextStartedActivity();
                assertEquals(shown.action.actionType, ((ActionItem) next.getSerializableExtra("ActionItem")).actionType);
                return;
            }
        }
        throw new AssertionError("no coupon with an action");
    }

    @Test
    public void couponsAcceptRejectAndDraw() throws Exception {
        MyCouponActivity coupons = (MyCouponActivity) open(home, item(310, ""), 0);
        XListView list = MyCouponActivity.getListView(coupons);
        Host.waitFor(() -> list.getAdapter() != null);
        // The row for adapter position offer + 2 is passed as the convertView for position offer +
        // 3. This checks that a reused row shows the company field and clears the info text.
        int shop = offer(coupons) + 2;
        View reused = list.getAdapter().getView(shop + 1, list.getAdapter().getView(shop, null, list), list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.company).getVisibility());
        assertEquals("", text(reused, R.id.info));
        // Each pass answers the first pending offer. Afterwards the left action must leave a
        // same-named coupon with recordId 0 in the list, and the right action must not. The wait
        // compares references, so it ends only once the activity swaps in a new list object.
        for (int answer : new int[]{R.id.leftAction, R.id.rightAction}) {
            int offer = offer(coupons);
            String name = ((CouponData) MyCouponActivity.getCoupons(coupons).get(offer)).name;
            ArrayList<?> before = MyCouponActivity.getCoupons(coupons);
            list.getAdapter().getView(offer + 1, null, list).findViewById(answer).performClick();
            Host.waitFor(() -> MyCouponActivity.getCoupons(coupons) != before);
            boolean owned = false;
            for (Object shown : MyCouponActivity.getCoupons(coupons)) {
                owned |= ((CouponData) shown).name.equals(name) && ((CouponData) shown).recordId == 0;
            }
            assertEquals(answer == R.id.leftAction, owned);
        }
        // Without the draw route the request fails and the connection toast shows. The finally
        // block restores the route so the later draws reach the server, and the progress dialog
        // must be gone after the failure.
        server.StubServer.Route route = Host.server().routes.remove(DRAW);
        try {
            draw(coupons, "SPRING26");
            Host.waitFor(() -> "Cannot reach the server.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Host.server().routes.put(DRAW, route);
        }
        assertFalse(MyCouponActivity.getProgressDialog(coupons).isShowing());
        // An unknown key is refused with a toast.
        draw(coupons, "NO-SUCH-KEY");
        Host.waitFor(() -> "This key is not valid, or it was used already.".equals(ShadowToast.getTextOfLatestToast()));
        // A valid key opens a dialog naming the gift, and confirming it puts the new coupon first
        // in the list.
        draw(coupons, "SPRING26");
        Host.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.couponDrawText) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.couponDrawText)).getText().toString().contains("Spring key gift"));
        ShadowDialog.getLatestDialog().findViewById(R.id.couponDrawOk).performClick();
        Host.waitFor(() -> ((CouponData) MyCouponActivity.getCoupons(coupons).get(0)).name.equals("Spring key gift"));
        // The latest toast already reads the refusal text, so it is reset; without this, the wait
        // below would pass before the second draw is answered.
        ShadowToast.reset();
        draw(coupons, "SPRING26");
        Host.waitFor(() -> "This key is not valid, or it was used already.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Routes that the failure checks remove and restore. DRAW is used by the coupon test and ARGUE
     * by the dispute test.
     */
    private static final String DRAW = "/weshop/coupon/WsDrawCoupon.json", ARGUE = "/weshop/order/WsOrderArgue.json";

    /**
     * Index of the first coupon with a nonzero recordId, which the tests treat as a pending offer,
     * or -1 when there is none.
     */
    private static int offer(MyCouponActivity coupons) {
        for (int i = 0; i < MyCouponActivity.getCoupons(coupons).size(); i++) {
            if (((CouponData) MyCouponActivity.getCoupons(coupons).get(i)).recordId != 0) {
                return i;
            }
        }
        return -1;
    }

    private static void draw(MyCouponActivity coupons, String key) {
        // Adapter row 0 is the draw entry; clicking it shows a dialog whose key field is filled in
        // and confirmed. Nothing is awaited here, so callers poll for whichever toast or dialog
        // follows.
        MyCouponActivity.getListView(coupons).getAdapter().getView(0, null, null).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.couponKey)).setText(key);
        dialog.findViewById(R.id.couponDrawOk).performClick();
    }

    @Test
    public void payListRunsThroughThePayers() throws Exception {
        ActionItem bill = item(311, "");
        // The bill is opened with sourceId "member" and uiControl 2. The payer choices are the
        // ListView at the top of mainLayout.
        bill.sourceId = "member";
        bill.uiControl = 2;
        PaylistActivity pay = (PaylistActivity) open(home, bill, 0);
        ListView types = (ListView) pay.mainLayout.getChildAt(0);
        // Row 0 ends at once in the cancelled alert. Row 1 starts a screen for result with request
        // code 10 instead.
        types.performItemClick(null, 0, 0);
        waitForAlert("You cancelled the payment.");
        types.performItemClick(null, 1, 0);
        Host.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null && shadowOf(pay).peekNextStartedActivityForResult().requestCode == 10);
        ShadowActivity.IntentForResult plugin = shadowOf(pay).getNextStartedActivityForResult();
        // The started screen's result code and intent, as it set them during setup, are handed
        // back to the pay screen, which answers with the other cancel message and stays open.
        Activity answer = start(plugin.intent);
        shadowOf(pay).receiveResult(plugin.intent, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        waitForAlert("The payment was cancelled.");
        assertFalse(pay.isFinishing());
    }

    @Test
    public void weShopPayAlipayCashAndCheck() throws Exception {
        // Opened with TID=1&TIDs=1 in mode 1. The total text only appears once the pay info has
        // arrived.
        WeShopPayActivity pay = (WeShopPayActivity) open(home, item(312, "TID=1&TIDs=1"), 1);
        Host.waitFor(() -> WeShopPayActivity.getPayInfo(pay) != null);
        assertEquals("To pay: 9.00", text(pay.mainLayout, R.id.payTotal));
        pay.findViewById(R.id.payAlipay).performClick();
        waitForAlert("You cancelled the payment.");
        // Checking the payment asks for confirmation first. After the positive button the reply
        // says it has not arrived, and the screen stays.
        pay.findViewById(R.id.payChecked).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForAlert("The payment has not arrived yet.");
        assertFalse(pay.isFinishing());
        // Cash on delivery, once confirmed, finishes with result code 1. It also starts for result
        // a finish screen whose ActionItem has actionId 200003.
        pay.findViewById(R.id.payCod).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(pay::isFinishing);
        assertEquals(1, shadowOf(pay).getResultCode());
        Intent finish = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(200003, ((ActionItem) finish.getSerializableExtra("ActionItem")).actionId);
        BaseActivity done = (BaseActivity) start(finish);
        assertEquals(done.getString(R.string.finish_ordered), ((TextView) ((ViewGroup) done.mainLayout.getChildAt(0)).getChildAt(0)).getText().toString());
        // Back on the finish screen also ends it with result code 1.
        done.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(done).getResultCode());
    }

    @Test
    public void disputeIsRefusedEmptyAndSent() throws Exception {
        Activity argue = open(home, item(317, "TID=10"), 1);
        // An empty reason is refused with a toast straight away, and the screen stays open.
        argue.findViewById(R.id.argueSubmit).performClick();
        Host.waitFor(() -> "Please say what went wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(argue.isFinishing());
        ((EditText) argue.findViewById(R.id.argueText)).setText("The box was empty.");
        // With the route gone the send fails, and the progress dialog must be gone afterwards.
        // Once the route returns, the same text is sent, the screen finishes with 60235, and order
        // 10 reads "In dispute".
        server.StubServer.Route route = Host.server().routes.remove(ARGUE);
        try {
            argue.findViewById(R.id.argueSubmit).performClick();
            Host.waitFor(() -> "Cannot reach the server.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Host.server().routes.put(ARGUE, route);
        }
        assertFalse(WeShopArgueActivity.getProgressDialog((WeShopArgueActivity) argue).isShowing());
        argue.findViewById(R.id.argueSubmit).performClick();
        Host.waitFor(argue::isFinishing);
        assertEquals(60235, shadowOf(argue).getResultCode());
        assertEquals("In dispute", order(argue, 10).optString("State"));
    }

    /**
     * Returns the first order of the list for one TID. optJSONArray gives null when "Orders" is
     * missing, so that case ends in a NullPointerException.
     */
    private static JSONObject order(Activity activity, int tid) throws Exception {
        return AppUtils.fetch(activity, "/weshop/order/WsOrderList.json", "TID=" + tid).optJSONArray("Orders").optJSONObject(0);
    }

    @Test
    public void logisticsLabelsTodayAndYesterday() throws Exception {
        // TID=2 yields four parcel entries.
        BaseActivity track = (BaseActivity) open(home, item(316, "TID=2"), 0);
        ListView list = (ListView) track.findViewById(R.id.logisticList);
        Host.waitFor(() -> list.getAdapter().getCount() == 4);
        // Expected labels: entry 0 shows two digits, a dash and two digits; entry 1 has an empty
        // label and a hidden date view; the two newest read Yesterday and Today.
        String[] labels = new String[4];
        for (int i = 0; i < 4; i++) {
            labels[i] = ((LogisticEntry) list.getAdapter().getItem(i)).dateLabel;
        }
        assertEquals("", labels[1]);
        assertEquals("Yesterday", labels[2]);
        assertEquals("Today", labels[3]);
        assertTrue(labels[0].matches("\\d\\d-\\d\\d"));
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.logisticDate).getVisibility());
        // The duration line counts days since the last update, and reads 0 here, matching the
        // Today entry.
        assertTrue(text(track.mainLayout, R.id.logisticDuration).startsWith("Last update 0 days"));
    }

    @Test
    public void cartCheckoutTakesACouponPerShop() throws Exception {
        BaseActivity cart = (BaseActivity) open(home, item(314, ""), 0);
        ListView list = (ListView) cart.findViewById(R.id.cartList);
        Host.waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // Three cart rows; row 0 shows the shop name and a dollar price with two decimals.
        assertEquals("Book Nook", text(list.getAdapter().getView(0, null, list), R.id.cartShop));
        assertTrue(text(list.getAdapter().getView(0, null, list), R.id.cartPrice).matches("\\$\\d+\\.\\d\\d"));
        cart.findViewById(R.id.cartCheckout).performClick();
        // Checkout starts the confirm screen for result. It is built here, and its total fills in
        // once the reply comes.
        BaseActivity confirm = (BaseActivity) start(shadowOf(cart).getNextStartedActivityForResult().intent);
        TextView total = (TextView) confirm.findViewById(R.id.orderTotal);
        Host.waitFor(() -> total.length() > 0);
        assertEquals("$57.00", total.getText().toString());
        ViewGroup groups = (ViewGroup) confirm.findViewById(R.id.orderGroups);
        double discount = 0;
        // Each shop group opens a coupon picker. The last choice's detail.value is added to the
        // running discount, and picking it must lower the total to match; for example, a first
        // discount of 5 turns $57.00 into $52.00.
        for (int g = 0; g < groups.getChildCount(); g++) {
            groups.getChildAt(g).performClick();
            ListView choices = choices();
            discount += Double.parseDouble(((CouponItem) choices.getItemAtPosition(choices.getCount() - 1)).detail.value);
            choices.performItemClick(null, choices.getCount() - 1, 0);
            assertEquals(String.format("$%.2f", 57 - discount), total.getText().toString());
        }
        assertTrue(discount > 0);
    }

    private static ListView choices() {
        // The picker is a dialog whose content view holds the choices ListView as its first child.
        View content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return (ListView) ((ViewGroup) content).getChildAt(0);
    }

    @Test
    public void myOrdersLoadMoreOnScroll() throws Exception {
        // FilterType=0 loads ten orders at first.
        BaseActivity orders = (BaseActivity) open(home, item(232, "FilterType=0"), 0);
        ListView list = (ListView) orders.findViewById(R.id.orderList);
        Host.waitFor(() -> list.getAdapter().getCount() == 10);
        // Reports rows 5 to 9 visible out of 10, so first plus visible equals the total. The list
        // must then fetch more and hide its footer.
        shadowOf(list).getOnScrollListener().onScroll(list, 5, 5, 10);
        Host.waitFor(() -> list.getAdapter().getCount() > 10);
        assertEquals(View.GONE, orders.findViewById(R.id.orderFooter).getVisibility());
        // Tapping an order shows an alert dialog.
        list.performItemClick(null, 0, 0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void addressesNeedLoginThenAddAndReturn() throws Exception {
        // Without a login the screen shows only the login alert. Once a session is opened, the
        // screen is opened again.
        BaseActivity addresses = (BaseActivity) open(home, item(315, ""), 0);
        waitForAlert("Please log in to see your addresses.");
        AppConfig.loginString = Host.server().openSession("buyer");
        addresses = (BaseActivity) open(home, item(315, ""), 0);
        ListView list = (ListView) addresses.findViewById(R.id.addressList);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int count = list.getAdapter().getCount();
        addresses.findViewById(R.id.addressAdd).performClick();
        ShadowActivity.IntentForResult add = shadowOf(addresses).getNextStartedActivityForResult();
        BaseActivity detail = (BaseActivity) start(add.intent);
        // Saving with empty fields gives the incomplete toast immediately, which is why no wait is
        // needed.
        detail.findViewById(R.id.addressSave).performClick();
        assertEquals(detail.getString(R.string.address_incomplete), ShadowToast.getTextOfLatestToast());
        // Phone "12" is refused with an alert. A full number is then saved, giving result 10003,
        // which is handed back so the list gains exactly one row.
        fill(detail, "Jiangsu", "Nanjing", "Gulou", "Road-3", "Wang Fang", "12", "210000");
        waitForAlert("The phone number or the region is not valid.");
        ((EditText) detail.findViewById(R.id.addressPhone)).setText("13900000000");
        detail.findViewById(R.id.addressSave).performClick();
        Host.waitFor(detail::isFinishing);
        assertEquals(10003, shadowOf(detail).getResultCode());
        shadowOf(addresses).receiveResult(add.intent, 10003, shadowOf(detail).getResultIntent());
        Host.waitFor(() -> list.getAdapter().getCount() == count + 1);
    }

    /**
     * Values fill the fields in the order of ids, so exactly seven are needed (fewer throws), and
     * save is clicked once all are set.
     */
    private static void fill(Activity detail, String... values) {
        int[] ids = {R.id.addressProvince, R.id.addressCity, R.id.addressDistrict, R.id.addressStreet, R.id.addressName, R.id.addressPhone, R.id.addressPostcode};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) detail.findViewById(ids[i])).setText(values[i]);
        }
        detail.findViewById(R.id.addressSave).performClick();
    }

    @Test
    public void firstAddressOfAnOrderReturnsItsReceiverInfo() throws Exception {
        AppConfig.loginString = Host.server().openSession("buyer");
        // Opening an order for SkuID=2 with BuyCount=3 uses the session opened above. Its address
        // line starts the detail screen for result.
        BaseActivity confirm = (BaseActivity) open(home, item(230, "SkuID=2&BuyCount=3"), 1);
        Host.waitFor(() -> ((TextView) confirm.findViewById(R.id.orderTotal)).length() > 0);
        confirm.findViewById(R.id.orderAddress).performClick();
        ShadowActivity.IntentForResult add = shadowOf(confirm).getNextStartedActivityForResult();
        BaseActivity detail = (BaseActivity) start(add.intent);
        fill(detail, "Hubei", "Wuhan", "Hongshan", "Lu-5", "Chen Jie", "13700000000", "430000");
        Host.waitFor(detail::isFinishing);
        // Started from the order screen, the save ends with 10001 rather than the 10003 of the
        // address list. It returns a ReceiverInfo whose region joins province, city, district and
        // street with single spaces, and whose id has been set above 0.
        assertEquals(10001, shadowOf(detail).getResultCode());
        ReceiverInfo saved = (ReceiverInfo) shadowOf(detail).getResultIntent().getSerializableExtra("ReceiverInfo");
        assertEquals("Hubei Wuhan Hongshan Lu-5", saved.region);
        assertTrue(saved.id > 0);
        // Handing the result back fills the order's address line with the receiver's name.
        shadowOf(confirm).receiveResult(add.intent, 10001, shadowOf(detail).getResultIntent());
        Host.waitFor(() -> text(confirm.mainLayout, R.id.orderAddress).contains("Chen Jie"));
    }

    @Test
    public void evaluationTakesPicturesUploadsAndFinishes() throws Exception {
        BaseActivity evaluate = (BaseActivity) open(home, item(318, "TID=4"), 1);
        // The title fills in once the order is loaded.
        Host.waitFor(() -> text(evaluate.mainLayout, R.id.evalTitle).length() > 0);
        ((EditText) evaluate.findViewById(R.id.evalInput)).setText("Fresh and on time.");
        // Typing 18 characters leaves 122, so the counter counts down from 140.
        assertEquals("122 characters left", text(evaluate.mainLayout, R.id.evalCount));
        // Adding a picture starts the picker with actionType 200007 and a CoverInfo path under
        // /img/.
        evaluate.findViewById(R.id.evalAddPic).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(evaluate).getNextStartedActivityForResult();
        assertEquals(200007, ((ActionItem) picker.intent.getSerializableExtra("ActionItem")).actionType);
        assertTrue(picker.intent.getSerializableExtra("CoverInfo").toString().startsWith("/img/"));
        // The selection holds a real three-byte file followed by an AlbumImage(0, null) entry.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<AlbumImage> chosen = new ArrayList<>();
        chosen.add(new AlbumImage(1, photo.getPath()));
        chosen.add(new AlbumImage(0, null));
        // Counts waiting threads named "pool-", the prefix default executors give their threads.
        // The count after submit must match the count before the upload, so the upload must leave
        // no extra idle pool threads.
        java.util.function.LongSupplier idlePools = () -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("pool-") && t.getState() == Thread.State.WAITING).count();
        long pools = idlePools.getAsLong();
        shadowOf(evaluate).receiveResult(picker.intent, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", chosen));
        android.widget.GridView grid = (android.widget.GridView) evaluate.findViewById(R.id.evalPicGrid);
        // Waits for the first picture's upload progress to reach 100.
        Host.waitFor(() -> grid.getAdapter() != null && ((WeShopEvaluationPicAdapter) grid.getAdapter()).getPic(0).progress == 100);
        assertEquals(View.VISIBLE, grid.getVisibility());
        ((TextView) evaluate.findViewById(R.id.evalTitle)).setText("");
        evaluate.refreshCallback.onAction();
        assertTrue(text(evaluate.mainLayout, R.id.evalTitle).length() > 0);
        // Submitting finishes with 60235 and marks order 4 Finished.
        evaluate.findViewById(R.id.evalSubmit).performClick();
        Host.waitFor(evaluate::isFinishing);
        assertEquals(60235, shadowOf(evaluate).getResultCode());
        assertEquals("Finished", order(evaluate, 4).optString("State"));
        assertEquals(pools, idlePools.getAsLong());

        // The second half opens the same type as a comment on ItemID=1, ShopID=1 under a reviewer
        // session. It finishes with 222, and item 1's comment list must show the new text first.
        AppConfig.loginString = Host.server.openSession("reviewer");
        ActionItem review = item(318, "ItemID=1&ShopID=1");
        review.isComment = true;
        BaseActivity comment = (BaseActivity) open(home, review, 1);
        ((EditText) comment.findViewById(R.id.evalInput)).setText("Smells of spring.");
        comment.findViewById(R.id.evalSubmit).performClick();
        Host.waitFor(comment::isFinishing);
        assertEquals(222, shadowOf(comment).getResultCode());
        JsonNode list = HttpClient.request(comment, AppConfig.getServerUrl(comment, "") + "/weshop/item/WsCommentList.json?ItemID=1" + AppConfig.getCommonParams(comment), 0, false, false);
        assertEquals("Smells of spring.", list.getJSONArray("Comments").getJSONObject(0).getString("Content"));
    }
}
