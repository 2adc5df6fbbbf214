/*
 * Defines the tournament format named "round_robin" with priority 5, which always reports itself
 * as available.
 */
package app.tournament;

import format.TournamentFormat;

public final class RoundRobinFormat extends TournamentFormat {

    @Override
    public String getName() {
        return "round_robin";
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
