package session;

/**
 * Session data about the user's match bookings: {@link #userResources} holds the ids of the
 * matches the user has booked, once known (null before).
 */
public final class LeagueUtils {

    /** The user's resources as last loaded. */
    public static class UserResources {
        private int[] bookMatchIds;

        public int[] getBookMatchIds() {
            return bookMatchIds;
        }

        public void setBookMatchIds(int[] bookMatchIds) {
            this.bookMatchIds = bookMatchIds;
        }
    }

    public static volatile UserResources userResources;

    private LeagueUtils() {
    }
}
