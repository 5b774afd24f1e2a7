package app.events;

import java.util.List;

/**
 * Told of a rewarded ad's outcome: the reward items, or an error code.
 */
public interface AdEventListener {

    /**
     * Every registered listener gets the same list object.
     */
    void onReward(List<Object> items);

    void onError(int errorCode);
}
