package app.event;

/**
 * Event: the WeChat SDK result code of a Migu ringback order payment.
 */
public class MiguWechatPayResultEvent {
    private int code;

    public MiguWechatPayResultEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
