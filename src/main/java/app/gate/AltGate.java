/*
 * Empty Gate implementation that declares no members of its own.
 */
package app.gate;

import app.gate.api.Gate;

public class AltGate implements Gate {
}
