/*
 * Run states: IDLE at rest, RESOLVING after Start, DONE when a run succeeds.
 */
package unnamed;

/**
 * Where a run of the resolver stands; the status line and the progress bar follow the ordinal.
 */
public enum ResolveState {
    IDLE,
    RESOLVING,
    DONE
}
