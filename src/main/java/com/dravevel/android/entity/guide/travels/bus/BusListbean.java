/*
 * Holds the bus-route result of getBusList. The plans arrive in data.transits, each as a Transits,
 * and the list stays null if the reply has no transits key.
 */
package com.dravevel.android.entity.guide.travels.bus;

import com.dravevel.android.http.HttpResultBean;

import java.util.List;

/**
 * Response of the bus route query: the possible transit plans.
 */
public class BusListbean extends HttpResultBean<BusListbean> {

    private List<Transits> transits;

    public List<Transits> getTransits() {
        return transits;
    }
}
