/*
 * Returns the current time in milliseconds, also kept in datum.
 */
import java.util.Date;

/**
 * Date object extension
 */
public class Zeit {

    public long datum;

    public long Zeit() {

        datum = (new Date()).getTime();
        return (datum);

    }
}
