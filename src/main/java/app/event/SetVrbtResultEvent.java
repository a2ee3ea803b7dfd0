package app.event;

/**
 * Event: the result of setting a video ringback, with the message to show.
 */
public class SetVrbtResultEvent {
    private boolean successed;
    private String msg;

    public SetVrbtResultEvent(boolean successed, String msg) {
        this.successed = successed;
        this.msg = msg;
    }

    public boolean isSuccessed() {
        return successed;
    }

    public String getMsg() {
        return msg;
    }
}
