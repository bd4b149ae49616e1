/*
 * Checked exception thrown when a request is sent while the engine has no connection or writer.
 */
package in.glg.rummy.exceptions;

public class GameEngineNotRunning extends Exception {
    public GameEngineNotRunning(String message) {
        super(message);
    }
}
