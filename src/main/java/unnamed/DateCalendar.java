/*
 * Wraps a Calendar in the default time zone and locale, seeded from a Date and then shifted with
 * addDays; the getters read the shifted value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A date that can be moved by days; year and month count as Date's do (years since 1900, months
 * from 0), getDay is the day of the month.
 */
public class DateCalendar {
    private Calendar calendar = Calendar.getInstance();

    public DateCalendar(Date date) {
        calendar.setTime(date);
    }

    public void addDays(int days) {
        // Adding to DAY_OF_MONTH carries into month and year, so the 31st plus 1 gives the 1st of
        // the next month, and negative days move back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public int getYear() {
        // Subtracting 1900 keeps the year on Date.getYear's scale.
        return calendar.get(Calendar.YEAR) - 1900;
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
