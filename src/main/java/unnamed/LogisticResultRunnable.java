/*
 * Handles a logistics response on the view's handler thread. On success it gives each entry a date
 * label, pushes the entries into the adapter and writes the time since the last entry into the
 * duration text. Otherwise it posts LogisticErrorRunnable. The view's lastYear, lastMonth and
 * lastDay fields carry the previous entry's day between loop steps, so a label appears whenever an
 * entry's day differs from the one before it.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultRunnable implements Runnable {
    final LogisticFetchTask owner;
    final LogisticResponse response;

    LogisticResultRunnable(LogisticFetchTask owner, LogisticResponse response) {
        this.owner = owner;
        this.response = response;
    }

    public final void run() {
        if (this.response.status.success) {
            int i = 0;
            while (i < this.response.result.entries.size()) {
                try {
                    LogisticEntry entry = (LogisticEntry) this.response.result.entries.get(i);
                    // If this parse fails, control jumps to the catch below and this entry's
                    // dateLabel stays as it was.
                    Date date = WeShopLogisticView.getDateFormat(this.owner.listener.logisticView).parse(entry.time);
                    // The date label is only shown on the first entry of each day
                    if (i == 0) {
                        WeShopLogisticView.setLastYear(this.owner.listener.logisticView, date.getYear());
                        WeShopLogisticView.setLastMonth(this.owner.listener.logisticView, date.getMonth());
                        WeShopLogisticView.setLastDay(this.owner.listener.logisticView, date.getDate());
                        // The label is the text after the first '-' and up to the first space.
                        // Because the today and yesterday checks sit in the else branch, the first
                        // entry's label is never replaced by those strings.
                        entry.dateLabel = entry.time.substring(entry.time.indexOf("-") + 1, entry.time.indexOf(" "));
                    } else {
                        // A difference in year, month or day of month from the previous entry
                        // starts a new day group.
                        if (WeShopLogisticView.getLastYear(this.owner.listener.logisticView) != date.getYear() || WeShopLogisticView.getLastMonth(this.owner.listener.logisticView) != date.getMonth() || WeShopLogisticView.getLastDay(this.owner.listener.logisticView) != date.getDate()) {
                            WeShopLogisticView.setLastYear(this.owner.listener.logisticView, date.getYear());
                            WeShopLogisticView.setLastMonth(this.owner.listener.logisticView, date.getMonth());
                            WeShopLogisticView.setLastDay(this.owner.listener.logisticView, date.getDate());
                            entry.dateLabel = entry.time.substring(entry.time.indexOf("-") + 1, entry.time.indexOf(" "));
                        } else {
                            // An entry on the same day as the one before gets an empty label,
                            // which the adapter hides.
                            entry.dateLabel = "";
                        }
                        if (!entry.dateLabel.equals("")) {
                            Date today = new Date();
                            // An entry dated today gets a string resource in place of its
                            // substring label.
                            if (date.getYear() == today.getYear() && date.getMonth() == today.getMonth() && date.getDate() == today.getDate()) {
                                entry.dateLabel = WeShopLogisticView.getActivity(this.owner.listener.logisticView).getString(2131165607);
                            }
                            DateCalendar dateCalendar = new DateCalendar(date);
                            // A copy of the date is moved on with addDays(1) and its year, month
                            // and day compared with today. If they match, another string resource
                            // replaces the label.
                            dateCalendar.addDays(1);
                            if (dateCalendar.getYear() == today.getYear() && dateCalendar.getMonth() == today.getMonth() && dateCalendar.getDay() == today.getDate()) {
                                entry.dateLabel = WeShopLogisticView.getActivity(this.owner.listener.logisticView).getString(2131165608);
                            }
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                i++;
            }
            // The adapter gets the response's own list, so the labels set above show after the
            // refresh.
            WeShopLogisticView.getAdapter(this.owner.listener.logisticView).setItems(this.response.result.entries);
            WeShopLogisticView.getAdapter(this.owner.listener.logisticView).notifyDataSetChanged();
            try {
                // With no entries the duration text is left as it was.
                if (this.response.result.entries.size() <= 0) {
                    return;
                }
                Date now = new Date();
                // After labelling, the view's last-day fields are set to today's date.
                WeShopLogisticView.setLastYear(this.owner.listener.logisticView, now.getYear());
                WeShopLogisticView.setLastMonth(this.owner.listener.logisticView, now.getMonth());
                WeShopLogisticView.setLastDay(this.owner.listener.logisticView, now.getDate());
                // The last element of the list is taken as the point from which elapsed time is
                // measured.
                Date lastDate = WeShopLogisticView.getDateFormat(this.owner.listener.logisticView).parse(((LogisticEntry) this.response.result.entries.get(this.response.result.entries.size() - 1)).time);
                // Elapsed whole days and remaining hours since the last entry
                long time = (now.getTime() - lastDate.getTime()) / 1000;
                // Example: an entry 3 days and 5 hours old gives 277200 seconds, so days is 3 and
                // the total hours computed next is 77.
                long days = time / 24 / 60 / 60;
                time = ((now.getTime() - lastDate.getTime()) / 1000) / 60 / 60;
                // In the string resource, '#' is replaced by the whole days and '*' by the
                // leftover hours, 77 - 3 * 24 = 5 in the example.
                WeShopLogisticView.getDurationText(this.owner.listener.logisticView).setText(WeShopLogisticView.getActivity(this.owner.listener.logisticView).getString(2131165606).replace("#", String.valueOf(days)).replace("*", String.valueOf(time - days * 24)));
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        } else {
            // An unsuccessful status is reported by posting LogisticErrorRunnable to the view's
            // handler.
            WeShopLogisticView.getHandler(this.owner.listener.logisticView).post(new LogisticErrorRunnable(this));
        }
    }
}
