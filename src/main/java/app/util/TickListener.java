/*
 * Callback contract for periodic UI updates: onUpdate receives a count and getUpdateCount reports
 * one. TickListenerDefaults.getDefaultValue returns 1 for any listener.
 */
package app.util;

/**
 * 更新监听器
 */
public interface TickListener {
    /**
     * 更新ui
     *
     * @param times 更新次数
     */
    void onUpdate(long times);

    int getUpdateCount();

    public static final class TickListenerDefaults {
        public static int getDefaultValue(TickListener tiktime) {
            return 1;
        }
    }
}
