/*
 * Connection events that GameEngine posts on connecting and on losing the engine.
 */
package in.glg.rummy.enums;

public enum GameEvent {
    SERVER_CONNECTED,
    SERVER_DISCONNECTED
}
