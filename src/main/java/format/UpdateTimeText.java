package format;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date format for "last updated" lines: the pattern (e.g. "... %s") receives the time as "HH:mm"
 * today, "MM-dd HH:mm" this year and "yyyy-MM-dd HH:mm" before.
 */
public class UpdateTimeText extends SimpleDateFormat {

    private final String pattern;

    public UpdateTimeText(String pattern) {
        super("HH:mm", Locale.getDefault());
        this.pattern = pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String p;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            p = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            p = "MM-dd HH:mm";
        } else {
            p = "HH:mm";
        }
        String time = new SimpleDateFormat(p, Locale.getDefault()).format(date);
        return toAppendTo.append(String.format(Locale.getDefault(), pattern, time));
    }
}
