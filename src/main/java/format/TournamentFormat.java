/*
 * Holds no state or logic; each subclass decides the name, the priority and the availability.
 */
package format;

/**
 * A format a tournament can be played in: a stable name, a priority for ordering the formats, and
 * whether it can be chosen now.
 */
public abstract class TournamentFormat {

    public abstract String getName();

    public abstract int getPriority();

    public abstract boolean isAvailable();
}
