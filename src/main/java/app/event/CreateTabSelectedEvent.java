package app.event;

/**
 * Event: the create tab has been selected.
 */
public class CreateTabSelectedEvent {

    @Override
    public String toString() {
        return "CreateTabSelectedEvent{}";
    }
}
