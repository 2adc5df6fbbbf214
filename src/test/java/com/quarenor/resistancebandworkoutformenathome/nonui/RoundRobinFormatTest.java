/*
 * Pins three values a RoundRobinFormat reports through the TournamentFormat interface, built with
 * no arguments: its name, a priority of 5, and that it is available.
 */
package com.quarenor.resistancebandworkoutformenathome.nonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.tournament.RoundRobinFormat;
import format.TournamentFormat;

public class RoundRobinFormatTest {

    @Test
    public void roundRobinIsAlwaysAvailableAtPriorityFive() {
        TournamentFormat format = new RoundRobinFormat();
        assertEquals("round_robin", format.getName());
        assertEquals(5, format.getPriority());
        assertTrue(format.isAvailable());
    }
}
