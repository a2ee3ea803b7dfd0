package event;

/**
 * Event: playback paused when the app went to the background may resume.
 */
public class ResumePlayEvent {

    @Override
    public String toString() {
        return "ResumePlayEvent{}";
    }
}
