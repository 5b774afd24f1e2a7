package app.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ad event listeners and hands each event to every one of them, in the order added.
 */
public class ListenerRegistry {

    private final List<AdEventListener> listeners = new ArrayList<>();

    /**
     * There is no duplicate check: a listener added twice hears each event twice.
     */
    public void add(AdEventListener listener) {
        listeners.add(listener);
    }

    public void dispatchReward(List<Object> items) {
        // Later listeners see any change an earlier one makes to items.
        for (AdEventListener listener : listeners) {
            listener.onReward(items);
        }
    }

    public void dispatchError(int errorCode) {
        for (AdEventListener listener : listeners) {
            listener.onError(errorCode);
        }
    }
}
