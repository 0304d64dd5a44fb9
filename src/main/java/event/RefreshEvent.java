package event;

/**
 * Posted on the event bus to ask the listening screens to reload their data.
 */
public class RefreshEvent {
}
