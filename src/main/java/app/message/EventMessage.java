package app.message;

/**
 * A command posted on the event bus for the operator order flow (for example "hide_all").
 */
public class EventMessage {

    private String message;
    private Object data;

    public EventMessage(String message) {
        this.message = message;
    }

    /**
     * A message addressed by name (for example a service's simple class name) with its payload.
     */
    public EventMessage(String message, Object data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
