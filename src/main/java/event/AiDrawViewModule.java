package event;

/**
 * Event: the creation page should rebuild its tabs (which tabs show depends on the app's
 * settings).
 */
public class AiDrawViewModule {
}
