package app.gate.api;

/**
 * Marker for the gate implementations (DefaultGate, AltGate); it declares no members.
 */
public interface Gate {
}
